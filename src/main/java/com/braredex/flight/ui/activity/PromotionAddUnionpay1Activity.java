/*
 * Collects the first step of adding a bank card for withdrawals: payee name, card number and
 * issuing bank. It then confirms the number in a dialog and passes all three values to
 * PromotionAddUnionpay2Activity. The Next button starts disabled. One shared TextWatcher on the
 * three text fields re-checks it, and so does each bank choice, because picking from the list
 * changes a TextView that has no watcher. The bank comes either from a fixed single-choice list
 * or, for its last entry, from a free-text field, and the dialog keeps only one of the two visible
 * and non-empty. An EmptyHolderC event closes this screen.
 */
package com.braredex.flight.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import com.braredex.flight.holder.EmptyHolderC;
import com.braredex.flight.util.ListUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class PromotionAddUnionpay1Activity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card_num)
    EditText cardNum;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.activity_promotion_add_unionpay1)
    LinearLayout activityPromotionAddUnionpay1;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_card_bank)
    EditText mEtCardBank;
    @BindView(R.id.iv_card_bank)
    ImageView mIvCardBank;
    @BindView(R.id.tv_card_bank)
    TextView mTvCardBank;

    /**
     * Bank names shown in the picker dialog, filled once by the static block. Their order defines
     * the indices stored in selectedBankIndex, and the last entry must stay the manual-entry
     * option because the click handler compares against size minus one.
     */
    public static ArrayList<String> bankNames = new ArrayList<>();
    /**
     * Index of the bank last picked. It is passed back as the checked item, so reopening the
     * dialog shows the previous choice; it starts at 0, the first entry.
     */
    final int[] selectedBankIndex = {0};

    static {
        bankNames.add("交通银行");
        bankNames.add("中国工商银行");
        bankNames.add("中国农业银行");
        bankNames.add("中国银行");
        bankNames.add("中国建设银行");
        bankNames.add("招商银行");
        bankNames.add("中国民生银行");
        bankNames.add("中国邮政储蓄银行");
        bankNames.add("中信银行");
        bankNames.add("中国光大银行");
        bankNames.add("浦发银行");
        bankNames.add("兴业银行");
        bankNames.add("广发银行");
        bankNames.add("平安银行");
        bankNames.add("北京银行");
        bankNames.add("其他银行");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_add_unionpay1);
    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        back.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        // Stays disabled until the watcher or the bank dialog finds all inputs valid.
        next.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables Next only when the name is non-empty, the card number has at least 10
                // characters and one of the two bank fields holds text. For example, a 9-digit
                // number keeps it disabled whatever else is filled in.
                next.setEnabled(!TextUtils.isEmpty(name.getText()) &&
                        !TextUtils.isEmpty(cardNum.getText()) && cardNum.getText().length() >= 10 && (mEtCardBank.getText().toString().length() > 0 || mTvCardBank.getText().toString().length() > 0));
            }
        };
        name.addTextChangedListener(textWatcher);
        cardNum.addTextChangedListener(textWatcher);
        mEtCardBank.addTextChangedListener(textWatcher);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.add_bank_card);
    }

    @OnClick({R.id.next, R.id.iv_card_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card_bank:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("请选择开户行")
                        .setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card))
                        .setSingleChoiceItems(bankNames.toArray(new String[bankNames.size()]), selectedBankIndex[0], new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                selectedBankIndex[0] = which;
                                dialog.dismiss();
                                // Choosing the last entry shows the editable field and clears the
                                // label, so a stale label cannot win at the Next step. Any other
                                // entry clears the typed name and shows the list value instead.
                                if (which == ListUtils.size(bankNames) - 1) {
                                    //其他银行,手动输入银行名称
                                    mEtCardBank.setVisibility(View.VISIBLE);
                                    mEtCardBank.requestFocus();
                                    mTvCardBank.setText("");
                                    mTvCardBank.setVisibility(View.GONE);
                                } else {
                                    mEtCardBank.setText("");
                                    mEtCardBank.setVisibility(View.GONE);
                                    mTvCardBank.setVisibility(View.VISIBLE);
                                    mTvCardBank.setText(bankNames.get(which));
                                }
                                // Repeats the watcher's rule here because setting the label text
                                // does not trigger the watcher, so without this a list pick would
                                // leave Next disabled.
                                next.setEnabled(!TextUtils.isEmpty(name.getText()) &&
                                        !TextUtils.isEmpty(cardNum.getText()) &&
                                        cardNum.getText().length() >= 10 &&
                                        (mEtCardBank.getText().toString().length() > 0 || mTvCardBank.getText().toString().length() > 0));
                            }
                        }).setCancelable(true)
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.next:
                // The list label takes precedence. The typed field is used only when the label is
                // empty, which after the dialog means the last entry was chosen.
                String bankName = TextUtils.isEmpty(mTvCardBank.getText().toString()) ? mEtCardBank.getText().toString() : mTvCardBank.getText().toString();
                final String cardNumber = cardNum.getText().toString();
                char[] chars = cardNumber.toCharArray();
                StringBuffer text = new StringBuffer();
                // Inserts a space before each group of four characters, and trim later drops the
                // leading one. For example, "1234567890" builds " 1234 5678 90" and is shown as
                // "1234 5678 90"; the unformatted cardNumber is what gets passed on.
                for (int i = 0; i < chars.length; i++) {
                    if (i % 4 == 0) {//-空格
                        text.append(" ");
                    }
                    text.append(chars[i]);
                }

                View dialogView = View.inflate(activity, R.layout.item_confirm_bankcard_dialog, null);
                AlertDialog progressDialog = new AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .setCancelable(true).create();

                TextView number = (TextView) dialogView.findViewById(R.id.number);
                number.setText(text.toString().trim());

                final String finalBankName = bankName;
                // Only the dialog's ok view moves on; cancelling the dialog leaves the user on
                // this screen to edit the fields.
                dialogView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.dismiss();
                        // The name is read from its field at tap time, while the card number and
                        // bank name were captured when the confirmation dialog was built.
                        startActivity(PromotionAddUnionpay2Activity.createIntent(activity, name.getText().toString(), cardNumber, finalBankName));
                    }
                });

                progressDialog.show();

                break;
        }
    }

    /**
     * Closes this step when an EmptyHolderC event arrives, as posted by the second step after the
     * card is added, so the flow does not return here.
     */
    @Subscribe
    public void addWithDrawWaySuccess(EmptyHolderC emptyHolderC) {
        finish();
    }
}
