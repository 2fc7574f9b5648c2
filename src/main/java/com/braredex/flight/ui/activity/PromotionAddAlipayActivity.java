/*
 * Screen where the user enters an account in alipayAccount, a phone number and a verification
 * code; the complete button is enabled only while all three fields hold text. Tapping
 * get_verify_num sends the phone number with its separators stripped to request a code, then
 * disables that button for a 60-second countdown. Tapping complete submits the fields through
 * httpClient.addCapitalCard, posts AlipayAddedEvent on success and closes the screen. Views are
 * filled in by PromotionAddAlipayActivity_ViewBinding. Both network calls show the progress
 * indicator until a result or an error comes back.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.holder.AlipayAddedEvent;
import com.braredex.flight.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;

import java.util.concurrent.TimeUnit;

public class PromotionAddAlipayActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.alipay_account)
    EditText alipayAccount;
    @BindView(R.id.mobile_num)
    EditText mobileNum;
    @BindView(R.id.verify_num)
    EditText verifyNum;
    @BindView(R.id.get_verify_num)
    TextView getVerifyNum;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.activity_promotion_add_alipay)
    LinearLayout activityPromotionAddAlipay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_add_alipay);
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // This reads bound views, so binding must already have happened; complete starts disabled
        // because all three fields are still empty at this point.
        back.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        complete.setEnabled(false);
        // One watcher is shared by the three fields; whichever field changed, afterTextChanged
        // rechecks all three, so clearing any one of them disables complete again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                complete.setEnabled(!TextUtils.isEmpty(mobileNum.getText()) && !TextUtils.isEmpty(verifyNum.getText()) && !TextUtils.isEmpty(alipayAccount.getText()));
            }
        };

        alipayAccount.addTextChangedListener(textWatcher);
        mobileNum.addTextChangedListener(textWatcher);
        // This inserts separators into the phone number as it is typed, which is why each use of
        // mobileNum below passes the text through stripSeparators before sending it.
        mobileNum.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        verifyNum.addTextChangedListener(textWatcher);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.add_alipay_account);
    }

    @OnClick({R.id.get_verify_num, R.id.complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verify_num:
                // An empty phone number shows a toast and leaves the switch without starting a
                // request or the countdown.
                if (TextUtils.isEmpty(mobileNum.getText())) {
                    ToastUtils.showToast("输入手机号");
                    break;
                }
                String mobile = PhoneNumberUtils.stripSeparators(mobileNum.getText().toString());
                showDefaultProgress();
                // The request runs on the scheduler from Schedulers.io() and results come back on the
                // one from AndroidSchedulers.mainThread(), so view updates happen there.
                addSubscription(httpClient.sendVerifyCode(mobile).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        // The server's message is shown as a toast; the progress indicator is
                        // dismissed in onCompleted or onError instead.
                        ToastUtils.showToast(data.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgress();
                        // Disabling get_verify_num before the countdown starts keeps a second code
                        // request from being sent while it runs.
                        getVerifyNum.setEnabled(false);
                        // 60-second countdown before another code may be requested
                        addSubscription(Observable.interval(1L, TimeUnit.SECONDS).take(60).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // interval emits 0, 1, 2 and so on, one second apart, and take(60)
                                // stops after 60 values, so the label reads 60 after the first
                                // second, then 59, and finally 1 for the last value, 59.
                                getVerifyNum.setText(getString(R.string.second, 60 - aLong.intValue()));
                                com.b.a.a_2.b(aLong);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onCompleted() {
                                // This runs once after the sixtieth value, re-enabling the button
                                // and putting back its original label.
                                getVerifyNum.setEnabled(true);
                                getVerifyNum.setText(R.string.get_verify_num);
                            }

                        }));
                    }
                }));
                break;
            case R.id.complete:
                showDefaultProgress();
                // The phone number has its formatting separators stripped and the verification
                // code has its spaces removed before both are sent.
                httpClient.addCapitalCard("", alipayAccount.getText().toString(), "", "2", PhoneNumberUtils.stripSeparators(mobileNum.getText().toString()), verifyNum.getText().toString().replace(" ", ""))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        dismissProgress();
                        // The event is posted before finish, so subscribers on eventBus learn of
                        // the new account while this screen closes.
                        eventBus.post(new AlipayAddedEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with its input intact, so the user can
                        // correct a field and tap complete again.
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
                break;
        }
    }


}
