/*
 * Binds each view field of the city-select activity to its view in the layout by resource id, and
 * sets those fields back to null on unbind. Every lookup is required, so bind throws instead of
 * leaving a null field when the layout lacks any of the twelve ids. The cast step then checks each
 * found view against the widget type of its field.
 */
package com.braredex.flight.activitys;

import android.view.View;

import com.braredex.flight.R;

public class JiPiaoAirBagsCitySelectActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoAirBagsCitySelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // overlay is stored as a plain View, so unlike every other field here it needs no cast step.
    view = (View) finder.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.overlay = view;
    view = (View) finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = (android.widget.EditText) finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (android.widget.TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view = (View) finder.findRequiredView(source, R.id.guonei_btn, "field 'guoneiBtn'");
    target.guoneiBtn = (android.widget.Button) finder.castView(view, R.id.guonei_btn, "field 'guoneiBtn'");
    view = (View) finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = (android.widget.TextView) finder.castView(view, R.id.textView20, "field 'textView20'");
    view = (View) finder.findRequiredView(source, R.id.guowai_btn, "field 'guowaiBtn'");
    target.guowaiBtn = (android.widget.Button) finder.castView(view, R.id.guowai_btn, "field 'guowaiBtn'");
    view = (View) finder.findRequiredView(source, R.id.city_list, "field 'cityList'");
    target.cityList = (android.widget.ListView) finder.castView(view, R.id.city_list, "field 'cityList'");
    view = (View) finder.findRequiredView(source, R.id.cityLetterListView, "field 'cityLetterListView'");
    // The letter index bar is cast to the app's own list view type. The activity later gives it
    // its letter array and touch listener.
    target.cityLetterListView = (com.braredex.flight.views.MyHotLetterListView) finder.castView(view, R.id.cityLetterListView, "field 'cityLetterListView'");
    view = (View) finder.findRequiredView(source, R.id.ch_city_base, "field 'chCityBase'");
    target.chCityBase = (android.widget.RelativeLayout) finder.castView(view, R.id.ch_city_base, "field 'chCityBase'");
    view = (View) finder.findRequiredView(source, R.id.zimuType, "field 'zimuType'");
    target.zimuType = (android.widget.TextView) finder.castView(view, R.id.zimuType, "field 'zimuType'");
    view = (View) finder.findRequiredView(source, R.id.ch_city_list, "field 'chCityList'");
    target.chCityList = (android.widget.ListView) finder.castView(view, R.id.ch_city_list, "field 'chCityList'");
    view = (View) finder.findRequiredView(source, R.id.ch_city_list_non, "field 'chCityListNon'");
    target.chCityListNon = (android.widget.RelativeLayout) finder.castView(view, R.id.ch_city_list_non, "field 'chCityListNon'");
  }

  @Override public void unbind(T target) {
    // Once this runs, every bound field is null, so the target must not use any of them until bind
    // runs again.
    target.overlay = null;
    target.sousuo = null;
    target.cancel = null;
    target.guoneiBtn = null;
    target.textView20 = null;
    target.guowaiBtn = null;
    target.cityList = null;
    target.cityLetterListView = null;
    target.chCityBase = null;
    target.zimuType = null;
    target.chCityList = null;
    target.chCityListNon = null;
  }
}
