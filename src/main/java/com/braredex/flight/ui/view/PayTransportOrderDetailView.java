/*
 * Inflates the transfer layout into this vertical LinearLayout, looks up its text views once and
 * keeps them in final fields that bindData fills from a TransportOrderDetailResult. The phone
 * field formats its text through a phone-number watcher, and a tap on the hint toggles the detail
 * section, switching the hint's arrow and text to match.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrofen.network.R;
import com.braredex.flight.data.TransportOrderDetailResult;

/**
 * Order summary for an airport transfer on the pay screen; call bindData after construction.
 */
public class PayTransportOrderDetailView extends LinearLayout {

    private final TextView title;
    private final TextView address;
    private final TextView carTime;
    private final TextView flightNumber;
    private final TextView carType;
    private final TextView name;
    private final TextView phone;
    private final TextView price;
    private final LinearLayout detailLayout;
    private final TextView showDetailHint;

    public PayTransportOrderDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's views here, so the findViewById
        // calls below search them.
        inflate(getContext(), R.layout.layout_pay_transport, this);
        title = (TextView) findViewById(R.id.transport_title);
        address = (TextView) findViewById(R.id.transport_address);
        carTime = (TextView) findViewById(R.id.car_time);
        flightNumber = (TextView) findViewById(R.id.flight_number);
        carType = (TextView) findViewById(R.id.car_type);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        price = (TextView) findViewById(R.id.price);
        detailLayout = (LinearLayout) findViewById(R.id.layout_flight_detail);
        showDetailHint = (TextView) findViewById(R.id.show_detail_hint);
        // Added before bindData sets the phone text, so that text goes through the formatter as
        // well.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        showDetailHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetail();
            }
        });
    }

    /**
     * Overwrites every field with the order's values; carInfo may be null.
     */
    public LinearLayout bindData(TransportOrderDetailResult order) {
        title.setText(order.title);
        address.setText(join(order.depAddress, order.arrAddress));
        carTime.setText(order.carTime);
        flightNumber.setText(order.flightNumber);
        // A null carInfo sets the car type to empty text rather than skipping the call, so no
        // earlier value stays visible.
        carType.setText(order.carInfo == null ? "" : order.carInfo.catTitle);
        name.setText(order.name);
        // Each null part becomes empty: a null country code with mobile "123" shows "123".
        phone.setText((order.countryCode == null ? "" : order.countryCode) + (order.mobile == null ? "" : order.mobile));
        price.setText(order.totalPrice);
        // Returns this view, so a caller can add the result to a layout directly.
        return this;
    }

    /**
     * An empty side drops the arrow: ("A", null) gives "A", (null, "B") gives "B", and both empty
     * give an empty string.
     */
    private static String join(String from, String to) {
        if (TextUtils.isEmpty(from)) {
            return to == null ? "" : to;
        }
        if (TextUtils.isEmpty(to)) {
            return from;
        }
        return from + " → " + to;
    }

    private void toggleDetail() {
        // Visibility is switched first; the next two lines read isShown afterwards, so arrow and
        // text follow the new state.
        detailLayout.setVisibility(detailLayout.isShown() ? GONE : VISIBLE);
        showDetailHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, detailLayout.isShown() ?
                R.drawable.ic_arrow_top_gray : R.drawable.ic_arrow_bottom, 0);
        showDetailHint.setText(detailLayout.isShown() ? R.string.hide_detail : R.string.show_detail);
    }
}
