/*
 * Binds MyHangbanActivity's eight view fields to views found by id in the given source, and clears
 * them again. bind looks up each id with findRequiredView, which throws instead of returning null
 * when the id is missing. It then casts the view to the field's declared type through castView;
 * the quoted field name only serves as the description in those error messages. unbind sets every
 * field back to null so the activity keeps no view references. The ids and field names here have
 * to stay in step with the @Bind annotations in MyHangbanActivity.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class MyHangbanActivity$$ViewBinder<T extends MyHangbanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_kongbai, "field 'mLayoutKongbai'");
    target.mLayoutKongbai = finder.castView(view, R.id.layout_kongbai, "field 'mLayoutKongbai'");
    view = finder.findRequiredView(source, R.id.my_hangban_listview, "field 'mMyHangbanListview'");
    target.mMyHangbanListview = finder.castView(view, R.id.my_hangban_listview, "field 'mMyHangbanListview'");
    view = finder.findRequiredView(source, R.id.layout_hangban, "field 'mLayoutHangban'");
    target.mLayoutHangban = finder.castView(view, R.id.layout_hangban, "field 'mLayoutHangban'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
    target.mPreviewBtn = finder.castView(view, R.id.previewBtn, "field 'mPreviewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
  }

  /**
   * Clears the same eight fields that bind sets; a field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.mLayoutKongbai = null;
    target.mMyHangbanListview = null;
    target.mLayoutHangban = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
