/*
 * Binds the views of a flight filter panel to the fields of a target object and wires its
 * clickable rows to that object's onClick. The constructor looks up each required view in the
 * source by id, casts it and assigns it to a target field. For the nine clickable views it also
 * keeps the raw view in a private field and installs a debouncing listener. unbind undoes this by
 * clearing the target's fields, removing those listeners and dropping the target, so it must come
 * after the constructor and may run only once.
 */
package com.braredex.flight.ui.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appyvet.rangebar.RangeBar;
import com.welrofen.network.R;

public class FLightFilterBoard_ViewBinding<T extends FLightFilterBoard> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * This and the eight fields below hold the clickable views, so unbind can still remove their
   * listeners after it has nulled the matching fields on the target.
   */
  private View cancelView;

  private View resetView;

  private View enterView;

  private View startTimeRangeView;

  private View arriveTimeRangeView;

  private View fightCompanyView;

  private View airportView;

  private View flightModelView;

  private View transitCityView;

  public FLightFilterBoard_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up, then cast into the target
    // field, stored, and given a listener.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The lookup and the cast are separate steps because the uncast view is also needed for the
    // stored field and the listener; castView fails with the description text if the view's type
    // does not match.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches onClick once; all nine views share target.onClick,
    // which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swNonStop = Utils.findRequiredViewAsType(source, R.id.sw_non_stop, "field 'swNonStop'", SwitchCompat.class);
    target.multiChoiceLv = Utils.findRequiredViewAsType(source, R.id.multi_choice_lv, "field 'multiChoiceLv'", ListView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rangeBarGo = Utils.findRequiredViewAsType(source, R.id.range_bar_go, "field 'rangeBarGo'", RangeBar.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rangeBarReturn = Utils.findRequiredViewAsType(source, R.id.range_bar_return, "field 'rangeBarReturn'", RangeBar.class);
    target.timeRangeLayout = Utils.findRequiredViewAsType(source, R.id.time_range_layout, "field 'timeRangeLayout'", LinearLayout.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.filter_frame_layout, "field 'filterFrameLayout'", FrameLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Each range row is bound as a PointView sign plus a clickable RelativeLayout, and the same
    // pattern repeats for the next five rows.
    target.startTimeRangeSign = Utils.findRequiredViewAsType(source, R.id.start_time_range_sign, "field 'startTimeRangeSign'", PointView.class);
    view = Utils.findRequiredView(source, R.id.start_time_range, "field 'startTimeRange' and method 'onClick'");
    target.startTimeRange = Utils.castView(view, R.id.start_time_range, "field 'startTimeRange'", RelativeLayout.class);
    startTimeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.arriveTimeRangeSign = Utils.findRequiredViewAsType(source, R.id.arrive_time_range_sign, "field 'arriveTimeRangeSign'", PointView.class);
    view = Utils.findRequiredView(source, R.id.arrive_time_range, "field 'arriveTimeRange' and method 'onClick'");
    target.arriveTimeRange = Utils.castView(view, R.id.arrive_time_range, "field 'arriveTimeRange'", RelativeLayout.class);
    arriveTimeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.fightCompanySign = Utils.findRequiredViewAsType(source, R.id.fight_company_sign, "field 'fightCompanySign'", PointView.class);
    view = Utils.findRequiredView(source, R.id.fight_company, "field 'fightCompany' and method 'onClick'");
    target.fightCompany = Utils.castView(view, R.id.fight_company, "field 'fightCompany'", RelativeLayout.class);
    fightCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.airportSign = Utils.findRequiredViewAsType(source, R.id.airport_sign, "field 'airportSign'", PointView.class);
    view = Utils.findRequiredView(source, R.id.airport, "field 'airport' and method 'onClick'");
    target.airport = Utils.castView(view, R.id.airport, "field 'airport'", RelativeLayout.class);
    airportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.flightModelSign = Utils.findRequiredViewAsType(source, R.id.flight_model_sign, "field 'flightModelSign'", PointView.class);
    view = Utils.findRequiredView(source, R.id.flight_model, "field 'flightModel' and method 'onClick'");
    target.flightModel = Utils.castView(view, R.id.flight_model, "field 'flightModel'", RelativeLayout.class);
    flightModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.transitCitySign = Utils.findRequiredViewAsType(source, R.id.transit_city_sign, "field 'transitCitySign'", PointView.class);
    view = Utils.findRequiredView(source, R.id.transit_city, "field 'transitCity' and method 'onClick'");
    target.transitCity = Utils.castView(view, R.id.transit_city, "field 'transitCity'", RelativeLayout.class);
    transitCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectBtGroup = Utils.findRequiredViewAsType(source, R.id.select_bt_group, "field 'selectBtGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the null check reject a second unbind with
    // IllegalStateException before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the target from holding on to the view tree once the
    // bindings are cleared.
    target.layout = null;
    target.cancel = null;
    target.reset = null;
    target.enter = null;
    target.swNonStop = null;
    target.multiChoiceLv = null;
    target.tv1 = null;
    target.rangeBarGo = null;
    target.tv2 = null;
    target.rangeBarReturn = null;
    target.timeRangeLayout = null;
    target.filterFrameLayout = null;
    target.tv3 = null;
    target.startTimeRangeSign = null;
    target.startTimeRange = null;
    target.tv4 = null;
    target.arriveTimeRangeSign = null;
    target.arriveTimeRange = null;
    target.tv5 = null;
    target.fightCompanySign = null;
    target.fightCompany = null;
    target.tv6 = null;
    target.airportSign = null;
    target.airport = null;
    target.tv7 = null;
    target.flightModelSign = null;
    target.flightModel = null;
    target.tv8 = null;
    target.transitCitySign = null;
    target.transitCity = null;
    target.selectBtGroup = null;

    // Listeners are removed through the stored views because the target's own fields were nulled
    // just above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    startTimeRangeView.setOnClickListener(null);
    startTimeRangeView = null;
    arriveTimeRangeView.setOnClickListener(null);
    arriveTimeRangeView = null;
    fightCompanyView.setOnClickListener(null);
    fightCompanyView = null;
    airportView.setOnClickListener(null);
    airportView = null;
    flightModelView.setOnClickListener(null);
    flightModelView = null;
    transitCityView.setOnClickListener(null);
    transitCityView = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
