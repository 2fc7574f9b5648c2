/*
 * Lets the user enter an email address, ask for a code to be sent to it, and then submit that
 * code. Tapping getyzm posts the email to setEmailCode and starts a 60-second countdown tied to
 * getyzm. The countdown is stopped whenever the server answers with a nonzero code, the reply
 * can't be parsed, or the request fails. Tapping yanzhengBtn posts the code to setEmail behind a
 * progress dialog. On success it refreshes the user info and returns to MeZiLiaoActivity. Clicks
 * only reach onClick after initView has run ButterKnife.bind and registered this activity as the
 * listener on the three tappable views.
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
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邮箱验证页面
 *
 */
public class EmailYanZhengActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Path of the code request, assigned only in the getyzm branch just before the URL is built.
     */
    private String urlString;
    /**
     * Countdown shared by the send-code request and its callbacks: started when the request is
     * queued and stopped on each failure path.
     */
    private TimeCount time;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.getyzm)
    TextView getyzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.yanzheng_btn)
    Button yanzhengBtn;
    @Bind(R.id.lianxi_kefu)
    TextView lianxiKefu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng_email);
        // A 60000 ms span with a 1000 ms step gives 60 one-second ticks.
        time = new TimeCount(60000, 1000, getyzm);
    }

    /**
     * Puts getyzm back to its resource label and makes it clickable again.
     */
    private void chongXinYanZheng() {
        getyzm.setText(getString(R.string.constant_EmailYanZhengActivity));
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Branches compare the clicked view by identity against the bound fields, so only getyzm,
        // lianxiKefu and yanzhengBtn trigger anything.
        if (v == getyzm) {
            final String emailString = email.getText().toString();
            // An empty email only shows a toast: no request is queued and the countdown is not
            // started.
            if (TextUtils.isEmpty(emailString)) {
                ToastFactory.showToast(mContext, getString(R.string.toast_EmailYanZhengActivity));
            } else {
                Map<String, String> params = new HashMap<>();
                urlString = "/wechatapp/Manage/setEmailCode";
                params.put("email", emailString);

                // The countdown begins before the reply arrives, so every non-success callback
                // below must call time.stop().
                time.start();
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + urlString, params, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mData = new Gson().fromJson(response.toString(), NoDataResult.class);
                            // Code 0 means the server accepted the request; its message is shown
                            // in both branches, but only the nonzero branch ends the countdown.
                            if (mData.code == 0) {
                                ToastFactory.showToast(mContext, mData.message);
                            } else {
                                time.stop();
                                ToastFactory.showToast(mContext, mData.message);
                            }
                        } catch (Exception e) {
                            // Reached when the reply can't be mapped to NoDataResult; it shows a
                            // generic message and stops the countdown.
                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                            time.stop();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failure from Volley; it also stops the countdown.
                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                        time.stop();
                    }
                }));
            }
        } else if (v == lianxiKefu) {
            // Opens the application's phone dialog with the number taken from resources.
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        } else if (v == yanzhengBtn) {
            final String emailString = email.getText().toString();
            final String yzmString = yzm.getText().toString();
            // Both fields must be non-empty, yet only the code is put into the request parameters
            // below.
            if (TextUtils.isEmpty(emailString) || TextUtils.isEmpty(yzmString)) {
                ToastFactory.showToast(mContext, getString(R.string.toast1_EmailYanZhengActivity));
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", yzmString);

                // Every outcome of this request (success, nonzero code, parse error, network
                // error) calls cancelDialog, so the dialog never outlives the call.
                showDialog(getString(R.string.dialog_EmailYanZhengActivity));
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/setEmail", params, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(response);
                            if (mData.code == 0) {
                                // The user info is refreshed before navigating away.
                                mApplication.refreshUserInfo();
                                cancelDialog();
                                ToastFactory.showToast(mContext, mData.message);
                                Intent intent = new Intent(mContext, MeZiLiaoActivity.class);
                                // With CLEAR_TOP, an existing MeZiLiaoActivity in the task has the
                                // activities above it removed and is brought forward; finish()
                                // then closes this screen as well.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastFactory.showToast(mContext, mData.message);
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

        }

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_EmailYanZhengActivity);
    }

    @Override
    public void initView() {
        // Must run before the listener calls below, because the @Bind fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        getyzm.setOnClickListener(this);
        yanzhengBtn.setOnClickListener(this);
        lianxiKefu.setOnClickListener(this);
        mApplication.setUnLine(lianxiKefu);
    }

    /**
     * Nothing is loaded up front; this screen only makes requests in response to clicks.
     */
    @Override
    public void initData() {

    }

    /**
     * Left empty because no request runs when the screen opens.
     */
    @Override
    public void firstRequest(int mState) {


    }

}
