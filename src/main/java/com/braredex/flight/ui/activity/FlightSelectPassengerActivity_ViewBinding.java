/*
 * Wires the passenger screen's views onto the activity and clears them on unbind. The back,
 * tv_right and tv_add views each get a debouncing listener that forwards to the activity's single
 * onClick, which tells them apart by id. These three views are kept in private fields so that
 * unbind can detach their listeners. Every lookup is required, so a layout missing one of these
 * ids fails at bind time with the field name in the message.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class FlightSelectPassengerActivity_ViewBinding<T extends FlightSelectPassengerActivity> implements Unbinder {
  protected T target;

  private View tvAddClickView;

  private View backClickView;

  private View tvRightClickView;

  public FlightSelectPassengerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts re-enables it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", ListView.class);
    target.activityFlightSelectPassenger = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger, "field 'activityFlightSelectPassenger'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws; after the first call the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdd = null;
    target.lvPassenger = null;
    target.activityFlightSelectPassenger = null;
    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.zzFrameLayout = null;

    // Removing the listeners drops the references their closures hold to the activity.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;

    this.target = null;
  }
}
