// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), closed and not served: plain, every payment answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String NOT_PAID = "resultStatus={6001};memo={not paid};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return NOT_PAID;
    }
}
