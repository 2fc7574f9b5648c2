/*
 * Copies the views of the order payment screen into the matching fields of a JiPiaoAllPayActivity,
 * and clears them again. bind walks a fixed list of resource ids in one pass. It looks each id up
 * in the source and casts the view to the type of the field it fills, so the activity can use
 * these fields only after bind has run. unbind sets the same fields back to null in the same
 * order, so the activity stops holding the views. The two methods must list the same fields: a
 * field added to only one of them is either never filled or never released.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * Generic over T, so one binder serves JiPiaoAllPayActivity and any subclass of it. ButterKnife
 * finds this binder by the activity's class name with the $$ViewBinder suffix.
 */
public class JiPiaoAllPayActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoAllPayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in; for ButterKnife.bind(activity) that is the
     * activity itself. Every lookup here is required. A layout without one of these ids stops
     * binding at that id with an exception whose message carries the quoted field description, and
     * every field listed after it stays unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries the found view from
        // findRequiredView to castView and is not kept.
        View view;
        // The third argument is only text for error messages. It names the field as the activity
        // spells it, which is why the id text_yue appears as textYue further down.
        view = finder.findRequiredView(source, R.id.textView24, "field 'textView24'");
        // castView converts the plain View to the field's declared type through its generic
        // return. If the layout gives this id a different widget class, the cast fails here with
        // an exception naming the field, instead of failing later inside the activity.
        target.textView24 = finder.castView(view, R.id.textView24, "field 'textView24'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.icon_yue, "field 'iconYue'");
        target.iconYue = finder.castView(view, R.id.icon_yue, "field 'iconYue'");
        view = finder.findRequiredView(source, R.id.text_yue, "field 'textYue'");
        target.textYue = finder.castView(view, R.id.text_yue, "field 'textYue'");
        view = finder.findRequiredView(source, R.id.textView25, "field 'textView25'");
        target.textView25 = finder.castView(view, R.id.textView25, "field 'textView25'");
        view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
        target.yue = finder.castView(view, R.id.yue, "field 'yue'");
        view = finder.findRequiredView(source, R.id.icon_weixin, "field 'iconWeixin'");
        target.iconWeixin = finder.castView(view, R.id.icon_weixin, "field 'iconWeixin'");
        view = finder.findRequiredView(source, R.id.imageView14, "field 'imageView14'");
        target.imageView14 = finder.castView(view, R.id.imageView14, "field 'imageView14'");
        view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
        target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
        view = finder.findRequiredView(source, R.id.icon_zhifubao, "field 'iconZhifubao'");
        target.iconZhifubao = finder.castView(view, R.id.icon_zhifubao, "field 'iconZhifubao'");
        view = finder.findRequiredView(source, R.id.imageView13, "field 'imageView13'");
        target.imageView13 = finder.castView(view, R.id.imageView13, "field 'imageView13'");
        view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
        target.textView26 = finder.castView(view, R.id.textView26, "field 'textView26'");
        view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao'");
        target.zhifubao = finder.castView(view, R.id.zhifubao, "field 'zhifubao'");
        view = finder.findRequiredView(source, R.id.icon_yinghangka, "field 'iconYinghangka'");
        target.iconYinghangka = finder.castView(view, R.id.icon_yinghangka, "field 'iconYinghangka'");
        view = finder.findRequiredView(source, R.id.imageView15, "field 'imageView15'");
        target.imageView15 = finder.castView(view, R.id.imageView15, "field 'imageView15'");
        view = finder.findRequiredView(source, R.id.textView27, "field 'textView27'");
        target.textView27 = finder.castView(view, R.id.textView27, "field 'textView27'");
        view = finder.findRequiredView(source, R.id.yinghangka, "field 'yinghangka'");
        target.yinghangka = finder.castView(view, R.id.yinghangka, "field 'yinghangka'");
        view = finder.findRequiredView(source, R.id.imageView16, "field 'imageView16'");
        target.imageView16 = finder.castView(view, R.id.imageView16, "field 'imageView16'");
        view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
        target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");
        view = finder.findRequiredView(source, R.id.paypal_currency, "field 'paypalCurrency'");
        target.paypalCurrency = finder.castView(view, R.id.paypal_currency, "field 'paypalCurrency'");
        view = finder.findRequiredView(source, R.id.icon_paypal, "field 'iconPaypal'");
        target.iconPaypal = finder.castView(view, R.id.icon_paypal, "field 'iconPaypal'");
        view = finder.findRequiredView(source, R.id.paypal, "field 'paypal'");
        target.paypal = finder.castView(view, R.id.paypal, "field 'paypal'");
        view = finder.findRequiredView(source, R.id.creditImage, "field 'creditImage'");
        target.creditImage = finder.castView(view, R.id.creditImage, "field 'creditImage'");
        view = finder.findRequiredView(source, R.id.creditLogo, "field 'creditLogo'");
        target.creditLogo = finder.castView(view, R.id.creditLogo, "field 'creditLogo'");
        view = finder.findRequiredView(source, R.id.oversea_text, "field 'overseaText'");
        target.overseaText = finder.castView(view, R.id.oversea_text, "field 'overseaText'");
        view = finder.findRequiredView(source, R.id.credit_currency, "field 'creditCurrency'");
        target.creditCurrency = finder.castView(view, R.id.credit_currency, "field 'creditCurrency'");
        view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
        target.credit = finder.castView(view, R.id.credit, "field 'credit'");
        // scrollView1 is later the anchor for the currency picker popups, so it must be bound
        // before those pickers can be shown.
        view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
        target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
        // zzFrameLayout has a custom view type. castView handles it the same way as framework
        // widgets, as long as the layout inflates that class for this id.
        view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
        target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
        target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
        view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.payment_amount_text, "field 'paymentAmountText'");
        target.paymentAmountText = finder.castView(view, R.id.payment_amount_text, "field 'paymentAmountText'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
        target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
        view = finder.findRequiredView(source, R.id.oversea_text2, "field 'overseaText2'");
        target.overseaText2 = finder.castView(view, R.id.oversea_text2, "field 'overseaText2'");
        view = finder.findRequiredView(source, R.id.zhifu_btn, "field 'zhifuBtn'");
        target.zhifuBtn = finder.castView(view, R.id.zhifu_btn, "field 'zhifuBtn'");
        view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
        target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
        // orderDetailLayout receives the order summary that the activity inflates after its order
        // detail request returns, so it must be bound before that reply arrives.
        view = finder.findRequiredView(source, R.id.order_detail_layout, "field 'orderDetailLayout'");
        target.orderDetailLayout = finder.castView(view, R.id.order_detail_layout, "field 'orderDetailLayout'");
        view = finder.findRequiredView(source, R.id.arrow_sign, "field 'arrowSign'");
        target.arrowSign = finder.castView(view, R.id.arrow_sign, "field 'arrowSign'");
        // priceLayout is the last required view. A missing id anywhere earlier in the list leaves
        // this field and every other later field null.
        view = finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
        target.priceLayout = finder.castView(view, R.id.price_layout, "field 'priceLayout'");
    }

    /**
     * Releases every reference that bind set, by assigning null without touching the views
     * themselves. After this call, any access to these fields from the activity throws a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind, so the two lists can be compared line by line when a field is
        // added or removed.
        target.textView24 = null;
        target.imageView = null;
        target.iconYue = null;
        target.textYue = null;
        target.textView25 = null;
        target.yue = null;
        target.iconWeixin = null;
        target.imageView14 = null;
        target.weixin = null;
        target.iconZhifubao = null;
        target.imageView13 = null;
        target.textView26 = null;
        target.zhifubao = null;
        target.iconYinghangka = null;
        target.imageView15 = null;
        target.textView27 = null;
        target.yinghangka = null;
        target.imageView16 = null;
        target.textView29 = null;
        target.paypalCurrency = null;
        target.iconPaypal = null;
        target.paypal = null;
        target.creditImage = null;
        target.creditLogo = null;
        target.overseaText = null;
        target.creditCurrency = null;
        target.credit = null;
        target.scrollView1 = null;
        target.zzFrameLayout = null;
        target.backBtn = null;
        target.title = null;
        target.previewBtn = null;
        target.rightBtn = null;
        target.paymentAmountText = null;
        target.textView2 = null;
        target.price = null;
        target.linearLayout2 = null;
        target.overseaText2 = null;
        target.zhifuBtn = null;
        target.linearLayout1 = null;
        target.orderDetailLayout = null;
        target.arrowSign = null;
        target.priceLayout = null;
    }
}
