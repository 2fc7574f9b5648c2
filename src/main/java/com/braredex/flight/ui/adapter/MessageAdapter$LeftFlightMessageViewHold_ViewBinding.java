/*
 * Binds and releases the views of the flight-card row holder in MessageAdapter. ButterKnife.bind,
 * called from the holder's constructor, finds this class by its name and builds it with the holder
 * and its row view. The constructor then looks up each view by resource id and stores it in the
 * holder's matching field. unbind reverses this by nulling every field and then the stored target,
 * so each instance can release its holder once.
 */
package com.braredex.flight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welrofen.network.R;

/**
 * The bound T lets this binding serve the holder class or any subclass of it, since every
 * assignment goes through the holder's package-visible fields.
 */
public class MessageAdapter$LeftFlightMessageViewHold_ViewBinding<T extends MessageAdapter.LeftFlightMessageViewHold> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; it is null afterwards, which is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Every lookup runs eagerly, in the order the holder declares its fields; source is the row view
   * passed to the holder, and each id must exist inside it.
   */
  public MessageAdapter$LeftFlightMessageViewHold_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the match to the given class. If
    // the id is absent or the view has another type, it throws an IllegalStateException whose
    // message uses the quoted field description, so a broken layout fails when the row is created
    // rather than when it is filled with data.
    target.avatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icGo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ic_go, "field 'icGo'", ImageView.class);
    target.goFlightCompanyIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_flight_company_icon, "field 'goFlightCompanyIcon'", ImageView.class);
    target.goStartTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_start_time, "field 'goStartTime'", TextView.class);
    target.goArriveTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_arrive_time, "field 'goArriveTime'", TextView.class);
    target.goStartTerminal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_start_terminal, "field 'goStartTerminal'", TextView.class);
    target.goStartTerminalNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_start_terminal_num, "field 'goStartTerminalNum'", TextView.class);
    target.goArriveTerminal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_arrive_terminal, "field 'goArriveTerminal'", TextView.class);
    target.goArriveTerminalNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_arrive_terminal_num, "field 'goArriveTerminalNum'", TextView.class);
    target.goFlightTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.goFlightInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'", TextView.class);
    target.returnFlightInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'returnFlightInfo'", TextView.class);
    target.goFlightStopTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_flight_stop_tag, "field 'goFlightStopTag'", TextView.class);
    // Container ids are cast to RelativeLayout, so the layout must use that class, or a subclass
    // of it, for these ids.
    target.rl2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.goLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'", RelativeLayout.class);
    target.icReturn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ic_return, "field 'icReturn'", ImageView.class);
    target.returnFlightCompanyIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_flight_company_icon, "field 'returnFlightCompanyIcon'", ImageView.class);
    target.returnStartTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_start_time, "field 'returnStartTime'", TextView.class);
    target.returnArriveTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_arrive_time, "field 'returnArriveTime'", TextView.class);
    target.returnStartTerminal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_start_terminal, "field 'returnStartTerminal'", TextView.class);
    target.returnStartTerminalNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_start_terminal_num, "field 'returnStartTerminalNum'", TextView.class);
    target.returnArriveTerminal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_arrive_terminal, "field 'returnArriveTerminal'", TextView.class);
    target.returnArriveTerminalNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_arrive_terminal_num, "field 'returnArriveTerminalNum'", TextView.class);
    target.returnFlightTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.returnFlightStopTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_flight_stop_tag, "field 'returnFlightStopTag'", TextView.class);
    target.rl1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // returnLayout is required even for one-way orders: the adapter hides it rather than leaving
    // it out, so the id must still be present in the row layout.
    target.returnLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", RelativeLayout.class);
    target.priceTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'priceTag'", TextView.class);
    target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceHint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'priceHint'", TextView.class);
    target.tv1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  /**
   * Releases the holder's view references, so the holder no longer keeps the row views reachable
   * through these fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on this instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The set of fields cleared here must match the set assigned in the constructor; a field added
    // to only one of them stays referenced after unbind.
    target.avatar = null;
    target.text = null;
    target.icGo = null;
    target.goFlightCompanyIcon = null;
    target.goStartTime = null;
    target.goArriveTime = null;
    target.goStartTerminal = null;
    target.goStartTerminalNum = null;
    target.goArriveTerminal = null;
    target.goArriveTerminalNum = null;
    target.goFlightTime = null;
    target.goFlightInfo = null;
    target.returnFlightInfo = null;
    target.goFlightStopTag = null;
    target.rl2 = null;
    target.goLayout = null;
    target.icReturn = null;
    target.returnFlightCompanyIcon = null;
    target.returnStartTime = null;
    target.returnArriveTime = null;
    target.returnStartTerminal = null;
    target.returnStartTerminalNum = null;
    target.returnArriveTerminal = null;
    target.returnArriveTerminalNum = null;
    target.returnFlightTime = null;
    target.returnFlightStopTag = null;
    target.rl1 = null;
    target.returnLayout = null;
    target.priceTag = null;
    target.price = null;
    target.priceHint = null;
    target.tv1 = null;

    // Dropping the target marks this binding as spent, so any later unbind call hits the guard
    // above.
    this.target = null;
  }
}
