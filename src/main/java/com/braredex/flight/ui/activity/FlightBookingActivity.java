/*
 * Shows a pending flight order, lets the user review passengers, insurance and price, and submits
 * contact details to create the order. The order id comes from an intent extra or from a query
 * parameter on the launch URI. loadData fetches the order: statuses 10 and 11 stay on this screen,
 * and every other status hands off to the order detail screen. updateViews rebuilds the page from
 * the fetched order, and event-bus handlers reload it, replace the insurance selection or set the
 * country code. selectedPassengers holds two sets matched by index to the first two insurance
 * entries, and these sets drive both the insurance rows and the total price.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FLightInitOrderResult;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.holder.MainActivityEvent;
import com.braredex.flight.holder.RefreshPassengersEvent;
import com.braredex.flight.holder.StringSetArrayHolder;
import com.braredex.flight.ui.view.PopupHelper;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.LinkUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;
import com.braredex.flight.util.WeekdayUtils;

import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

public class FlightBookingActivity extends BaseActivity {


    @BindView
    ImageView back;
    @BindView
    TextView title;
    @BindView
    TextView tvRight;
    @BindView
    LinearLayout layoutHint;
    @BindView
    ImageView iv;
    @BindView
    TextView tvOccupySeatHint;
    @BindView
    ImageView arrowUp;
    @BindView
    TextView flightPriceDetail;
    @BindView
    TextView goFlightInfo;
    @BindView
    TextView goFlightTime;
    @BindView
    LinearLayout layoutReturnInfo;
    @BindView
    TextView returnFlightInfo;
    @BindView
    RelativeLayout layoutFlightInfo;
    @BindView
    TextView returnFlightTime;
    @BindView
    TextView tvFlightClass;
    @BindView
    TextView tvFlightExplain2;
    @BindView
    TextView tvFlightExplain1;
    @BindView
    ZZFrameLayout zzFrameLayout;
    @BindView
    LinearLayout layoutPassenger;
    @BindView
    LinearLayout layoutInsurance1;
    @BindView
    RelativeLayout layoutInsurance;
    @BindView
    RelativeLayout layoutPrice;
    @BindView
    TextView price;

    @BindView
    ImageView iv1;
    @BindView
    TextView tv4;
    @BindView
    LinearLayout activityFlightBooking;
    @BindView
    EditText phone;
    @BindView
    TextView countryCode;
    @BindView
    EditText name;
    @BindView
    EditText email;
    @BindView
    TextView tvAgree;
    @BindView
    TextView tv5;
    @BindView
    Button btSubmitOrder;
    @BindView
    ImageView iv2;
    @BindView
    ImageView ivCloseHint;
    @BindView
    LinearLayout layoutGoInfo;

    /**
     * Latest order from loadData. It is null until the first successful fetch; only
     * isAnyPassengerIncomplete checks for that, and every other reader expects it to be set.
     */
    private FlightOrderData order;
    private String orderId;

    /**
     * Stores the id under "orderId", the key that initData reads first.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FlightBookingActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_booking);
        requestDataDefault(0);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent must be installed before initData runs, otherwise initData would read the
        // id from the intent the activity was first started with.
        setIntent(intent);
        initData();
        requestDataDefault(0);
    }

    @Override
    public void initData() {
        // The extra takes priority; the lowercase "orderid" query parameter is used only when the
        // extra is absent, so such an intent must carry a data URI.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId == null) {
            orderId = getIntent().getData().getQueryParameter("orderid");
        }
    }

    @Override
    public void initViews() {
        // The watcher inserts separators while the user types; submission strips them again before
        // sending the number.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // The selected state of tvAgree serves as the agreement checkbox, and it starts ticked.
        tvAgree.setSelected(true);
        SpannableString s = new SpannableString(getString(R.string.protocol_flight_hint));
        LinkUtils.HighlightClickableSpan span = new LinkUtils.HighlightClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, FlightProtocolActivity.class));
            }
        };
        LinkUtils.HighlightClickableSpan span2 = new LinkUtils.HighlightClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, FlightProtocol2Activity.class));
            }
        };
        // Each call turns one substring of the hint into a link, so the first part opens
        // FlightProtocolActivity and the second opens FlightProtocol2Activity.
        LinkUtils.linkSpan(s, getString(R.string.protocol_flight_hint_part1), span);
        LinkUtils.linkSpan(s, getString(R.string.protocol_flight_hint_part2), span2);
        tvAgree.setText(s);
        LinkUtils.enableLinkClicks(tvAgree);

        // A logged-in user's phone and country code are prefilled; they can still be edited before
        // submitting.
        if (UserUtils.isLoggedIn()) {
            phone.setText(UserUtils.getUserInfo().phone);
            countryCode.setText(UserUtils.getUserInfo().countrycode);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.book_order);
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation first; the negative button only closes the dialog.
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage("放弃填写?")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!eventBus.hasSubscriberForEvent(MainActivityEvent.class))
                            startActivity(MainActivity.createIntent(activity, 0));
                        // The superclass is called directly so this override and its dialog are
                        // not run again, and the activity closes.
                        FlightBookingActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void loadData(int fromWhere) {
        // Fetches the order for orderId on an io thread and delivers it on the main thread. The
        // subscription is registered through addSubscription.
        addSubscription(userStore
                .getFlightOrderDetail(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Data<FlightOrderData>>() {
                    @Override
                    public void onNext(Data<FlightOrderData> data) {
                        order = data.data;
                        // Only statuses 10 and 11 fill in this form. updateViews runs after the
                        // order is stored, because it reads the field.
                        if (data.data.orderStatus == 10 || data.data.orderStatus == 11) {
                            showEmptyMessage(1);
                            updateViews();
                        } else {
                            // Any other status opens the detail screen, and finish() removes this
                            // screen so Back does not return to it.
                            startActivity(FLightOrderDetailActivity.createIntent(activity, orderId));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch shows a toast and the error state, and leaves order
                        // unchanged.
                        ToastUtils.showError(e);
                        e.printStackTrace();
                        showErrorDefault(0);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    void updateViews() {
        // Only the first outbound segment's departure time sets the date and weekday. It must
        // match "yyyy-MM-dd HH:mm:ss".
        Date departTime = DateUtils.parseDate(order.flight.fromSegments.get(0).depTime,
                "yyyy-MM-dd HH:mm:ss");
        // The departure city comes from the first segment and the arrival city from the last, so
        // legs A to B and B to C show "MM-dd weekday A－C" with a full-width dash.
        goFlightInfo.setText(DateUtils.formatDate(departTime, "MM-dd") + " " +
                getString(WeekdayUtils.getWeekDayResId(departTime.getTime())) + " " +
                order.flight.fromSegments.get(0).depCityZh +
                "\uff0d" +
                order.flight.fromSegments.get(order.flight.fromSegments.size() - 1).arrCityZh
        );
        goFlightTime.setText(order.flight.fromFlightTime);

        // Without return segments the outbound row drops its "go" icon and the return block is
        // hidden; with them, the return line is built the same way from retSegments.
        if (ListUtils.isEmpty(order.flight.retSegments)) {
            goFlightInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            layoutReturnInfo.setVisibility(View.GONE);
        } else {
            goFlightInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go, 0, 0, 0);
            layoutReturnInfo.setVisibility(View.VISIBLE);
            FlightOrderData.FlightBean.SegmentsBean retFlight = order.flight.retSegments.get(0);
            Date retDeparTime = DateUtils.parseDate(retFlight.depTime, "yyyy-MM-dd HH:mm:ss");
            returnFlightInfo.setText(DateUtils.formatDate(retDeparTime, "MM-dd") + " " +
                    getString(WeekdayUtils.getWeekDayResId(retDeparTime.getTime())) + " " +
                    order.flight.retSegments.get(0).depCityZh +
                    "\uff0d" +
                    order.flight.retSegments.get(order.flight.retSegments.size() - 1).arrCityZh
            );
            returnFlightTime.setText(order.flight.retFlightTime);
        }
        final String flightClass;
        // Only seat type "C" maps to business class, and every other value, including null, shows
        // economy.
        if (TextUtils.equals(order.flight.seatType, "C"))
            flightClass = getString(R.string.business_class);
        else
            flightClass = getString(R.string.economy_class);

        tvFlightClass.setText(flightClass);
        // The summary is filled with the passenger count and the order's total price string.
        flightPriceDetail.setText(getString(R.string.flight_price_detail,
                ListUtils.size(order.passengers),
                order.totalPrice));

        // updateViews runs again after every reload, so old rows are removed first to avoid
        // duplicates.
        layoutPassenger.removeAllViews();
        for (int i = 0; i < ListUtils.size(order.passengers); i++) {
            final Passenger passenger = order.passengers.get(i);

            View view = View.inflate(activity, R.layout.item_show_passenger_info_layout, null);
            final ViewHolder holder = new ViewHolder(view);
            holder.name.setText(passenger.surname + "/" + passenger.givenname);
            int type;
            // A non-numeric or null ageType falls back to -2, which the range check below rejects,
            // so no type label is set.
            try {
                type = Integer.parseInt(passenger.ageType);
            } catch (Exception e) {
                type = -2;
            }
            // Types -1 to 2 index ticketTypeNames at type + 1, so -1 uses entry 0 and 2 uses entry
            // 3. Types 1 and 2 show only the first three characters of their name.
            if (type > -2 && type < 3) {
                if (type == 1 || type == 2)
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames
                            .get(type + 1).substring(0, 3) + ")");
                else
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames
                            .get(type + 1) + ")");
            }
            // An incomplete passenger shows a red prompt in place of the card details.
            if (FlightEditPassengerActivity.isPassengerInfoIncomplete(passenger)) {
                holder.cardNum.setText("信息待补充>>");
                holder.cardNum.setTextColor(0xFFFF5A5F);
            } else
                holder.cardNum.setText(passenger.cardType
                        + " " + passenger.cardNum);

            // Tapping a row opens the editor for that passenger with this order's id. A later
            // RefreshPassengersEvent reloads the order.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = FlightEditPassengerActivity.createIntentWithOrderId(activity, passenger, orderId);
                    startActivity(data);
                }
            });

            layoutPassenger.addView(view);
        }

        // Submit is enabled only while the agreement is ticked and every passenger is complete.
        btSubmitOrder.setEnabled(tvAgree.isSelected() && !isAnyPassengerIncomplete());

        switch (order.orderStatus) {
            case 10:
                try {
                    // The deadline is the update time plus 30 minutes in milliseconds, so an
                    // update at 12:10 displays 12:40.
                    Date updateTime = DateUtils.parseDate(order.updateTime, "yyyy-MM-dd HH:mm:ss");
                    tvOccupySeatHint.setText(getString(R.string.flight_order_status10_hint,
                            DateUtils.formatTime(updateTime.getTime() + 30 * 60 * 1000, "MM-dd HH:mm")));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If updateTime is missing or does not match the pattern, a fixed 30-minute
                    // message is shown instead of a time.
                    tvOccupySeatHint.setText("订单有效时间为30分钟,请尽快支支付。");
                }
                break;

            case 11:
                try {
                    // keepSeatTime is reformatted to "MM-dd HH:mm"; if that fails, the raw string
                    // goes into the same hint.
                    tvOccupySeatHint.setText(getString(R.string.flight_order_status11_hint,
                            DateUtils.reformatDate(order.keepSeatTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvOccupySeatHint.setText(getString(R.string.flight_order_status11_hint,
                            order.keepSeatTime));
                }
                break;
            default:
                layoutHint.setVisibility(View.GONE);
                break;

        }
        // The transfer explanation is shown when transferHint exists and at least one of its four
        // lists is non-empty.
        if (order.flight.transferHint != null
                && (!ListUtils.isEmpty(order.flight.transferHint.exchangeAirPort)
                || !ListUtils.isEmpty(order.flight.transferHint.fromTransitVisa)
                || !ListUtils.isEmpty(order.flight.transferHint.retTransitVisa)
                || !ListUtils.isEmpty(order.flight.transferHint.shortTimeStay))
                ) {
            tvFlightExplain2.setVisibility(View.VISIBLE);
        } else
            tvFlightExplain2.setVisibility(View.GONE);

        // These run last, and they also run from selectPassenger, so the insurance rows and the
        // total follow the current selectedPassengers.
        updateInsuranceViews();
        updatePrice();
    }

    /**
     * Holds the three views of one passenger row. ButterKnife.bind fills them through the matching
     * generated ViewBinding class.
     */
    public static class ViewHolder {
        @BindView
        TextView name;
        @BindView
        TextView passengerType;
        @BindView
        TextView cardNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_insurance:
                // The current order and both selection sets are passed to the insurance picker.
                // selectPassenger replaces the sets when a StringSetArrayHolder event arrives.
                startActivity(FlightSelectInsuranceActivity.createIntent(activity, order, selectedPassengers));
                break;
            case R.id.country_code:
                // The picked code returns as a CountryCodeEntityAltHolder event, which
                // setCountryCode handles.
                startActivity(new Intent(activity, CountryCodeSelectActivity.class));
                break;
            case R.id.layout_flight_info:
                startActivity(FlightDetailActivity.createIntent(activity, order.flight));
                break;
            case R.id.iv_close_hint: {
                // Hiding the hint lasts only until the layout is rebuilt or recreated; nothing is
                // stored.
                layoutHint.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_agree:
                tvAgree.setSelected(!tvAgree.isSelected());
                // Toggling agreement enables submit only when it is ticked and every passenger
                // is complete.
                btSubmitOrder.setEnabled(tvAgree.isSelected() && !isAnyPassengerIncomplete());
                break;
            case R.id.tv_flight_explain1: {
                startActivity(FlightExplain1Activity.createIntentFromOrderRule(activity, order.flight.rule));
                break;
            }
            case R.id.tv_flight_explain2: {
                startActivity(FlightExplain2Activity.createIntent(activity, order.flight.transferHint));
                break;
            }
            case R.id.layout_price: {
                // The arrow points down while the popup is open, and the dismiss listener restores
                // it.
                arrowUp.setImageResource(R.drawable.ic_arrow_bottom_white);
                // The cast truncates the density before multiplying, so a density of 3.0 gives 96
                // and 2.5 gives 64.
                int textSize = (int) DeviceUtils.getScaledDensity(activity) * 32;
                PopupHelper.showPopup(activity, R.layout.pop_flight_price_detail_info, new PopupHelper.PopupViewCallback() {
                    @Override
                    public void onViewCreated(View view, PopupWindow popup) {
                        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
                        // Each passenger gets a price row, then the insurance rows follow in the
                        // same 1-then-0 order that updateInsuranceViews uses.
                        for (int i = 0; i < ListUtils.size(order.passengers); i++) {
                            final Passenger passenger = order.passengers.get(i);
                            View itemView = View.inflate(activity, R.layout.item_pop_flight_price_detail_info, null);
                            TextView tvItem = (TextView) itemView.findViewById(R.id.price_item);
                            TextView tvPrice = (TextView) itemView.findViewById(R.id.price);
                            tvPrice.setText(String.format("%s%s", "¥", passenger.totalPrice));
                            tvItem.setText(passenger.surname + "/" + passenger.givenname);
                            layout.addView(itemView);
                        }
                        for (int i = 1; i >= 0; i--) {
                            // Indexes 1 and 0 are read, so insuranceInfo must hold at least two
                            // entries, matching the two selection sets.
                            FlightOrderData.InsuranceInfoBean insurance = order.insuranceInfo.get(i);
                            View itemView = View.inflate(activity, R.layout.item_pop_flight_price_detail_info, null);
                            TextView tvItem = (TextView) itemView.findViewById(R.id.price_item);
                            TextView tvPrice = (TextView) itemView.findViewById(R.id.price);
                            tvItem.setText(insurance.name);
                            tvPrice.setText(getString(R.string.insurance_price_hint,
                                    insurance.sale_price, "" + selectedPassengers[i].size()));
                            layout.addView(itemView);
                        }
                    }
                }, (View) layoutPrice.getParent(), textSize, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowUp.setImageResource(R.drawable.ic_arrow_top);
                    }
                });
                break;
            }
            case R.id.bt_submit_order:
                // Phone, contact name and email are checked in that order. The first empty field
                // shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtils.showToast(R.string.jpdingdan_hint14);
                    return;
                }
                if (TextUtils.isEmpty(name.getText())) {
                    ToastUtils.showToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(email.getText())) {
                    ToastUtils.showToast(R.string.type_email_hint);
                    return;
                }
                // The progress indicator stays until onError or onCompleted dismisses it.
                showDefaultProgress();
                // The request carries the order's flight data and id, both insurance selections
                // joined by ListUtils.join, the phone with separators stripped, and the other
                // fields as typed.
                userStore
                        .generateFlightOrder(
                                order.flight.data,
                                order.orderId,
                                ListUtils.join(selectedPassengers[0]),
                                ListUtils.join(selectedPassengers[1]),
                                PhoneNumberUtils.stripSeparators(phone.getText().toString()),
                                name.getText().toString(),
                                countryCode.getText().toString(),
                                email.getText().toString())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<Data<FLightInitOrderResult>>() {
                            @Override
                            public void onNext(final Data<FLightInitOrderResult> data) {
                                // On success the pay screen is opened. finish() runs in onCompleted(),
                                // which is expected after a successful emission, while the error
                                // path only dismisses the progress and keeps the form open.
                                startActivity(OrderPayActivity.createIntent(activity, data.data.orderId, 0));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request keeps the form and its input, so the user can
                                // submit again.
                                ToastUtils.showError(e);
                                e.printStackTrace();
                                dismissProgress();
                            }

                            @Override
                            public void onCompleted() {
                                dismissProgress();
                                finish();
                            }
                        });

                break;
        }
    }


    /**
     * Refetches the whole order, so edited passenger details and their completeness show again
     * through updateViews.
     */
    @Subscribe
    public void refreshPassengers(RefreshPassengersEvent event) {
        requestDataDefault(0);
    }

    /**
     * Index 0 and 1 hold the passenger ids chosen for insuranceInfo entries 0 and 1. An empty set
     * adds nothing to the price.
     */
    public HashSet<String>[] selectedPassengers = new HashSet[]{new HashSet(), new HashSet()};

    @Subscribe
    public void selectPassenger(StringSetArrayHolder event) {
        // The event's array replaces both sets at once, then the insurance rows and the total are
        // redrawn from it.
        selectedPassengers = event.sets;
        updateInsuranceViews();
        updatePrice();
    }

    /**
     * Sums each insurance price times its selected count, then adds the order total. For example,
     * "30" with 2 passengers, "20" with 1 and a total of "1500" give 1580.0.
     */
    private void updatePrice() {
        float price = 0;
        try {
            for (int i = 1; i >= 0; i--) {
                price += Float.valueOf(order.insuranceInfo.get(i).sale_price) * selectedPassengers[i].size();
            }
            price += Float.valueOf(order.totalPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Float concatenation always shows a decimal part, for example "1580.0".
        this.price.setText(price + "");

    }

    private boolean isAnyPassengerIncomplete() {
        // A null order or no passengers counts as complete, which returns false.
        for (int i = 0; order != null && i < ListUtils.size(order.passengers); i++) {
            if (FlightEditPassengerActivity.isPassengerInfoIncomplete(order.passengers.get(i)))
                return true;
        }
        return false;
    }

    public void updateInsuranceViews() {
        // Rows are cleared before rebuilding, because this runs on every load and on every
        // selection change.
        layoutInsurance1.removeAllViews();
        for (int i = 1; i >= 0; i--) {
            FlightOrderData.InsuranceInfoBean insurance = order.insuranceInfo.get(i);
            View view = View.inflate(activity, R.layout.item_booking_insurance_detail_layout, null);
            TextView insuranceName = (TextView) view.findViewById(R.id.tv1);
            TextView insurancePrice = (TextView) view.findViewById(R.id.insurance_text);
            insuranceName.setText(insurance.name);
            // Each row shows the insurance price and the number of passengers in the matching set.
            insurancePrice.setText(getString(R.string.insurance_num_hint,
                    insurance.sale_price, "" + selectedPassengers[i].size()));
            layoutInsurance1.addView(view);
        }
    }

    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder event) {
        // The field is sent to createOrder exactly as displayed.
        countryCode.setText(event.countryCode.country_code);
    }
}
