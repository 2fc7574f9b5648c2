package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class PickUpAirportPaySucceedActivity$$ViewBinder<T extends PickUpAirportPaySucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dingdan_price, "field 'dingdanPrice'");
    target.dingdanPrice = finder.castView(view, R.id.dingdan_price, "field 'dingdanPrice'");
    view = finder.findRequiredView(source, R.id.dingdan_num, "field 'dingdanNum'");
    target.dingdanNum = finder.castView(view, R.id.dingdan_num, "field 'dingdanNum'");
    view = finder.findRequiredView(source, R.id.car_time, "field 'carTime'");
    target.carTime = finder.castView(view, R.id.car_time, "field 'carTime'");
    view = finder.findRequiredView(source, R.id.car_route, "field 'carRoute'");
    target.carRoute = finder.castView(view, R.id.car_route, "field 'carRoute'");
    view = finder.findRequiredView(source, R.id.car_type, "field 'carType'");
    target.carType = finder.castView(view, R.id.car_type, "field 'carType'");
    view = finder.findRequiredView(source, R.id.chankan_order, "field 'chankanOrder'");
    target.chankanOrder = finder.castView(view, R.id.chankan_order, "field 'chankanOrder'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn, "field 'rightBtn1'");
  }

  @Override public void unbind(T target) {
    target.dingdanPrice = null;
    target.dingdanNum = null;
    target.carTime = null;
    target.carRoute = null;
    target.carType = null;
    target.chankanOrder = null;
    target.rightBtn1 = null;
  }
}
