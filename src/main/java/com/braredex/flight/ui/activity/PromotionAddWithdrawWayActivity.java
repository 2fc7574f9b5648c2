/*
 * Offers two kinds of withdrawal account, a bank card or Alipay, and opens the first step of the
 * chosen flow when a row is tapped. It is not finished on tap, so it stays beneath that flow until
 * an EmptyHolderC event arrives, such as the one PromotionAddUnionpay2Activity posts after a card
 * is added.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.EmptyHolderC;

import org.greenrobot.eventbus.Subscribe;

public class PromotionAddWithdrawWayActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_unionpay_account)
    LinearLayout addUnionpayAccount;
    @BindView(R.id.add_alipay_account)
    LinearLayout addAlipayAccount;
    @BindView(R.id.activity_promotion_add_withdraw_way)
    LinearLayout activityPromotionAddWithdrawWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_add_withdraw_way);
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
    }

    @Override
    public String getTitleText() {
        return getString(R.string.add_withdraw_account);
    }

    @OnClick({R.id.add_unionpay_account, R.id.add_alipay_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_unionpay_account:
                // Starts the bank-card flow without finishing this screen; the success event
                // closes it later.
                startActivity(new Intent(activity, PromotionAddUnionpay1Activity.class));
                break;
            case R.id.add_alipay_account:
                startActivity(new Intent(activity, PromotionAddAlipayActivity.class));
                break;
        }
    }

    /**
     * Finishes on the success event so the user is not returned to this picker after adding an
     * account.
     */
    @Subscribe
    public void addWithDrawWaySuccess(EmptyHolderC emptyHolderC) {
        finish();
    }
}
