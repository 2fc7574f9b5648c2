/*
 * Shows the withdrawal rules from a string resource, with nothing to fetch from the network.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

/**
 * The rules for withdrawing promotion income.
 */
public class WithdrawalsRecordRulesActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rules_text)
    TextView rulesText;

    public static Intent createIntent(Context context) {
        return new Intent(context, WithdrawalsRecordRulesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_record_rules);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The text is fixed in resources, so loadData has nothing to load.
        rulesText.setText(R.string.withdrawals_record_rules);
    }

    @Override
    public String getTitleText() {
        return "提现规则";
    }

    @Override
    public void loadData(int type) {

    }
}
