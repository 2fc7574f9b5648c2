/*
 * Fills the fields of a RentHouseMapActivity with views looked up in an inflated layout and routes
 * taps on two of those views to the activity's onClick. The constructor resolves each id inside
 * source, checks its type, and stores the result in target. It also attaches debounced listeners
 * to iv_open and iv_close. unbind undoes this: it nulls every bound field, detaches both listeners
 * and drops target. After that the binding is spent, and a second unbind throws.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;
import com.welrofen.network.R;

public class RentHouseMapActivity_ViewBinding<T extends RentHouseMapActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value is how unbind recognises that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the activity field mIvOpen is nulled
   * separately.
   */
  private View ivOpenView;
  private View ivCloseView;

  public RentHouseMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the requested class. A layout change therefore fails here at
    // bind time, not later as a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab0, "field 'tab0'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", TextView.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab5, "field 'tab5'", TextView.class);
    target.tab6 = Utils.findRequiredViewAsType(source, R.id.tab6, "field 'tab6'", TextView.class);
    target.tab7 = Utils.findRequiredViewAsType(source, R.id.tab7, "field 'tab7'", TextView.class);
    target.tab8 = Utils.findRequiredViewAsType(source, R.id.tab8, "field 'tab8'", TextView.class);
    target.tab9 = Utils.findRequiredViewAsType(source, R.id.tab9, "field 'tab9'", TextView.class);
    target.tab10 = Utils.findRequiredViewAsType(source, R.id.tab10, "field 'tab10'", TextView.class);
    target.tab11 = Utils.findRequiredViewAsType(source, R.id.tab11, "field 'tab11'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.activityMapJuli = Utils.findRequiredViewAsType(source, R.id.activity_map_juli, "field 'activityMapJuli'", RelativeLayout.class);
    View view;
    // Fetched as a plain View first because the same object needs both a cast for the field and a
    // click listener. The description names both the field and the method so a failure message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClick'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    ivOpenView =view;
        // Taps are debounced before they reach the activity. The clicked view is passed through
        // unchanged, so the activity's single onClick receives it.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    target.mRvOpen = Utils.findRequiredViewAsType(source, R.id.rv_open, "field 'mRvOpen'", RecyclerView.class);
    // Same pattern as iv_open: one lookup feeds the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    target.mLlOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mLlOpen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.map = null;
    target.tab0 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.tab6 = null;
    target.tab7 = null;
    target.tab8 = null;
    target.tab9 = null;
    target.tab10 = null;
    target.tab11 = null;
    target.tagsLayout = null;
    target.horizontalScrollView = null;
    target.activityMapJuli = null;
    target.mIvOpen = null;
    target.mRvOpen = null;
    target.mIvClose = null;
    target.mLlOpen = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture
    // target, after the activity has let go of them.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // Cleared last, so the guard above rejects any further call.
    this.target = null;
  }
}
