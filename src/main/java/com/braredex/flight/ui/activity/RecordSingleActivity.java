/*
 * Collects a phone number, a WeChat ID and a country code, checks them with the server, and on
 * success passes them to RentRecordSingleActivity. The country code is chosen on
 * CountryCodeSelectActivity and comes back as an event that setCountryCode receives. The next
 * button reads all three fields and requires phone and WeChat to be non-empty. It then sends
 * checkUser on the io scheduler and handles the reply on the main thread.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import org.greenrobot.eventbus.Subscribe;

public class RecordSingleActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.country_code)
    TextView mCountryCode;
    @BindView(R.id.customer_phone)
    EditText mCustomerPhone;
    @BindView(R.id.customer_wechat)
    EditText mCustomerWechat;
    @BindView(R.id.next_action)
    AppCompatButton mNextAction;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData(int type) {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.record_single);
    }

    /**
     * Both clickable views share this handler and are told apart by id; any other id does nothing.
     */
    @OnClick({R.id.country_code, R.id.next_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_code:
                startActivity(new Intent(activity, CountryCodeSelectActivity.class));
                break;
            case R.id.next_action:
                final String phone = mCustomerPhone.getText().toString();
                final String wechat = mCustomerWechat.getText().toString();
                // The country code is the label's displayed text: whatever setCountryCode last
                // wrote there, or the layout's starting text if nothing was picked.
                final String countryCode = mCountryCode.getText().toString();
                // Phone is checked before WeChat, so with both empty only the phone prompt
                // appears. No request is sent until both are filled.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.input_customer_phone));
                } else if (TextUtils.isEmpty(wechat)) {
                    ToastUtils.showToast(getString(R.string.input_customer_wechat));
                } else {
                    httpClient.checkUser(phone, wechat, countryCode).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

                        @Override
                        public void onCompleted() {

                        }

                        public void onResult(Data data) {
                            dismissProgress();
                            // Only a success code opens the follow-up screen. This screen closes
                            // either way.
                            if (200 == data.code) {
                                startActivity(RentRecordSingleActivity.createIntent(RecordSingleActivity.this, phone, wechat, countryCode));
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgress();
                            ToastUtils.showToast(e.getMessage());
                            // The error message is shown as it is. Only this one exact message
                            // keeps the screen open so the user can change the WeChat ID and
                            // retry; every other error closes it.
                            if (!"您录入的微信号已存在".equals(e.getMessage())) {
                                finish();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            onResult((Data) o);
                        }
                    });
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_single);
    }

    /**
     * Receives the country picked on the selector screen through the event bus. It writes that
     * code into the label the next button later reads.
     */
    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder alt) {
        mCountryCode.setText(alt.countryCode.country_code);
    }
}
