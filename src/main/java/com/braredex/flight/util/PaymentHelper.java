/*
 * payOrder first checks the order kind through payUrl and the order id, then either pays from
 * balance through the common api's fetchUrl or hands off to payWithSdk. payWithSdk picks the
 * account api for rent and sell orders and the flight api for the others, then runs the call for
 * the chosen method. Network work and the blocking Alipay call run on the io scheduler, and
 * results are handled on the main thread. Every failure path posts code 1 with the server's
 * message when it has one, else a string resource.
 */
package com.braredex.flight.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.braredex.flight.data.AlipayPayInfo;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.UnionPayInfo;
import com.braredex.flight.data.WechatPayInfo;
import com.braredex.flight.network.ApiException;
import com.braredex.flight.network.FlightApi;
import com.braredex.flight.network.FlightApiService;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.braredex.flight.holder.TextCode;
import com.google.gson.Gson;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.CustomApplication;
import com.welrofen.network.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pays an order and posts the outcome as a TextCode (code 0 paid, 1 not paid) on the default
 * EventBus, where the pay screen receives it.
 *
 * Every method goes through the server's pay path of the order kind: "balance" pays there at
 * once; WeChat Pay, Alipay and UnionPay get their pay info there and hand it to their SDK. Alipay
 * answers on the spot; a UnionPay answer comes back to the pay screen's onActivityResult; WeChat
 * answers through WXPayEntryActivity, or not paid here when it cannot take the request.
 */
public final class PaymentHelper {

    /**
     * Values callers pass as payType; anything else fails in payWithSdk.
     */
    private static final int PAY_BALANCE = 0;
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALI = 2;
    private static final int PAY_UNION = 3;

    /**
     * Order kinds; rent and sell share the account server's "Pay/pay" path.
     */
    private static final int ORDER_FLIGHT = 0;
    private static final int ORDER_TRANSPORT = 1;
    private static final int ORDER_RENT = 2;
    private static final int ORDER_SELL = 3;

    private PaymentHelper() {
    }

    /**
     * Pays order orderId of kind orderType with payType, using the coupon couponId of the
     * customer coupon couponItemId (both may be empty).
     */
    public static void payOrder(int payType, int orderType, final Activity activity, String orderId,
            String couponId, String couponItemId) {
        // payUrl is null for an unknown order kind, so that kind is rejected here even for SDK
        // payments, which never use this url.
        String url = payUrl(orderType);
        if (url == null || TextUtils.isEmpty(orderId)) {
            post(1, activity.getString(R.string.pay_failed));
            return;
        }
        if (payType != PAY_BALANCE) {
            payWithSdk(payType, orderType, activity, orderId, couponId, couponItemId);
            return;
        }
        Map<String, String> query = new HashMap<>();
        query.put("payId", orderId);
        query.put("method", "balance");
        // Keys are sent as written; an absent coupon is sent as an empty string, not left out.
        query.put("counponId", couponId == null ? "" : couponId);
        query.put("couponCustomerId", couponItemId == null ? "" : couponItemId);
        query.put("orderType", String.valueOf(orderType));
        CustomApplication.instance.apiClient.commonApi.fetchUrl(url, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // A body that cannot be read or parsed leaves data null and is reported as
                        // a failed payment.
                        Data<?> data;
                        try {
                            data = new Gson().fromJson(body.string(), Data.class);
                        } catch (Exception e) {
                            data = null;
                        }
                        if (data != null && data.isSuccess()) {
                            post(0, activity.getString(R.string.pay_success));
                        } else {
                            // The server's message is shown when it has one, else the generic
                            // failure text.
                            post(1, data != null && !TextUtils.isEmpty(data.message)
                                    ? data.message : activity.getString(R.string.pay_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or HTTP error is reported as a network error.
                        post(1, activity.getString(R.string.network_error));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** Gets the pay info of the method from the server's pay path and hands it to the method's SDK. */
    private static void payWithSdk(final int payType, int orderType, final Activity activity, String orderId,
            String couponId, String couponItemId) {
        // The relative paths match payUrl: house orders use "Pay/pay", flight orders
        // "AirTicket/pay/pay" and every other kind "AirTicket/carPay/pay".
        boolean house = orderType == ORDER_RENT || orderType == ORDER_SELL;
        String path = house ? "Pay/pay" : orderType == ORDER_FLIGHT ? "AirTicket/pay/pay" : "AirTicket/carPay/pay";
        String coupon = couponId == null ? "" : couponId;
        String couponItem = couponItemId == null ? "" : couponItemId;
        FlightApi flightApi = CustomApplication.instance.apiClient.flightApi;
        FlightApiService accountApi = CustomApplication.instance.apiClient.accountApi;
        // Holds a Data answer for WeChat and UnionPay but a String for Alipay after map, so onNext
        // tells them apart by payType.
        Observable<?> info;
        if (payType == PAY_WECHAT) {
            info = house ? accountApi.payWechat(path, orderId, "wechat", coupon, couponItem)
                    : flightApi.getWechatPayInfo(path, orderId, "wechat", coupon, couponItem);
        } else if (payType == PAY_ALI) {
            // The map step runs on the io thread chosen by subscribeOn; PayTask gets the answer's
            // key and returns its raw result string to onNext.
            info = (house ? accountApi.payAlipay(path, orderId, "alipay", coupon, couponItem)
                    : flightApi.getAlipayPayInfo(path, orderId, "alipay", coupon, couponItem))
                    .map(new Func1<Data<AlipayPayInfo>, String>() {
                        @Override
                        public String call(Data<AlipayPayInfo> data) {
                            // The Alipay SDK blocks until the payment ends, so it runs off the main thread.
                            return new PayTask(activity).pay(data.data.key);
                        }
                    });
        } else if (payType == PAY_UNION) {
            info = house ? accountApi.payUnionPay(path, orderId, "unionpay", coupon, couponItem)
                    : flightApi.getUnionPayInfo(path, orderId, "unionpay", coupon, couponItem);
        } else {
            // Unknown pay types fail here without calling the server.
            post(1, activity.getString(R.string.pay_failed));
            return;
        }
        info.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (payType == PAY_ALI) {
                            // Only "9000" counts as paid; any other status, or none, posts not
                            // paid, e.g. "resultStatus={6001};memo={};result={}" gives "6001".
                            String status = alipayStatus((String) result);
                            if ("9000".equals(status)) {
                                post(0, activity.getString(R.string.pay_success));
                            } else {
                                post(1, activity.getString(R.string.pay_not_paid));
                            }
                        } else if (payType == PAY_WECHAT) {
                            WechatPayInfo payInfo = ((Data<WechatPayInfo>) result).data;
                            PayReq req = new PayReq();
                            req.appId = payInfo.appid;
                            req.partnerId = payInfo.partnerid;
                            req.prepayId = payInfo.prepayid;
                            req.packageValue = payInfo.packageX;
                            req.nonceStr = payInfo.noncestr;
                            req.timeStamp = payInfo.timestamp;
                            req.sign = payInfo.sign;
                            IWXAPI wxApi = CustomApplication.instance.wxApi;
                            // When sendReq succeeds nothing is posted here.
                            if (!wxApi.isWXAppInstalled() || !wxApi.sendReq(req)) {
                                post(1, activity.getString(R.string.pay_not_paid));
                            }
                        } else {
                            UnionPayInfo payInfo = ((Data<UnionPayInfo>) result).data;
                            // Nothing is posted here; the UnionPay outcome reaches the activity
                            // later.
                            UPPayAssistEx.startPay(activity, null, null, payInfo.tn, "01");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException's message reaches the user; other errors show the
                        // network error text.
                        post(1, e instanceof ApiException && !TextUtils.isEmpty(e.getMessage())
                                ? e.getMessage() : activity.getString(R.string.network_error));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** The resultStatus of an Alipay answer "resultStatus={9000};memo={...};result={...}". */
    private static String alipayStatus(String result) {
        if (result == null) {
            return null;
        }
        // Each ";" part is checked on its own: "resultStatus={9000}" loses its 14-character prefix
        // and closing brace, leaving "9000".
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                return part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
        return null;
    }

    /**
     * The full url for the balance path, and null for unknown kinds, which payOrder uses as its
     * order-kind check.
     */
    private static String payUrl(int orderType) {
        switch (orderType) {
            case ORDER_FLIGHT:
                return ApiEndpoints.airTicketBaseUrl + "AirTicket/pay/pay";
            case ORDER_TRANSPORT:
                return ApiEndpoints.airTicketBaseUrl + "AirTicket/carPay/pay";
            case ORDER_RENT:
            case ORDER_SELL:
                return ApiEndpoints.accountBaseUrl + "Pay/pay";
            default:
                return null;
        }
    }

    /**
     * Called on the main thread from the callbacks, but synchronously on the caller's thread from
     * payOrder's early checks.
     */
    private static void post(int code, String text) {
        EventBus.getDefault().post(new TextCode(code, text));
    }
}
