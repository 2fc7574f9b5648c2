package com.braredex.flight.wxapi;

import android.os.Bundle;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.events.PayResultEvent;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 微信支付回调: type 由发起支付的界面写入(6 充值, 7 机票, 8 保险, 9 接送机)
 */
public class WXPayEntryActivity extends BaseActivity {

    public static String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onResp(BaseResp resp) {
        String code;
        if (resp.errCode == 0) {
            code = "0";
        } else if (resp.errCode == -2) {
            code = "2";
        } else {
            code = "1";
        }
        mEventBus.post(new PayResultEvent(type, code, "wechat"));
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
