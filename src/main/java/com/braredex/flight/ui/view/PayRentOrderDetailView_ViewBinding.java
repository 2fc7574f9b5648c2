/*
 * Connects a PayRentOrderDetailView to its inflated layout. The constructor looks up each of the
 * fourteen bound children by id and type and stores the show-detail hint for click handling;
 * unbind reverses all of it. A second unbind throws, since the target reference is cleared at the
 * end of the first.
 */
package com.braredex.flight.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PayRentOrderDetailView_ViewBinding<T extends PayRentOrderDetailView> implements Unbinder {
  protected T target;

  /**
   * The view carrying the click listener, held so unbind can detach it.
   */
  private View clickView;

  public PayRentOrderDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or wrong view type stops construction with an error naming the quoted field.
    target.mRentTitle = Utils.findRequiredViewAsType(source, R.id.rent_title, "field 'mRentTitle'", TextView.class);
    target.mRentAddress = Utils.findRequiredViewAsType(source, R.id.rent_address, "field 'mRentAddress'", TextView.class);
    target.mLayoutFlightInfo = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'mLayoutFlightInfo'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mRentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'mRentTime'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mLayoutFlightDetail = Utils.findRequiredViewAsType(source, R.id.layout_flight_detail, "field 'mLayoutFlightDetail'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_detail_hint, "field 'mShowDetailHint' and method 'onClick'");
    // One lookup serves as both the field and the click source.
    target.mShowDetailHint = Utils.castView(view, R.id.show_detail_hint, "field 'mShowDetailHint'", TextView.class);
    clickView = view;
    // Clicks pass through a debouncing listener, which ignores taps until the re-enable step it
    // posts to the main thread has run, and then call the view's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRentTitle = null;
    target.mRentAddress = null;
    target.mLayoutFlightInfo = null;
    target.mTextView = null;
    target.mName = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRentTime = null;
    target.mPhone = null;
    target.mEmail = null;
    target.mLayoutFlightDetail = null;
    target.mShowDetailHint = null;
    target.mPrice = null;
    target.mTv1 = null;

    // Detaching the listener before dropping the reference keeps clicks from reaching onClick
    // after the fields are null.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
