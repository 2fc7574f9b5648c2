/*
 * Binds the date screen's seven views onto FlightSelectTimeActivity and clears them again. Only
 * cancel gets a click listener, a debouncing one that calls the activity's no-argument onClick,
 * and that view is kept so unbind can detach it. Each lookup is required, so a layout lacking one
 * of these ids fails at bind time with the field name in the message.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.welrofen.network.R;

public class FlightSelectTimeActivity_ViewBinding<T extends FlightSelectTimeActivity> implements Unbinder {
  protected T target;

  private View cancelClickView;

  public FlightSelectTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'pickerView'", DayPickerView.class);
    target.tvGoTime = Utils.findRequiredViewAsType(source, R.id.tv_go_time, "field 'tvGoTime'", TextView.class);
    // line is bound as a plain View because the activity only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvGoTime1 = Utils.findRequiredViewAsType(source, R.id.tv_go_time1, "field 'tvGoTime1'", TextView.class);
    target.tvReturnTime1 = Utils.findRequiredViewAsType(source, R.id.tv_return_time1, "field 'tvReturnTime1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickerView = null;
    target.tvGoTime = null;
    target.line = null;
    target.tvReturnTime = null;
    target.cancel = null;
    target.tvGoTime1 = null;
    target.tvReturnTime1 = null;

    // Detaching the listener releases the closure's reference to the activity.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;

    this.target = null;
  }
}
