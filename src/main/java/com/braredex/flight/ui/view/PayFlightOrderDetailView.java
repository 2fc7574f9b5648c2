/*
 * Builds the payment-screen summary of a flight order. The constructor inflates the pay layout
 * into this vertical LinearLayout and binds its child views. bindFlightOrder then fills them with
 * contact details, outbound and optional return departure lines, a row and a price line per
 * passenger, insurance prices and the total. The show-detail hint toggles the detail section and
 * updates its own arrow and label to match.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrofen.network.R;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.ui.activity.FlightEditPassengerActivity;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.WeekdayUtils;

import java.util.Date;

public class PayFlightOrderDetailView extends LinearLayout {

    @BindView(R.id.round_sign)
    TextView roundSign;
    @BindView(R.id.flight_place_info)
    TextView flightPlaceInfo;
    @BindView(R.id.tv_go_info)
    TextView tvGoInfo;
    @BindView(R.id.tv_return_info)
    TextView tvReturnInfo;
    @BindView(R.id.layout_flight_info)
    LinearLayout layoutFlightInfo;
    @BindView(R.id.layout_passengers)
    LinearLayout layoutPassengers;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.price_detail)
    LinearLayout priceDetail;

    @BindView(R.id.layout_flight_detail)
    LinearLayout layoutFlightDetail;
    @BindView(R.id.show_detail_hint)
    TextView showDetailHint;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv1)
    TextView tv1;

    public PayFlightOrderDetailView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_pay_flight, this);
        ButterKnife.bind(this);
        // The formatting watcher is attached before any text is set, so the number that
        // bindFlightOrder writes later passes through it.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Fills the inflated views from one order and returns this view so the caller can add it
     * directly. Only the first outbound and first return segments are read. Each call appends
     * passenger and price rows, so binding twice onto one view lists them twice.
     */
    public LinearLayout bindFlightOrder(FlightOrderData flightOrderData) {
        phone.setText(flightOrderData.countryCode + flightOrderData.mobile);
        email.setText(flightOrderData.email);
        name.setText(flightOrderData.name);

        // Only the pattern's length is used: a departure time is formatted only when it has
        // exactly 19 characters.
        final String dateFormat = "yyyy-MM-dd HH:mm:ss";
        flightPlaceInfo.setText(flightOrderData.flight.fromDepCity + "—" + flightOrderData.flight.fromArrCity);
        FlightOrderData.FlightBean.SegmentsBean goSegment = flightOrderData.flight.fromSegments.get(0);

        // An empty return list means a one-way trip, so the round-trip marker and return line are
        // hidden and the outbound line gets no prefix.
        if (ListUtils.isEmpty(flightOrderData.flight.retSegments)) {
            roundSign.setVisibility(GONE);
            tvReturnInfo.setVisibility(GONE);
            if (goSegment.depTime != null && goSegment.depTime.length() == dateFormat.length()) {
                Date date = DateUtils.parseDate(goSegment.depTime, "yyyy-MM-dd HH:mm:ss");
                // Characters 0 to 10 are the yyyy-MM-dd part and 11 to 16 the HH:mm part, with the
                // weekday string from the parsed date between them, so seconds are dropped.
                tvGoInfo.setText(goSegment.depTime.substring(0, 10) + " " + getContext().getString(WeekdayUtils.getWeekDayResId(date.getTime())) + " " + goSegment.depTime.substring(11, 16));
            }
        } else {
            tvReturnInfo.setVisibility(VISIBLE);
            roundSign.setVisibility(VISIBLE);
            if (goSegment.depTime != null && goSegment.depTime.length() == dateFormat.length()) {
                Date date = DateUtils.parseDate(goSegment.depTime, "yyyy-MM-dd HH:mm:ss");
                tvGoInfo.setText("去: " + goSegment.depTime.substring(0, 10) + " " + getContext().getString(WeekdayUtils.getWeekDayResId(date.getTime())) + " " + goSegment.depTime.substring(11, 16));
            }
            FlightOrderData.FlightBean.SegmentsBean retSegment = flightOrderData.flight.retSegments.get(0);
            if (retSegment.depTime != null && retSegment.depTime.length() == dateFormat.length()) {
                Date date = DateUtils.parseDate(retSegment.depTime, "yyyy-MM-dd HH:mm:ss");
                tvReturnInfo.setText("返: " + retSegment.depTime.substring(0, 10) + " " + getContext().getString(WeekdayUtils.getWeekDayResId(date.getTime())) + " " + retSegment.depTime.substring(11, 16));
            }
        }

        for (int i = 0; i < ListUtils.size(flightOrderData.passengers); i++) {
            Passenger passengerInfo = flightOrderData.passengers.get(i);
            View view = View.inflate(getContext(), R.layout.item_show_passenger_info_layout2, null);
            ViewHolder holder = new ViewHolder(view);
            holder.name.setText(passengerInfo.surname + "/" + passengerInfo.givenname);
            holder.cardNum.setText(passengerInfo.cardType + " " + passengerInfo.cardNum);
            // The last row hides its divider line so the list does not end with a separator.
            if (i == flightOrderData.passengers.size() - 1) {
                view.findViewById(R.id.line).setVisibility(GONE);
            }

            int passenger_type;
            try {
                // A missing or non-numeric age type becomes -2, which the range check below
                // rejects, leaving the type label empty.
                passenger_type = Integer.parseInt(passengerInfo.ageType);
            } catch (Exception e) {
                passenger_type = -2;
            }
            // Accepted types are -1 to 2, read from ticketTypeNames at index type+1. For example,
            // ageType "1" reads index 2 and shows only its first three characters in parentheses,
            // while -1 and 0 show indexes 0 and 1 in full.
            if (passenger_type > -2 && passenger_type < 3) {
                if (passenger_type == 1 || passenger_type == 2) {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(passenger_type + 1).substring(0, 3) + ")");
                } else {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(passenger_type + 1) + ")");
                }
            }

            layoutPassengers.addView(view);

            View priceView = View.inflate(getContext(), R.layout.item_pop_flight_price_detail_info, null);
            TextView priceItem = priceView.findViewById(R.id.price_item);
            TextView priceText = priceView.findViewById(R.id.price);
            priceText.setText(String.format("%s%s", "¥", passengerInfo.totalPrice));
            priceItem.setText(passengerInfo.surname + "/" + passengerInfo.givenname);
            priceDetail.addView(priceView);
        }
        // Any exception in either insurance block is swallowed so the total below is still set,
        // but a failure in the first block also skips the second.
        try {
            if (!TextUtils.isEmpty(flightOrderData.insAccidentUsers)) {
                // People are counted by splitting the comma list, and the row price is that count
                // times the sale price at insurance index 1. For example, two names at a sale
                // price of "20" give ¥40.0.
                String[] split = flightOrderData.insAccidentUsers.split(",");
                View priceView = View.inflate(getContext(), R.layout.item_pop_flight_price_detail_info, null);
                TextView priceItem = priceView.findViewById(R.id.price_item);
                TextView priceText = priceView.findViewById(R.id.price);
                priceItem.setText(R.string.insurance1);
                try {
                    priceText.setText(String.format("%s%s", "¥", Float.valueOf(Float.valueOf(flightOrderData.insuranceInfo.get(1).sale_price) * split.length)));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                priceDetail.addView(priceView);
            }

            if (!TextUtils.isEmpty(flightOrderData.insTravelUsers)) {
                String[] split = flightOrderData.insTravelUsers.split(",");
                View priceView = View.inflate(getContext(), R.layout.item_pop_flight_price_detail_info, null);
                TextView priceItem = priceView.findViewById(R.id.price_item);
                TextView priceText = priceView.findViewById(R.id.price);
                priceItem.setText(R.string.insurance2);
                // Travel insurance uses sale price index 0 and has no inner catch, so any failure
                // here jumps to the outer catch and this row is not added.
                priceText.setText(String.format("%s%s",
                        "¥",
                        Float.valueOf(Float.valueOf(flightOrderData.insuranceInfo.get(0).sale_price) *
                                split.length)));
                priceDetail.addView(priceView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        price.setText(flightOrderData.totalPrice);
        return this;
    }

    /**
     * isShown is read after setVisibility, so the arrow and label follow the new state: up arrow
     * and hide text when the section now shows, down arrow and show text otherwise. Since isShown
     * also checks ancestors, a hidden parent makes the section count as hidden.
     */
    @OnClick(R.id.show_detail_hint)
    public void onClick() {
        layoutFlightDetail.setVisibility(layoutFlightDetail.isShown() ? GONE : VISIBLE);
        showDetailHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, layoutFlightDetail.isShown() ? R.drawable.ic_arrow_top_gray : R.drawable.ic_arrow_bottom, 0);
        showDetailHint.setText(layoutFlightDetail.isShown() ? R.string.hide_detail : R.string.show_detail);
    }

    /**
     * Holds one passenger row's views, looked up inside the given row view rather than this
     * layout.
     */
    public static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.passenger_type)
        TextView passengerType;
        @BindView(R.id.card_num)
        TextView cardNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
