/*
 * Looks up each of the activity's fourteen annotated views by resource id in the given source,
 * casts it to its field's type and stores it on the target; unbind sets the same fourteen fields
 * back to null. bind has to run before the activity reads any of these fields, and the field names
 * here must match the ones declared in the activity.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class BangDingDiSanFangActivity$$ViewBinder<T extends com.braredex.flight.activitys.BangDingDiSanFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so any layout used with this activity must contain all fourteen ids. castView then converts
    // the view to the declared field type and raises an error if the view's class does not match,
    // for example if weixin were not an ImageButton.
    view = finder.findRequiredView(source, R.id.im1, "field 'im1'");
    target.im1 = finder.castView(view, R.id.im1, "field 'im1'");
    view = finder.findRequiredView(source, R.id.na1, "field 'na1'");
    target.na1 = finder.castView(view, R.id.na1, "field 'na1'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.im2, "field 'im2'");
    target.im2 = finder.castView(view, R.id.im2, "field 'im2'");
    view = finder.findRequiredView(source, R.id.na2, "field 'na2'");
    target.na2 = finder.castView(view, R.id.na2, "field 'na2'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.im3, "field 'im3'");
    target.im3 = finder.castView(view, R.id.im3, "field 'im3'");
    view = finder.findRequiredView(source, R.id.na3, "field 'na3'");
    target.na3 = finder.castView(view, R.id.na3, "field 'na3'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference drops the target's hold on the views; the fields stay null until
    // bind is called again.
    target.im1 = null;
    target.na1 = null;
    target.weixin = null;
    target.item1 = null;
    target.im2 = null;
    target.na2 = null;
    target.qq = null;
    target.item2 = null;
    target.linearLayout1 = null;
    target.zzFrameLayout = null;
    target.im3 = null;
    target.na3 = null;
    target.weibo = null;
    target.item3 = null;
  }
}
