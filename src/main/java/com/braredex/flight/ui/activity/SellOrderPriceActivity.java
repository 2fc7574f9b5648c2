/*
 * Shows how a house-sale deposit breaks down: initData copies four strings from the launching
 * Intent into fields, and initViews uses them to fill the deposit, payment-channel fee and total
 * rows. initViews therefore relies on initData having run first.
 */
package com.braredex.flight.ui.activity;

import java.math.BigDecimal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

/**
 * 定金金额说明
 */
public class SellOrderPriceActivity extends BaseActivity {
    @BindView
    ImageView mFinish;
    @BindView
    TextView mTextView1;
    @BindView
    TextView mTextView2;
    @BindView
    View mTextView3;
    @BindView
    TextView mTvWechat;
    @BindView
    TextView mTextView4;
    @BindView
    View mTextView5;
    @BindView
    View mTextView6;
    @BindView
    TextView mDepositPrice;
    @BindView
    TextView mWechatPrice;
    @BindView
    TextView mTextView7;
    @BindView
    TextView mToatalPrice;
    @BindView
    TextView mTvDeposit;
    @BindView
    TextView mWechatTxt;
    /**
     * All four values arrive as strings and stay null when the Intent lacks the extra.
     */
    private String deposit;
    private String poundage;
    private String moneyType;
    private String depositPayStatus;

    @Override
    public void loadData(int requestId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_order_price);

    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if (intent != null) {
            deposit = intent.getStringExtra("deposit");
            poundage = intent.getStringExtra("poundage");
            moneyType = intent.getStringExtra("moneyType");
            depositPayStatus = intent.getStringExtra("depositPayStatus");
        }
    }

    @Override
    public void initViews() {

        // Status "0" hides the payment-channel and fee rows and shows the deposit as the total;
        // status "1" shows the channel, fee and summed total; any other value fills only the
        // deposit row below.
        if ("0".equals(depositPayStatus)) {

            mTvWechat.setVisibility(View.GONE);
            mWechatPrice.setVisibility(View.GONE);
            mWechatTxt.setVisibility(View.GONE);
            mTextView4.setVisibility(View.GONE);
            mTextView5.setVisibility(View.GONE);
            mToatalPrice.setText(deposit);
        } else if ("1".equals(depositPayStatus)) {
            // A moneyType other than "1" or "2" leaves the channel label with its layout text.
            if ("1".equals(moneyType)) {
                mTvWechat.setText("微信");
            } else if ("2".equals(moneyType)) {
                mTvWechat.setText("支付宝");
            }

            mWechatPrice.setText(poundage);
            // An empty or missing fee makes the total just the deposit string, with no parsing.
            if (TextUtils.isEmpty(poundage)) {
                mToatalPrice.setText(deposit);
            } else {
                // The total is the deposit plus the fee as decimals, e.g. "100" and "0.6" give
                // "100.6". A null or non-numeric deposit throws here.
                mToatalPrice.setText(BigDecimal.valueOf(Double.parseDouble(deposit))
                        .add(BigDecimal.valueOf(Double.parseDouble(poundage))).toPlainString());
            }
        }
        // Set in every case, including when depositPayStatus matches neither branch.
        mDepositPrice.setText(deposit);

    }

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * @param deposit 定金
     * @param poundage 手续费
     * @param moneyType 1微信 2支付宝
     */
    public static Intent createIntent(BaseActivity activity, String deposit, String poundage,String moneyType,String depositPayStatus) {
        // The extra keys here must match those read in initData; depositPayStatus selects the
        // layout in initViews, where only "0" and "1" are handled.
        Intent intent = new Intent(activity,SellOrderPriceActivity.class);
        intent.putExtra("deposit",deposit);
        intent.putExtra("poundage",poundage);
        intent.putExtra("moneyType",moneyType);
        intent.putExtra("depositPayStatus",depositPayStatus);
        return intent;
    }

    @OnClick
    public void onClick(View view) {
        // Only the close button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
        }
    }


}
