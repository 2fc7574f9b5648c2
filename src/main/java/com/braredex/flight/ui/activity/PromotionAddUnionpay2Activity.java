/*
 * Second step of adding a bank card: takes the payee name, card number and bank name passed in
 * through createIntent, asks for a mobile number and SMS code, and submits everything to the
 * server. Tapping the code link calls sendVerifyCode; once that call completes, the link is locked
 * behind a 60-second countdown. Tapping Complete calls addCapitalCardWithBank, and on success
 * posts an EmptyHolderC event that the addWithDrawWaySuccess handlers here and in the earlier
 * screens answer by finishing. Both network calls run on the io scheduler and deliver results on
 * the main thread, where they touch views.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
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
import com.braredex.flight.holder.EmptyHolderC;
import com.braredex.flight.data.Data;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class PromotionAddUnionpay2Activity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mobile_num)
    EditText mobileNum;
    @BindView(R.id.verify_num)
    EditText verifyNum;

    @BindView(R.id.get_verify_num)
    TextView getVerifyNum;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.activity_promotion_add_unionpay2)
    LinearLayout activityPromotionAddUnionpay2;

    /**
     * Values from the first step, read in initData and sent unchanged with the add-card request.
     */
    public String payeeName;
    public String cardNumber;
    public String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_add_unionpay2);
    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Extra keys must match those written in createIntent, including the spelling "carNum"; a
        // missing key yields null.
        payeeName = intent.getStringExtra("name");
        cardNumber = intent.getStringExtra("carNum");
        bankName = intent.getStringExtra("cardBank");
    }

    @Override
    public void initViews() {
        back.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        complete.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Complete is enabled whenever both fields are non-empty; neither the code's
                // length nor the number's format is checked here.
                complete.setEnabled(!TextUtils.isEmpty(mobileNum.getText()) &&
                        !TextUtils.isEmpty(verifyNum.getText()));
            }
        };
        mobileNum.addTextChangedListener(textWatcher);
        // This watcher inserts separators as the user types, which is why both requests strip them
        // before sending.
        mobileNum.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        verifyNum.addTextChangedListener(textWatcher);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.add_bank_card);
    }

    @OnClick({R.id.get_verify_num, R.id.complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verify_num:
                showDefaultProgress();
                // Separators added by the formatting watcher are removed so the request carries
                // only the number itself.
                String mobile = PhoneNumberUtils.stripSeparators(mobileNum.getText().toString());
                addSubscription(
                        httpClient.sendVerifyCode(mobile).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                            public void onResult(Data o) {
                                ToastUtils.showToast(o.message);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                dismissProgress();
                                ToastUtils.showError(throwable);
                            }

                            @Override
                            public void onNext(Object o) {
                                // Each emitted item is cast to Data, and its server message is
                                // shown as a toast.
                                onResult((Data) o);
                            }

                            @Override
                            public void onCompleted() {
                                // Progress closes here on success and in onError on failure. The
                                // link is disabled before the countdown starts so it cannot be
                                // tapped again during it.
                                dismissProgress();
                                getVerifyNum.setEnabled(false);
                                // 60-second countdown before another code can be requested
                                addSubscription(rx.Observable.interval(1L, TimeUnit.SECONDS)
                                        .take(60)
                                        .subscribeOn(rx.schedulers.Schedulers.io())
                                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber() {
                                            public void onTick(Long aLong) {
                                                // interval emits 0 up to 59, one per second, and
                                                // take(60) stops there. The label therefore shows 60
                                                // on the first tick down to 1 on the last.
                                                getVerifyNum.setText(getString(R.string.second, 60 - aLong.intValue()));
                                                com.b.a.a_2.b(aLong);
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                            }

                                            @Override
                                            public void onNext(Object o) {
                                                onTick((Long) o);
                                            }

                                            @Override
                                            public void onCompleted() {
                                                // Runs after the 60th tick: the link becomes
                                                // clickable again and shows its original text.
                                                getVerifyNum.setEnabled(true);
                                                getVerifyNum.setText(R.string.get_verify_num);
                                            }
                                        }));
                            }
                        })
                );
                break;
            case R.id.complete:
                showDefaultProgress();
                // The number has its separators stripped and the code has its spaces removed. The
                // empty first argument and the "1" are passed as fixed values.
                httpClient.addCapitalCardWithBank("", cardNumber, payeeName, "1", PhoneNumberUtils.stripSeparators(mobileNum.getText().toString()), verifyNum.getText().toString().replace(" ",
                        ""), bankName)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            public void onResult(Data data) {
                                dismissProgress();
                                // Posting EmptyHolderC is the signal that the
                                // addWithDrawWaySuccess handlers here and in the earlier screens
                                // answer with finish.
                                eventBus.post(new EmptyHolderC());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure the progress is closed and the error shown, leaving
                                // the user on this screen to retry.
                                dismissProgress();
                                ToastUtils.showError(throwable);
                            }

                            @Override
                            public void onNext(Object o) {
                                onResult((Data) o);
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
                break;
        }
    }

    /**
     * Builds the Intent for this screen; the extra keys written here are the ones initData reads
     * back.
     */
    public static Intent createIntent(BaseActivity activity, String payeeName
            , String cardNumber, String bankName) {
        Intent intent = new Intent(activity, PromotionAddUnionpay2Activity.class);
        intent.putExtra("name", payeeName);
        intent.putExtra("carNum", cardNumber);
        intent.putExtra("cardBank", bankName);
        return intent;
    }

    /**
     * Finishes this screen when the EmptyHolderC event it posts after a successful add is
     * delivered.
     */
    @Subscribe
    public void addWithDrawWaySuccess(EmptyHolderC emptyHolderC) {
        finish();
    }
}
