// Stand-in for the UnionPay SDK (com.unionpay), closed and not served: plain, the payment screen closes at once reporting "cancel" (not paid), or "success" when a test has made the provider stand-in answer "paid".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import payprovider.PayProvider;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tn = getIntent().getStringExtra("tn");
        boolean paid = PayProvider.answersPaid() && tn != null
                && PayProvider.notifyPaid(PayProvider.merchantNotifyUrl(), tn);
        Intent result = new Intent();
        result.putExtra("pay_result", paid ? "success" : "cancel");
        setResult(paid ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
