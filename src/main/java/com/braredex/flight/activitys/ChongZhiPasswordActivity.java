/*
 * Collects a new password twice and sends it, together with the code passed in the intent, to
 * resetPassword. A tap on the done button checks that both fields are filled and equal, hashes the
 * first one with MD5.MD5Encode, shows a progress dialog and queues the request. The response
 * handlers close the dialog on every path, and on code 0 they hand over to mApplication.reLogin.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 重置密码
 */
public class ChongZhiPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Set in initData from the intent's "object" string extra, which replaces this empty default
     * with null when the extra is absent. It is sent unchanged as the code parameter.
     */
    String code = "";// 验证码
    @Bind(R.id.password1)
    EditText password1;
    @Bind(R.id.password2)
    EditText password2;
    @Bind(R.id.wancheng)
    Button wancheng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_chongzhi);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_ChongZhiPasswordActivity);
    }

    @Override
    public void initData() {
        code = (String) getIntent().getStringExtra("object");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        if (view == wancheng) {
            String p1String = password1.getText().toString();
            String p2String = password2.getText().toString();

            // An empty field shows one toast and unequal fields show another; a request is sent
            // only when both fields are filled and identical.
            if (TextUtils.isEmpty(p1String) || TextUtils.isEmpty(p2String)) {
                ToastFactory.showToast(mActivity,
                        getString(R.string.toast_ChongZhiPasswordActivity));
            } else {
                if (!p1String.equals(p2String)) {
                    ToastFactory.showToast(mActivity,
                            getString(R.string.toast1_ChongZhiPasswordActivity));
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("code", code);
                    // Only the MD5.MD5Encode result of the first field goes into the params, never
                    // the plain text. The second field serves only the equality check.
                    params.put("password", MD5.MD5Encode(p1String));

                    showDialog(getString(R.string.dialog_ChongZhiPasswordActivity));
                    mApplication
                            .addToRequestQueue(new MyJsonObjectRequest(
                                    MyConstants.HOUSE_BASE_URL
                                            + "/wechatapp/User/resetPassword",
                                    params, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response
                                            .toString());
                                    try {
                                        Gson gson = new Gson();
                                        // Gson maps the response onto NoDataResult. Both outcomes
                                        // show the server's message, and only code 0 goes on to
                                        // reLogin, after the dialog has been closed.
                                        NoDataResult mResult = gson
                                                .fromJson(response.toString(),
                                                        NoDataResult.class);

                                        if (mResult.code == 0) {
                                            ToastFactory
                                                    .showToast(
                                                            mContext,
                                                            mResult.message);
                                            cancelDialog();
                                            mApplication.reLogin(mActivity);
                                        } else {
                                            ToastFactory
                                                    .showToast(
                                                            mContext,
                                                            mResult.message);
                                            cancelDialog();
                                        }
                                    } catch (Exception e) {
                                        // A response that Gson cannot map shows the generic
                                        // toast_info1 string, while network errors below use
                                        // toast_info2 instead.
                                        ToastFactory
                                                .showToast(
                                                        mContext,
                                                        getString(R.string.toast_info1_network_request));
                                        cancelDialog();
                                    }
                                }
                            },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(
                                                VolleyError error) {
                                            ToastFactory
                                                    .showToast(
                                                            mContext,
                                                            getString(R.string.toast_info2_network_request));
                                            cancelDialog();
                                        }
                                    }));
                }
            }

        }
    }

    @Override
    public void initView() {
        // Views must be bound before wancheng gets its listener, because that call dereferences
        // the field.
        ButterKnife.bind(this);
        wancheng.setOnClickListener(this);
    }

}
