package com.braredex.flight.util;

import android.app.Activity;
import android.text.TextUtils;

import com.braredex.flight.data.Data;
import com.braredex.flight.holder.TextCode;
import com.google.gson.Gson;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.CustomApplication;
import com.welrofen.network.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pays an order and posts the outcome as a TextCode (code 0 paid, 1 not paid) on the default
 * EventBus, where the pay screen receives it.
 *
 * The balance is paid through the server's pay path of the order kind, with method "balance".
 * WeChat Pay, Alipay and UnionPay need their closed SDKs, which this build does not have, so
 * they answer not paid.
 */
public final class PaymentHelper {

    private static final int PAY_BALANCE = 0;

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
    public static void pay2(int payType, int orderType, final Activity activity, String orderId,
            String couponId, String couponItemId) {
        if (payType != PAY_BALANCE) {
            post(1, activity.getString(R.string.pay_failed));
            return;
        }
        String url = payUrl(orderType);
        if (url == null || TextUtils.isEmpty(orderId)) {
            post(1, activity.getString(R.string.pay_failed));
            return;
        }
        Map<String, String> query = new HashMap<>();
        query.put("payId", orderId);
        query.put("method", "balance");
        query.put("counponId", couponId == null ? "" : couponId);
        query.put("couponCustomerId", couponItemId == null ? "" : couponItemId);
        query.put("orderType", String.valueOf(orderType));
        CustomApplication.instance.apiClient.commonApi.fetchUrl(url, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        Data<?> data;
                        try {
                            data = new Gson().fromJson(body.string(), Data.class);
                        } catch (Exception e) {
                            data = null;
                        }
                        if (data != null && data.isSuccess()) {
                            post(0, activity.getString(R.string.pay_success));
                        } else {
                            post(1, data != null && !TextUtils.isEmpty(data.message)
                                    ? data.message : activity.getString(R.string.pay_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        post(1, activity.getString(R.string.network_error));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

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

    private static void post(int code, String text) {
        EventBus.getDefault().post(new TextCode(code, text));
    }
}
