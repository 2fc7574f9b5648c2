// Stand-in for the WeChat SDK (com.tencent.mm.sdk), closed and not served: plain, answers like no WeChat installed unless a test has made the payment provider stand-in answer "paid"; then a pay request is paid and answered to the app's WXPayEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import payprovider.PayProvider;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new PlainWXAPI(context);
    }

    private static final class PlainWXAPI implements IWXAPI {

        private static final String ERR_CODE = "_wxapi_baseresp_errcode";

        private final Context context;

        PlainWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /** A pay request, when the provider answers paid: the trade is notified, and the answer goes to the app's pay entry screen. */
        @Override
        public boolean sendReq(BaseReq req) {
            String entry = entryActivity();
            if (!(req instanceof PayReq) || !PayProvider.answersPaid() || entry == null) {
                return false;
            }
            boolean paid = PayProvider.notifyPaid(PayProvider.merchantNotifyUrl(), ((PayReq) req).prepayId);
            Intent answer = new Intent().setClassName(context, entry).putExtra(ERR_CODE, paid ? 0 : -1);
            context.startActivity(answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // True only when PayProvider answers paid; the real SDK checks for the installed
            // WeChat app.
            return PayProvider.answersPaid();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(ERR_CODE)) {
                return false;
            }
            // A bare BaseResp with only errCode set; the real SDK builds a typed response.
            BaseResp resp = new BaseResp() {
            };
            resp.errCode = intent.getIntExtra(ERR_CODE, -1);
            handler.onResp(resp);
            return true;
        }

        /** The app's activity named ".wxapi.WXPayEntryActivity", where WeChat answers a payment. */
        private String entryActivity() {
            try {
                for (ActivityInfo activity : context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_ACTIVITIES).activities) {
                    if (activity.name.endsWith(".wxapi.WXPayEntryActivity")) {
                        return activity.name;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            return null;
        }
    }
}
