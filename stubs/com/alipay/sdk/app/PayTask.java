// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), closed and not served: plain, every payment answers "not paid" unless a test has made the provider stand-in answer "paid".
package com.alipay.sdk.app;

import android.app.Activity;

import payprovider.PayProvider;

public class PayTask {

    private static final String NOT_PAID = "resultStatus={6001};memo={not paid};result={}";
    private static final String PAID = "resultStatus={9000};memo={};result={%s}";

    public PayTask(Activity activity) {
    }

    /** orderInfo is the signed order string: out_trade_no="..."&...&notify_url="...". */
    public String pay(String orderInfo) {
        String tradeNo = field(orderInfo, "out_trade_no");
        String notifyUrl = field(orderInfo, "notify_url");
        if (PayProvider.answersPaid() && tradeNo != null && notifyUrl != null
                && PayProvider.notifyPaid(notifyUrl, tradeNo)) {
            return String.format(PAID, orderInfo);
        }
        return NOT_PAID;
    }

    private static String field(String orderInfo, String name) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1).replace("\"", "");
            }
        }
        return null;
    }
}
