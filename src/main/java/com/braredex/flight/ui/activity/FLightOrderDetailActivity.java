/*
 * Shows one flight order's details and the actions allowed for its status. The order id comes from
 * the "orderId" extra or, failing that, from the "orderid" query parameter of the launching URI.
 * loadData fetches the order on an io thread and stores it in orderData. On the main thread,
 * fillOrderDetail then builds the flight view, contact rows, passenger rows and the status banner
 * and buttons. onClick and the dialogs read the same orderData, so the actions work on whatever
 * the last load returned. Refund and cancel requests share createSubscriber, whose completion
 * reloads the order, while the airport-transfer action zips two terminal lookups before opening
 * the transport screen.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.data.TerminalLatlongData;
import com.braredex.flight.data.TransportSearchHistoryBean;
import com.braredex.flight.holder.EmptyHolderE;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.FlightDetailUtil;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.functions.Func2;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen for a single flight order; orderId and orderData are public fields holding the current
 * order's key and its last loaded payload.
 */
public class FLightOrderDetailActivity extends BaseActivity {


    /**
     * The extra key "orderId" used here is the first one initData reads, so the two must stay in
     * step.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FLightOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.flight_layout)
    LinearLayout flightLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.passenger_layout)
    LinearLayout passengerLayout;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.apply_refund)
    TextView applyRefund;
    @BindView(R.id.apply_rebook)
    TextView applyRebook;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.flight_explain1)
    TextView flightExplain1;
    @BindView(R.id.flight_explain2)
    TextView flightExplain2;
    /**
     * Key of the order on screen, passed to the detail load, the pay screen, and the refund and
     * cancel requests.
     */
    public String orderId;
    @BindView(R.id.apply_rebook_refund)
    LinearLayout applyRebookRefund;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.airport_transfer)
    TextView airportTransfer;
    @BindView(R.id.activity_flight_order_detail)
    LinearLayout activityFlightOrderDetail;
    @BindView(R.id.imageView)
    ImageView iv;
    @BindView(R.id.apply_refund2)
    TextView applyRefund2;
    @BindView(R.id.check_price_detail)
    LinearLayout checkPriceDetail;
    @BindView(R.id.iv_adviser_phone)
    ImageView mIvAdviserPhone;
    @BindView(R.id.adviser_name)
    TextView mAdviserName;
    @BindView(R.id.adviser_phone)
    TextView mAdviserPhone;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_hint)
    TextView tvHint1;

    /**
     * Flight detail view currently inside flightLayout, kept so a reload can remove the previous
     * one before a new one is inserted at index 0.
     */
    private View flightView;
    /**
     * Replaced on each successful load and read by fillOrderDetail, onClick, the adviser dialog
     * and the airport-transfer builder.
     */
    public FlightOrderData orderData;

    /**
     * Nothing to prepare here; the bound views are filled only after the order arrives.
     */
    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.order_detail);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_order_detail);
        // The layout is set before the first request so the order has views to be rendered into
        // when it arrives.
        requestDataDefault(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, otherwise getIntent still returns the old intent
        // and the previous order would be loaded again.
        setIntent(intent);
        initData();
        requestDataDefault(0);
    }

    @Override
    public void initData() {
        // The extra takes precedence; the lower-case "orderid" query parameter of the data URI is
        // read only when the extra is missing.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId == null)
            orderId = getIntent().getData().getQueryParameter("orderid");
    }

    @Override
    public void loadData(final int type) {

        // The request runs on the io scheduler and its callbacks on the main thread, since they
        // touch views; addSubscription registers it with the base class.
        addSubscription(userStore
                .getFlightOrderDetail(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<FlightOrderData>>() {
                    @Override
                    public void onNext(Data<FlightOrderData> data) {
                        // Stored before rendering because fillOrderDetail and every later click
                        // read the field rather than the callback argument.
                        orderData = data.data;
                        fillOrderDetail();
                    }

                    @Override
                    public void onCompleted() {
                        // Reached after onNext when the stream ends normally, so it follows the
                        // render.
                        showEmptyMessage(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(e);
                        // The load type received by loadData is only used here, handed on so the
                        // base class can pick its error display.
                        showErrorDefault(type);
                    }
                })
        );
    }

    /**
     * Can run many times, once per reload, so it first removes or resets what an earlier run set,
     * then lets the status switch turn actions back on.
     */
    private void fillOrderDetail() {
        // Removing the old view first keeps repeated loads from stacking flight views; inserting
        // at index 0 places the new one above the layout's other children.
        flightLayout.removeView(flightView);
        flightView = FlightDetailUtil.createDetailView(activity, orderData.flight);
        flightLayout.addView(flightView, 0);
        // Prefixes the total with a yuan sign, so a totalPrice of 1280 shows "¥1280".
        price.setText(String.format("%s%s", "¥", orderData.totalPrice));
        // With countryCode "+86" and mobile "12345" the text is "+86 12345"; with an empty code
        // only "12345" is shown.
        phone.setText(TextUtils.isEmpty(orderData.countryCode) ? orderData.mobile : orderData.countryCode + " " + orderData.mobile);
        email.setText(orderData.email);
        name.setText(orderData.name);
        // Each contact row is its text view's parent and is hidden when the value is empty;
        // nothing in this method makes a row visible again.
        if (TextUtils.isEmpty(orderData.mobile)) {
            ((View) phone.getParent()).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(orderData.name)) {
            ((View) name.getParent()).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(orderData.email)) {
            ((View) email.getParent()).setVisibility(View.GONE);
        }
        // Only when all three values are empty is the grandparent, the whole contact block, hidden
        // as well.
        if (TextUtils.isEmpty(orderData.mobile) && TextUtils.isEmpty(orderData.name) && TextUtils.isEmpty(orderData.email)) {
            ((View) email.getParent().getParent()).setVisibility(View.GONE);
        }
        // Clears the rows from any earlier render, then adds one row per passenger; the loop bound
        // comes from ListUtils.getSize rather than size().
        passengerLayout.removeAllViews();
        for (int i = 0; i < ListUtils.getSize(orderData.passengers); i++) {
            final Passenger passenger = orderData.passengers.get(i);
            View itemView = View.inflate(activity, R.layout.item_show_passenger_info_layout2, null);
            // Reuses FlightBookingActivity's row holder, so the inflated layout must contain the
            // ids that holder binds.
            FlightBookingActivity.ViewHolder holder = new FlightBookingActivity.ViewHolder(itemView);
            holder.name.setText(passenger.surname + "/" + passenger.givenname);
            // Card type and number are shown in the hint color only when both are present;
            // otherwise the row shows a red prompt string instead.
            if (passenger.cardType != null && passenger.cardNum != null) {
                holder.cardNum.setTextColor(ContextCompat.getColor(activity, R.color.text_hint));
                holder.cardNum.setText(passenger.cardType + " " + passenger.cardNum);
            } else {
                holder.cardNum.setTextColor(ContextCompat.getColor(activity, R.color.red));
                holder.cardNum.setText(getString(R.string.add_information_after));
            }
            // Only the last row loses its divider.
            if (i == orderData.passengers.size() - 1) {
                itemView.findViewById(R.id.line).setVisibility(View.GONE);
            }
            // -2 stands for a missing or unparsable ageType: the empty catch leaves it at -2,
            // which fails the range check below, so that row gets no type label.
            int ageType = -2;
            try {
                ageType = Integer.parseInt(passenger.ageType);
            } catch (Exception e) {
            }
            // The range -1..2 maps to ticketTypeNames indices 0..3. For ageType 1 (index 2) and 2
            // (index 3) only the first three characters of the name are shown, and -1 and 0 get
            // the full name.
            if (ageType >= -1 && ageType < 3) {
                if (ageType == 1 || ageType == 2) {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(ageType + 1).substring(0, 3) + ")");
                } else {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(ageType + 1) + ")");
                }
            }
            passengerLayout.addView(itemView);
        }
        // Hides the action views before the switch, so each case only turns on what its status
        // allows; a status with no case keeps them all hidden, along with the previous banner text
        // and colors.
        applyRefund2.setVisibility(View.GONE);
        applyRebookRefund.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        // Clears the banner icon so a status that sets none does not keep the one from an earlier
        // load.
        orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Each case sets the banner text, colors and icon plus the visible actions. 12 shows
        // cancel and pay, 1 and 2 show applyRefund2, 3 shows the rebook/refund block, and 0 and 13
        // look the same and also hide the price-detail link and divider.
        switch (orderData.orderStatus) {
            case 0:
                //待处理
                orderStatus.setTextColor(0xffff5a5f);
                orderStatus.setText(getResources().getString(R.string.watit_deal));
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setBackgroundColor(0xffffeeef);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flight_pending, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                applyRefund2.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                // Unlike the buttons reset above, these two are not reset before the switch; other
                // cases turn checkPriceDetail back on, but nothing here turns mLine on.
                checkPriceDetail.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                break;
            case 12:
                orderStatus.setText(getResources().getString(R.string.flight_order_status0));
                cancelOrder.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_need_pay, 0, 0, 0);
                orderStatus.setBackgroundColor(0xffffeeef);
                orderStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 8:
                orderStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
                orderStatus.setText(getResources().getString(R.string.flight_order_status8));
                orderStatus.setBackgroundColor(0xffffeeef);
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_refunding, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 1:
                orderStatus.setTextColor(0xff30a080);
                orderStatus.setText(getResources().getString(R.string.flight_order_status1));
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setBackgroundColor(0xfff0f6f3);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_need_pay, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                applyRefund2.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                orderStatus.setTextColor(0xff30a080);
                orderStatus.setText(getResources().getString(R.string.flight_order_status2));
                orderStatus.setBackgroundColor(0xfff0f6f3);
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_need_pay, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                applyRefund2.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 3:
                //出票成功
                orderStatus.setTextColor(0xff30a080);
                // The text after the resource string is a literal appended in code, not taken from
                // resources.
                orderStatus.setText(getString(R.string.flight_order_status3) + " 坐等灰啦");
                orderStatus.setBackgroundColor(0xfff0f6f3);
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_ticket_success, 0, 0, 0);
                applyRebookRefund.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderStatus.setTextColor(0xff30a080);
                orderStatus.setText(getResources().getString(R.string.flight_order_status4));
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_ticket_success, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 5:
                //已取消
                orderStatus.setTextColor(0xff888888);
                orderStatus.setBackgroundColor(0xfff8f8f8);
                orderStatus.setText(getResources().getString(R.string.flight_order_status5));
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_cancel, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 6:
                //退款中
                orderStatus.setText(getResources().getString(R.string.flight_order_status6));
                orderStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
                orderStatus.setBackgroundColor(0xffffeeef);
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_refunding, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 7:
                //退款成功
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_refund_success, 0, 0, 0);
                orderStatus.setTextColor(0xff30a080);
                orderStatus.setBackgroundColor(0xfff0f6f3);
                cancelOrder.setVisibility(View.GONE);
                applyRebookRefund.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                orderStatus.setText(getResources().getString(R.string.flight_order_status7));
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            case 9:
                // Case 9 also hides the airport-transfer entry and its hint; no other case changes
                // either of them.
                airportTransfer.setVisibility(View.GONE);
                tvHint1.setVisibility(View.GONE);
                orderStatus.setTextColor(0xff30a080);
                orderStatus.setText(getResources().getString(R.string.flight_order_status9));
                orderStatus.setBackgroundColor(0xfff0f6f3);
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_transport_used, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.VISIBLE);
                break;
            // Same appearance and hidden actions as case 0.
            case 13:
                orderStatus.setTextColor(0xffff5a5f);
                orderStatus.setText(getResources().getString(R.string.watit_deal));
                cancelOrder.setVisibility(View.GONE);
                orderStatus.setBackgroundColor(0xffffeeef);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flight_pending, 0, 0, 0);
                applyRebookRefund.setVisibility(View.GONE);
                applyRefund2.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                checkPriceDetail.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                break;
        }
        // The transfer-notes link is shown only when transferHint exists and at least one of its
        // four lists has entries; a null hint, or all four lists empty, hides it.
        if (orderData.flight.transferHint == null || (ListUtils.isEmpty(orderData.flight.transferHint.exchangeAirPort) && ListUtils.isEmpty(orderData.flight.transferHint.fromTransitVisa) && ListUtils.isEmpty(orderData.flight.transferHint.retTransitVisa) && ListUtils.isEmpty(orderData.flight.transferHint.shortTimeStay))) {
            flightExplain2.setVisibility(View.GONE);
        } else {
            flightExplain2.setVisibility(View.VISIBLE);
        }
        // A missing operater throws here, and the catch lets the render finish with the adviser
        // fields left as they were; a phone of "12345" shows "+86 12345".
        try {
            mAdviserName.setText(orderData.operater.adviserName);
            mAdviserPhone.setText("+86 " + orderData.operater.adviserPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler for all listed ids; branches that read orderData rely on a completed load. back
     * is bound here but has no case in the switch, so this method does nothing for it.
     */
    @OnClick({R.id.back, R.id.cancel_order, R.id.apply_refund, R.id.apply_rebook, R.id.pay, R.id.flight_explain1, R.id.flight_explain2, R.id.apply_refund2, R.id.iv_adviser_phone, R.id.airport_transfer, R.id.check_price_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_refund2:
                // applyRefund2, shown for statuses 1 and 2, uses a literal prompt, while
                // applyRefund uses a string resource; both send the same refund request.
                showRefundConfirmDialog("确定要申请退款?");
                break;
            case R.id.cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.pay:
                startActivity(OrderPayActivity.createIntent(activity, orderId, 0));
                break;
            case R.id.flight_explain1: {
                startActivity(FlightExplain1Activity.createIntentFromOrderRule(activity, orderData.flight.rule));
                break;
            }
            case R.id.flight_explain2: {
                startActivity(FlightExplain2Activity.createIntent(activity, orderData.flight.transferHint));
                break;
            }
            case R.id.apply_rebook: {
                // The adviser dialog reads operater fields, so the click is ignored when operater
                // is null.
                if (orderData.operater != null) showContactAdviserDialog();
                break;
            }
            case R.id.apply_refund:
                showRefundConfirmDialog(getString(R.string.flight_refund_hint));
                break;
            case R.id.check_price_detail:
                startActivity(FlightOrderPriceActivity.createIntent(activity, orderData));
                break;
            case R.id.iv_adviser_phone:
                if (orderData.operater == null) break;
                // ACTION_DIAL only fills in the dialer. The number gets a "+86" prefix with no
                // space, so "12345" becomes tel:+8612345.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+86" + orderData.operater.adviserPhone));
                startActivity(intent);
                break;
            case R.id.airport_transfer:
                // The progress dialog stays up until the terminal lookups end; both the success
                // and error paths dismiss it and open the transport screen with these beans.
                showDefaultProgress();

                final ArrayList<TransportSearchHistoryBean> beans = new ArrayList<>();
                // arrivalBean covers the last outbound segment's arrival airport. departureBean
                // covers the first return segment's departure, or the first outbound segment's
                // departure on an order with no return.
                final TransportSearchHistoryBean arrivalBean = new TransportSearchHistoryBean("1");
                final TransportSearchHistoryBean departureBean = new TransportSearchHistoryBean("2");
                // Needs at least one outbound segment; with a single segment, first and last are
                // the same.
                final FlightOrderData.FlightBean.SegmentsBean lastSegment = orderData.flight.fromSegments.get(orderData.flight.fromSegments.size() - 1);
                final FlightOrderData.FlightBean.SegmentsBean firstSegment = orderData.flight.fromSegments.get(0);
                arrivalBean.flightNumber = lastSegment.flightNumber;
                arrivalBean.phone = orderData.mobile;
                arrivalBean.airportCode = lastSegment.arrAirport;
                arrivalBean.countryCode = orderData.countryCode;
                // List order is arrival then departure. The beans are filled in place afterwards,
                // so the list holds their final state when it is handed on.
                beans.add(arrivalBean);
                beans.add(departureBean);
                // Pre-fills the departure bean so the error path, which skips onNext, still passes
                // airport, flight and contact data.
                if (!ListUtils.isEmpty(orderData.flight.retSegments)) {
                    final FlightOrderData.FlightBean.SegmentsBean retSegmentsBean = orderData.flight.retSegments.get(0);
                    departureBean.cityCode = orderData.flight.toCity;
                    departureBean.cityName = orderData.flight.retDepCity;
                    departureBean.flightNumber = retSegmentsBean.flightNumber;
                    departureBean.phone = orderData.mobile;
                    departureBean.airportCode = retSegmentsBean.depAirport;
                    departureBean.countryCode = orderData.countryCode;
                } else {
                    departureBean.cityCode = orderData.flight.fromCity;
                    departureBean.cityName = orderData.flight.fromDepCity;
                    departureBean.flightNumber = firstSegment.flightNumber;
                    departureBean.phone = orderData.mobile;
                    departureBean.airportCode = firstSegment.depAirport;
                    departureBean.countryCode = orderData.countryCode;
                }

                // Look up the coordinates of the departure and arrival terminals together
                Observable.zip(
                        userStore.getTerminalLatLong(orderData.flight.fromCity, firstSegment.depAirport, firstSegment.terminal),
                        userStore.getTerminalLatLong(orderData.flight.toCity, lastSegment.arrAirport, lastSegment.arrTerminal),
                        new Func2<Data<TerminalLatlongData>, Data<TerminalLatlongData>, List<TerminalLatlongData>>() {
                            @Override
                            public List<TerminalLatlongData> call(Data<TerminalLatlongData> data, Data<TerminalLatlongData> data2) {
                                // Results keep subscription order: index 0 is the first outbound
                                // segment's departure terminal, and index 1 is the last outbound
                                // segment's arrival terminal.
                                ArrayList<TerminalLatlongData> datas = new ArrayList<>();
                                datas.add(data.data);
                                datas.add(data2.data);
                                return datas;
                            }
                        }
                )
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<TerminalLatlongData>>() {
                            @Override
                            public void onNext(List<TerminalLatlongData> datas) {
                                // Completes the beans once coordinates exist; fields already set
                                // before the request are written again with the same values.
                                dismissProgress();
                                arrivalBean.cityCode = orderData.flight.toCity;
                                arrivalBean.cityName = orderData.flight.fromArrCity;
                                arrivalBean.flightNumber = lastSegment.flightNumber;
                                arrivalBean.phone = orderData.mobile;
                                arrivalBean.chufadi = lastSegment.arrAirportZh + lastSegment.arrTerminal;
                                // The arrival pickup starts at the arrival terminal's coordinates,
                                // taken from index 1 and joined as "latitude,longitude".
                                arrivalBean.startGps = datas.get(1).latitude + "," + datas.get(1).longitude;
                                arrivalBean.airportCode = lastSegment.arrAirport;
                                arrivalBean.countryCode = orderData.countryCode;
                                arrivalBean.userCarTime = lastSegment.arrTime;
                                // userCarTime keeps the raw arrival string, while time holds the
                                // same moment in epoch milliseconds, parsed with the yyyy-MM-dd
                                // HH:mm:ss pattern.
                                arrivalBean.time = DateUtils.parseDate(lastSegment.arrTime, "yyyy-MM-dd HH:mm:ss").getTime();
                                if (!ListUtils.isEmpty(orderData.flight.retSegments)) {
                                    final FlightOrderData.FlightBean.SegmentsBean retSegmentsBean = orderData.flight.retSegments.get(0);
                                    departureBean.cityCode = orderData.flight.toCity;
                                    departureBean.cityName = orderData.flight.retDepCity;
                                    departureBean.flightNumber = retSegmentsBean.flightNumber;
                                    departureBean.phone = orderData.mobile;
                                    departureBean.songdadi = retSegmentsBean.depAirportZh + retSegmentsBean.terminal;
                                    departureBean.endGps = datas.get(1).latitude + "," + datas.get(1).longitude;
                                    departureBean.airportCode = retSegmentsBean.depAirport;
                                    departureBean.countryCode = orderData.countryCode;
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(DateUtils.parseDate(retSegmentsBean.depTime, "yyyy-MM-dd HH:mm:ss"));
                                    // Takes four hours off the departure time. Calendar rolls any
                                    // underflow into the previous day, so 02:30 becomes 22:30 on
                                    // the day before.
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 4);
                                    // The string and the millisecond value both come from the
                                    // shifted calendar, so a 14:10 departure gives 10:10 in each.
                                    departureBean.userCarTime = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    departureBean.time = calendar.getTimeInMillis();
                                } else {
                                    departureBean.cityCode = orderData.flight.fromCity;
                                    departureBean.cityName = orderData.flight.fromDepCity;
                                    departureBean.flightNumber = firstSegment.flightNumber;
                                    departureBean.phone = orderData.mobile;
                                    departureBean.songdadi = firstSegment.depAirportZh + firstSegment.terminal;
                                    // With no return segments, the drop-off is the first outbound
                                    // segment's departure terminal, index 0.
                                    departureBean.endGps = datas.get(0).latitude + "," + datas.get(0).longitude;
                                    departureBean.airportCode = firstSegment.depAirport;
                                    departureBean.countryCode = orderData.countryCode;
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(DateUtils.parseDate(firstSegment.depTime, "yyyy-MM-dd HH:mm:ss"));
                                    // Same four-hour shift as in the return branch.
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 4);
                                    departureBean.userCarTime = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    departureBean.time = calendar.getTimeInMillis();
                                }
                                // Starts MainActivity with argument 2 underneath
                                // TransportActivity, so backing out of the transport screen lands
                                // on MainActivity.
                                startActivities(new Intent[]{MainActivity.createIntent(activity, 2), TransportActivity.createIntent(activity, beans)});

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                                // If the lookup fails, the transport screen still opens with the
                                // pre-filled beans, but without coordinates, place names or times.
                                startActivities(new Intent[]{MainActivity.createIntent(activity, 2), TransportActivity.createIntent(activity, beans)});
                            }

                            // Progress is dismissed in onNext and onError, so completion has
                            // nothing to add.
                            @Override
                            public void onCompleted() {

                            }

                        });
                break;
        }
    }

    /**
     * Only the positive button sends applyOrderRefund for orderId; its result goes to
     * createSubscriber, which reloads the order when the request completes.
     */
    private void showRefundConfirmDialog(String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDefaultProgress();
                        userStore.applyOrderRefund(orderId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(createSubscriber());
                    }
                })
                .create()
                .show();

    }

    /**
     * Fills contact_adviser_hint with the adviser name and "+86" number, and the positive button
     * opens the dialer; it reads operater directly, so callers check that operater is not null
     * first.
     */
    private void showContactAdviserDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(getString(R.string.contact_adviser_hint, orderData.operater.adviserName, "+86" + orderData.operater.adviserPhone))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+86" + orderData.operater.adviserPhone));
                        startActivity(intent);
                    }
                })
                .create()
                .show();
    }

    /**
     * Same flow as the refund dialog, but the positive button sends cancelOrder; the negative
     * button only closes the dialog.
     */
    private void showCancelOrderDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.cancel_order_confirm)
                .setNegativeButton(R.string.not_cancel, null)
                .setPositiveButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDefaultProgress();
                        userStore.cancelOrder(orderId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(FLightOrderDetailActivity.this.createSubscriber());
                    }
                })
                .create()
                .show();
    }

    /**
     * Shared by refund and cancel, with a new subscriber per call. onNext toasts the server
     * message, and onError hides progress and shows the error. onCompleted hides progress and
     * reloads so the banner shows the new status.
     */
    public Subscriber<Data> createSubscriber() {
        return new Subscriber<Data>() {
            @Override
            public void onNext(Data data) {
                showMessage(data);
            }


            @Override
            public void onError(Throwable e) {
                dismissProgress();
                ToastUtils.showError(e);
            }

            @Override
            public void onCompleted() {
                dismissProgress();
                // Only successful completion reloads; a failed request leaves the screen showing
                // the old status.
                requestDataDefault(0);
            }

            public void showMessage(Data data) {
                ToastUtils.showToast(data.message);
            }
        };
    }

    @Override
    public void onBackPressed() {
        // When no EmptyHolderE is in the activity stack, MainActivity is started with argument 0
        // before the default back handling finishes this screen.
        if (!ActivityStack.hasActivity(EmptyHolderE.class)) {
            startActivity(MainActivity.createIntent(activity, 0));
        }
        super.onBackPressed();
    }
}
