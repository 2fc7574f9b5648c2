/*
 * Receives WeChat's payment answer. onCreate hands the launching intent to the SDK with this
 * activity as the event handler, and the SDK's callback lands in onResp. onResp turns the error
 * code into a result code, posts it on two event buses and closes the activity.
 */
package com.braredex.flight.wxapi;

import android.os.Bundle;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.events.PayResultEvent;
import com.braredex.flight.holder.TextCode;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welrofen.network.R;

/**
 * 微信支付回调: type 由发起支付的界面写入(6 充值, 7 机票, 8 保险, 9 接送机); the program's pay
 * screen (OrderPayActivity) hears the answer as a TextCode on its own event bus.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Sent as the first field of every PayResultEvent. It keeps whatever was last written and is
     * empty until something assigns it.
     */
    public static String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity has no screen of its own: it finishes as soon as the intent has been handed
        // over.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String code;
        // Maps 0 to "0", -2 (the SDK's user-cancel code) to "2", and every other code to "1"; for
        // example -1 gives "1".
        if (resp.errCode == 0) {
            code = "0";
        } else if (resp.errCode == -2) {
            code = "2";
        } else {
            code = "1";
        }
        mEventBus.post(new PayResultEvent(type, code, "wechat"));
        // This bus sees only two outcomes, 0 with pay_success or 1 with pay_not_paid, so a cancel
        // and a failure look the same to its listeners.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TextCode(resp.errCode == 0 ? 0 : 1,
                getString(resp.errCode == 0 ? R.string.pay_success : R.string.pay_not_paid)));
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void firstRequest(int mState) {

    }
}
