/*
 * Sends a code to the email the user types, then sends the typed code to the server to be checked.
 * onCreate loads the layout and creates a countdown tied to getyzm. initView binds the views and
 * routes their taps to onClick, which branches on the view that was tapped. When the server
 * accepts the code, the activity refreshes user info through mApplication and opens
 * EmailTiHuanActivity, where the next step happens.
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
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EmailJieBangActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are null until ButterKnife.bind in initView fills them through the generated
     * ViewBinder.
     */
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

    /**
     * The countdown is started when a code is requested and stopped on every failure path of that
     * request.
     */
    private TimeCount time;
    /**
     * Holds the path of the most recent code request, which is appended to HOUSE_BASE_URL when the
     * request is built.
     */
    private String urlString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng_email);
        // The countdown runs 60000 ms in 1000 ms steps, which makes 60 one-second ticks, and is
        // handed getyzm.
        time = new TimeCount(60000, 1000, getyzm);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_EmailJieBangActivity);
    }

    @Override
    public void initView() {
        // Must run before the three setOnClickListener calls, because the bound fields are null
        // until it returns.
        ButterKnife.bind(this);
        getyzm.setOnClickListener(this);
        yanzhengBtn.setOnClickListener(this);
        lianxiKefu.setOnClickListener(this);
        mApplication.setUnLine(lianxiKefu);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }
    /**
     * Puts the resend label back on getyzm and makes it clickable again.
     */
    private void chongXinYanZheng(){
        getyzm.setText(getString(R.string.constant_EmailYanZhengActivity));
        getyzm.setClickable(true);
    }
    @Override
    public void onClick(View v) {
        //获取验证码
        if(v == getyzm){
            String email_string = email.getText().toString();
            // TextUtils.isEmpty is only true for null or zero length, so an address of spaces
            // passes and is sent as typed. An empty field sends no request and does not start the
            // countdown.
            if(TextUtils.isEmpty(email_string)){
                ToastFactory.showToast(mContext,getString(R.string.toast_EmailYanZhengActivity));
            }else{
                Map<String, String> params = new HashMap<String, String>();
                this.urlString = "/wechatapp/Manage/sendChangeEmailCode";
                params.put("email", email_string);
                // The countdown starts before the request is queued, so it is already running
                // while the request is in flight. A code of 0 leaves it running to the end.
                time.start();
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                        + urlString, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        MMLog.v(object.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(object);
                            // A nonzero code is a rejection: the countdown stops early and the
                            // server's own message is shown.
                            if (mData.code != 0) {
                                time.stop();
                                ToastFactory.showToast(
                                        mContext, mData.message);
                            }
                        } catch (Exception e) {
                            // A response that BaseData cannot parse is handled like a failure: a
                            // generic toast is shown and the countdown stops.
                            ToastFactory.showToast(mContext,
                                    getString(R.string.toast_info1_network_request));
                            time.stop();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext,
                                getString(R.string.toast_info2_network_request));
                        time.stop();
                    }
                }));
            }
        }
        //联系客服
        else if(v == lianxiKefu){
            // Any tap on the contact view opens a phone dialog with the number taken from
            // resources.
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        }
        //验证并解绑
        else if(v == yanzhengBtn){
            String email_string = email.getText().toString();
            String yzm_string = yzm.getText().toString();
            // Both fields must be filled, yet only the code goes into params; the email is not
            // sent with this request.
            if(TextUtils.isEmpty(email_string) || TextUtils.isEmpty(yzm_string)){
                ToastFactory.showToast(mContext,getString(R.string.toast1_EmailYanZhengActivity));
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", yzm_string);
                // The dialog opens before the request is queued, and each of the three outcomes
                // below closes it.
                showDialog(getString(R.string.dialog_EmailJieBangActivity));
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                        + "/wechatapp/Manage/verifyChangeEmailCode", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        MMLog.v(object.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(object);
                            if (mData.code == 0) {
                                // User info is refreshed before the next screen opens. This
                                // activity is not finished, so Back returns to it.
                                mApplication.refreshUserInfo();
                                EmailJieBangActivity.this.startActivity(new Intent(mContext, EmailTiHuanActivity.class));
                                cancelDialog();
                            } else {
                                ToastFactory.showToast(mContext, mData.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext,
                                    getString(R.string.toast_info1_network_request));
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(
                                mContext, getString(R.string.toast_info2_network_request));
                        cancelDialog();
                    }
                }));
            }
        }
    }
}
