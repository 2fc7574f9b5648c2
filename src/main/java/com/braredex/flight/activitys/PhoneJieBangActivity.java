/*
 * Verifies a phone number by code and, when the server accepts it, opens PhoneBangDingActivity and
 * closes. It follows the same layout and flow as that screen: the country code is kept in the
 * phoneQuhao tag, a countdown starts when a code is requested from sendChangePhoneCode, and the
 * code is submitted to verifyChangePhoneCode. Only the two area-code views come from @Bind; the
 * other five are found in initView. A rejected or unreachable verification puts the code button
 * back through chongXinYanZheng.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhoneJieBangActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;
    TextView lianxikefu;
    EditText phone;
    TextView getyzm;
    EditText yzm;
    Button yanzhengbtn;

    private TimeCount time; //时间显示

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_genghuan_phone);
        // getyzm is assigned only in initView, so the timer receives the button only if initView
        // has already run at this point.
        time = new TimeCount(60000, 1000, getyzm);   // 构造CountDownTimer对象
    }


    /*
    * 从新显示验证码按钮
    */
    private void chongXinYanZheng() {
        // Restores the request-code label and makes the button clickable again. yanzheng calls
        // this after a rejected code or a network error, so that a new code can be requested.
        getyzm.setText(getString(R.string.constant_PhoneJieBangActivity));
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Matches v by reference against the four clickable views, which receive this listener
        // only in initView.
        if (v == getyzm) {
            getyzm();
        } else if (v == yanzhengbtn) {
            yanzheng();
        } else if (v == lianxikefu) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        }else if (v == phoneQuhao) {    //选择区号
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_PhoneJieBangActivity);
    }

    @Override
    public void initData() {

    }

    /**
     * 获取验证码
     */
    public void getyzm() {
        // isPhone decides whether anything is sent. The country code is read from the tag, "+86"
        // unless a QuHaoEvent changed it, so the tag must not be null here.
        String mPhone = phone.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (!StringUtils.isPhone(mPhone)) {
            ToastFactory.showToast(mContext, getString(R.string.toast_PhoneJieBangActivity));
        } else {
            if (TextUtils.isEmpty(mPhone)) {
                ToastFactory.showToast(mContext, getString(R.string.toast1_PhoneJieBangActivity));
                return;
            }


            String url = MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/sendChangePhoneCode";

            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", mPhone);
            params.put("countryCode", countryCode);

            //开始计时
            time.start();
            // The countdown starts before queuing. A nonzero code, an unparsable response or a
            // network error stops it, while code 0 lets it run on.
            mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        Gson gson = new Gson();
                        NoDataResult mData = gson.fromJson(response.toString(), NoDataResult.class);
                        if (mData.code == 0)
                            ToastFactory.showToast(mContext, mData.message);
                        else {
                            ToastFactory.showToast(mContext, mData.message);
                            time.stop();
                        }
                    } catch (Exception e) {
                        time.stop();
                        ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                    time.stop();
                }
            }));
        }
    }

    /**
     * 验证
     */
    public void yanzheng() {

        // Only the emptiness of number and code is checked before sending; isPhone is not applied
        // on this path.
        String phoneString = phone.getText().toString();
        String yzmString = yzm.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(yzmString)) {
            ToastFactory.showToast(mContext, getString(R.string.toast2_PhoneJieBangActivity));
            return;
        }

        String url = MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/verifyChangePhoneCode";
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", yzmString);

        params.put("phone", phoneString);
        params.put("countryCode", countryCode);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson gson = new Gson();
                    NoDataResult mData = gson.fromJson(response.toString(), NoDataResult.class);
                    // Code 0 opens PhoneBangDingActivity and finishes this one, so this screen is
                    // not returned to. The toast is shown after finish and uses mContext.
                    if (mData.code == 0) {
                        Intent intent = new Intent(mActivity, PhoneBangDingActivity.class);
                        startActivity(intent);
                        finish();
                        ToastFactory.showToast(mContext, mData.message);
                    } else {
                        // A rejected code re-enables the code button so the user can request
                        // another one.
                        chongXinYanZheng();
                        ToastFactory.showToast(mContext, mData.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                // A network error also re-enables the code button; an unparsable response, caught
                // above, does not.
                chongXinYanZheng();
            }
        }));
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void initView() {
        // bind sets only phoneQuhao and phoneQuhaoLayout, so the other five views must be looked
        // up here before any listener is set on them.
        ButterKnife.bind(this);

        phone = (EditText) findViewById(R.id.phone);
        getyzm = (TextView) findViewById(R.id.getyzm);
        yzm = (EditText) findViewById(R.id.yzm);
        yanzhengbtn = (Button) findViewById(R.id.yanzheng_btn);
        lianxikefu = (TextView) findViewById(R.id.lianxi_kefu);


        /*
         *  初始化默认显示“中国（+86）”
         */
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setText(getString(R.string.area_code_default));
        // The tag carries the dial code sent as countryCode; the text is only for display.
        phoneQuhao.setTag("+86");

        getyzm.setOnClickListener(this);
        yanzhengbtn.setOnClickListener(this);
        lianxikefu.setOnClickListener(this);
        // Unlike PhoneBangDingActivity, this only underlines the contact text and does not set it.
        // setFlags replaces the paint's flags with the underline flag alone.
        lianxikefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // For example, country_name_cn "A" and country_code "+1" show "A(+1)" and store "+1" in
        // the tag used by both requests. Other events are left to the base class.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}
