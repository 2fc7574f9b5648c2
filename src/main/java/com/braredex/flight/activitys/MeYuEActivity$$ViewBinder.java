package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

/**
 * Binds MeYuEActivity's view fields by id. Each view is required, so a layout missing one of these
 * ids, or holding a view of another type, fails when bind runs.
 */
public class MeYuEActivity$$ViewBinder<T extends com.braredex.flight.activitys.MeYuEActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.mingxi, "field 'mingxi'");
    target.mingxi = (ImageView) finder.castView(view, R.id.mingxi, "field 'mingxi'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = (LinearLayout) finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.zhuanru, "field 'zhuanru'");
    target.zhuanru = (Button) finder.castView(view, R.id.zhuanru, "field 'zhuanru'");
    view = finder.findRequiredView(source, R.id.zhuanchu, "field 'zhuanchu'");
    target.zhuanchu = (Button) finder.castView(view, R.id.zhuanchu, "field 'zhuanchu'");
    view = finder.findRequiredView(source, R.id.setting_password, "field 'settingPassword'");
    target.settingPassword = (TextView) finder.castView(view, R.id.setting_password, "field 'settingPassword'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // The field forgetassword is bound to R.id.forget_password; the names differ, so renaming
    // either one means updating this pair.
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetassword'");
    target.forgetassword = (TextView) finder.castView(view, R.id.forget_password, "field 'forgetassword'");
  }

  /**
   * Nulls every field set in bind; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.textView1 = null;
    target.money = null;
    target.mingxi = null;
    target.linearLayout1 = null;
    target.zhuanru = null;
    target.zhuanchu = null;
    target.settingPassword = null;
    target.zzFrameLayout = null;
    target.forgetassword = null;
  }
}
