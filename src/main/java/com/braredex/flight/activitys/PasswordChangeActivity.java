/*
 * Lets a user change their password. The screen checks the old password and the new one typed
 * twice, then sends both as MD5 hashes to the changePassword endpoint. initView looks up the three
 * EditTexts and the confirm button, and onCreate attaches the click listener. onClick validates
 * the input, shows a progress dialog and queues the request on the application's Volley queue. A
 * zero code shows a success toast and calls mApplication.reLogin, and every reply or error closes
 * the dialog.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * 修改密码
 */
public class PasswordChangeActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuan_password);
        // queding is assigned only in initView, so initView must have run during the calls above,
        // or this line throws a NullPointerException.
        queding.setOnClickListener(this);
    }

    EditText password;
    EditText password1;
    EditText password2;
    Button queding;
    @Override
    public void onClick(View view) {
        if (view == queding){
            String password0 = password.getText().toString();
            String newpassword1 = password1.getText().toString();
            String newpassword2 = password2.getText().toString();
            // Emptiness is checked first, so three blank fields produce this toast and never reach
            // the mismatch check.
            if (TextUtils.isEmpty(password0) || TextUtils.isEmpty(newpassword1) || TextUtils.isEmpty(newpassword2)){
                ToastFactory.showToast(mContext,getString(R.string.toast_PasswordChangeActivity));
            }else if (!(newpassword1.equals(newpassword2))){
                ToastFactory.showToast(mContext,getString(R.string.toast1_PasswordChangeActivity));
            }else{

                Map<String, String> params = new HashMap<>();
                // Only hashes leave the device; newpassword2 is used solely for the comparison
                // above.
                params.put("password",MD5.MD5Encode(password0));
                params.put("newPassword",MD5.MD5Encode(newpassword1));
                showDialog(getString(R.string.dialog_PasswordChangeActivity));
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL +
                        "/wechatapp/Manage/changePassword", params,new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        NoDataResult mResult=null;
                        try {
                            mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                            // A non-zero code skips this block, and the finally below shows the
                            // server's message instead.
                            if (mResult.code == 0) {
                                ToastFactory.showToast(mContext, getString(R.string.toast2_PasswordChangeActivity));
                                mApplication.reLogin(mActivity);
                            }
                        } catch (Exception e) {
                        }finally {
                            // If Gson throws, the empty catch leaves mResult null and the generic
                            // toast appears. On success this branch runs after the success toast,
                            // so the server's message is shown as well.
                            if (mResult==null){
                                ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                            }else{
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                            // Placed in finally so the dialog closes after any reply, whether or
                            // not it parsed.
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                        // The error path closes the dialog itself, because the finally above
                        // covers only delivered replies.
                        cancelDialog();
                    }

                }));
            }
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_PasswordChangeActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        password = (EditText) findViewById(R.id.password);
        password1 = (EditText) findViewById(R.id.password1);
        password2 = (EditText) findViewById(R.id.password2);
        queding = (Button) findViewById(R.id.queding);
    }
}
