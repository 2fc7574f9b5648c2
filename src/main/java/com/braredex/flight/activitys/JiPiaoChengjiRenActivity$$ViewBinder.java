/*
 * Binds the seven views the passenger-list activity uses, each looked up by its resource id in the
 * given source, cast to the field's widget type and stored on the activity. unbind clears the same
 * seven fields.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class JiPiaoChengjiRenActivity$$ViewBinder<T extends JiPiaoChengjiRenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.add_chengjiren_btn, "field 'addChengjirenBtn'");
    target.addChengjirenBtn = (TextView) finder.castView(view, R.id.add_chengjiren_btn, "field 'addChengjirenBtn'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout9, "field 'relativeLayout9'");
    target.relativeLayout9 = (RelativeLayout) finder.castView(view, R.id.relativeLayout9, "field 'relativeLayout9'");
    view = (View) finder.findRequiredView(source, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    target.chengjirenlistView = (SwipeMenuListView) finder.castView(view, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    view = (View) finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = (Button) finder.castView(view, R.id.save, "field 'save'");
    view = (View) finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.addChengjirenBtn = null;
    target.relativeLayout9 = null;
    target.chengjirenlistView = null;
    target.save = null;
    target.zzFrameLayout = null;
  }
}
