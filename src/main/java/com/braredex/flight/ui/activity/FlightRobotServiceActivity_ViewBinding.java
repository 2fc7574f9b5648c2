/*
 * Looks up the activity's views by id and stores them in its bound fields. Clicks on the manual
 * and used-passenger buttons go to target.onClick through debouncing listeners. unbind reverses
 * this: it nulls the fields, removes both listeners and drops the target, and a second call
 * throws.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightRobotServiceActivity_ViewBinding<T extends FlightRobotServiceActivity> implements Unbinder {
  protected T target;

  /**
   * The two click views are kept so unbind can remove their listeners.
   */
  private View viewUsedPassenger;

  private View viewManual;

  public FlightRobotServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type.
    target.rcContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcContent'", RecyclerView.class);
    target.etEnter = Utils.findRequiredViewAsType(source, R.id.et_enter, "field 'etEnter'", EditText.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", ImageView.class);
    // One lookup both fills btManual and attaches the click listener, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.bt_manual, "field 'btManual' and method 'onClick'");
    target.btManual = Utils.castView(view, R.id.bt_manual, "field 'btManual'", TextView.class);
    viewManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_used_passenger, "field 'btUsedPassenger' and method 'onClick'");
    target.btUsedPassenger = Utils.castView(view, R.id.bt_used_passenger, "field 'btUsedPassenger'", TextView.class);
    viewUsedPassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAddPassenger = Utils.findRequiredViewAsType(source, R.id.layout_add_passenger, "field 'layoutAddPassenger'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcContent = null;
    target.etEnter = null;
    target.btAdd = null;
    target.btManual = null;
    target.btUsedPassenger = null;
    target.layoutAddPassenger = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // cleared.
    viewManual.setOnClickListener(null);
    viewManual = null;
    viewUsedPassenger.setOnClickListener(null);
    viewUsedPassenger = null;

    this.target = null;
  }
}
