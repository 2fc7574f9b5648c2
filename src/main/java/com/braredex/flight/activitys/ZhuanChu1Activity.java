/*
 * Lets the user withdraw an amount from the wallet balance to one kind of account, chosen by the
 * type extra: "1" selects the alipay icon and title, and any other value selects the bank card
 * ones. Tapping the account field or the change link opens ZhuanChu2Activity with the same type
 * and balance. The account saved there comes back through XiuGaiYinghangkaEvent, which fills the
 * field and cardid. Submitting checks both fields, asks for a password in PasswordDialog, posts
 * the withdrawal with the MD5 hash of that password, and on success returns to MeYuEActivity.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.PasswordDialog;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.XiuGaiYinghangkaEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.ZhuanChuResult;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转出
 *
 */
public class ZhuanChu1Activity extends BaseActivity implements View.OnClickListener {

    TextView yue;
    EditText name;
    EditText outjinge;
    TextView textView49;
    TextView genghuanname;
    Button tijiao;
    /**
     * Server id of the chosen account; it stays empty until an XiuGaiYinghangkaEvent arrives, and
     * it is sent as cardId even while empty.
     */
    String cardid = "";
    /**
     * Account kind read from the intent's "object" extra; only the value "1" is tested, so every
     * other value takes the bank card branch in both getTitleString and initView.
     */
    private String type = "0";
    /**
     * Balance text from the "object1" extra, shown exactly as given and passed on to
     * ZhuanChu2Activity.
     */
    private String balance = "0.00";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanchu1);
    }

    @Override
    public String getTitleString() {
        // Reads type as last set, so the title follows the intent extra once initData has stored
        // it.
        if(type.equals("1"))
            return getString(R.string.title_ZhuanChu1Activity);
        else
            return getString(R.string.title1_ZhuanChu1Activity);
    }

    @Override
    public void initData() {
        if(getIntent() != null){
            type = getIntent().getStringExtra("object");
            balance = getIntent().getStringExtra("object1");
        }

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if(v == tijiao){
            final String nameString = name.getText().toString();
            final String outjingeString = outjinge.getText().toString();
            // Only emptiness is checked; the amount string goes to the server exactly as typed,
            // with no parsing.
            if(TextUtils.isEmpty(nameString)){
                ToastFactory.showToast(mContext, getString(R.string.toast_ZhuanChu1Activity));
            }else if(TextUtils.isEmpty(outjingeString)){
                ToastFactory.showToast(mContext, getString(R.string.toast1_ZhuanChu1Activity));
            }else{
                // The request is built only inside queding, so nothing is sent if the user cancels
                // the dialog.
                new PasswordDialog(mActivity, new PasswordDialog.OnClickListener() {

                    @Override
                    public void queding(String password) {
                        Map<String, String> params = new HashMap<>();
                        params.put("cardId", cardid);
                        params.put("amount", outjingeString);
                        // Only the MD5 hash of the password goes into the parameters, never the
                        // plain text.
                        params.put("password", MD5.MD5Encode(password));
                        // Shown before the request is queued; each response path below calls
                        // cancelDialog to close it.
                        showDialog(getString(R.string.dialog_ZhuanChu1Activity));
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/applyWithdraw", params, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject arg0) {
                                MMLog.v(arg0.toString());
                                try{
                                    ZhuanChuResult mResult = new Gson().fromJson(arg0.toString(), ZhuanChuResult.class);
                                    // A code of 0 means success; any other code shows the server's
                                    // message and keeps this screen open so the user can try
                                    // again.
                                    if(mResult.code == 0){
                                        Intent intent = new Intent(mActivity, MeYuEActivity.class);
                                        // With CLEAR_TOP, if MeYuEActivity is already in the task,
                                        // the activities above it are removed and it comes to the
                                        // front instead of a second copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }else{
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }
                                }catch(Exception e){
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                                }

                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError arg0) {
                                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                                cancelDialog();
                            }
                        }));

                    }

                    @Override
                    public void cancel() {

                    }
                }).show();

            }
        }else if(v == name){
            Intent intent = new Intent(mActivity, ZhuanChu2Activity.class);
            intent.putExtra("object",  type);
            intent.putExtra("object1", balance);
            startActivity(intent);
        }else if(v == genghuanname){
            Intent intent = new Intent(mActivity, ZhuanChu2Activity.class);
            intent.putExtra("object",  type);
            intent.putExtra("object1", balance);
            startActivity(intent);
        }
    }
    @Override
    public void initView() {
        yue = (TextView) findViewById(R.id.yue);
        name = (EditText) findViewById(R.id.name);
        outjinge = (EditText) findViewById(R.id.out_jinge);
        textView49 = (TextView) findViewById(R.id.textView49);
        genghuanname = (TextView) findViewById(R.id.genghuan_name);
        tijiao = (Button) findViewById(R.id.tijiao);
        mApplication.setUnLine(genghuanname);
        tijiao.setOnClickListener(this);
        // The account field is wired as a click target, so tapping it opens the editor rather than
        // depending on typed text.
        name.setOnClickListener(this);
        genghuanname.setOnClickListener(this);
        if(type.equals("1")) {

            name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay, 0, 0, 0);
            genghuanname.setText(getString(R.string.constant_ZhuanChu1Activity));
        }else {
            name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yinghangka, 0, 0, 0);
            genghuanname.setText(getString(R.string.constant1_ZhuanChu1Activity));
        }
        yue.setText(balance);

    }
    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Posted by ZhuanChu1's editor, ZhuanChu2Activity, after an account is saved; both the
        // shown number and cardid are replaced, so the next withdrawal goes to that account.
        if(event instanceof XiuGaiYinghangkaEvent){
            XiuGaiYinghangkaEvent mEvent = (XiuGaiYinghangkaEvent) event;
            name.setText(mEvent.card.zhanghao);
            cardid = mEvent.card.card_id;
        }
    }

}
