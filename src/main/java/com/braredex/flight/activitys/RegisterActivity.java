/*
 * Runs a registration screen where a user enters a phone number or email, requests a verification
 * code, and submits a password to create an account. The area-code label, agreement link, code
 * button, submit button and mode switch all send their clicks to one onClick, which picks a branch
 * by view identity. The code button starts a sixty-second countdown and sends a code request, and
 * the countdown is stopped if that request fails. The submit button validates the fields and posts
 * a register request; on success it saves the login, posts events and closes the screen. The
 * chosen country code lives in the area-code label's tag, which initView sets to a default and a
 * QuHaoEvent replaces.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.braredex.flight.model.LoginResult;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.StatisticsManager;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.nameImage)
    ImageView nameImage;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.get_yzm)
    TextView getYzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.mima)
    EditText mima;
    @Bind(R.id.invcode_edit)
    EditText invcodeEdit;
    @Bind(R.id.checkBox1)
    CheckBox checkBox1;
    @Bind(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @Bind(R.id.zhuche)
    Button zhuche;
    @Bind(R.id.email_zhuche)
    Button emailZhuche;
    /**
     * Countdown attached to the code button; getyzm starts it before its request is queued and
     * stops it on each failure path of that request.
     */
    private TimeCount time;
    /**
     * 手机注册?
     */
    private boolean isPhoneRegister = true;
    private Handler mHandler;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Page name given to MobclickAgent in onResume and onPause, so the start and end of this
     * screen are reported under one name.
     */
    String pageString = "registerScreen";
    private String mcookie;
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // 60000 ms total at 1000 ms steps gives sixty one-second ticks shown on the code button.
        time = new TimeCount(
                60000L, 1000L, getYzm);
    }


    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_RegisterActivity);
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity against the bound fields, so only
        // views given this listener in initView can reach them.
        if (v == yonghuxieyi) {
            mApplication.showWebView(this, "http://pic.static.example/webapptest/htmls/flights/flight-user-agreement.html");
        } else if (v == phoneQuhao) {
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (v == zhuche) {
            // The agreement box must be checked before any field is read or any request is sent.
            if (!checkBox1.isChecked()) {
                ToastFactory.showToast(mContext, getString(R.string.toast_RegisterActivity));
                return;
            }

            String mYzm = yzm.getText().toString().trim();
            String mPassword = mima.getText().toString().trim();
            // Spaces are removed anywhere in the username, not just at the ends, so "138 0000
            // 0000" becomes "13800000000" before the checks below.
            String username = phone.getText().toString().replace(" ", "");
            String invcode = invcodeEdit.getText().toString().trim();
            // The tag, not the visible label text, supplies the country code; initView sets it to
            // "+86" and a QuHaoEvent may replace it.
            String countryCode = phoneQuhao.getTag().toString().trim();
            // Checks run in order: empty fields, then username format, then password length. The
            // first failure shows its toast and stops. The invitation code is optional and is not
            // checked.
            if (TextUtils.isEmpty(mPassword)
                    || TextUtils.isEmpty(mYzm) || TextUtils.isEmpty(username)) {
                ToastFactory.showToast(mContext, getString(R.string.toast1_RegisterActivity));
                return;
            }

            if (!StringUtils.isPhone(username) && !StringUtils.isEmail(username)) {
                ToastFactory.showToast(mContext, getString(R.string.toast2_RegisterActivity));
                return;
            }
            // Length is measured after trimming, so a five-character password padded with spaces
            // still fails.
            if (mPassword.length() < 6) {
                ToastFactory.showToast(mContext, getString(R.string.toast3_RegisterActivity));
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            // Only the MD5 hash of the trimmed password goes into the request, not the typed text.
            params.put("password", MD5.MD5Encode(mPassword));
            params.put("code", mYzm);
            params.put("from", "2");
            params.put("countryCode", countryCode);
            // invcode is left out of the request entirely when blank rather than sent empty.
            if (!TextUtils.isEmpty(invcode)) {
                params.put("invcode", invcode);
            }
            mApplication.setHeadParams(params);
            // The progress dialog opened here is closed by cancelDialog in every outcome below:
            // success, server rejection, unparsable reply and network error.
            showDialog(getString(R.string.dialog_RegisterActivity));
            mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/User/register", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        LoginResult mResult = new Gson().fromJson(response.toString(), LoginResult.class);
                        // A code of 0 means success. The returned data is saved as the login, then
                        // GuanBiLoginEvent and LoginSuccessEvent are posted before this screen
                        // finishes. Any other code shows the server's message instead.
                        if (mResult.code == 0) {
                            StatisticsManager.onEvent(mContext, "register", "success");
                            mApplication.saveLogin(mResult.data);
                            mEventBus.post(new GuanBiLoginEvent());
                            mEventBus.post(new LoginSuccessEvent());
                            finish();
                            ToastFactory.showToast(mContext, mResult.message);
                            cancelDialog();
                        } else {
                            mEventBus.post(new LoginFailEvent());
                            StatisticsManager.onEvent(mContext, "register", "fail");
                            ToastFactory.showToast(mContext, mResult.message);
                            cancelDialog();
                        }

                    } catch (Exception e) {
                        // Reached when the reply cannot be parsed into a LoginResult or reading it
                        // throws. Subscribers still receive LoginFailEvent, the same as for a
                        // server rejection.
                        mEventBus.post(new LoginFailEvent());
                        ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                        cancelDialog();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures also post LoginFailEvent, so subscribers see one failure
                    // event for every failure path.
                    mEventBus.post(new LoginFailEvent());
                    ToastFactory.showNetToast(mContext);
                    cancelDialog();
                }
            }));
        } else if (v == getYzm) {
            getyzm(0);
        } else if (emailZhuche == v) {
            // Switching mode only changes the button text, hint, icon and area-code visibility,
            // and clears the phone, code and password fields. The invitation code is kept, and
            // submission accepts a phone or an email whichever mode is shown.
            if (isPhoneRegister) {
                // 把手机注册改为邮箱注册
                isPhoneRegister = false;
                emailZhuche.setText(getString(R.string.constant_RegisterActivity));
                phone.setHint(getString(R.string.constant1_RegisterActivity));
                phoneQuhaoLayout.setVisibility(View.GONE);
                phone.setText("");
                yzm.setText("");
                mima.setText("");
                nameImage.setImageResource(R.drawable.free_email);
            } else {
                // 把邮箱注册改为手机注册
                isPhoneRegister = true;
                emailZhuche.setText(getString(R.string.constant2_RegisterActivity));
                phone.setHint(getString(R.string.constant3_RegisterActivity));
                phoneQuhaoLayout.setVisibility(View.VISIBLE);
                phone.setText("");
                yzm.setText("");
                mima.setText("");
                nameImage.setImageResource(R.drawable.free_phone);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageString);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageString);
        MobclickAgent.onPause(this);
    }

    private void chongXinYanZheng() {
        getYzm.setText(getString(R.string.constant4_RegisterActivity));
        getYzm.setClickable(true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setText(getString(R.string.area_code_default));
        // The tag holds the code sent to the server while the text comes from a resource, so the
        // two are set separately, here and in onEventMainThread.
        phoneQuhao.setTag("+86");
        emailZhuche.setOnClickListener(this);
        zhuche.setOnClickListener(this);
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
            }
        });
        getYzm.setOnClickListener(this);
        yonghuxieyi.setOnClickListener(this);
    }

    /**
     * Requests a verification code for the current username and country code. Unlike the register
     * path, the username is sent without removing spaces, so "138 0000 0000" is checked and sent
     * as typed.
     */
    public void getyzm(int mState) {
        String username = phone.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastFactory.showToast(mContext, getString(R.string.toast4_RegisterActivity));
            return;
        }
        if (!StringUtils.isPhone(username) && !StringUtils.isEmail(username)) {
            ToastFactory.showToast(mContext, getString(R.string.toast5_RegisterActivity));
            return;
        }
        // The countdown starts before the request is queued, so the button counts down while the
        // request is pending; each failure branch below stops it.
        time.start();
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("countryCode", countryCode);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/User/sendRegisterVerifyCode", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NoDataResult mData = new Gson().fromJson(response.toString(), NoDataResult.class);
                    // Code 0 only confirms the code was sent, and the countdown is left running.
                    if (mData.code == 0) {
                        ToastFactory.showToast(mContext, getString(R.string.toast6_RegisterActivity));
                    } else {
                        time.stop();
                        ToastFactory.showToast(mContext, mData.message);
                    }
                } catch (Exception e) {
                    time.stop();
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                time.stop();
                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
            }
        }));
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            // The label shows name and code, so name "X" and code "Y" give "X(Y)", while the tag
            // keeps only the code that the next request sends.
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}
