package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoBuyInsuranceAloneActivity$$ViewBinder<T extends JiPiaoBuyInsuranceAloneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.insurance_flight_number, "field 'flightNumber'");
    target.flightNumber = finder.castView(view, R.id.insurance_flight_number, "field 'flightNumber'");
    view = finder.findRequiredView(source, R.id.insurance_flight_date, "field 'flightDate'");
    target.flightDate = finder.castView(view, R.id.insurance_flight_date, "field 'flightDate'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
  }

  @Override public void unbind(T target) {
    target.flightNumber = null;
    target.flightDate = null;
    target.listView = null;
    target.save = null;
  }
}
