/*
 * Lets a user who arrives with third-party account details (a LoginUserInfo in the starting
 * intent) register a phone number and then bind that account. Tapping the code button sends the
 * phone number and area code to request a verification code and starts a TimeCount tied to that
 * button. Tapping the confirm button sends phone, area code and entered code to threePartRegister;
 * on success it saves the login, records an analytics sign-in, posts LoginSuccessEvent and chains
 * into BangDingUser. The area code lives in the phoneQuhao tag, which is set in initView and
 * replaced on each QuHaoEvent, and the progress dialog stays open from the register request until
 * the bind request finishes.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.GuanBiLoginEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.LoginFailEvent;
import com.braredex.flight.events.LoginSuccessEvent;
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.LoginResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.model.bean.LoginUserInfo;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定账号
 */
public class BangDingZhangHaoActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Third-party account data read in initData. Its provider picks the analytics label and five
     * of its fields feed the bind request, so it must be present for the confirm flow to succeed.
     */
    LoginUserInfo mLoginUserInfo;

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.get_yzm)
    TextView getYzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.queding)
    Button queding;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    /**
     * Built in onCreate from 60000, 1000 and the code button. start() runs when a code request
     * goes out, and onFinish() is called on each failure path of that request.
     */
    private TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangding_zhanghao);
        time = new TimeCount(60000, 1000, getYzm);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_BangDingZhangHaoActivity);
    }

    @Override
    public void initData() {
        // A null intent leaves mLoginUserInfo null, and a missing "object" extra also gives null
        // from getParcelableExtra.
        if (getIntent() != null) {
            mLoginUserInfo = getIntent().getParcelableExtra("object");
        }
    }

    @Override
    public void onClick(View v) {
        if (getYzm == v) {
            String usernameString = phone.getText().toString();
            // An empty phone number only shows a toast; no request is sent and the timer is not
            // started.
            if (TextUtils.isEmpty(usernameString)) {
                ToastFactory
                        .showToast(mContext, getString(R.string.toast_BangDingZhangHaoActivity));
            } else {
                Map<String, String> params = new HashMap<>();
                // The area code is read from the tag, not the visible text. By default the tag is
                // "+86" while the text is the area_code_default string, and trim removes
                // surrounding spaces before the value is sent as countryCode.
                String countryCode = phoneQuhao.getTag().toString();
                countryCode = countryCode.trim();
                params.put("countryCode", countryCode);
                params.put("username", usernameString);
                // The timer starts before the request is queued, so it is already running while
                // the response is pending.
                time.start();
                mApplication
                        .addToRequestQueue(new MyJsonObjectRequest(
                                MyConstants.HOUSE_BASE_URL
                                        + "/wechatapp/User/sendThreePartRegisterVerifyCode",
                                params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    BaseData mData = new BaseData()
                                            .parserSelf(response);

                                    // Code 0 is left alone, so the timer keeps running. Any other
                                    // value calls time.onFinish() and shows the server's message.
                                    if (mData.code != 0) {
                                        // 处理失败信息
                                        time.onFinish();
                                        ToastFactory.showToast(
                                                mContext, mData.message);
                                    }
                                } catch (Exception e) {
                                    // A response that BaseData cannot parse is handled like a
                                    // rejection: the generic toast_info1 string is shown and the
                                    // timer is finished.
                                    ToastFactory
                                            .showToast(
                                                    mContext,
                                                    getString(R.string.toast_info1_network_request));
                                    time.onFinish();
                                }
                            }
                        },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Transport errors show the toast_info2 string instead of
                                        // toast_info1, and they also finish the timer.
                                        ToastFactory
                                                .showToast(
                                                        mContext,
                                                        getString(R.string.toast_info2_network_request));
                                        time.onFinish();
                                    }
                                }));
            }
        } else if (queding == v) {
            String usernameString = phone.getText().toString();
            String yzmString = yzm.getText().toString();
            // Both the phone and the entered code are required; if either is empty, one toast is
            // shown and nothing is sent.
            if (TextUtils.isEmpty(usernameString) || TextUtils.isEmpty(yzmString)) {
                ToastFactory.showToast(mContext, getString(R.string.toast1_BangDingZhangHaoActivity));
            } else {
                Map<String, String> params = new HashMap<>();
                String countryCode = phoneQuhao.getTag().toString();
                countryCode = countryCode.trim();
                params.put("countryCode", countryCode);
                params.put("username", usernameString);
                params.put("code", yzmString);

                // This dialog is closed on every failure path below. On success it stays up, and
                // BangDingUser closes it once the bind request completes.
                showDialog(getString(R.string.dialog_BangDingZhangHaoActivity));
                mApplication
                        .addToRequestQueue(new MyJsonObjectRequest(
                                MyConstants.HOUSE_BASE_URL
                                        + "/wechatapp/User/threePartRegister",
                                params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(
                                    JSONObject response) {
                                MMLog.v(response
                                        .toString());
                                try {
                                    Gson gson = new Gson();
                                    // Gson maps the whole response onto LoginResult, and code,
                                    // message and data are read from it.
                                    LoginResult mData = gson
                                            .fromJson(response
                                                            .toString(),
                                                    LoginResult.class);

                                    // saveLogin runs before the analytics calls, which read the
                                    // user id through getLogin().im.userId.
                                    if (mData.code == 0) {
                                        // 处理登录返回的数据
                                        mApplication
                                                .saveLogin(mData.data);

                                        // 记录统计的 .
                                        if (mLoginUserInfo.provider
                                                .equals(MyConstants.qqsession)) {
                                            // The provider from the intent is compared against
                                            // three session constants to choose the label "qq",
                                            // "weibo" or "wechat". Any other provider records no
                                            // sign-in, but the flow still continues.
                                            MobclickAgent
                                                    .onProfileSignIn(
                                                            "qq",
                                                            mApplication
                                                                    .getLogin().im.userId);
                                        } else if (mLoginUserInfo.provider
                                                .equals(MyConstants.wbsession)) {
                                            MobclickAgent
                                                    .onProfileSignIn(
                                                            "weibo",
                                                            mApplication
                                                                    .getLogin().im.userId);
                                        } else if (mLoginUserInfo.provider
                                                .equals(MyConstants.wxsession)) {
                                            MobclickAgent
                                                    .onProfileSignIn(
                                                            "wechat",
                                                            mApplication
                                                                    .getLogin().im.userId);
                                        }
                                        // Login success is posted before the bind request starts,
                                        // so listeners receive it whether or not the bind then
                                        // succeeds.
                                        mEventBus
                                                .post(new LoginSuccessEvent());
                                        BangDingUser();
                                    } else {
                                        // A server rejection closes the dialog, shows the server's
                                        // message and posts LoginFailEvent.
                                        cancelDialog();
                                        ToastFactory
                                                .showToast(
                                                        mContext,
                                                        mData.message);
                                        mEventBus
                                                .post(new LoginFailEvent());
                                    }
                                } catch (Exception e) {
                                    // The try also wraps the success branch. An exception anywhere
                                    // in it, not only during parsing, closes the dialog, shows the
                                    // generic message and posts LoginFailEvent.
                                    cancelDialog();
                                    ToastFactory
                                            .showToast(
                                                    mContext,
                                                    getString(R.string.toast_info1_network_request));
                                    mEventBus
                                            .post(new LoginFailEvent());
                                }
                            }
                        },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(
                                            VolleyError error) {
                                        // A network failure has the same outcome as a rejection,
                                        // but the toast uses the toast_info2 string.
                                        ToastFactory
                                                .showToast(
                                                        mContext,
                                                        getString(R.string.toast_info2_network_request));
                                        cancelDialog();
                                        mEventBus
                                                .post(new LoginFailEvent());
                                    }
                                }));
            }
        } else if (v == phoneQuhao) {
            // Opens the area-code screen with startActivity rather than for a result. A new code
            // reaches this screen only through a QuHaoEvent handled in onEventMainThread.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 绑定接口
     */
    private void BangDingUser() {
        // Called only after threePartRegister succeeds, while the dialog is still showing. It
        // sends openid, provider, access_token, url and nickname from mLoginUserInfo to
        // bindThreePart.
        Map<String, String> params = new HashMap<>();
        params.put("openid", mLoginUserInfo.openid);
        params.put("provider", mLoginUserInfo.provider);
        params.put("access_token", mLoginUserInfo.access_token);
        params.put("url", mLoginUserInfo.url);
        params.put("nickname", mLoginUserInfo.nickname);
        mApplication
                .addToRequestQueue(new MyJsonObjectRequest(
                        MyConstants.HOUSE_BASE_URL
                                + "/wechatapp/Manage/bindThreePart",
                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new BaseData()
                                    .parserSelf(response);

                            // On code 0 a success toast is shown, GuanBiLoginEvent is posted and
                            // the activity finishes, with the dialog cancelled after finish() is
                            // called.
                            if (mData.code == 0) {
                                // 处理成功信息
                                ToastFactory
                                        .showToast(
                                                mContext,
                                                getString(R.string.toast2_BangDingZhangHaoActivity));
                                mEventBus
                                        .post(new GuanBiLoginEvent());
                                finish();
                                cancelDialog();
                            } else {
                                // 处理失败信息
                                cancelDialog();
                                ToastFactory.showToast(
                                        mContext, mData.message);
                            }
                        } catch (Exception e) {
                            // Parse failures here, and network errors below, close the dialog and
                            // show a generic toast without posting any event. Nothing here undoes
                            // the login saved by the register step.
                            cancelDialog();
                            ToastFactory
                                    .showToast(
                                            mContext,
                                            getString(R.string.toast_info1_network_request));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                        ToastFactory.showToast(mContext,
                                getString(R.string.toast_info2_network_request));
                    }
                }));
    }

    /**
     * No initial request is made for this screen; every request starts from a click.
     */
    @Override
    public void firstRequest(int mState) {

    }

    /**
     * Puts the code button back to the constant_BangDingZhangHaoActivity label and makes it
     * clickable again.
     */
    private void chongXinYanZheng() {
        getYzm.setText(getString(R.string.constant_BangDingZhangHaoActivity));
        getYzm.setClickable(true);
    }

    @Override
    public void initView() {
        // Binding must happen before the listener calls below, because they dereference the bound
        // fields.
        ButterKnife.bind(this);
        queding.setOnClickListener(this);
        getYzm.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        // Sets the default area code. The text is only for display, and the tag "+86" is the value
        // both requests read.
        phoneQuhao.setText(getString(R.string.area_code_default));
        phoneQuhao.setTag("+86");
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // The base handling runs first, and only QuHaoEvent is handled here.
        super.onEventMainThread(mEvent);
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            // The label becomes country_name_cn followed by country_code in parentheses. The tag
            // holds only the bare country_code, which the next request trims and sends.
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }

}
