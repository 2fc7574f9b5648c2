/*
 * Runs the first step of a password reset. initData settles the phone number and country code,
 * falling back to the signed-in user's when none was passed. initViews prefills the form and
 * enables the action only while both phone and code are non-empty. sendCode requests a code and
 * starts a 60-second countdown on the resend button. verifyCode checks the code and opens the
 * reset screen, in set-password mode when wxSetPassword is true, then finishes.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braredex.flight.data.Data;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * First step of resetting the login password: the phone number gets a verification code, and a
 * code the server accepts opens UserResetLoginPasswordActivity with it. Opened without a number,
 * the screen starts from the signed-in user's. With wxSetPassword (a WeChat user who has no
 * password yet) the next screen sets the password and logs in again.
 */
public class UserForgetLoginPasswordActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verify_num)
    EditText verifyNum;
    @BindView(R.id.get_verify_num)
    TextView getVerifyNum;
    @BindView(R.id.action)
    Button action;
    @BindView(R.id.activity_user_forget_login_password)
    LinearLayout activityUserForgetLoginPassword;

    /**
     * Filled by initData and read by initViews and getTitleText.
     */
    public String phoneNumber;
    public String countryCodeText;
    public boolean wxSetPassword;

    /**
     * Starts with a given number. The intent has no "wxSetPas" extra, so wxSetPassword is false.
     */
    public static Intent createIntent(Activity activity, String phone, String countryCode) {
        Intent intent = new Intent(activity, UserForgetLoginPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("countryCode", countryCode);
        return intent;
    }

    /**
     * Carries no phone, so initData falls back to the signed-in user's number and country code.
     */
    public static Intent createIntent(Activity activity, boolean wxSetPassword) {
        Intent intent = new Intent(activity, UserForgetLoginPasswordActivity.class);
        intent.putExtra("wxSetPas", wxSetPassword);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget_login_password);
    }

    @Override
    public void loadData(int page) {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
        countryCodeText = intent.getStringExtra("countryCode");
        wxSetPassword = intent.getBooleanExtra("wxSetPas", false);
        UserInfo userInfo = UserUtils.getUserInfo();
        // The fallback only happens when no phone was passed. The country code is then replaced by
        // the user's, even if one was passed.
        if (TextUtils.isEmpty(phoneNumber) && userInfo != null) {
            phoneNumber = userInfo.phone;
            countryCodeText = userInfo.countrycode;
        }
    }

    @Override
    public void initViews() {
        // An empty code leaves the layout's default country code in place.
        if (!TextUtils.isEmpty(countryCodeText)) {
            countryCode.setText(countryCodeText);
        }
        // This formatting watcher inserts separators into the number. sendCode strips them before
        // sending.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The action stays disabled until both phone and code fields hold text.
                action.setEnabled(!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(verifyNum.getText()));
            }
        };
        // One watcher is shared by both fields, so editing either rechecks the same rule.
        phone.addTextChangedListener(textWatcher);
        verifyNum.addTextChangedListener(textWatcher);
        // The watchers are added before the prefill, so this setText already runs
        // afterTextChanged.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phone.setText(phoneNumber);
        }
        // This explicit check covers the case where no number was prefilled and the watcher never
        // ran.
        action.setEnabled(!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(verifyNum.getText()));
    }

    @Override
    public String getTitleText() {
        return getString(wxSetPassword ? R.string.set_password : R.string.forget_password);
    }

    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder holder) {
        // Receives the chosen code from CountryCodeSelectActivity. sendCode reads it back from
        // this view.
        countryCode.setText(holder.countryCode.country_code);
    }

    @OnClick({R.id.country_code, R.id.get_verify_num, R.id.action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_code:
                startActivity(new Intent(activity, CountryCodeSelectActivity.class));
                break;
            case R.id.get_verify_num:
                sendCode();
                break;
            case R.id.action:
                verifyCode();
                break;
        }
    }

    private void sendCode() {
        // Removes the separators the formatting watcher added. An empty result stops the request
        // before it is sent.
        String mobile = PhoneNumberUtils.stripSeparators(phone.getText().toString());
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(getString(R.string.input_phone));
            return;
        }
        showDefaultProgress();
        addSubscription(config.sendForgotPasswordCode(mobile, countryCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        dismissProgress();
                        ToastUtils.showToast(data.message);
                        // The message is shown either way, but the countdown only starts when the
                        // server reports success.
                        if (data.isSuccess()) {
                            startCountdown();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * The button is disabled at once and re-enabled when the 60 ticks complete or the timer fails.
     */
    private void startCountdown() {
        getVerifyNum.setEnabled(false);
        addSubscription(Observable.interval(1L, TimeUnit.SECONDS).take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        // interval emits 0 to 59, one per second. The first tick, after one
                        // second, shows 60, and the last shows 1.
                        getVerifyNum.setText(getString(R.string.second, 60 - tick.intValue()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        getVerifyNum.setEnabled(true);
                        getVerifyNum.setText(R.string.get_verify_num);
                    }

                    @Override
                    public void onCompleted() {
                        // After the 60th tick the button returns to its normal label and can
                        // request a new code.
                        getVerifyNum.setEnabled(true);
                        getVerifyNum.setText(R.string.get_verify_num);
                    }
                }));
    }

    private void verifyCode() {
        // Only the code is sent, with spaces removed. The phone number is not part of this
        // request.
        final String code = verifyNum.getText().toString().replace(" ", "");
        showDefaultProgress();
        addSubscription(config.verifyForgotPasswordCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        dismissProgress();
                        // A rejected code shows the server message and keeps the user on this
                        // screen.
                        if (!data.isSuccess()) {
                            ToastUtils.showToast(data.message);
                            return;
                        }
                        // The accepted code is passed on to UserResetLoginPasswordActivity. The
                        // set-password intent is used when wxSetPassword is true, and finish keeps
                        // back from returning to this step.
                        startActivity(wxSetPassword
                                ? UserResetLoginPasswordActivity.newWxSetPasswordIntent(activity, code, true)
                                : UserResetLoginPasswordActivity.newIntent(activity, code));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
