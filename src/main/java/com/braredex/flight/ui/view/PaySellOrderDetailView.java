/*
 * Shows the payment summary of a sale order. The constructor inflates the sell pay layout and
 * binds its children. bindSellOrder copies seller contact, deposit, title and address from the
 * result, and the hint toggles the detail section.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrofen.network.R;
import com.braredex.flight.data.SellOrderDetailResult;

public class PaySellOrderDetailView extends LinearLayout {

    @BindView(R.id.sell_title)
    TextView mSellTitle;
    @BindView(R.id.sell_address)
    TextView mSellAddress;
    @BindView(R.id.layout_flight_info)
    LinearLayout mLayoutFlightInfo;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.layout_flight_detail)
    LinearLayout mLayoutFlightDetail;
    @BindView(R.id.show_detail_hint)
    TextView mShowDetailHint;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.sell_sign)
    TextView mSellSign;

    public PaySellOrderDetailView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_pay_sell, this);
        ButterKnife.bind(this);
        // Added before bindSellOrder runs so the number it sets is formatted; here country code
        // and number are separated by a space.
        mPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Returns this view for direct insertion, and repeated calls overwrite the same fields. The
     * deposit, not a total, fills the price field.
     */
    public LinearLayout bindSellOrder(SellOrderDetailResult sellInfo) {

        mPhone.setText(sellInfo.country_code + " " + sellInfo.order_tel);
        mWechat.setText(sellInfo.wechat);
        mName.setText(sellInfo.uname);
        mPrice.setText(sellInfo.deposit);
        mSellTitle.setText(sellInfo.title);
        mSellAddress.setText(sellInfo.address);
        return this;
    }

    /**
     * isShown is read after the visibility change, so the arrow points up with hide text when the
     * section is now visible.
     */
    @OnClick(R.id.show_detail_hint)
    public void onClick() {
        mLayoutFlightDetail.setVisibility(mLayoutFlightDetail.isShown() ? GONE : VISIBLE);
        mShowDetailHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, mLayoutFlightDetail.isShown() ?
                R.drawable.ic_arrow_top_gray : R.drawable.ic_arrow_bottom, 0);
        mShowDetailHint.setText(mLayoutFlightDetail.isShown() ? R.string.hide_detail : R.string.show_detail);
    }
}
