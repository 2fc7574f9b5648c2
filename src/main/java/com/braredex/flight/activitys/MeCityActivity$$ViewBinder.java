/*
 * Connects the fields of MeCityActivity to the views of its inflated layout for ButterKnife. bind
 * looks up nine ids in source through the finder, casts each view to the type of the matching
 * field and stores it on the target. unbind sets the same nine fields back to null. The fields are
 * package-private in MeCityActivity, so this class has to share its package.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ClearEditText;
import com.braredex.flight.views.MyHotLetterListView;
import com.braredex.flight.views.ZZFrameLayout;

public class MeCityActivity$$ViewBinder<T extends MeCityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from source,
   * so every listed view must exist in the layout. castView takes its target type from the field
   * being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.city_in, "field 'cityIn'");
    target.cityIn = finder.castView(view, R.id.city_in, "field 'cityIn'");
    view = finder.findRequiredView(source, R.id.city_list, "field 'cityList'");
    target.cityList = finder.castView(view, R.id.city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'cityLetterListView'");
    target.cityLetterListView = finder.castView(view, R.id.cityLetterListView, "field 'cityLetterListView'");
    view = finder.findRequiredView(source, R.id.ch_city_base, "field 'chCityBase'");
    target.chCityBase = finder.castView(view, R.id.ch_city_base, "field 'chCityBase'");
    view = finder.findRequiredView(source, R.id.ch_city_list, "field 'chCityList'");
    target.chCityList = finder.castView(view, R.id.ch_city_list, "field 'chCityList'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding views of a layout that is
   * going away.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.cityIn = null;
    target.cityList = null;
    target.cityLetterListView = null;
    target.chCityBase = null;
    target.chCityList = null;
    target.zzFrameLayout = null;
  }
}
