/*
 * Connects the views in JipiaoActivity's layout to its fields, and disconnects them again. bind
 * looks up each view id in source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets every one of those fields back to null.
 * The fields can be assigned directly because they are package-private in JipiaoActivity, which is
 * in the same package. bind must run before the activity uses any of these fields, and after
 * unbind they read as null again.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

/**
 * The bound on T lets this binder serve JipiaoActivity or any subclass of it; the Finder decides
 * how views are searched for within source.
 */
public class JipiaoActivity$$ViewBinder<T extends com.braredex.flight.activitys.JipiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the typed fields keep each result.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not found in
    // source. A layout missing any of these ids therefore stops binding at that view instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.dangcheng_btn, "field 'dangchengBtn'");
    // castView converts to the field's type through generic inference; a view of the wrong class
    // fails here with the same field description.
    target.dangchengBtn = finder.castView(view, R.id.dangcheng_btn, "field 'dangchengBtn'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
    view = finder.findRequiredView(source, R.id.wangfan_btn, "field 'wangfanBtn'");
    target.wangfanBtn = finder.castView(view, R.id.wangfan_btn, "field 'wangfanBtn'");
    view = finder.findRequiredView(source, R.id.jiaohuan, "field 'jiaohuan'");
    target.jiaohuan = finder.castView(view, R.id.jiaohuan, "field 'jiaohuan'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.start_city, "field 'startCity'");
    target.startCity = finder.castView(view, R.id.start_city, "field 'startCity'");
    view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
    target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
    view = finder.findRequiredView(source, R.id.end_city, "field 'endCity'");
    target.endCity = finder.castView(view, R.id.end_city, "field 'endCity'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.qu_time, "field 'quTime'");
    target.quTime = finder.castView(view, R.id.qu_time, "field 'quTime'");
    view = finder.findRequiredView(source, R.id.qu_xingqi, "field 'quXingqi'");
    target.quXingqi = finder.castView(view, R.id.qu_xingqi, "field 'quXingqi'");
    view = finder.findRequiredView(source, R.id.qu_layout, "field 'quLayout'");
    target.quLayout = finder.castView(view, R.id.qu_layout, "field 'quLayout'");
    view = finder.findRequiredView(source, R.id.num_days, "field 'numDays'");
    target.numDays = finder.castView(view, R.id.num_days, "field 'numDays'");
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    view = finder.findRequiredView(source, R.id.lai_time, "field 'laiTime'");
    target.laiTime = finder.castView(view, R.id.lai_time, "field 'laiTime'");
    view = finder.findRequiredView(source, R.id.lai_xingqi, "field 'laiXingqi'");
    target.laiXingqi = finder.castView(view, R.id.lai_xingqi, "field 'laiXingqi'");
    view = finder.findRequiredView(source, R.id.lai_layout, "field 'laiLayout'");
    target.laiLayout = finder.castView(view, R.id.lai_layout, "field 'laiLayout'");
    view = finder.findRequiredView(source, R.id.sousuo_btn, "field 'sousuoBtn'");
    target.sousuoBtn = finder.castView(view, R.id.sousuo_btn, "field 'sousuoBtn'");
    // zzFrameLayout is the app's own view class, so this cast succeeds only if the layout declares
    // that class for this id.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.titleLogo, "field 'titleLogo'");
    target.titleLogo = finder.castView(view, R.id.titleLogo, "field 'titleLogo'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  @Override
  public void unbind(T target) {
    target.dangchengBtn = null;
    target.textView20 = null;
    target.wangfanBtn = null;
    target.jiaohuan = null;
    target.textView11 = null;
    target.startCity = null;
    target.textView15 = null;
    target.endCity = null;
    target.textView12 = null;
    target.quTime = null;
    target.quXingqi = null;
    target.quLayout = null;
    target.numDays = null;
    target.textView13 = null;
    target.laiTime = null;
    target.laiXingqi = null;
    target.laiLayout = null;
    target.sousuoBtn = null;
    target.zzFrameLayout = null;
    target.titleLogo = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
