/*
 * Lets the user set a new login password using a code passed in through the Intent, with a second
 * flow that adds a password to an account and then signs in again. initData reads the code and the
 * flow flag from the Intent, and initViews ties the confirm button to both fields being filled.
 * The confirm click checks that the two entries match, then calls config.resetPassword off the
 * main thread. On success the plain flow sends the user to login. The flag flow reads the stored
 * phone and country code, clears user data, logs in with the new password, reloads the user info
 * and posts events, and both flows then finish the activity.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tracking.analytics.AnalyticsTracker;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.AccessTokenResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.EmptyHolderL;
import com.braredex.flight.holder.LabelHolder;
import com.braredex.flight.util.Md5Utils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserResetLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Selects the flow: false by default and set from the "wxSetPas" extra in initData; it changes
     * the title and what happens after a successful reset.
     */
    private boolean wxSetPassword = false;
    @BindView(R.id.activity_change_login_password)
    LinearLayout activityChangeLoginPassword;
    /**
     * Read from the "code" extra in initData and sent unchanged to resetPassword; it stays null if
     * the extra is absent.
     */
    public String verificationCode;
    @BindView(R.id.back)
    ImageButton back;       //顶部左返回键
    @BindView(R.id.title)
    TextView title;         //顶部标题
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Builds the Intent for the plain reset flow; without a "wxSetPas" extra, initData reads the
     * flag as false.
     */
    public static Intent newIntent(Activity activity, String code) {
        Intent intent = new Intent(activity, UserResetLoginPasswordActivity.class);
        intent.putExtra("code", code);
        return intent;
    }

    /**
     * Same as newIntent but also carries the flow flag, so passing true selects the re-login path
     * after the reset.
     */
    public static Intent newWxSetPasswordIntent(Activity activity, String code, boolean wxSetPas) {
        Intent intent = new Intent(activity, UserResetLoginPasswordActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("wxSetPas", wxSetPas);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reset_login_password);

    }

    @Override
    public void loadData(int which) {
    }

    @Override
    public void initData() {
        verificationCode = getIntent().getStringExtra("code");
        wxSetPassword = getIntent().getBooleanExtra("wxSetPas",false);
    }

    @Override
    public void initViews() {
        // One watcher is shared by both fields, so an edit in either one re-checks both.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only when both fields hold at least one character; for example "abc" and
                // "" leaves it disabled. Whether the two match is checked later, on click.
                confirm.setEnabled(!TextUtils.isEmpty(newPassword.getText()) && !TextUtils.isEmpty(confirmPassword.getText()));
            }
        };

        confirmPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public String getTitleText() {
        // Only the flag flow supplies its own title text.
        if (wxSetPassword) {
            return "补充密码";
        }
        return null;
    }


    @OnClick(R.id.confirm)
    public void onClick() {
        // TextUtils.equals compares the characters of both fields, so "abc" against "abd" shows
        // the mismatch toast and no request is sent.
        if (!TextUtils.equals(newPassword.getText(), confirmPassword.getText())) {
            ToastUtils.showToast(getString(R.string.passwords_not_equal));
            return;
        }
        // The progress shown here is dismissed in onCompleted or onError.
        showDefaultProgress();
        // The new password goes through Md5Utils.md5 before it is sent with the code. The call
        // runs on the io scheduler, and its callbacks come back on the main thread so they can
        // touch views.
        config.resetPassword(verificationCode, Md5Utils.md5(newPassword.getText().toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<AccessTokenResult>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onNext(Data<AccessTokenResult> data) {

                        // The server message is shown whichever flow is active.
                        ToastUtils.showToast(data.message);
                        if (wxSetPassword) {
                            final UserInfo userInfo = UserUtils.getUserInfo();
                            // If no user info is stored, the flag flow does nothing more than
                            // finish below.
                            if (userInfo != null) {
                                String phone = userInfo.phone;
                                String countrycode = userInfo.countrycode;
                                // Phone and country code are copied out before clearUserData,
                                // since the login that follows needs them.
                                UserUtils.clearUserData();
                                // Read from the confirm field, which equals the new one after the
                                // check in onClick, and passed through the same md5 step as the
                                // reset.
                                String psw = Md5Utils.md5(confirmPassword.getText().toString());
                                // Second step of the chain: stores the login result with
                                // setLoginInfo, then switches to the getUserInfo request.
                                Func1<Data<Login>, Observable<Data<UserInfo>>> mapFunction = new Func1<Data<Login>, Observable<Data<UserInfo>>>() {
                                    @Override
                                    public Observable<Data<UserInfo>> call(Data<Login> data) {
                                        UserUtils.setLoginInfo(data.data);
                                        return httpClient.getUserInfo();
                                    }
                                };
                                Subscriber<Data<UserInfo>> dataDataSubscriber = new Subscriber<Data<UserInfo>>() {
                                    @Override
                                    public void onCompleted() {
                                        // Posted on the activity's eventBus once the user info
                                        // request completes.
                                        eventBus.post(new EmptyHolderL());
                                    }

                                    @Override
                                    public void onNext(Data<UserInfo> data) {
                                        // Saves the fresh user info and posts a LabelHolder
                                        // holding the plain password text on the default EventBus.
                                        UserUtils.setUserInfo(data.data);
                                        LabelHolder labelHolder = new LabelHolder();
                                        labelHolder.value = confirmPassword.getText().toString();
                                        EventBus.getDefault().post(labelHolder);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        AnalyticsTracker.reportError(e);
                                        ToastUtils.showError(e);
                                    }
                                };
                                // Login runs on io, flatMap chains the user info request after it,
                                // and results arrive on the main thread; an error in either step
                                // reaches onError.
                                config.login(phone, psw, countrycode).subscribeOn(Schedulers.io())
                                        .flatMap(mapFunction).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(dataDataSubscriber);
                            }

                        } else {
                            // Plain flow: sends the user to log in again.
                            UserUtils.redirectToLogin(activity);
                        }
                        // Runs in both flows right after the follow-up login is started, without
                        // waiting for it.
                        finish();
                    }

                    // On reset failure this hides the progress itself, since onCompleted will not
                    // run, and shows the error.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }
                });
    }
}
