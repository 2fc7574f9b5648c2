/*
 * Sends a code to a newly typed email, then submits that email and code together so the server
 * changes the address. onCreate loads the same layout as EmailJieBangActivity and builds a
 * 60-second countdown on getyzm. initView binds the views and routes their taps to onClick. On
 * success the activity refreshes user info, returns to MeZiLiaoActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, and finishes itself.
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

public class EmailTiHuanActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are null until initView calls ButterKnife.bind.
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
     * The countdown begins with each code request and is stopped when that request fails or is
     * rejected.
     */
    private TimeCount time;
    /**
     * Set to the send-code path just before it is joined to HOUSE_BASE_URL.
     */
    private String urlString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng_email);
        // The countdown is created with a 60000 ms total and 1000 ms steps, which makes 60 ticks,
        // and is handed getyzm.
        time = new TimeCount(60000, 1000, getyzm);
    }

    /**
     * Restores getyzm's label and clickability, after which a new code can be requested by tapping
     * it.
     */
    private void chongXinYanZheng(){
        getyzm.setText(getString(R.string.constant_EmailTiHuanActivity));
        getyzm.setClickable(true);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_EmailTiHuanActivity);
    }

    @Override
    public void initView() {
        // The bind call has to come first, since the listener calls below dereference the bound
        // fields.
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

    @Override
    public void onClick(View v) {
        //获取验证码
        if(v == getyzm){
            String email_string = email.getText().toString();
            // An empty email stops here with a toast, before the countdown starts or any request
            // is sent.
            if(TextUtils.isEmpty(email_string)){
                ToastFactory.showToast(mContext,getString(R.string.toast_EmailTiHuanActivity));
            }else{
                Map<String, String> params = new HashMap<String, String>();
                this.urlString = "/wechatapp/Manage/sendBindEmailCode";
                params.put("email", email_string);
                // The countdown is started optimistically. Only the failure branches below stop
                // it; a code of 0 lets it finish.
                time.start();
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                        + urlString, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        MMLog.v(object.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(object);
                            // A nonzero code means the server refused to send: the countdown stops
                            // and the server's message is shown.
                            if (mData.code != 0) {
                                time.stop();
                                ToastFactory.showToast(
                                        mContext, mData.message);
                            }
                        } catch (Exception e) {
                            // A parse failure gets the generic network toast and stops the
                            // countdown, the same as a transport error.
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
            // Opens a phone dialog showing the support number kept in resources.
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        }
        //验证并更换邮箱
        else if(v == yanzhengBtn){
            String email_string = email.getText().toString();
            String yzm_string = yzm.getText().toString();
            // Both email and code are required here, and unlike the earlier screen both are sent,
            // so the server receives the new address with the code.
            if(TextUtils.isEmpty(email_string) || TextUtils.isEmpty(yzm_string)){
                ToastFactory.showToast(mContext,getString(R.string.toast1_EmailTiHuanActivity));
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email_string);
                params.put("code", yzm_string);
                // The dialog is shown before queuing, and the success, rejection, parse-error and
                // network-error paths each close it.
                showDialog(getString(R.string.dialog_EmailTiHuanActivity));
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                        + "/wechatapp/Manage/changeEmail", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        MMLog.v(object.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(object);
                            if (mData.code == 0) {
                                mApplication.refreshUserInfo();
                                Intent intent = new Intent(mContext, MeZiLiaoActivity.class);
                                // With CLEAR_TOP, if MeZiLiaoActivity is already in the task,
                                // every activity above it is closed. That includes
                                // EmailJieBangActivity and this screen, and the user lands back on
                                // it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                cancelDialog();
                                // finish also removes this screen when MeZiLiaoActivity was not
                                // already in the task to be cleared back to.
                                EmailTiHuanActivity.this.finish();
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
