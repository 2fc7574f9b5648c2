/*
 * Shows the payment summary of a rental order. The constructor inflates the rent pay layout into
 * this vertical view and binds its children. bindRentOrder copies contact, period, price and place
 * fields from the result, and the hint toggles the detail section.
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
import com.braredex.flight.data.RentOrderDetailResult;

public class PayRentOrderDetailView extends LinearLayout {

    @BindView(R.id.rent_title)
    TextView mRentTitle;
    @BindView(R.id.rent_address)
    TextView mRentAddress;
    @BindView(R.id.layout_flight_info)
    LinearLayout mLayoutFlightInfo;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.rent_time)
    TextView mRentTime;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.layout_flight_detail)
    LinearLayout mLayoutFlightDetail;
    @BindView(R.id.show_detail_hint)
    TextView mShowDetailHint;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.tv1)
    TextView mTv1;

    public PayRentOrderDetailView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_pay_rent, this);
        ButterKnife.bind(this);
        // Added before bindRentOrder sets the number, so the joined country code and number pass
        // through the formatter.
        mPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Returns this view for direct insertion; every call overwrites the same fields, so rebinding
     * replaces rather than appends.
     */
    public LinearLayout bindRentOrder(RentOrderDetailResult rentInfo) {

        mPhone.setText(rentInfo.countrycode + rentInfo.phonenumber);
        mEmail.setText(rentInfo.email);
        mName.setText(rentInfo.name);
        mPrice.setText(String.valueOf(rentInfo.shouldPay.nopaytype));
        mStartTime.setText(rentInfo.fromdate);
        mEndTime.setText(rentInfo.todate);
        // Rent length and unit are joined with no space between them.
        mRentTime.setText(rentInfo.rent_time + rentInfo.unit);

        // The title appends a fixed suffix to the school name.
        mRentTitle.setText(rentInfo.school + "周边租房");
        mRentAddress.setText(rentInfo.address);
        return this;
    }

    /**
     * Same toggle as the flight view: isShown is checked after the visibility change, so the arrow
     * and label describe the new state.
     */
    @OnClick(R.id.show_detail_hint)
    public void onClick() {
        mLayoutFlightDetail.setVisibility(mLayoutFlightDetail.isShown() ? GONE : VISIBLE);
        mShowDetailHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, mLayoutFlightDetail.isShown() ?
                R.drawable.ic_arrow_top_gray : R.drawable.ic_arrow_bottom, 0);
        mShowDetailHint.setText(mLayoutFlightDetail.isShown() ? R.string.hide_detail : R.string.show_detail);
    }
}
