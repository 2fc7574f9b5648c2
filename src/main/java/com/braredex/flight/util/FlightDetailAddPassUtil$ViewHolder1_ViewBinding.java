/*
 * Fills each view field of a ViewHolder1 from an inflated segment row and clears them again on
 * unbind. The constructor looks up every view by its resource id in the source view and stores it
 * on the target. unbind nulls the same fields and then drops the target, so it can run only once
 * per binding.
 */
package com.braredex.flight.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightDetailAddPassUtil$ViewHolder1_ViewBinding<T extends FlightDetailAddPassUtil.ViewHolder1> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  public FlightDetailAddPassUtil$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name appears in that error message.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startAirport = Utils.findRequiredViewAsType(source, R.id.start_airport, "field 'startAirport'", TextView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.addDay = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'addDay'", TextView.class);
    target.tvStopInfo = Utils.findRequiredViewAsType(source, R.id.tv_stop_info, "field 'tvStopInfo'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.arriveAirport = Utils.findRequiredViewAsType(source, R.id.arrive_airport, "field 'arriveAirport'", TextView.class);
    target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'ivTransfer'", ImageView.class);
    target.tvTransferInfo = Utils.findRequiredViewAsType(source, R.id.tv_transfer_info, "field 'tvTransferInfo'", TextView.class);
    target.layoutTransfer = Utils.findRequiredViewAsType(source, R.id.layout_transfer, "field 'layoutTransfer'", LinearLayout.class);
    target.flightCompany = Utils.findRequiredViewAsType(source, R.id.flight_company, "field 'flightCompany'", TextView.class);
    target.flightNum = Utils.findRequiredViewAsType(source, R.id.flight_num, "field 'flightNum'", TextView.class);
    target.flightModel = Utils.findRequiredViewAsType(source, R.id.flight_model, "field 'flightModel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, so a repeated call fails here instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startTime = null;
    target.startAirport = null;
    target.ivStop = null;
    target.addDay = null;
    target.tvStopInfo = null;
    target.arriveTime = null;
    target.arriveAirport = null;
    target.ivTransfer = null;
    target.tvTransferInfo = null;
    target.layoutTransfer = null;
    target.flightCompany = null;
    target.flightNum = null;
    target.flightModel = null;

    this.target = null;
  }
}
