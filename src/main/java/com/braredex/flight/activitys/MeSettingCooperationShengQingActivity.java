/*
 * Collects a cooperation request with company, contact name, phone with area code, email and
 * free-text demand, checks the required fields, and submits them to the server. The area code is
 * chosen on PhoneQuhaoActivity and arrives as a QuHaoEvent in onEventMainThread. That handler
 * updates both the visible text and the tag of phoneQuhao, and only the tag is sent. A zero
 * response code opens the success screen and finishes this one. Any other outcome leaves the form
 * open for another try.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeSettingCooperationShengQingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.imageView49)
    ImageView imageView49;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.name)
    EditText name;
    /**
     * Displays the chosen area code, while its tag holds the code string that is sent as
     * countryCode.
     */
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.demand)
    EditText demand;
    @Bind(R.id.tijiao_btn)
    Button tijiaoBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_shengqing);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.business_cooperation);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        phoneQuhao.setOnClickListener(this);
        demand.setOnClickListener(this);
        tijiaoBtn.setOnClickListener(this);

        // default phone quhao
        phoneQuhao.setText(getString(R.string.area_code_default));
        // The tag is set apart from the text because submission reads the tag. The default text
        // comes from a resource, while the tag starts as +86.
        phoneQuhao.setTag("+86");

    }


    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == phoneQuhao) {
            // Opens the area-code picker. The choice comes back later as a QuHaoEvent, not as an
            // activity result.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (v == demand) {

        } else if (v == tijiaoBtn) {//提交申请
            // Each text input is trimmed, so input made only of spaces counts as empty.
            final String companyNameString = companyName.getText().toString().trim();
            final String nameString = name.getText().toString().trim();
            // The cast to String holds because both places in this class that set the tag store a
            // String.
            final String phoneQuhaoString = (String) phoneQuhao.getTag();
            final String phoneString = phone.getText().toString().trim();
            final String emailString = email.getText().toString().trim();
            final String demandString = demand.getText().toString().trim();
            // Checks stop at the first failure, in the order company, name, phone, email, and show
            // one toast. The demand text is never checked and may be sent empty.
            if (TextUtils.isEmpty(companyNameString)) {
                ToastFactory.showToast(getString(R.string.error_corporate_name));
                return;
            }
            if (TextUtils.isEmpty(nameString)) {
                ToastFactory.showToast(getString(R.string.error_name));
                return;
            }
            // The phone number must be non-empty and pass StringUtils.isPhone; the area code is
            // not checked.
            if (TextUtils.isEmpty(phoneString) || !StringUtils.isPhone(phoneString)) {
                ToastFactory.showToast(getString(R.string.error_phone));
                return;
            }
            if (TextUtils.isEmpty(emailString)) {
                ToastFactory.showToast(getString(R.string.error_email));
                return;
            }
            Map<String, String> params = new HashMap<>();
            // The keys are what the submit endpoint receives: the company name goes under name,
            // and the contact name under username.
            params.put("name", companyNameString);
            params.put("username", nameString);
            params.put("countryCode", phoneQuhaoString);
            params.put("phone", phoneString);
            params.put("email", emailString);
            params.put("contents", demandString);
            showDialog(getString(R.string.commit_application));
            mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Business/submit", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        // Gson maps the body onto NoDataResult; a body that does not fit throws
                        // and lands in the catch below.
                        NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                        // On success the server message is shown and this screen finishes after
                        // starting the success screen, so going back skips the filled form.
                        if (mResult.code == 0) {
                            Intent intent = new Intent(mActivity, MeSettingCooperationShengQingSuccessActivity.class);
                            startActivity(intent);
                            ToastFactory.showToast(mContext, mResult.message);
                            cancelDialog();
                            finish();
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
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                    cancelDialog();
                }
            }));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Only QuHaoEvent is handled here; other events reach only the superclass. With
        // country_name_cn "A" and country_code "+1", the text becomes A(+1) while the tag gets
        // just +1.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}
