/*
 * Connects the twelve view fields of JiPiaoCitySelectActivity to the views of its layout, and
 * detaches them again. bind looks up each id through the Finder in the given source, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fields back
 * to null, so the activity no longer holds those views.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoCitySelectActivity$$ViewBinder<T extends JiPiaoCitySelectActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Each lookup passes a description of the field, so a failed lookup can name that field.
		// overlay is declared as a plain View, so it is stored without castView.
		view = finder.findRequiredView(source, R.id.overlay, "field 'overlay'");
		target.overlay = view;
		view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
		target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
		view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
		target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
		view = finder.findRequiredView(source, R.id.guonei_btn, "field 'guoneiBtn'");
		target.guoneiBtn = finder.castView(view, R.id.guonei_btn, "field 'guoneiBtn'");
		view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
		target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
		view = finder.findRequiredView(source, R.id.guowai_btn, "field 'guowaiBtn'");
		target.guowaiBtn = finder.castView(view, R.id.guowai_btn, "field 'guowaiBtn'");
		view = finder.findRequiredView(source, R.id.city_list, "field 'cityList'");
		target.cityList = finder.castView(view, R.id.city_list, "field 'cityList'");
		view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'cityLetterListView'");
		target.cityLetterListView = finder.castView(view, R.id.cityLetterListView, "field 'cityLetterListView'");
		view = finder.findRequiredView(source, R.id.ch_city_base, "field 'chCityBase'");
		target.chCityBase = finder.castView(view, R.id.ch_city_base, "field 'chCityBase'");
		view = finder.findRequiredView(source, R.id.zimuType, "field 'zimuType'");
		target.zimuType = finder.castView(view, R.id.zimuType, "field 'zimuType'");
		view = finder.findRequiredView(source, R.id.ch_city_list, "field 'chCityList'");
		target.chCityList = finder.castView(view, R.id.ch_city_list, "field 'chCityList'");
		view = finder.findRequiredView(source, R.id.ch_city_list_non, "field 'chCityListNon'");
		target.chCityListNon = finder.castView(view, R.id.ch_city_list_non, "field 'chCityListNon'");
	}

	@Override
	public void unbind(final T target) {
		// This must clear every field that bind sets. A field left out here would keep its view
		// after unbind.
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
