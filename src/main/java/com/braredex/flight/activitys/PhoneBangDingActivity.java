/*
 * Sets the user's phone number through two server calls. The user picks a country code, which the
 * phoneQuhao view keeps in its tag, enters a number and asks for a verification code. That starts
 * a countdown on the code button and posts the number and country code to setPhoneCode. The user
 * then submits the number and the received code to setPhone; on success the user info is refreshed
 * and the screen closes. A chosen country arrives as a QuHaoEvent in onEventMainThread.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class PhoneBangDingActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.title)
    TextView title;

    /**
     * Shows the chosen country as text and keeps its dial code in its tag. getyzm and yanzheng
     * read the tag with toString, so the tag must be set, as initView does, before either of them
     * runs.
     */
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;
    @Bind(R.id.imageView12)
    ImageView imageView12;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.getyzm)
    TextView getyzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.yanzheng_btn)
    Button yanzhengBtn;
    @Bind(R.id.lianxi_kefu)
    TextView lianxiKefu;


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
        getyzm.setText(getString(R.string.constant_PhoneJieBangActivity));
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View v) {

        // Matches v by reference against the bound fields, so it relies on initView having
        // registered this listener on exactly these views. phoneQuhaoLayout gets no listener, so
        // only the text view opens the picker.
        if (v == getyzm) {
            getyzm();
        } else if (v == yanzhengBtn) {
            yanzheng();
        } else if (v == lianxiKefu) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        }else if (v == phoneQuhao) {    //选择区号
            // startActivity returns no result, so the chosen code reaches this screen only through
            // onEventMainThread.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public String getTitleString() {
        return getString(R.string.constant_PhoneBangDingActivity);
    }

    @Override
    public void initData() {

    }

    /**
     * 获取验证码
     */
    public void getyzm() {
        // The number must pass StringUtils.isPhone before anything is sent; a failing number only
        // shows a toast. The country code comes from the tag, for example "+86" until another
        // country is picked.
        String mPhone = phone.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (!StringUtils.isPhone(mPhone)) {
            ToastFactory.showToast(mContext, getString(R.string.toast_PhoneJieBangActivity));
        } else {
            if (TextUtils.isEmpty(mPhone)) {
                ToastFactory.showToast(mContext, getString(R.string.toast1_PhoneJieBangActivity));
                return;
            }

            String url = MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/setPhoneCode";
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", mPhone);
            params.put("countryCode", countryCode);
            //开始计时
            time.start();
            // The countdown is started before the request is queued. Each failure path below stops
            // it: a nonzero code, a response Gson cannot parse, or a network error. Only code 0
            // leaves it running.
            mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        Gson gson = new Gson();
                        NoDataResult mData = gson.fromJson(response.toString(), NoDataResult.class);
                        // Code 0 means success; for any other code the server's message is shown
                        // unchanged.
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

        // Only the emptiness of number and code is tested here. Unlike getyzm, this path does not
        // apply isPhone. A failed verification leaves the screen open for another try.
        String phoneString = phone.getText().toString();
        String yzmString = yzm.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(yzmString)) {
            ToastFactory.showToast(mContext, getString(R.string.toast2_PhoneJieBangActivity));
            return;
        }

        String url = MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/setPhone";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneString);
        params.put("code", yzmString);params.put("countryCode", countryCode);

        mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson gson = new Gson();
                    NoDataResult mData = gson.fromJson(response.toString(), NoDataResult.class);
                    // On success this asks mApplication to refresh the user info, shows the server
                    // message and closes this screen.
                    if (mData.code == 0) {
                        // 刷新UserInfo
                        mApplication.refreshUserInfo();
                        ToastFactory.showToast(mContext, mData.message);
                        finish();
                    } else {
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
            }
        }));
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        // bind fills every @Bind field; the three findViewById calls after it assign the same
        // views again.
        ButterKnife.bind(this);

        phone = (EditText) findViewById(R.id.phone);
        getyzm = (TextView) findViewById(R.id.getyzm);
        yzm = (EditText) findViewById(R.id.yzm);

        phoneQuhao.setOnClickListener(this);

        /*
         *  初始化默认显示“中国（+86）”
         */
        phoneQuhao.setText(getString(R.string.area_code_default));
        // The tag, not the text, is what is sent as countryCode. "+86" stays the default until a
        // QuHaoEvent replaces it.
        phoneQuhao.setTag("+86");

        getyzm.setOnClickListener(this);
        yanzhengBtn.setOnClickListener(this);
        lianxiKefu.setText(getString(R.string.constant1_PhoneBangDingActivity));
        lianxiKefu.setOnClickListener(this);
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // the underline to the existing flags.
        lianxiKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Only QuHaoEvent is handled here; other events go only to the base class. For example,
        // country_name_cn "A" and country_code "+1" display "A(+1)", while the tag keeps the bare
        // "+1" for the requests.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}
