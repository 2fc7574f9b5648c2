/*
 * Connects one JiPiaoDingDanActivity instance to the views of its layout by ButterKnife's
 * generated-binder pattern: bind looks up each resource id through the supplied Finder, casts the
 * view to the declared type of the matching field, and stores it on the target, and unbind later
 * sets those same fields back to null. The two methods share no state of their own; the only
 * shared state is the target's view fields, which bind fills and unbind empties. bind must run
 * after the views exist in the source, and unbind only after bind. A view field added to or
 * removed from the activity needs a matching change in both methods, with the id and the field
 * name kept consistent.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * The bound T is JiPiaoDingDanActivity or any subclass, so a subclass with the same layout ids can
 * reuse this binder. The binder assigns the target's fields directly from another class, so those
 * fields cannot be private; they must be visible to this package.
 */
public class JiPiaoDingDanActivity$$ViewBinder<T extends JiPiaoDingDanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps run strictly in order, one id at a time. If one id is missing or has the wrong view
   * type, ButterKnife throws at that step: fields earlier in the order are already set and later
   * ones stay as they were. Only fields are assigned here; no click or other listeners are
   * registered. Any listener wiring must happen elsewhere.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each pair of calls overwrites it before reading
    // it, so no value carries from one field to the next.
    View view;
    // findRequiredView resolves the id against source, which is the activity or a view depending
    // on the Finder in use. It throws rather than returning null when the id is absent. The quoted
    // text only appears in that exception's message, so it should name the field this line
    // assigns.
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    // castView casts to the declared type of the field on the left, which Java infers through
    // generics, so changing a field's type needs no change here. A view of an incompatible class
    // makes castView throw with the same field description, instead of failing later with a bare
    // ClassCastException.
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.zhuan2, "field 'zhuan2'");
    target.zhuan2 = finder.castView(view, R.id.zhuan2, "field 'zhuan2'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    target.zhuanCircleLayout = finder.castView(view, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.start_day, "field 'startDay'");
    target.startDay = finder.castView(view, R.id.start_day, "field 'startDay'");
    view = finder.findRequiredView(source, R.id.go_start_text, "field 'goStartText'");
    target.goStartText = finder.castView(view, R.id.go_start_text, "field 'goStartText'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    // From here to flyTime1, most ids repeat the first run's ids with a trailing 1, and each goes
    // to a field with the same suffix. Both sets of ids must be present in the layout, because
    // each one is required even when that part of the screen is not in use.
    view = finder.findRequiredView(source, R.id.start_day1, "field 'startDay1'");
    target.startDay1 = finder.castView(view, R.id.start_day1, "field 'startDay1'");
    view = finder.findRequiredView(source, R.id.go_start_text1, "field 'goStartText1'");
    target.goStartText1 = finder.castView(view, R.id.go_start_text1, "field 'goStartText1'");
    view = finder.findRequiredView(source, R.id.start_time1, "field 'startTime1'");
    target.startTime1 = finder.castView(view, R.id.start_time1, "field 'startTime1'");
    view = finder.findRequiredView(source, R.id.end_time1, "field 'endTime1'");
    target.endTime1 = finder.castView(view, R.id.end_time1, "field 'endTime1'");
    view = finder.findRequiredView(source, R.id.zhuan4, "field 'zhuan4'");
    target.zhuan4 = finder.castView(view, R.id.zhuan4, "field 'zhuan4'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    target.zhuanCircleLayout1 = finder.castView(view, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    view = finder.findRequiredView(source, R.id.zhuan_city1, "field 'zhuanCity1'");
    target.zhuanCity1 = finder.castView(view, R.id.zhuan_city1, "field 'zhuanCity1'");
    view = finder.findRequiredView(source, R.id.day_flag1, "field 'dayFlag1'");
    target.dayFlag1 = finder.castView(view, R.id.day_flag1, "field 'dayFlag1'");
    view = finder.findRequiredView(source, R.id.start_jc1, "field 'startJc1'");
    target.startJc1 = finder.castView(view, R.id.start_jc1, "field 'startJc1'");
    view = finder.findRequiredView(source, R.id.end_jc1, "field 'endJc1'");
    target.endJc1 = finder.castView(view, R.id.end_jc1, "field 'endJc1'");
    view = finder.findRequiredView(source, R.id.airline_company1, "field 'airlineCompany1'");
    target.airlineCompany1 = finder.castView(view, R.id.airline_company1, "field 'airlineCompany1'");
    view = finder.findRequiredView(source, R.id.fly_time1, "field 'flyTime1'");
    target.flyTime1 = finder.castView(view, R.id.fly_time1, "field 'flyTime1'");
    // The pairs below each feed one field, so the position of a pair in the sequence only affects
    // which fields are already set if an earlier lookup throws. Fields can be reordered without
    // changing what a successful bind produces.
    view = finder.findRequiredView(source, R.id.huicheng_layout, "field 'huichengLayout'");
    target.huichengLayout = finder.castView(view, R.id.huicheng_layout, "field 'huichengLayout'");
    view = finder.findRequiredView(source, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    target.viewXiangqingBtn = finder.castView(view, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    // The adultLayout group and the childLayout group just after it list their ids in different
    // orders (piaojia, shuifei, zongjia here; zongjia first there). That ordering is harmless, but
    // a change should still keep each field paired with its own id, not its neighbour's.
    view = finder.findRequiredView(source, R.id.adultLayout, "field 'adultLayout'");
    target.adultLayout = finder.castView(view, R.id.adultLayout, "field 'adultLayout'");
    view = finder.findRequiredView(source, R.id.chengren_piaojia, "field 'chengrenPiaojia'");
    target.chengrenPiaojia = finder.castView(view, R.id.chengren_piaojia, "field 'chengrenPiaojia'");
    view = finder.findRequiredView(source, R.id.chengren_shuifei, "field 'chengrenShuifei'");
    target.chengrenShuifei = finder.castView(view, R.id.chengren_shuifei, "field 'chengrenShuifei'");
    view = finder.findRequiredView(source, R.id.chengren_zongjia, "field 'chengrenZongjia'");
    target.chengrenZongjia = finder.castView(view, R.id.chengren_zongjia, "field 'chengrenZongjia'");
    view = finder.findRequiredView(source, R.id.chengrenpiao_leixing, "field 'chengrenpiaoLeixing'");
    target.chengrenpiaoLeixing = finder.castView(view, R.id.chengrenpiao_leixing, "field 'chengrenpiaoLeixing'");
    // The id and the field here use camel-case names (childLayout, adultLayout), while most other
    // ids use underscores. Lookups go by the generated R.id constant, so the id must match the
    // layout exactly as it is spelled.
    view = finder.findRequiredView(source, R.id.childLayout, "field 'childLayout'");
    target.childLayout = finder.castView(view, R.id.childLayout, "field 'childLayout'");
    view = finder.findRequiredView(source, R.id.ertong_zongjia, "field 'ertongZongjia'");
    target.ertongZongjia = finder.castView(view, R.id.ertong_zongjia, "field 'ertongZongjia'");
    view = finder.findRequiredView(source, R.id.ertong_piaojia, "field 'ertongPiaojia'");
    target.ertongPiaojia = finder.castView(view, R.id.ertong_piaojia, "field 'ertongPiaojia'");
    view = finder.findRequiredView(source, R.id.ertong_shuifei, "field 'ertongShuifei'");
    target.ertongShuifei = finder.castView(view, R.id.ertong_shuifei, "field 'ertongShuifei'");
    view = finder.findRequiredView(source, R.id.ertongpiao_leixing, "field 'ertongpiaoLeixing'");
    target.ertongpiaoLeixing = finder.castView(view, R.id.ertongpiao_leixing, "field 'ertongpiaoLeixing'");
    view = finder.findRequiredView(source, R.id.gaiqian, "field 'gaiqian'");
    target.gaiqian = finder.castView(view, R.id.gaiqian, "field 'gaiqian'");
    view = finder.findRequiredView(source, R.id.chengjiren, "field 'chengjiren'");
    target.chengjiren = finder.castView(view, R.id.chengjiren, "field 'chengjiren'");
    view = finder.findRequiredView(source, R.id.shengpiao, "field 'shengpiao'");
    target.shengpiao = finder.castView(view, R.id.shengpiao, "field 'shengpiao'");
    view = finder.findRequiredView(source, R.id.add_chengjiren, "field 'addChengjiren'");
    target.addChengjiren = finder.castView(view, R.id.add_chengjiren, "field 'addChengjiren'");
    view = finder.findRequiredView(source, R.id.chengjiren_bottomline, "field 'chengjirenBottomline'");
    target.chengjirenBottomline = finder.castView(view, R.id.chengjiren_bottomline, "field 'chengjirenBottomline'");
    // chengjirenlistView keeps the id's spelling in the field name, with the lowercase l. Renaming
    // the field alone would break this assignment at compile time, because the binder refers to it
    // by name.
    view = finder.findRequiredView(source, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    target.chengjirenlistView = finder.castView(view, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    view = finder.findRequiredView(source, R.id.imageView31, "field 'imageView31'");
    target.imageView31 = finder.castView(view, R.id.imageView31, "field 'imageView31'");
    view = finder.findRequiredView(source, R.id.lianxiren_edit, "field 'lianxirenEdit'");
    target.lianxirenEdit = finder.castView(view, R.id.lianxiren_edit, "field 'lianxirenEdit'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, R.id.email_edit, "field 'emailEdit'");
    // switchPost is assigned like every other field. Whatever view type the field declares,
    // castView checks it against the real view at run time, so a layout change from one widget
    // class to another must be mirrored in the field's type.
    view = finder.findRequiredView(source, R.id.switch_post, "field 'switchPost'");
    target.switchPost = finder.castView(view, R.id.switch_post, "field 'switchPost'");
    view = finder.findRequiredView(source, R.id.textView102, "field 'textView102'");
    target.textView102 = finder.castView(view, R.id.textView102, "field 'textView102'");
    view = finder.findRequiredView(source, R.id.rcpt_content, "field 'rcptContent'");
    target.rcptContent = finder.castView(view, R.id.rcpt_content, "field 'rcptContent'");
    view = finder.findRequiredView(source, R.id.textView103, "field 'textView103'");
    target.textView103 = finder.castView(view, R.id.textView103, "field 'textView103'");
    view = finder.findRequiredView(source, R.id.post_arrive_date, "field 'postArriveDate'");
    target.postArriveDate = finder.castView(view, R.id.post_arrive_date, "field 'postArriveDate'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'postName'");
    target.postName = finder.castView(view, R.id.post_name, "field 'postName'");
    view = finder.findRequiredView(source, R.id.post_phone, "field 'postPhone'");
    target.postPhone = finder.castView(view, R.id.post_phone, "field 'postPhone'");
    view = finder.findRequiredView(source, R.id.post_province, "field 'postProvince'");
    target.postProvince = finder.castView(view, R.id.post_province, "field 'postProvince'");
    view = finder.findRequiredView(source, R.id.post_address, "field 'postAddress'");
    target.postAddress = finder.castView(view, R.id.post_address, "field 'postAddress'");
    // Of the post group, only the ids are fixed here. The binder does not set visibility or
    // contents, so a lookup succeeds even if the layout hides these views, as long as the ids
    // exist in the view tree that source reaches.
    view = finder.findRequiredView(source, R.id.post_layout, "field 'postLayout'");
    target.postLayout = finder.castView(view, R.id.post_layout, "field 'postLayout'");
    view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
    target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");
    view = finder.findRequiredView(source, R.id.keyong_num, "field 'keyongNum'");
    target.keyongNum = finder.castView(view, R.id.keyong_num, "field 'keyongNum'");
    view = finder.findRequiredView(source, R.id.shiyong_des, "field 'shiyongDes'");
    target.shiyongDes = finder.castView(view, R.id.shiyong_des, "field 'shiyongDes'");
    view = finder.findRequiredView(source, R.id.daijinquan, "field 'daijinquan'");
    target.daijinquan = finder.castView(view, R.id.daijinquan, "field 'daijinquan'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay'");
    target.goPay = finder.castView(view, R.id.go_pay, "field 'goPay'");
    view = finder.findRequiredView(source, R.id.arrow_up, "field 'arrowUp'");
    target.arrowUp = finder.castView(view, R.id.arrow_up, "field 'arrowUp'");
    view = finder.findRequiredView(source, R.id.tijiao_layout, "field 'tijiaoLayout'");
    target.tijiaoLayout = finder.castView(view, R.id.tijiao_layout, "field 'tijiaoLayout'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
    // zzFrameLayout is bound in the same way as the others. A view id that appears more than once
    // in the tree resolves to whichever view the lookup finds, so ids used here should be unique
    // within the layout.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // backBtn, title and rightBtn1 are required like the rest. If these come from an included
    // header layout, the include must keep the same ids, or the bind fails here.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.scrollView11, "field 'scrollView11'");
    target.scrollView11 = finder.castView(view, R.id.scrollView11, "field 'scrollView11'");
    // The insurance group is the last block of required lookups before the icons and notices.
    // Removing one of these views from the layout means deleting its pair here and its null
    // assignment in unbind, or a missing-view exception follows.
    view = finder.findRequiredView(source, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    target.insuranceHintLayout = finder.castView(view, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    view = finder.findRequiredView(source, R.id.insurance_person, "field 'insurancePerson'");
    target.insurancePerson = finder.castView(view, R.id.insurance_person, "field 'insurancePerson'");
    view = finder.findRequiredView(source, R.id.switch_insurance, "field 'switchInsurance'");
    target.switchInsurance = finder.castView(view, R.id.switch_insurance, "field 'switchInsurance'");
    view = finder.findRequiredView(source, R.id.insurance_select, "field 'insuranceSelect'");
    target.insuranceSelect = finder.castView(view, R.id.insurance_select, "field 'insuranceSelect'");
    view = finder.findRequiredView(source, R.id.insurance_select_layout, "field 'insuranceSelectLayout'");
    target.insuranceSelectLayout = finder.castView(view, R.id.insurance_select_layout, "field 'insuranceSelectLayout'");
    view = finder.findRequiredView(source, R.id.xingli, "field 'xingli'");
    target.xingli = finder.castView(view, R.id.xingli, "field 'xingli'");
    // The two icon fields follow the same suffix pattern as the earlier airline fields: the plain
    // id goes to the plain field and the id ending in 1 goes to the field ending in 1.
    view = finder.findRequiredView(source, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    target.airlineCompanyIcon = finder.castView(view, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    view = finder.findRequiredView(source, R.id.airline_company_icon1, "field 'airlineCompanyIcon1'");
    target.airlineCompanyIcon1 = finder.castView(view, R.id.airline_company_icon1, "field 'airlineCompanyIcon1'");
    view = finder.findRequiredView(source, R.id.close_tishi, "field 'closeTishi'");
    target.closeTishi = finder.castView(view, R.id.close_tishi, "field 'closeTishi'");
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    // This is the final lookup, so bind completes only when all 89 required views have been found
    // and cast successfully. If this step throws, every other field is already assigned.
    view = finder.findRequiredView(source, R.id.price_has_changed_text, "field 'priceHasChangedText'");
    target.priceHasChangedText = finder.castView(view, R.id.price_has_changed_text, "field 'priceHasChangedText'");
  }

  /**
   * Clears the references bind stored, in the same order and for the same 89 fields, so the target
   * no longer holds its views after unbind. The Finder and layout are not touched, and calling it
   * twice just stores null again.
   */
  @Override public void unbind(T target) {
    // Nothing is checked before clearing. Code in the activity that reads any of these fields
    // after unbind gets null and must allow for that.
    target.startTime = null;
    target.endTime = null;
    target.zhuan2 = null;
    target.zhuanCircleLayout = null;
    target.zhuanCity = null;
    target.dayFlag = null;
    target.startJc = null;
    target.endJc = null;
    target.startDay = null;
    target.goStartText = null;
    target.airlineCompany = null;
    target.flyTime = null;
    target.line1 = null;
    target.startDay1 = null;
    target.goStartText1 = null;
    target.startTime1 = null;
    target.endTime1 = null;
    target.zhuan4 = null;
    target.zhuanCircleLayout1 = null;
    target.zhuanCity1 = null;
    target.dayFlag1 = null;
    target.startJc1 = null;
    target.endJc1 = null;
    target.airlineCompany1 = null;
    target.flyTime1 = null;
    target.huichengLayout = null;
    target.viewXiangqingBtn = null;
    target.adultLayout = null;
    target.chengrenPiaojia = null;
    target.chengrenShuifei = null;
    target.chengrenZongjia = null;
    target.chengrenpiaoLeixing = null;
    target.childLayout = null;
    target.ertongZongjia = null;
    target.ertongPiaojia = null;
    target.ertongShuifei = null;
    target.ertongpiaoLeixing = null;
    target.gaiqian = null;
    target.chengjiren = null;
    target.shengpiao = null;
    target.addChengjiren = null;
    target.chengjirenBottomline = null;
    target.chengjirenlistView = null;
    target.imageView31 = null;
    target.lianxirenEdit = null;
    target.phone = null;
    target.phoneQuhao = null;
    target.phoneEdit = null;
    target.email = null;
    target.emailEdit = null;
    target.switchPost = null;
    target.textView102 = null;
    target.rcptContent = null;
    target.textView103 = null;
    target.postArriveDate = null;
    target.postName = null;
    target.postPhone = null;
    target.postProvince = null;
    target.postAddress = null;
    target.postLayout = null;
    target.textView29 = null;
    target.keyongNum = null;
    target.shiyongDes = null;
    target.daijinquan = null;
    target.sign = null;
    target.price = null;
    target.goPay = null;
    target.arrowUp = null;
    target.tijiaoLayout = null;
    target.person = null;
    target.personLayout = null;
    target.hintText = null;
    target.hintLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn1 = null;
    target.scrollView11 = null;
    target.insuranceHintLayout = null;
    target.insurancePerson = null;
    target.switchInsurance = null;
    target.insuranceSelect = null;
    target.insuranceSelectLayout = null;
    target.xingli = null;
    target.airlineCompanyIcon = null;
    target.airlineCompanyIcon1 = null;
    target.closeTishi = null;
    target.tishi = null;
    // This is the last field bind assigned. Any field added to bind also needs a line here, or
    // that view reference is kept after unbind.
    target.priceHasChangedText = null;
  }
}
