/*
 * Connects SelectCityActivity's six annotated view fields to the views of its layout and later
 * clears them. bind has to run after the layout is set, because it looks up every view by id.
 * unbind drops the references again.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ClearEditText;
import com.braredex.flight.views.ZZFrameLayout;

public class SelectCityActivity$$ViewBinder<T extends com.braredex.flight.activitys.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the view by id, with the quoted field name used in the
    // failure message if the view is absent. It then casts the view to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = (ListView) finder.castView(view, R.id.listView1, "field 'listView1'");
    view = (View) finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = (ListView) finder.castView(view, R.id.listView2, "field 'listView2'");
    view = (View) finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = (ClearEditText) finder.castView(view, R.id.search_text, "field 'mSearchText'");
    view = (View) finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = (TextView) finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = (View) finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = (LinearLayout) finder.castView(view, R.id.bar, "field 'mBar'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field back to null releases the activity's references to the view
    // hierarchy. Any use of these fields after unbind sees null.
    target.listView1 = null;
    target.listView2 = null;
    target.mZzFrameLayout = null;
    target.mSearchText = null;
    target.mCancel = null;
    target.mBar = null;
  }
}
