/*
 * Takes the password as the last step of registration (action type 0) or phone login (action type
 * 2), using the country code, phone and verification code passed in through createIntent. The
 * action button is enabled only while the password field is non-empty and the agreement text is
 * selected. Pressing it hashes the password with MD5 and calls register or login. It then saves
 * the login, fetches and saves the user info, and on completion posts EmptyHolderL. loginSuccess
 * receives that event and closes this screen.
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
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.EmptyHolderL;
import com.braredex.flight.ui.view.PositionPointView;
import com.braredex.flight.util.LinkUtils;
import com.braredex.flight.util.Md5Utils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

public class WelTypePasswordActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title1)
    TextView title;
    @BindView(R.id.index)
    PositionPointView index;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.action)
    Button action;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    @BindView(R.id.forger_password)
    TextView forgerPassword;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_type_password_activity);
    }

    /**
     * Filled from the intent in initData; verifyCode is null when createIntent received none.
     */
    public int actionType;
    public String countryCode;
    public String phone;
    public String verifyCode;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an actionType extra this reads -1, and initData throws a RuntimeException,
        // crashing the screen.
        actionType = getIntent().getIntExtra("actionType", -1);
        if (actionType == -1) {
            throw new RuntimeException();
        }
        countryCode = intent.getStringExtra("countryCode");
        phone = intent.getStringExtra("phone");
        verifyCode = intent.getStringExtra("verifyCode");
    }

    public static Intent createIntent(Activity activity, int actionType, String countryCode, String phone, String verifyCode) {
        Intent intent = new Intent(activity, WelTypePasswordActivity.class);
        intent.putExtra("actionType", actionType);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("phone", phone);
        // verifyCode is put only when present, so initData reads null for it otherwise.
        if (verifyCode != null) {
            intent.putExtra("verifyCode", verifyCode);
        }
        return intent;
    }

    @Override
    public void initViews() {
        // The agreement starts selected, so at first only the password field decides whether the
        // action button is enabled.
        tvAgree.setSelected(true);
        SpannableString str = new SpannableString(getString(R.string.agree_user_protocol_hint));
        // Clicking the span opens UserProtocolActivity, and updateDrawState underlines its text.
        LinkUtils.HighlightClickableSpan clickableSpan = new LinkUtils.HighlightClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, UserProtocolActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        LinkUtils.linkSpan(
                str,
                getString(R.string.agree_user_protocol_hint1),
                clickableSpan);
        tvAgree.setText(str);
        LinkUtils.enableLinkClicks(tvAgree);

        // For login (type 2), the position indicator is set to (1, 2) and the forgot-password link
        // is shown. For any other type it is set to (2, 3), and the link is hidden but keeps its
        // space.
        if (actionType == 2) {
            index.setPosition(1, 2);
            hint.setText(R.string.type_password_hint2);
            forgerPassword.setVisibility(View.VISIBLE);
        } else {
            forgerPassword.setVisibility(View.INVISIBLE);
            index.setPosition(2, 3);
            hint.setText(R.string.type_password_hint1);
        }

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after every edit, so clearing the field disables the button again.
                updateActionEnabled();
            }
        });
    }

    private void updateActionEnabled() {
        // Example: with the agreement selected, typing one character enables the button.
        // Deselecting the agreement disables it even while text is present.
        action.setEnabled(!TextUtils.isEmpty(password.getText()) && tvAgree.isSelected());
    }

    @Override
    public void loadData(int pageIndex) {
    }

    @OnClick({R.id.action, R.id.forger_password, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree: {
                // The selected state serves as the agreement checkbox, and the button is
                // re-evaluated right away.
                tvAgree.setSelected(!tvAgree.isSelected());
                updateActionEnabled();
                break;
            }
            case R.id.action: {
                showDefaultProgress();
                // The password is hashed with Md5Utils before register or login receives it.
                String password1 = Md5Utils.md5(password.getText().toString());
                // Shared by both branches: it saves the login result, then chains the user-info
                // query so one subscriber handles the whole sequence.
                final Func1<Data<Login>, Observable<Data<UserInfo>>> mapFunction = new Func1<Data<Login>, Observable<Data<UserInfo>>>() {
                    @Override
                    public Observable<Data<UserInfo>> call(Data<Login> data) {
                        UserUtils.setLoginInfo(data.data);
                        // query UserInfo
                        return httpClient.getUserInfo();
                    }
                };
                final Subscriber<Data<UserInfo>> subscriber = new Subscriber<Data<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                        eventBus.post(new EmptyHolderL());
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.b.a.a_2.b(e);
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onNext(Data<UserInfo> userInfo) {
                        UserUtils.setUserInfo(userInfo.data);
                    }
                };
                // Type 0 registers using the verification code; type 2 logs in with the phone,
                // hashed password and country code. Both run on an IO thread and deliver results
                // on the main thread.
                switch (actionType) {
                    case 0:
                        config.register(phone, countryCode, verifyCode, password1)
                                .subscribeOn(Schedulers.io())
                                .flatMap(mapFunction)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        config.login(phone, password1, countryCode)
                                .subscribeOn(Schedulers.io())
                                .flatMap(mapFunction)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            }
            case R.id.forger_password:
                // Forwards the phone and country code to the password-reset screen.
                startActivity(UserForgetLoginPasswordActivity.createIntent(activity, phone, countryCode));
                break;
        }
    }

    @Subscribe
    public void loginSuccess(EmptyHolderL holder) {
        // Closes this screen whenever a login success is posted, including the one posted by this
        // screen's own subscriber.
        finish();
    }
}
