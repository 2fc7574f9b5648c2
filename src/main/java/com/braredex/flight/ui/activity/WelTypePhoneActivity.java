/*
 * Collects a country code and phone number as the first screen of a multi-step flow chosen by the
 * integer actionType passed through createIntent. initData reads the extras and initViews reads
 * actionType, so initData has to run first. Tapping the country code opens
 * CountryCodeSelectActivity, and the choice comes back as a CountryCodeEntityAltHolder event.
 * Tapping the action button either asks the server for a verification code and then opens
 * WelTypeVerifyNumActivity (types 0 and 1), or goes straight to WelTypePasswordActivity (type 2).
 * An EmptyHolderL event closes the screen.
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

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.ThreePartLoginUserInfo;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.holder.EmptyHolderL;
import com.braredex.flight.ui.view.PositionPointView;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import org.greenrobot.eventbus.Subscribe;

public class WelTypePhoneActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title1)
    TextView title;
    @BindView(R.id.index)
    PositionPointView index;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.action)
    Button action;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;

    /**
     * Selects the flow: 0, 1 and 2 each have a branch in initViews and onClick, and -1 is the
     * missing-extra value that initData rejects.
     */
    public int actionType;
    /**
     * Null when the caller passed no third-party info; it is forwarded unchanged to the
     * verification screen.
     */
    private ThreePartLoginUserInfo loginUserInfo;

    /**
     * The extra keys must match the ones initData reads. The user info extra is added only when it
     * is non-null, so in that case getParcelableExtra later returns null.
     */
    public static Intent createIntent(Activity activity, int actionType, ThreePartLoginUserInfo loginUserInfo) {
        Intent intent = new Intent(activity, WelTypePhoneActivity.class);
        intent.putExtra("actionType", actionType);
        if (loginUserInfo != null) {
            intent.putExtra("threePartLoginUserInfo", loginUserInfo);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_type_phone);
    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        actionType = intent.getIntExtra("actionType", -1);
        // getIntExtra returns the -1 default only when the extra is absent, so the screen refuses
        // to start without a flow.
        if (actionType == -1) {
            throw new RuntimeException();
        }
        loginUserInfo = intent.getParcelableExtra("threePartLoginUserInfo");
    }

    @Override
    public void initViews() {
        // The formatting watcher inserts separators while the user types, which is why every read
        // of the field goes through stripSeparators.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled for any non-empty text, including text made only of
                // formatting separators; no length or digit check happens here.
                action.setEnabled(!TextUtils.isEmpty(s));
            }
        });

        // Title and step indicator depend on the flow this screen was opened for
        switch (actionType) {
            // Flow 0 has three steps and flows 1 and 2 have two; this screen is always step 0. Any
            // other value leaves the title and indicator as the layout defines them.
            case 0:
                title.setText(R.string.mobile_num);
                index.setPosition(0, 3);
                break;
            case 1:
                title.setText(R.string.binding_phone);
                index.setPosition(0, 2);
                break;
            case 2:
                title.setText(R.string.mobile_num);
                index.setPosition(0, 2);
                break;
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Subscribe
    public void loginSuccess(EmptyHolderL holder) {
        finish();
    }

    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder holder) {
        // The text shown here is read back as the country code sent with the request and passed to
        // the next screen.
        countryCode.setText(holder.countryCode.country_code);
    }

    @OnClick({R.id.country_code, R.id.action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_code:
                startActivity(new Intent(activity, CountryCodeSelectActivity.class));
                break;
            case R.id.action:
                // One subscriber serves both request branches. onSuccess is not an override, so it
                // runs only through onNext. The progress indicator is dismissed in onCompleted on
                // success and in onError on failure.
                Subscriber subscriber = new Subscriber() {
                    public void onSuccess(Data data) {
                        startActivity(WelTypeVerifyNumActivity.createIntent(activity, actionType,
                                countryCode.getText().toString(),
                                PhoneNumberUtils.stripSeparators(phone.getText().toString()),
                                loginUserInfo));
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.b.a.a_2.b(e.getMessage());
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
                        dismissProgress();
                    }
                };
                String countryCodeTxt = countryCode.getText().toString();
                // Removes the separators the formatting watcher added, for example "555-123-4567"
                // becomes "5551234567".
                String phoneTxt = PhoneNumberUtils.stripSeparators(phone.getText().toString());
                switch (actionType) {
                    case 0:
                        showDefaultProgress();
                        // The request runs on the scheduler from Schedulers.io() and the result is
                        // delivered through AndroidSchedulers.mainThread(). Adding it with addSubscription ties it to
                        // this screen's subscription handling.
                        addSubscription(config.sendRegisterVerifyCode(phoneTxt, countryCodeTxt).subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber));
                        break;
                    case 1:
                        showDefaultProgress();
                        addSubscription(config.sendThreePartRegisterVerifyCode(phoneTxt, countryCodeTxt).subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber));
                        break;
                    case 2:
                        // Flow 2 sends no code request, shows no progress, and passes null as the
                        // last argument.
                        startActivity(WelTypePasswordActivity.createIntent(activity, actionType, countryCodeTxt, phoneTxt, null));
                        break;
                }
                break;
        }
    }
}
