/*
 * Withdrawal form for promotion income. newIntent packs the withdrawable amount string and the
 * account list into extras, and initData copies them into withdrawable and cards. initViews shows
 * the amount, prefills the input, builds a single-choice list whose rows follow the order of
 * cards, and checks the first row. On submit, applyWithdraw checks the amount, the checked row and
 * the password in that order, stopping at the first failure with a toast. It then sends the
 * checked account's id, the MD5 of the password and the plain amount string; because list rows and
 * cards share indices, the checked position picks the account directly.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.MyCardBean;
import com.braredex.flight.holder.EmptyHolderD;
import com.braredex.flight.util.Md5Utils;
import com.braredex.flight.util.NumberUtil;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Applies for a withdrawal of promotion income to one of the user's withdraw accounts. The
 * withdrawable amount and the accounts come from the income screen; the login password confirms
 * the application. On success it posts EmptyHolderD, which makes the income screen reload, and
 * closes.
 */
public class PromotionApplyWithdrawActivity extends BaseActivity {
    /**
     * Extra keys used by both newIntent and initData; if one side changes without the other,
     * withdrawable reads as null or cards stays empty.
     */
    public static final String EXTRA_WITHDRAW_AMOUNT = "withdrawAmount";
    public static final String EXTRA_CARDS = "cards";

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.withdrawable_amount)
    TextView withdrawableAmount;
    @BindView(R.id.withdraw_amount)
    EditText withdrawAmount;
    @BindView(R.id.card_list)
    ListView cardList;
    @BindView(R.id.withdraw_password)
    EditText withdrawPassword;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Raw amount string from the caller, kept unparsed so initViews can format it for display and
     * applyWithdraw can parse it as the upper bound.
     */
    String withdrawable;
    /**
     * Accounts in list-row order: row i of cardList is cards.get(i), and applyWithdraw relies on
     * that to map the checked row to an account.
     */
    final List<MyCardBean> cards = new ArrayList<>();

    public static Intent newIntent(Context context, String withdrawAmount, ArrayList<MyCardBean> cards) {
        Intent intent = new Intent(context, PromotionApplyWithdrawActivity.class);
        intent.putExtra(EXTRA_WITHDRAW_AMOUNT, withdrawAmount);
        intent.putParcelableArrayListExtra(EXTRA_CARDS, cards);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_apply_withdraw);
    }

    @Override
    public void initData() {
        withdrawable = getIntent().getStringExtra(EXTRA_WITHDRAW_AMOUNT);
        // A missing extra leaves cards empty, so the list has no rows and submit stops at the
        // account check.
        ArrayList<MyCardBean> passed = getIntent().getParcelableArrayListExtra(EXTRA_CARDS);
        cards.clear();
        if (passed != null) {
            cards.addAll(passed);
        }
    }

    @Override
    public void initViews() {
        withdrawableAmount.setText("可提现金额 ¥" + NumberUtil.formatMoney(withdrawable));
        // The input is prefilled only when the amount parses as a number, so the user starts from
        // the full withdrawable sum, e.g. "120.50".
        if (parseAmount(withdrawable) != null) {
            withdrawAmount.setText(withdrawable);
        }
        List<String> labels = new ArrayList<>();
        for (MyCardBean card : cards) {
            labels.add(cardLabel(card));
        }
        cardList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, labels));
        cardList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Checking row 0 up front lets a user with at least one account pass the account check
        // without tapping a row.
        if (!cards.isEmpty()) {
            cardList.setItemChecked(0, true);
        }
    }

    @Override
    public String getTitleText() {
        return "申请提现";
    }

    @Override
    public void loadData(int type) {

    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                applyWithdraw();
                break;
        }
    }

    /**
     * Builds the row label for an account. Type "2" shows the whole number. Any other type shows
     * the bank name, or a generic label when it is null, and the last four characters. For
     * example, "6222021234" gives the tail "1234", and numbers of four characters or fewer are
     * shown whole.
     */
    static String cardLabel(MyCardBean card) {
        String number = card.cardno == null ? "" : card.cardno;
        if ("2".equals(card.withdrawtype)) {
            return "支付宝  " + number;
        }
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        return (card.bankname == null ? "银行卡" : card.bankname) + "  尾号" + tail;
    }

    /**
     * Returns null instead of throwing for null or non-numeric text, so callers treat both as
     * invalid; surrounding spaces are trimmed, e.g. " 50.00 " parses to 50.00.
     */
    static BigDecimal parseAmount(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    void applyWithdraw() {
        String amountText = withdrawAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        BigDecimal amount = parseAmount(amountText);
        // signum rejects zero in any scale, so "0.00" fails just like "0", and negative amounts
        // fail too.
        if (amount == null || amount.signum() <= 0) {
            ToastUtils.showToast("请输入正确的提现金额");
            return;
        }
        BigDecimal limit = parseAmount(withdrawable);
        // An unparseable withdrawable amount blocks every withdrawal. compareTo ignores scale, so
        // entering "100" against a limit of "100.00" passes.
        if (limit == null || amount.compareTo(limit) > 0) {
            ToastUtils.showToast("提现金额不能大于可提现金额");
            return;
        }
        int checked = cardList.getCheckedItemPosition();
        // getCheckedItemPosition returns -1 when no row is checked; the upper bound keeps
        // cards.get from going past the list.
        if (checked < 0 || checked >= cards.size()) {
            ToastUtils.showToast("请选择提现账户");
            return;
        }
        String password = withdrawPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入登录密码");
            return;
        }
        showDefaultProgress();
        // toPlainString never uses exponent notation, so an amount such as 1E+2 goes out as "100".
        // Only the MD5 digest of the password is sent.
        addSubscription(httpClient.applyWithdraw(cards.get(checked).id, Md5Utils.md5(password), amount.toPlainString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        dismissProgress();
                        ToastUtils.showToast("提现申请已提交");
                        eventBus.post(new EmptyHolderD());
                        finish();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the screen stays open with the entered values, so the user
                        // can correct them and submit again.
                        dismissProgress();
                        ToastUtils.showError(throwable);
                    }
                }));
    }
}
