/*
 * Runs a two-step password reset. The user first asks for a code for a phone number and country
 * code, then submits the code; if the server accepts it, ChongZhiPasswordActivity opens with the
 * code in the object extra. onClick branches on the tapped view: getyzm starts a TimeCount and
 * calls sendForgotPasswordCode, tijiao calls verifyForgotPasswordCode behind a progress dialog,
 * and phoneQuhao opens PhoneQuhaoActivity. The country code is kept in phoneQuhao's tag, which
 * starts as +86 in initView and is replaced when a QuHaoEvent reaches onEventMainThread.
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
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 找回密码
 */
public class PasswordFindActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.getyzm)
    TextView getyzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.tijiao)
    Button tijiao;

    TimeCount time;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        // Set up for 60000 ms in 1000 ms steps with getyzm passed in; getyzm is bound only in
        // initView, so initView must have run before this line.
        time = new TimeCount(60000L, 1000L, getyzm);
    }

    @Override
    public void onClick(View view) {
        // Read on every click, before the branch on the view; initView sets the tag to +86, so it
        // already holds a value at the first click.
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (view == tijiao) {
            final String codeString = yzm.getText().toString();
            // Only emptiness is checked here; whether the code is correct is decided by the
            // server's reply.
            if (TextUtils.isEmpty(codeString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_PasswordFindActivity));
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("code", codeString);
                showDialog(getString(R.string.dialog_PasswordFindActivity));
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL +
                        "/wechatapp/User/verifyForgotPasswordCode", params, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                            // Only code 0 moves on, and the entered code is handed to the next
                            // screen as the object extra.
                            if (mResult.code == 0) {
                                Intent intent = new Intent(mActivity, ChongZhiPasswordActivity.class);
                                intent.putExtra("object", codeString);
                                startActivity(intent);
                                // There is no finally here, so every branch, including the catch,
                                // closes the dialog itself.
                                cancelDialog();
                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                                cancelDialog();
                            }

                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                        cancelDialog();
                    }

                }));
            }
        } else if (getyzm == view) {
            final String phoneString = phone.getText().toString();
            if (TextUtils.isEmpty(phoneString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast1_PasswordFindActivity));
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("username", phoneString);
                params.put("countryCode",countryCode);
                // The countdown starts before any reply arrives; the server-error, parse-failure
                // and network-error paths below each call time.stop().
                time.start();
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL +
                        "/wechatapp/User/sendForgotPasswordCode", params, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                            // A zero code leaves the countdown running without a toast.
                            if (mResult.code != 0) {
                                time.stop();
                                ToastFactory.showToast(mContext, mResult.message);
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
        }else if(view == phoneQuhao){
            //区号点击
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            // Started without a request code, so no activity result returns; this class only picks
            // up a selection through a QuHaoEvent in onEventMainThread.
            startActivity(intent);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_PasswordFindActivity);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        getyzm.setOnClickListener(this);
        tijiao.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setText(getString(R.string.area_code_default));
        // onClick sends the tag, not the label text, as countryCode.
        phoneQuhao.setTag("+86");
    }
    @Override
    public void onEventMainThread(IEvent mEvent) {
        // super is called for every event, and only a QuHaoEvent is handled further here.
        super.onEventMainThread(mEvent);
        if(mEvent instanceof QuHaoEvent){
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            // The label shows name and code together, so a name N and code C display as N(C),
            // while the tag keeps only the code for the next request.
            phoneQuhao.setText(listEntity.country_name_cn+"("+listEntity.country_code+")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}
