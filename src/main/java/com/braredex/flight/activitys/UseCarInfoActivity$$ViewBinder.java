package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class UseCarInfoActivity$$ViewBinder<T extends UseCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.use_car_time, "field 'useCarTime'");
    target.useCarTime = finder.castView(view, R.id.use_car_time, "field 'useCarTime'");
    view = finder.findRequiredView(source, R.id.startPlace, "field 'startPlace'");
    target.startPlace = finder.castView(view, R.id.startPlace, "field 'startPlace'");
    view = finder.findRequiredView(source, R.id.startPlaceDetail, "field 'startPlaceDetail'");
    target.startPlaceDetail = finder.castView(view, R.id.startPlaceDetail, "field 'startPlaceDetail'");
    view = finder.findRequiredView(source, R.id.arrivePlace, "field 'arrivePlace'");
    target.arrivePlace = finder.castView(view, R.id.arrivePlace, "field 'arrivePlace'");
    view = finder.findRequiredView(source, R.id.arrivePlaceDetail, "field 'arrivePlaceDetail'");
    target.arrivePlaceDetail = finder.castView(view, R.id.arrivePlaceDetail, "field 'arrivePlaceDetail'");
    view = finder.findRequiredView(source, R.id.rl_des, "field 'rlDes'");
    target.rlDes = finder.castView(view, R.id.rl_des, "field 'rlDes'");
    view = finder.findRequiredView(source, R.id.mCatTitle, "field 'mCatTitle'");
    target.mCatTitle = finder.castView(view, R.id.mCatTitle, "field 'mCatTitle'");
    view = finder.findRequiredView(source, R.id.mLuggageDesc, "field 'mLuggageDesc'");
    target.mLuggageDesc = finder.castView(view, R.id.mLuggageDesc, "field 'mLuggageDesc'");
    view = finder.findRequiredView(source, R.id.subtract1, "field 'subtract1'");
    target.subtract1 = finder.castView(view, R.id.subtract1, "field 'subtract1'");
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    view = finder.findRequiredView(source, R.id.add1, "field 'add1'");
    target.add1 = finder.castView(view, R.id.add1, "field 'add1'");
    view = finder.findRequiredView(source, R.id.subtract2, "field 'subtract2'");
    target.subtract2 = finder.castView(view, R.id.subtract2, "field 'subtract2'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.add2, "field 'add2'");
    target.add2 = finder.castView(view, R.id.add2, "field 'add2'");
    view = finder.findRequiredView(source, R.id.subtract3, "field 'subtract3'");
    target.subtract3 = finder.castView(view, R.id.subtract3, "field 'subtract3'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    view = finder.findRequiredView(source, R.id.add3, "field 'add3'");
    target.add3 = finder.castView(view, R.id.add3, "field 'add3'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.quhaoNum, "field 'mQuhaoNum'");
    target.mQuhaoNum = finder.castView(view, R.id.quhaoNum, "field 'mQuhaoNum'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'mWechat'");
    target.mWechat = finder.castView(view, R.id.wechat, "field 'mWechat'");
    view = finder.findRequiredView(source, R.id.teshu, "field 'mTeshu'");
    target.mTeshu = finder.castView(view, R.id.teshu, "field 'mTeshu'");
    view = finder.findRequiredView(source, R.id.mTatolPrice, "field 'mTatolPrice'");
    target.mTatolPrice = finder.castView(view, R.id.mTatolPrice, "field 'mTatolPrice'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
    target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
  }

  @Override public void unbind(T target) {
    target.useCarTime = null;
    target.startPlace = null;
    target.startPlaceDetail = null;
    target.arrivePlace = null;
    target.arrivePlaceDetail = null;
    target.rlDes = null;
    target.mCatTitle = null;
    target.mLuggageDesc = null;
    target.subtract1 = null;
    target.num1 = null;
    target.add1 = null;
    target.subtract2 = null;
    target.num2 = null;
    target.add2 = null;
    target.subtract3 = null;
    target.num3 = null;
    target.add3 = null;
    target.mName = null;
    target.mQuhaoNum = null;
    target.mPhone = null;
    target.mWechat = null;
    target.mTeshu = null;
    target.mTatolPrice = null;
    target.commitOrder = null;
  }
}
