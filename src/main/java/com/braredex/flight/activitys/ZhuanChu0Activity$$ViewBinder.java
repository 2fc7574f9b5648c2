/*
 * Looks up seventeen views of ZhuanChu0Activity by id when bound and copies each into the matching
 * field of the target. Each lookup is cast to that field's type. unbind sets the same seventeen
 * fields back to null. The views form a few groups: plain text and image views, an icon and a row
 * layout for each of weixin, zhifubao and yinghangka, and the queding button.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class ZhuanChu0Activity$$ViewBinder<T extends com.braredex.flight.activitys.ZhuanChu0Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by id, then casts it to the field type; the quoted
   * field name appears in the error if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The numbered text and image views are bound only so the activity holds references to them.
    view = finder.findRequiredView(source, R.id.textView32, "field 'textView32'");
    target.textView32 = (TextView) finder.castView(view, R.id.textView32, "field 'textView32'");
    view = finder.findRequiredView(source, R.id.imageView16, "field 'imageView16'");
    target.imageView16 = (ImageView) finder.castView(view, R.id.imageView16, "field 'imageView16'");
    view = finder.findRequiredView(source, R.id.textView33, "field 'textView33'");
    target.textView33 = (TextView) finder.castView(view, R.id.textView33, "field 'textView33'");
    view = finder.findRequiredView(source, R.id.textView34, "field 'textView34'");
    target.textView34 = (TextView) finder.castView(view, R.id.textView34, "field 'textView34'");
    // Ids with underscores map to camel-case fields, so weixin_icon fills weixinIcon.
    view = finder.findRequiredView(source, R.id.weixin_icon, "field 'weixinIcon'");
    target.weixinIcon = (ImageView) finder.castView(view, R.id.weixin_icon, "field 'weixinIcon'");
    view = finder.findRequiredView(source, R.id.weixin_layout, "field 'weixinLayout'");
    target.weixinLayout = (RelativeLayout) finder.castView(view, R.id.weixin_layout, "field 'weixinLayout'");
    view = finder.findRequiredView(source, R.id.imageView18, "field 'imageView18'");
    target.imageView18 = (ImageView) finder.castView(view, R.id.imageView18, "field 'imageView18'");
    // The zhifubao icon and row are bound here; the activity uses the icon's selected state to
    // record the choice.
    view = finder.findRequiredView(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'");
    target.zhifubaoIcon = (ImageView) finder.castView(view, R.id.zhifubao_icon, "field 'zhifubaoIcon'");
    view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
    target.textView36 = (TextView) finder.castView(view, R.id.textView36, "field 'textView36'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = (TextView) finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.zhifubao_layout, "field 'zhifubaoLayout'");
    target.zhifubaoLayout = (RelativeLayout) finder.castView(view, R.id.zhifubao_layout, "field 'zhifubaoLayout'");
    view = finder.findRequiredView(source, R.id.imageView20, "field 'imageView20'");
    target.imageView20 = (ImageView) finder.castView(view, R.id.imageView20, "field 'imageView20'");
    // The yinghangka icon and row make up the other choice, which the activity toggles against
    // zhifubao.
    view = finder.findRequiredView(source, R.id.yinghangka_icon, "field 'yinghangkaIcon'");
    target.yinghangkaIcon = (ImageView) finder.castView(view, R.id.yinghangka_icon, "field 'yinghangkaIcon'");
    view = finder.findRequiredView(source, R.id.textView39, "field 'textView39'");
    target.textView39 = (TextView) finder.castView(view, R.id.textView39, "field 'textView39'");
    view = finder.findRequiredView(source, R.id.textView42, "field 'textView42'");
    target.textView42 = (TextView) finder.castView(view, R.id.textView42, "field 'textView42'");
    view = finder.findRequiredView(source, R.id.yinghangka_layout, "field 'yinghangkaLayout'");
    target.yinghangkaLayout = (RelativeLayout) finder.castView(view, R.id.yinghangka_layout, "field 'yinghangkaLayout'");
    // queding is bound last; the activity wires it to open the next step.
    view = finder.findRequiredView(source, R.id.queding, "field 'queding'");
    target.queding = (Button) finder.castView(view, R.id.queding, "field 'queding'");
  }

  /**
   * Nulls the same seventeen fields that bind set, so no view references are kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.textView32 = null;
    target.imageView16 = null;
    target.textView33 = null;
    target.textView34 = null;
    target.weixinIcon = null;
    target.weixinLayout = null;
    target.imageView18 = null;
    target.zhifubaoIcon = null;
    target.textView36 = null;
    target.textView38 = null;
    target.zhifubaoLayout = null;
    target.imageView20 = null;
    target.yinghangkaIcon = null;
    target.textView39 = null;
    target.textView42 = null;
    target.yinghangkaLayout = null;
    target.queding = null;
  }
}
