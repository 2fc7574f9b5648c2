/*
 * Binds each view field of the flight list's row holder to the matching child of an inflated row
 * layout, and later releases those references. The constructor looks up all twenty-nine views by
 * resource id inside the given source view and casts each one to the field's declared type. unbind
 * sets the same twenty-nine fields back to null and then drops the target. A binding is therefore
 * used once in order: construct, then unbind.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

/**
 * The type parameter accepts Holder or any subclass of it, so the same lookups fill the inherited
 * fields of a subclass.
 */
public class FlightSearchListActivity$Holder_ViewBinding<T extends FlightSearchListActivity.Holder> implements Unbinder {
  /**
   * Holds the holder that is being filled. It stays set until unbind, and a null value is what
   * marks the bindings as already cleared.
   */
  protected T target;

  /**
   * source must be the row root that contains every id listed below. ButterKnife's
   * findRequiredViewAsType throws when an id is absent or its view has a different class, so the
   * row layout and Holder's field types have to change together. The quoted field name only
   * appears in that error message.
   */
  public FlightSearchListActivity$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.goStartTime = Utils.findRequiredViewAsType(source, R.id.go_start_time, "field 'goStartTime'", TextView.class);
    target.goStartTerminal = Utils.findRequiredViewAsType(source, R.id.go_start_terminal, "field 'goStartTerminal'", TextView.class);
    target.goStartTerminalNum = Utils.findRequiredViewAsType(source, R.id.go_start_terminal_num, "field 'goStartTerminalNum'", TextView.class);
    target.goFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.goFlightStopTag = Utils.findRequiredViewAsType(source, R.id.go_flight_stop_tag, "field 'goFlightStopTag'", TextView.class);
    target.goArriveTime = Utils.findRequiredViewAsType(source, R.id.go_arrive_time, "field 'goArriveTime'", TextView.class);
    target.goAddDayTag = Utils.findRequiredViewAsType(source, R.id.go_add_day_tag, "field 'goAddDayTag'", TextView.class);
    target.goArriveTerminal = Utils.findRequiredViewAsType(source, R.id.go_arrive_terminal, "field 'goArriveTerminal'", TextView.class);
    target.goArriveTerminalNum = Utils.findRequiredViewAsType(source, R.id.go_arrive_terminal_num, "field 'goArriveTerminalNum'", TextView.class);
    target.goFlightCompanyIcon = Utils.findRequiredViewAsType(source, R.id.go_flight_company_icon, "field 'goFlightCompanyIcon'", ImageView.class);
    target.goFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'", TextView.class);
    target.goLayout = Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'", RelativeLayout.class);
    target.returnStartTime = Utils.findRequiredViewAsType(source, R.id.return_start_time, "field 'returnStartTime'", TextView.class);
    target.returnStartTerminal = Utils.findRequiredViewAsType(source, R.id.return_start_terminal, "field 'returnStartTerminal'", TextView.class);
    target.returnStartTerminalNum = Utils.findRequiredViewAsType(source, R.id.return_start_terminal_num, "field 'returnStartTerminalNum'", TextView.class);
    target.returnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.returnFlightStopTag = Utils.findRequiredViewAsType(source, R.id.return_flight_stop_tag, "field 'returnFlightStopTag'", TextView.class);
    target.returnArriveTime = Utils.findRequiredViewAsType(source, R.id.return_arrive_time, "field 'returnArriveTime'", TextView.class);
    target.returnAddDayTag = Utils.findRequiredViewAsType(source, R.id.return_add_day_tag, "field 'returnAddDayTag'", TextView.class);
    target.returnArriveTerminal = Utils.findRequiredViewAsType(source, R.id.return_arrive_terminal, "field 'returnArriveTerminal'", TextView.class);
    target.returnArriveTerminalNum = Utils.findRequiredViewAsType(source, R.id.return_arrive_terminal_num, "field 'returnArriveTerminalNum'", TextView.class);
    target.returnFlightCompanyIcon = Utils.findRequiredViewAsType(source, R.id.return_flight_company_icon, "field 'returnFlightCompanyIcon'", ImageView.class);
    // icGo is bound with the return-leg views because onBindViewHolder shows or hides it depending
    // on whether the flight has a return leg.
    target.icGo = Utils.findRequiredViewAsType(source, R.id.ic_go, "field 'icGo'", ImageView.class);
    target.returnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'returnFlightInfo'", TextView.class);
    target.returnLayout = Utils.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.studentTicketHint = Utils.findRequiredViewAsType(source, R.id.student_ticket_hint, "field 'studentTicketHint'", TextView.class);
    // The two second-line info views are looked up last. Each lookup is independent of the others,
    // so their order does not change the result.
    target.goFlightInfo2 = Utils.findRequiredViewAsType(source, R.id.go_flight_info2, "field 'goFlightInfo2'", TextView.class);
    target.returnFlightInfo2 = Utils.findRequiredViewAsType(source, R.id.return_flight_info2, "field 'returnFlightInfo2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // Calling unbind a second time fails loudly here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so the holder no longer keeps the row's views reachable after
    // unbinding.
    target.goStartTime = null;
    target.goStartTerminal = null;
    target.goStartTerminalNum = null;
    target.goFlightTime = null;
    target.goFlightStopTag = null;
    target.goArriveTime = null;
    target.goAddDayTag = null;
    target.goArriveTerminal = null;
    target.goArriveTerminalNum = null;
    target.goFlightCompanyIcon = null;
    target.goFlightInfo = null;
    target.goLayout = null;
    target.returnStartTime = null;
    target.returnStartTerminal = null;
    target.returnStartTerminalNum = null;
    target.returnFlightTime = null;
    target.returnFlightStopTag = null;
    target.returnArriveTime = null;
    target.returnAddDayTag = null;
    target.returnArriveTerminal = null;
    target.returnArriveTerminalNum = null;
    target.returnFlightCompanyIcon = null;
    target.icGo = null;
    target.returnFlightInfo = null;
    target.returnLayout = null;
    target.price = null;
    target.studentTicketHint = null;
    target.goFlightInfo2 = null;
    target.returnFlightInfo2 = null;

    // Clearing target makes this binding single-use: a later unbind reaches the
    // IllegalStateException above.
    this.target = null;
  }
}
