/*
 * Connects each view field of a JiPiaoOrderXQActivity to the view with the matching resource id,
 * and later clears those fields. ButterKnife calls bind with a Finder and a source object; bind
 * looks up each id in turn, casts the view to the field's declared type and stores it directly on
 * the target. unbind sets the same 96 fields back to null. The two methods share no state of their
 * own: the only state is the target's fields, so the list in bind and the list in unbind must be
 * kept in step by hand. bind must run before any code reads these fields, and after unbind every
 * one of them reads as null.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * The type parameter lets bind and unbind assign the activity's fields without casts. That
 * compiles only because those fields are not private and this class sits in the activity's
 * package, so making any of them private breaks compilation here. Because T may be any subtype, a
 * subclass of the activity can be bound with the same code.
 */
public class JiPiaoOrderXQActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoOrderXQActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how to search source, and bind never inspects source itself. Lookups run top to
   * bottom, so if several ids are missing, the exception names the first one in this order. Fields
   * assigned before that point stay set, and the rest keep whatever values they had.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds each found view only until the next line
    // casts and stores it, so after bind returns the target's fields are the only references this
    // method leaves behind.
    View view;
    // findRequiredView throws instead of returning null when the id is not under source, and puts
    // the quoted description in its message, so every id below must exist in the layout being
    // searched. castView then checks the view against the field's declared type and throws, again
    // naming the field, if the layout changes the widget class without the field following.
    view = finder.findRequiredView(source, R.id.zhifustate1, "field 'zhifustate1'");
    target.zhifustate1 = finder.castView(view, R.id.zhifustate1, "field 'zhifustate1'");
    view = finder.findRequiredView(source, R.id.zhifustate2, "field 'zhifustate2'");
    target.zhifustate2 = finder.castView(view, R.id.zhifustate2, "field 'zhifustate2'");
    view = finder.findRequiredView(source, R.id.zhifustate25, "field 'zhifustate25'");
    target.zhifustate25 = finder.castView(view, R.id.zhifustate25, "field 'zhifustate25'");
    view = finder.findRequiredView(source, R.id.zhifustate3, "field 'zhifustate3'");
    target.zhifustate3 = finder.castView(view, R.id.zhifustate3, "field 'zhifustate3'");
    view = finder.findRequiredView(source, R.id.zhifustate4, "field 'zhifustate4'");
    target.zhifustate4 = finder.castView(view, R.id.zhifustate4, "field 'zhifustate4'");
    // These icon fields pair with the five zhifustate fields above, in the same order 1, 2, 25, 3,
    // 4. Each icon has its own id, so renaming one member of a pair in the layout leaves the other
    // unchanged and only the renamed lookup fails.
    view = finder.findRequiredView(source, R.id.zhifustate1_icon, "field 'zhifustate1Icon'");
    target.zhifustate1Icon = finder.castView(view, R.id.zhifustate1_icon, "field 'zhifustate1Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate2_icon, "field 'zhifustate2Icon'");
    target.zhifustate2Icon = finder.castView(view, R.id.zhifustate2_icon, "field 'zhifustate2Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate25_icon, "field 'zhifustate25Icon'");
    target.zhifustate25Icon = finder.castView(view, R.id.zhifustate25_icon, "field 'zhifustate25Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate3_icon, "field 'zhifustate3Icon'");
    target.zhifustate3Icon = finder.castView(view, R.id.zhifustate3_icon, "field 'zhifustate3Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate4_icon, "field 'zhifustate4Icon'");
    target.zhifustate4Icon = finder.castView(view, R.id.zhifustate4_icon, "field 'zhifustate4Icon'");
    // The description uses the Java field spelling, jipiaoInfo1, while the id keeps the layout
    // spelling, jipiao_info_1. The description is only error text, so a rename must update the id,
    // the field and the description together to keep failure messages accurate.
    view = finder.findRequiredView(source, R.id.jipiao_info_1, "field 'jipiaoInfo1'");
    target.jipiaoInfo1 = finder.castView(view, R.id.jipiao_info_1, "field 'jipiaoInfo1'");
    view = finder.findRequiredView(source, R.id.jipiao_info_2, "field 'jipiaoInfo2'");
    target.jipiaoInfo2 = finder.castView(view, R.id.jipiao_info_2, "field 'jipiaoInfo2'");
    view = finder.findRequiredView(source, R.id.xiangqing_layout, "field 'xiangqingLayout'");
    target.xiangqingLayout = finder.castView(view, R.id.xiangqing_layout, "field 'xiangqingLayout'");
    // startTime through flyTime form one group, and startTime1 through flyTime1 below repeat the
    // same set with a 1 suffix. Each group is bound line by line, so adding a view to one group
    // adds nothing to the other; both need their own lookup and their own null line in unbind.
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.quTxt, "field 'quTxt'");
    target.quTxt = finder.castView(view, R.id.quTxt, "field 'quTxt'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.start_day, "field 'startDay'");
    target.startDay = finder.castView(view, R.id.start_day, "field 'startDay'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.end_day, "field 'endDay'");
    target.endDay = finder.castView(view, R.id.end_day, "field 'endDay'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.start_time1, "field 'startTime1'");
    target.startTime1 = finder.castView(view, R.id.start_time1, "field 'startTime1'");
    view = finder.findRequiredView(source, R.id.end_time1, "field 'endTime1'");
    target.endTime1 = finder.castView(view, R.id.end_time1, "field 'endTime1'");
    view = finder.findRequiredView(source, R.id.zhuan_city1, "field 'zhuanCity1'");
    target.zhuanCity1 = finder.castView(view, R.id.zhuan_city1, "field 'zhuanCity1'");
    view = finder.findRequiredView(source, R.id.day_flag1, "field 'dayFlag1'");
    target.dayFlag1 = finder.castView(view, R.id.day_flag1, "field 'dayFlag1'");
    view = finder.findRequiredView(source, R.id.start_jc1, "field 'startJc1'");
    target.startJc1 = finder.castView(view, R.id.start_jc1, "field 'startJc1'");
    view = finder.findRequiredView(source, R.id.end_jc1, "field 'endJc1'");
    target.endJc1 = finder.castView(view, R.id.end_jc1, "field 'endJc1'");
    view = finder.findRequiredView(source, R.id.start_day1, "field 'startDay1'");
    target.startDay1 = finder.castView(view, R.id.start_day1, "field 'startDay1'");
    view = finder.findRequiredView(source, R.id.airline_company1, "field 'airlineCompany1'");
    target.airlineCompany1 = finder.castView(view, R.id.airline_company1, "field 'airlineCompany1'");
    view = finder.findRequiredView(source, R.id.end_day1, "field 'endDay1'");
    target.endDay1 = finder.castView(view, R.id.end_day1, "field 'endDay1'");
    view = finder.findRequiredView(source, R.id.fly_time1, "field 'flyTime1'");
    target.flyTime1 = finder.castView(view, R.id.fly_time1, "field 'flyTime1'");
    // huichengLayout is bound after the suffixed group but is not tied to it in code; hiding or
    // showing it elsewhere does not affect whether the startTime1 group's ids must exist, since
    // all are required regardless.
    view = finder.findRequiredView(source, R.id.huicheng_layout, "field 'huichengLayout'");
    target.huichengLayout = finder.castView(view, R.id.huicheng_layout, "field 'huichengLayout'");
    view = finder.findRequiredView(source, R.id.tuipiao, "field 'tuipiao'");
    target.tuipiao = finder.castView(view, R.id.tuipiao, "field 'tuipiao'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi1, "field 'zhifuxingxi1'");
    target.zhifuxingxi1 = finder.castView(view, R.id.zhifuxingxi1, "field 'zhifuxingxi1'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi2, "field 'zhifuxingxi2'");
    target.zhifuxingxi2 = finder.castView(view, R.id.zhifuxingxi2, "field 'zhifuxingxi2'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi3, "field 'zhifuxingxi3'");
    target.zhifuxingxi3 = finder.castView(view, R.id.zhifuxingxi3, "field 'zhifuxingxi3'");
    // chengjirens and the lianxiren views are bound like single views. Any rows or children inside
    // them are not looked up here, so code that fills them works on the container stored in the
    // field.
    view = finder.findRequiredView(source, R.id.chengjirens, "field 'chengjirens'");
    target.chengjirens = finder.castView(view, R.id.chengjirens, "field 'chengjirens'");
    view = finder.findRequiredView(source, R.id.lianxiren1, "field 'lianxiren1'");
    target.lianxiren1 = finder.castView(view, R.id.lianxiren1, "field 'lianxiren1'");
    view = finder.findRequiredView(source, R.id.lianxiren2, "field 'lianxiren2'");
    target.lianxiren2 = finder.castView(view, R.id.lianxiren2, "field 'lianxiren2'");
    view = finder.findRequiredView(source, R.id.lianxiren3, "field 'lianxiren3'");
    target.lianxiren3 = finder.castView(view, R.id.lianxiren3, "field 'lianxiren3'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // baoxiao1 to baoxiao5 are bound before baoxiao itself. The unsuffixed id is a separate view
    // with its own required lookup, not something derived from the numbered ones, so removing any
    // one of the six from the layout makes bind throw.
    view = finder.findRequiredView(source, R.id.baoxiao1, "field 'baoxiao1'");
    target.baoxiao1 = finder.castView(view, R.id.baoxiao1, "field 'baoxiao1'");
    view = finder.findRequiredView(source, R.id.baoxiao2, "field 'baoxiao2'");
    target.baoxiao2 = finder.castView(view, R.id.baoxiao2, "field 'baoxiao2'");
    view = finder.findRequiredView(source, R.id.baoxiao3, "field 'baoxiao3'");
    target.baoxiao3 = finder.castView(view, R.id.baoxiao3, "field 'baoxiao3'");
    view = finder.findRequiredView(source, R.id.baoxiao4, "field 'baoxiao4'");
    target.baoxiao4 = finder.castView(view, R.id.baoxiao4, "field 'baoxiao4'");
    view = finder.findRequiredView(source, R.id.baoxiao5, "field 'baoxiao5'");
    target.baoxiao5 = finder.castView(view, R.id.baoxiao5, "field 'baoxiao5'");
    view = finder.findRequiredView(source, R.id.baoxiao, "field 'baoxiao'");
    target.baoxiao = finder.castView(view, R.id.baoxiao, "field 'baoxiao'");
    // The zhifuxingxi fields are bound out of numeric order: 1, 2 and 3 earlier, then 11, 12 and
    // 14 here, and 13, 15 and 16 further down. The order only changes which missing id is reported
    // first, never which view a field receives.
    view = finder.findRequiredView(source, R.id.zhifuxingxi11, "field 'zhifuxingxi11'");
    target.zhifuxingxi11 = finder.castView(view, R.id.zhifuxingxi11, "field 'zhifuxingxi11'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi12, "field 'zhifuxingxi12'");
    target.zhifuxingxi12 = finder.castView(view, R.id.zhifuxingxi12, "field 'zhifuxingxi12'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi14, "field 'zhifuxingxi14'");
    target.zhifuxingxi14 = finder.castView(view, R.id.zhifuxingxi14, "field 'zhifuxingxi14'");
    view = finder.findRequiredView(source, R.id.linearLayout7, "field 'linearLayout7'");
    target.linearLayout7 = finder.castView(view, R.id.linearLayout7, "field 'linearLayout7'");
    // Fields named after default layout ids, such as linearLayout7 and textView75, follow the same
    // rule as the rest. Deleting such a view from the layout requires removing this pair and the
    // matching unbind line, or bind throws on the missing id.
    view = finder.findRequiredView(source, R.id.textView75, "field 'textView75'");
    target.textView75 = finder.castView(view, R.id.textView75, "field 'textView75'");
    view = finder.findRequiredView(source, R.id.jipiao_info_3, "field 'jipiaoInfo3'");
    target.jipiaoInfo3 = finder.castView(view, R.id.jipiao_info_3, "field 'jipiaoInfo3'");
    view = finder.findRequiredView(source, R.id.frameLayout2, "field 'frameLayout2'");
    target.frameLayout2 = finder.castView(view, R.id.frameLayout2, "field 'frameLayout2'");
    view = finder.findRequiredView(source, R.id.qucheng_layout, "field 'quchengLayout'");
    target.quchengLayout = finder.castView(view, R.id.qucheng_layout, "field 'quchengLayout'");
    view = finder.findRequiredView(source, R.id.frameLayout21, "field 'frameLayout21'");
    target.frameLayout21 = finder.castView(view, R.id.frameLayout21, "field 'frameLayout21'");
    view = finder.findRequiredView(source, R.id.quTxt1, "field 'quTxt1'");
    target.quTxt1 = finder.castView(view, R.id.quTxt1, "field 'quTxt1'");
    view = finder.findRequiredView(source, R.id.tuipiao_info_layout, "field 'tuipiaoInfoLayout'");
    target.tuipiaoInfoLayout = finder.castView(view, R.id.tuipiao_info_layout, "field 'tuipiaoInfoLayout'");
    view = finder.findRequiredView(source, R.id.tuipiao_info_text_layout, "field 'tuipiaoInfoTextLayout'");
    target.tuipiaoInfoTextLayout = finder.castView(view, R.id.tuipiao_info_text_layout, "field 'tuipiaoInfoTextLayout'");
    // castView casts to whatever type the field declares. Nothing on this line fixes that type, so
    // changing the field's class and the widget's class in the layout must happen together.
    view = finder.findRequiredView(source, R.id.scrollView12, "field 'scrollView12'");
    target.scrollView12 = finder.castView(view, R.id.scrollView12, "field 'scrollView12'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    // Here the id and the field differ: the view with id rightBtn is stored in field rightBtn1,
    // and the description names the field. Nothing else links the two names, so renaming either
    // side means editing this pair and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.frameLayout1, "field 'frameLayout1'");
    target.frameLayout1 = finder.castView(view, R.id.frameLayout1, "field 'frameLayout1'");
    view = finder.findRequiredView(source, R.id.hangbang_layout, "field 'hangbangLayout'");
    target.hangbangLayout = finder.castView(view, R.id.hangbang_layout, "field 'hangbangLayout'");
    view = finder.findRequiredView(source, R.id.tuipiao_info, "field 'tuipiaoInfo'");
    target.tuipiaoInfo = finder.castView(view, R.id.tuipiao_info, "field 'tuipiaoInfo'");
    view = finder.findRequiredView(source, R.id.transfer_hint_linearLayout, "field 'transferHintLinearLayout'");
    target.transferHintLinearLayout = finder.castView(view, R.id.transfer_hint_linearLayout, "field 'transferHintLinearLayout'");
    view = finder.findRequiredView(source, R.id.transfer_hint_layout, "field 'transferHintLayout'");
    target.transferHintLayout = finder.castView(view, R.id.transfer_hint_layout, "field 'transferHintLayout'");
    // zhuan1 to zhuan4 are split by two container fields, zhuanCircleLayout and
    // zhuanCircleLayout1. Each field is assigned from exactly one id, and no id in this method is
    // bound to two fields, so each field holds a distinct view.
    view = finder.findRequiredView(source, R.id.zhuan1, "field 'zhuan1'");
    target.zhuan1 = finder.castView(view, R.id.zhuan1, "field 'zhuan1'");
    view = finder.findRequiredView(source, R.id.zhuan2, "field 'zhuan2'");
    target.zhuan2 = finder.castView(view, R.id.zhuan2, "field 'zhuan2'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    target.zhuanCircleLayout = finder.castView(view, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    view = finder.findRequiredView(source, R.id.zhuan3, "field 'zhuan3'");
    target.zhuan3 = finder.castView(view, R.id.zhuan3, "field 'zhuan3'");
    view = finder.findRequiredView(source, R.id.zhuan4, "field 'zhuan4'");
    target.zhuan4 = finder.castView(view, R.id.zhuan4, "field 'zhuan4'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    target.zhuanCircleLayout1 = finder.castView(view, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    // zhifuxingxi13 appears here, apart from 11, 12 and 14 above. Its position in this list has no
    // effect on the result beyond error order, but it must also keep its place in unbind to be
    // cleared.
    view = finder.findRequiredView(source, R.id.zhifuxingxi13, "field 'zhifuxingxi13'");
    target.zhifuxingxi13 = finder.castView(view, R.id.zhifuxingxi13, "field 'zhifuxingxi13'");
    view = finder.findRequiredView(source, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    target.viewXiangqingBtn = finder.castView(view, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    view = finder.findRequiredView(source, R.id.gaiqian, "field 'gaiqian'");
    target.gaiqian = finder.castView(view, R.id.gaiqian, "field 'gaiqian'");
    view = finder.findRequiredView(source, R.id.xingli, "field 'xingli'");
    target.xingli = finder.castView(view, R.id.xingli, "field 'xingli'");
    view = finder.findRequiredView(source, R.id.luggage, "field 'luggage'");
    target.luggage = finder.castView(view, R.id.luggage, "field 'luggage'");
    view = finder.findRequiredView(source, R.id.air_bags_layout, "field 'airBagsLayout'");
    target.airBagsLayout = finder.castView(view, R.id.air_bags_layout, "field 'airBagsLayout'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi15, "field 'zhifuxingxi15'");
    target.zhifuxingxi15 = finder.castView(view, R.id.zhifuxingxi15, "field 'zhifuxingxi15'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi16, "field 'zhifuxingxi16'");
    target.zhifuxingxi16 = finder.castView(view, R.id.zhifuxingxi16, "field 'zhifuxingxi16'");
    view = finder.findRequiredView(source, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    target.insuranceHintLayout = finder.castView(view, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    view = finder.findRequiredView(source, R.id.insurance_hint_dec_layout, "field 'insuranceHintDecLayout'");
    target.insuranceHintDecLayout = finder.castView(view, R.id.insurance_hint_dec_layout, "field 'insuranceHintDecLayout'");
    // orderStateLayout and the insurance views below are required like every earlier view. A
    // layout variant without them cannot be bound by this class at all, even though nothing here
    // reads them.
    view = finder.findRequiredView(source, R.id.order_state_layout, "field 'orderStateLayout'");
    target.orderStateLayout = finder.castView(view, R.id.order_state_layout, "field 'orderStateLayout'");
    view = finder.findRequiredView(source, R.id.insurance_button, "field 'insuranceButton'");
    target.insuranceButton = finder.castView(view, R.id.insurance_button, "field 'insuranceButton'");
    view = finder.findRequiredView(source, R.id.pick_up_airport_button, "field 'pickUpAirportButton'");
    target.pickUpAirportButton = finder.castView(view, R.id.pick_up_airport_button, "field 'pickUpAirportButton'");
    // This is the last lookup. If bind returns normally, all 96 fields hold views of their
    // declared types, and code in the activity can rely on that until unbind runs.
    view = finder.findRequiredView(source, R.id.insurance_layout, "field 'insuranceLayout'");
    target.insuranceLayout = finder.castView(view, R.id.insurance_layout, "field 'insuranceLayout'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding
   * references to its views. It does not touch the views themselves and does not check that bind
   * ran first. Calling it twice only repeats the same null assignments.
   */
  @Override public void unbind(T target) {
    // Each field added to bind needs a matching line here. A field left out keeps pointing at its
    // old view after unbinding, and a field listed here but never bound simply stays null.
    target.zhifustate1 = null;
    target.zhifustate2 = null;
    target.zhifustate25 = null;
    target.zhifustate3 = null;
    target.zhifustate4 = null;
    target.zhifustate1Icon = null;
    target.zhifustate2Icon = null;
    target.zhifustate25Icon = null;
    target.zhifustate3Icon = null;
    target.zhifustate4Icon = null;
    target.jipiaoInfo1 = null;
    target.jipiaoInfo2 = null;
    target.xiangqingLayout = null;
    target.startTime = null;
    target.endTime = null;
    target.zhuanCity = null;
    target.dayFlag = null;
    target.quTxt = null;
    target.startJc = null;
    target.endJc = null;
    target.startDay = null;
    target.airlineCompany = null;
    target.endDay = null;
    target.flyTime = null;
    target.startTime1 = null;
    target.endTime1 = null;
    target.zhuanCity1 = null;
    target.dayFlag1 = null;
    target.startJc1 = null;
    target.endJc1 = null;
    target.startDay1 = null;
    target.airlineCompany1 = null;
    target.endDay1 = null;
    target.flyTime1 = null;
    target.huichengLayout = null;
    target.tuipiao = null;
    target.pay = null;
    target.cancelOrder = null;
    target.payLayout = null;
    target.btnLayout = null;
    target.zhifuxingxi1 = null;
    target.zhifuxingxi2 = null;
    target.zhifuxingxi3 = null;
    target.chengjirens = null;
    target.lianxiren1 = null;
    target.lianxiren2 = null;
    target.lianxiren3 = null;
    target.zzFrameLayout = null;
    target.baoxiao1 = null;
    target.baoxiao2 = null;
    target.baoxiao3 = null;
    target.baoxiao4 = null;
    target.baoxiao5 = null;
    target.baoxiao = null;
    target.zhifuxingxi11 = null;
    target.zhifuxingxi12 = null;
    target.zhifuxingxi14 = null;
    target.linearLayout7 = null;
    target.textView75 = null;
    target.jipiaoInfo3 = null;
    target.frameLayout2 = null;
    target.quchengLayout = null;
    target.frameLayout21 = null;
    target.quTxt1 = null;
    target.tuipiaoInfoLayout = null;
    target.tuipiaoInfoTextLayout = null;
    target.scrollView12 = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    // The field cleared here is rightBtn1, matching the renamed pair in bind where the view comes
    // from id rightBtn.
    target.rightBtn1 = null;
    target.frameLayout1 = null;
    target.hangbangLayout = null;
    target.tuipiaoInfo = null;
    target.transferHintLinearLayout = null;
    target.transferHintLayout = null;
    target.zhuan1 = null;
    target.zhuan2 = null;
    target.zhuanCircleLayout = null;
    target.zhuan3 = null;
    target.zhuan4 = null;
    target.zhuanCircleLayout1 = null;
    target.zhifuxingxi13 = null;
    target.viewXiangqingBtn = null;
    target.gaiqian = null;
    target.xingli = null;
    target.luggage = null;
    target.airBagsLayout = null;
    target.zhifuxingxi15 = null;
    target.zhifuxingxi16 = null;
    target.insuranceHintLayout = null;
    target.insuranceHintDecLayout = null;
    target.orderStateLayout = null;
    target.insuranceButton = null;
    target.pickUpAirportButton = null;
    // After this line, any code in the activity that reads one of these fields gets null and must
    // check for it before use.
    target.insuranceLayout = null;
  }
}
