/*
 * Fills the 17 view fields of one JiPiaoListResultActivity.ViewHolder1 from a single row view, and
 * clears them again. bind resolves each id inside source only, so these ids need to be unique
 * within that row, not across the whole screen. unbind nulls the same 17 fields.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * ViewHolder1 and ViewHolder2 look up several of the same ids, such as start_time, price and
 * yupiao. This works because each holder searches only its own source view.
 */
public class JiPiaoListResultActivity$ViewHolder1$$ViewBinder<T extends JiPiaoListResultActivity.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class throws an IllegalStateException that names the
   * field. The row layout used with this holder must therefore contain all 17 ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    // The field zhuan is filled from zhuan_circle_layout, not from an id of the same name; keep
    // this pair together when renaming either side.
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout, "field 'zhuan'");
    target.zhuan = finder.castView(view, R.id.zhuan_circle_layout, "field 'zhuan'");
    view = finder.findRequiredView(source, R.id.zhuan2, "field 'zhuan2'");
    target.zhuan2 = finder.castView(view, R.id.zhuan2, "field 'zhuan2'");
    view = finder.findRequiredView(source, R.id.frameLayout2, "field 'frameLayout2'");
    target.frameLayout2 = finder.castView(view, R.id.frameLayout2, "field 'frameLayout2'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.imageView27, "field 'imageView27'");
    target.imageView27 = finder.castView(view, R.id.imageView27, "field 'imageView27'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    target.airlineCompanyIcon = finder.castView(view, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.jp_item_label, "field 'jpItemLable'");
    target.jpItemLable = finder.castView(view, R.id.jp_item_label, "field 'jpItemLable'");
    view = finder.findRequiredView(source, R.id.yupiao, "field 'yupiao'");
    target.yupiao = finder.castView(view, R.id.yupiao, "field 'yupiao'");
  }

  /**
   * Nulls exactly the fields that bind set, so a holder kept after unbind holds no views.
   */
  @Override public void unbind(T target) {
    target.startTime = null;
    target.endTime = null;
    target.zhuan = null;
    target.zhuan2 = null;
    target.frameLayout2 = null;
    target.zhuanCity = null;
    target.imageView27 = null;
    target.flyTime = null;
    target.dayFlag = null;
    target.startJc = null;
    target.endJc = null;
    target.airlineCompany = null;
    target.airlineCompanyIcon = null;
    target.sign = null;
    target.price = null;
    target.jpItemLable = null;
    target.yupiao = null;
  }
}
