/*
 * Second screen of the flow, where the user enters the verification code. createIntent carries the
 * flow type, country code, phone and optional third-party info, and initData reads them back. In
 * flow 0 the code is forwarded to WelTypePasswordActivity without a server call. In flow 1 an
 * agreement toggle gates the button, and the click registers with the code, binds the third-party
 * account, reloads user info, then posts EmptyHolderL so this screen and the phone screen finish.
 * updateActionEnabled recomputes the button state after every code edit or agreement toggle.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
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

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.ThreePartLoginUserInfo;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.EmptyHolderL;
import com.braredex.flight.ui.view.PositionPointView;
import com.braredex.flight.util.LinkUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import org.greenrobot.eventbus.Subscribe;

public class WelTypeVerifyNumActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title1)
    TextView title;
    @BindView(R.id.index)
    PositionPointView index;
    @BindView(R.id.verify_num)
    EditText verifyNum;
    @BindView(R.id.action)
    Button action;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Filled only from the intent extras in initData and read by initViews and onClick.
     */
    public int actionType;
    public String countryCode;
    public String phone;
    public ThreePartLoginUserInfo loginUserInfo;

    public static Intent createIntent(Activity activity, int actionType, String countryCode, String phone, ThreePartLoginUserInfo loginUserInfo) {
        Intent intent = new Intent(activity, WelTypeVerifyNumActivity.class);
        intent.putExtra("actionType", actionType);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("phone", phone);
        if (loginUserInfo != null) {
            intent.putExtra("threePartLoginUserInfo", loginUserInfo);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_type_verify_num);
    }

    @Override
    public void loadData(int page) {

    }

    @Subscribe
    public void loginSuccess(EmptyHolderL holder) {
        finish();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        actionType = intent.getIntExtra("actionType", -1);
        if (actionType == -1) {
            throw new RuntimeException();
        }
        countryCode = intent.getStringExtra("countryCode");
        phone = intent.getStringExtra("phone");
        loginUserInfo = intent.getParcelableExtra("threePartLoginUserInfo");
    }

    @Override
    public void initViews() {
        // The selected state serves as the agreement checkbox and starts as agreed; tapping
        // tvAgree flips it.
        tvAgree.setSelected(true);
        SpannableString text = new SpannableString(getString(R.string.agree_user_protocol_hint));
        LinkUtils.HighlightClickableSpan span = new LinkUtils.HighlightClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, UserProtocolActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlined so the span reads as a link.
                ds.setUnderlineText(true);
            }
        };
        // Marks the agree_user_protocol_hint1 text inside the longer hint as the clickable span
        // that opens UserProtocolActivity.
        LinkUtils.linkSpan(text, getString(R.string.agree_user_protocol_hint1), span);
        tvAgree.setText(text);
        LinkUtils.enableLinkClicks(tvAgree);

        verifyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActionEnabled();
            }
        });
        // Flow 1 shows the agreement and is step 1 of 2. Every other flow hides it and is shown as
        // step 1 of 3.
        if (actionType == 1) {
            tvAgree.setVisibility(View.VISIBLE);
            index.setPosition(1, 2);
        } else {
            tvAgree.setVisibility(View.GONE);
            index.setPosition(1, 3);
        }
    }

    private void updateActionEnabled() {
        // Flow 0 needs only a non-empty code. Any other flow also needs tvAgree selected: with
        // code "1234" and the toggle off in flow 1, the button stays disabled.
        action.setEnabled(!TextUtils.isEmpty(verifyNum.getText()) && (actionType == 0 || tvAgree.isSelected()));
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @OnClick({R.id.action, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                switch (actionType) {
                    case 0:
                        // Hands the entered code to the next screen instead of sending it from
                        // here.
                        startActivity(WelTypePasswordActivity.createIntent(activity, actionType, countryCode, phone, verifyNum.getText().toString()));
                        break;
                    case 1:
                        showDefaultProgress();
                        // Log in with the code, bind the third-party account, then reload the user info
                        config.registerThreePart(phone, countryCode, verifyNum.getText().toString()).subscribeOn(rx.schedulers.Schedulers.io())
                                .flatMap(new Func1<Data<Login>, Observable<Data>>() {
                                    @Override
                                    public Observable<Data> call(Data<Login> loginData) {
                                        // Stores the login result before the bind request is made.
                                        // Each flatMap step starts only after the previous request
                                        // has emitted.
                                        UserUtils.setLoginInfo(loginData.data);
                                        return httpClient.bindThirdPartyAccount(loginUserInfo.openid, loginUserInfo.provider, loginUserInfo.access_token, loginUserInfo.url, loginUserInfo.nickname);
                                    }
                                })
                                .flatMap(new Func1<Data, Observable<Data<UserInfo>>>() {
                                    @Override
                                    public Observable<Data<UserInfo>> call(Data data) {
                                        return httpClient.getUserInfo();
                                    }
                                })
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    // Reached only through onNext; it saves the reloaded user
                                    // info.
                                    public void onSuccess(Data<UserInfo> userInfoData) {
                                        UserUtils.setUserInfo(userInfoData.data);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissProgress();
                                        ToastUtils.showError(e);
                                    }

                                    // Forwards each emitted item to onSuccess
                                    @Override
                                    public void onNext(Object o) {
                                        onSuccess((Data) o);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // On completion, posting EmptyHolderL triggers
                                        // loginSuccess here and in WelTypePhoneActivity, closing
                                        // both. After an error nothing is posted, so the user
                                        // stays on this screen.
                                        dismissProgress();
                                        eventBus.post(new EmptyHolderL());
                                    }
                                });
                        break;
                }
                break;
            case R.id.tv_agree:
                // Toggles the agreement, then recomputes the button state so it follows the new
                // selection right away.
                tvAgree.setSelected(!tvAgree.isSelected());
                updateActionEnabled();
                break;
        }
    }
}
