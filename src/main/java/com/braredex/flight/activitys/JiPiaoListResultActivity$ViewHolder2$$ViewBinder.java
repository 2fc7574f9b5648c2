/*
 * Binds the 28 view fields of JiPiaoListResultActivity.ViewHolder2 from one row view, and clears
 * them in unbind. The row carries two parallel sets of ids: a plain set such as start_time and
 * end_jc, and a set ending in 1 such as start_time1 and end_jc1. It also has ids that appear once,
 * namely sign, price, shui, jp_item_label and yupiao. Every id is required, so a layout used with
 * this holder needs both sets, and a layout with only one set fails on the first absent id.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * The shape matches ViewHolder1's binder, but the two field lists differ. Each binder requires its
 * own holder's full id list in the row it is given.
 */
public class JiPiaoListResultActivity$ViewHolder2$$ViewBinder<T extends JiPiaoListResultActivity.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the listed order, so when several ids are absent the exception reports the
   * first of them, starting from day_flag.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    // zhuan and zhuan1 come from zhuan_circle_layout and zhuan_circle_layout1, while zhuan2 and
    // zhuan4 come from ids with their own names. Keep these pairings when editing the layout.
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout, "field 'zhuan'");
    target.zhuan = finder.castView(view, R.id.zhuan_circle_layout, "field 'zhuan'");
    view = finder.findRequiredView(source, R.id.zhuan2, "field 'zhuan2'");
    target.zhuan2 = finder.castView(view, R.id.zhuan2, "field 'zhuan2'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    target.airlineCompanyIcon = finder.castView(view, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    view = finder.findRequiredView(source, R.id.imageView27, "field 'imageView27'");
    target.imageView27 = finder.castView(view, R.id.imageView27, "field 'imageView27'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    // The suffixed set begins here. Each field ending in 1 is read from the id carrying the same
    // suffix, and zhuan4 is the one member of this set without it.
    view = finder.findRequiredView(source, R.id.day_flag1, "field 'dayFlag1'");
    target.dayFlag1 = finder.castView(view, R.id.day_flag1, "field 'dayFlag1'");
    view = finder.findRequiredView(source, R.id.start_time1, "field 'startTime1'");
    target.startTime1 = finder.castView(view, R.id.start_time1, "field 'startTime1'");
    view = finder.findRequiredView(source, R.id.end_time1, "field 'endTime1'");
    target.endTime1 = finder.castView(view, R.id.end_time1, "field 'endTime1'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout1, "field 'zhuan1'");
    target.zhuan1 = finder.castView(view, R.id.zhuan_circle_layout1, "field 'zhuan1'");
    view = finder.findRequiredView(source, R.id.zhuan4, "field 'zhuan4'");
    target.zhuan4 = finder.castView(view, R.id.zhuan4, "field 'zhuan4'");
    view = finder.findRequiredView(source, R.id.zhuan_city1, "field 'zhuanCity1'");
    target.zhuanCity1 = finder.castView(view, R.id.zhuan_city1, "field 'zhuanCity1'");
    view = finder.findRequiredView(source, R.id.start_jc1, "field 'startJc1'");
    target.startJc1 = finder.castView(view, R.id.start_jc1, "field 'startJc1'");
    view = finder.findRequiredView(source, R.id.end_jc1, "field 'endJc1'");
    target.endJc1 = finder.castView(view, R.id.end_jc1, "field 'endJc1'");
    view = finder.findRequiredView(source, R.id.airline_company1, "field 'airlineCompany1'");
    target.airlineCompany1 = finder.castView(view, R.id.airline_company1, "field 'airlineCompany1'");
    view = finder.findRequiredView(source, R.id.airline_company_icon1, "field 'airlineCompanyIcon1'");
    target.airlineCompanyIcon1 = finder.castView(view, R.id.airline_company_icon1, "field 'airlineCompanyIcon1'");
    view = finder.findRequiredView(source, R.id.fly_time1, "field 'flyTime1'");
    target.flyTime1 = finder.castView(view, R.id.fly_time1, "field 'flyTime1'");
    // These last five fields each have a single id for the whole row, with no suffixed twin.
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.shui, "field 'shui'");
    target.shui = finder.castView(view, R.id.shui, "field 'shui'");
    view = finder.findRequiredView(source, R.id.jp_item_label, "field 'jpItemLable'");
    target.jpItemLable = finder.castView(view, R.id.jp_item_label, "field 'jpItemLable'");
    view = finder.findRequiredView(source, R.id.yupiao, "field 'yupiao'");
    target.yupiao = finder.castView(view, R.id.yupiao, "field 'yupiao'");
  }

  /**
   * Clears all 28 fields in the same grouping as bind. A field added to bind needs a matching line
   * here, or the holder keeps referencing its view.
   */
  @Override public void unbind(T target) {
    target.dayFlag = null;
    target.startTime = null;
    target.endTime = null;
    target.zhuan = null;
    target.zhuan2 = null;
    target.zhuanCity = null;
    target.startJc = null;
    target.endJc = null;
    target.airlineCompany = null;
    target.airlineCompanyIcon = null;
    target.imageView27 = null;
    target.flyTime = null;
    target.dayFlag1 = null;
    target.startTime1 = null;
    target.endTime1 = null;
    target.zhuan1 = null;
    target.zhuan4 = null;
    target.zhuanCity1 = null;
    target.startJc1 = null;
    target.endJc1 = null;
    target.airlineCompany1 = null;
    target.airlineCompanyIcon1 = null;
    target.flyTime1 = null;
    target.sign = null;
    target.price = null;
    target.shui = null;
    target.jpItemLable = null;
    target.yupiao = null;
  }
}
