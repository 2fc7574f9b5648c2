/*
 * Connects SelectAirportActivity's seven view fields to the views of its inflated layout and
 * releases them again. bind resolves each layout id through the ButterKnife finder and casts the
 * view to the type of the field it is stored in; unbind clears those same fields. It lives in the
 * activity's package because the fields it writes are package-private.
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

public class SelectAirportActivity$$ViewBinder<T extends com.braredex.flight.activitys.SelectAirportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the finder fail with the
   * quoted field description in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.listView3, "field 'listView3'");
    target.listView3 = finder.castView(view, R.id.listView3, "field 'listView3'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.search_text, "field 'mSearchText'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.bar, "field 'mBar'");
  }

  /**
   * Must clear exactly the fields that bind sets, so a field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.mZzFrameLayout = null;
    target.mSearchText = null;
    target.mCancel = null;
    target.mBar = null;
  }
}
