/*
 * Shows one car transfer order and lets the user pay, cancel, ask for a refund, reorder or view
 * the price breakdown. newIntent puts the order id in the intent, and initData reads it back.
 * initViews builds the cancel and refund dialogs. loadData fetches the order into orderDetail and
 * renders it with fillOrderDetail. Confirming cancel or refund calls the matching userStore method
 * and then reloads, so the status and buttons reflect the server's new state. orderDetail is the
 * shared state that the render, the price detail and the pay actions all read.
 */
package com.braredex.flight.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.TransportOrderDetailResult;
import com.braredex.flight.ui.view.PointView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.WeekdayUtils;

import rx.functions.Action1;
import rx.Subscriber;

import java.util.Date;

public class TransportOrderActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.cancel_order)
    Button cancelOrder;
    @BindView(R.id.order_again)
    Button orderAgain;
    @BindView(R.id.apply_refund)
    Button applyRefund;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.time_and_flight_num)
    TextView timeAndFlightNum;
    @BindView(R.id.start_place)
    TextView startPlace;
    @BindView(R.id.start_place_detail)
    TextView startPlaceDetail;
    @BindView(R.id.start_place_layout)
    LinearLayout startPlaceLayout;
    @BindView(R.id.view1)
    PointView view1;
    @BindView(R.id.arrive_place)
    TextView arrivePlace;
    @BindView(R.id.arrive_place_detail)
    TextView arrivePlaceDetail;
    @BindView(R.id.arrive_place_layout)
    LinearLayout arrivePlaceLayout;
    @BindView(R.id.view2)
    PointView view2;
    @BindView(R.id.car_model)
    TextView carModel;
    @BindView(R.id.car_detail)
    TextView carDetail;
    @BindView(R.id.mobile_num)
    TextView mobileNum;
    @BindView(R.id.wechat_num)
    TextView wechatNum;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.driver_layout)
    LinearLayout driverLayout;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.driver_mobile)
    TextView driverMobile;
    @BindView(R.id.price_detail)
    LinearLayout mPriceDetail;
    @BindView(R.id.tv_driver_wechat)
    TextView mDriverWechat;
    @BindView(R.id.ll_driver_wechat)
    LinearLayout mLlDriverWechat;

    /**
     * Read once in initData; used for loading, cancelling and refunding.
     */
    private String orderId;
    /**
     * Null until the first successful load; fillOrderDetail, the price detail tap and startPay all
     * dereference it, so they need a loaded order.
     */
    private TransportOrderDetailResult orderDetail;
    private AlertDialog cancelDialog;
    private AlertDialog refundDialog;

    /**
     * The "orderId" extra key must match the one read in initData.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, TransportOrderActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    private void fillOrderDetail() {
        // The weekday text needs a Date, so carTime is parsed first; if parsing fails, the line is
        // left with whatever text it already had.
        Date date = DateUtils.parseDate(orderDetail.carTime, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            // Relies on carTime having the form yyyy-MM-dd HH:mm:ss: characters 0–9 are the date
            // and 11–15 are HH:mm. For a flight number X, the result reads "<date> <weekday>
            // <HH:mm> | X".
            timeAndFlightNum.setText(orderDetail.carTime.substring(0, 10) + " " + getString(WeekdayUtils.getWeekDayResId(date.getTime())) + " " + orderDetail.carTime.substring(11, 16) + " | " + orderDetail.flightNumber);
        }
        startPlace.setText(orderDetail.depAddress);
        if (!TextUtils.isEmpty(orderDetail.depDetailAddress)) {
            startPlaceDetail.setVisibility(View.VISIBLE);
            startPlaceDetail.setText(orderDetail.depDetailAddress);
        } else {
            startPlaceDetail.setVisibility(View.GONE);
        }
        arrivePlace.setText(orderDetail.arrAddress);
        if (!TextUtils.isEmpty(orderDetail.arrDetailAddress)) {
            arrivePlaceDetail.setVisibility(View.VISIBLE);
            arrivePlaceDetail.setText(orderDetail.arrDetailAddress);
        } else {
            arrivePlaceDetail.setVisibility(View.GONE);
        }
        carModel.setText(orderDetail.carInfo.catTitle);
        carDetail.setText(orderDetail.carInfo.luggageDesc);
        contactName.setText(orderDetail.name);
        // The country code, when present, is prefixed with a space, e.g. countryCode "+1" and
        // mobile "555" give "+1 555"; otherwise only the mobile is shown.
        mobileNum.setText(TextUtils.isEmpty(orderDetail.countryCode) ? orderDetail.mobile : orderDetail.countryCode + " " + orderDetail.mobile);
        // An empty wxuin hides the parent of wechatLayout, not wechatLayout itself. A non-empty
        // value makes only wechatLayout visible.
        if (TextUtils.isEmpty(orderDetail.wxuin)) {
            ((View) wechatLayout.getParent()).setVisibility(View.GONE);
        } else {
            wechatLayout.setVisibility(View.VISIBLE);
            wechatNum.setText(orderDetail.wxuin);
        }
        // totalPrice is concatenated as is after the yuan sign, with no number formatting.
        price.setText("¥" + orderDetail.totalPrice);
        // The driver block shows when either the name or the mobile is present. The driver WeChat
        // row inside it depends on driverMobile being non-empty, not on driverWechat.
        if (!TextUtils.isEmpty(orderDetail.driverMobile) || !TextUtils.isEmpty(orderDetail.driverName)) {
            driverLayout.setVisibility(View.VISIBLE);
            driverName.setText(orderDetail.driverName);
            driverMobile.setText(orderDetail.driverMobile);
            if (!TextUtils.isEmpty(orderDetail.driverMobile)) {
                mLlDriverWechat.setVisibility(View.VISIBLE);
                mDriverWechat.setText(orderDetail.driverWechat);
                mDriverWechat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        c.setPrimaryClip(ClipData.newPlainText(null, orderDetail.driverWechat));
                        ToastUtils.showToast("复制微信号成功");
                        return false;
                    }
                });
            } else {
                mLlDriverWechat.setVisibility(View.GONE);
            }
        } else {
            driverLayout.setVisibility(View.GONE);
        }

        // Resets the shared widgets to a neutral state (cancel, refund and pay hidden, red car
        // icon, gray status background) before the switch, so each case only turns on what its
        // status needs.
        cancelOrder.setVisibility(View.GONE);
        refundLayout.setVisibility(View.GONE);
        carModel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_car, 0, 0, 0);
        pay.setVisibility(View.GONE);
        orderStatus.setBackgroundColor(0xFFF4F4F4);
        // isPaied must be non-null, since a switch on a null String throws NullPointerException. A
        // value outside "0" to "6" matches no case and keeps the reset state. Only "0" shows pay
        // and cancel, "1" and "3" show the refund layout, and "2" and "6" show order again.
        switch (orderDetail.isPaied) {
            case "0":
                pay.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.VISIBLE);
                orderStatus.setText(R.string.transport_order_status0);
                orderStatus.setTextColor(0xFFFF5A5F);
                orderStatus.setBackgroundColor(0xFFFFEEEF);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_need_pay, 0, 0, 0);
                break;
            case "1":
                orderStatus.setText(R.string.transport_order_status1);
                orderStatus.setTextColor(0xFF30A080);
                orderStatus.setBackgroundColor(0xFFF0F6F3);
                refundLayout.setVisibility(View.VISIBLE);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_need_pay, 0, 0, 0);
                break;
            case "2":
                orderStatus.setText(R.string.transport_order_status2);
                orderStatus.setTextColor(0xFF888888);
                orderStatus.setBackgroundColor(0xFFF4F4F4);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_cancel, 0, 0, 0);
                orderAgain.setVisibility(View.VISIBLE);
                carModel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_car, 0, 0, 0);
                break;
            case "3":
                refundLayout.setVisibility(View.VISIBLE);
                orderStatus.setTextColor(0xFF30A080);
                orderStatus.setBackgroundColor(0xFFF0F6F3);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_ticket_success, 0, 0, 0);
                orderStatus.setText(R.string.transport_order_status3);
                break;
            case "4":
                orderStatus.setTextColor(0xFF30A080);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_transport_used, 0, 0, 0);
                orderStatus.setText(R.string.transport_order_status4);
                orderStatus.setBackgroundColor(0xFFF0F6F3);
                break;
            case "5":
                orderStatus.setTextColor(0xFFFF5A5F);
                orderStatus.setBackgroundColor(0xFFFFEEEF);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_need_pay, 0, 0, 0);
                orderStatus.setText(R.string.transport_order_status5);
                break;
            case "6":
                orderStatus.setTextColor(0xFF30A080);
                orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_cancel, 0, 0, 0);
                orderStatus.setText(R.string.transport_order_status6);
                orderAgain.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Routes the five bound buttons. The dialogs exist only after initViews, and the price detail
     * and pay actions need orderDetail loaded.
     */
    @OnClick({R.id.cancel_order, R.id.pay, R.id.order_again, R.id.apply_refund, R.id.price_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_detail:
                startActivity(TransportOrderPriceActivity.createIntent(activity, orderDetail));
                break;
            case R.id.apply_refund:
                refundDialog.show();
                break;
            case R.id.cancel_order:
                cancelDialog.show();
                break;
            case R.id.order_again:
                startActivity(new Intent(activity, TransportActivity.class));
                break;
            case R.id.pay:
                startPay();
                break;
        }
    }

    private void startPay() {
        // Uses the orderId from the loaded detail, not the intent field, along with the constant 1
        // that OrderPayActivity.createIntent takes.
        startActivity(OrderPayActivity.createIntent(activity, orderDetail.orderId, 1));
    }

    @Override
    public void loadData(int type) {
        // Runs the request on an io scheduler and delivers results on the main thread, where
        // fillOrderDetail may touch the views; onResult renders first and then calls
        // showEmptyMessage(1).
        addSubscription(userStore.getCarOrder(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onResult(Data<TransportOrderDetailResult> data) {
                        orderDetail = data.data;
                        fillOrderDetail();
                        showEmptyMessage(1);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike the success path, the error state is shown with the type loadData
                        // received.
                        showErrorDefault(type);
                        ToastUtils.showError(throwable);
                    }

                    // each emitted item is a Data<TransportOrderDetailResult>
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber makes this an unchecked cast; an item that is not a
                        // Data would throw ClassCastException.
                        onResult((Data) o);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void initData() {
        // Reads the key written by newIntent; orderId is null if the activity was started without
        // it.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initViews() {
        // Confirming shows a progress indicator and calls cancelCarOrder; both outcomes dismiss
        // the progress. On success, the server message is toasted and the order reloaded so the
        // new status redraws the buttons. Declining does nothing.
        cancelDialog = new AlertDialog.Builder(activity).setPositiveButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDefaultProgress();
                userStore.cancelCarOrder(orderId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Data>() {
                            @Override
                            public void call(Data data) {
                                dismissProgress();
                                ToastUtils.showToast(data.message);
                                // Reloading re-runs loadData through requestDataDefault so
                                // fillOrderDetail renders the changed status.
                                requestDataDefault(0);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissProgress();
                                ToastUtils.showError(throwable);
                            }
                        });
            }
        }).setNegativeButton(R.string.not_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setTitle(R.string.order_cancel_hint).create();

        // Mirrors the cancel dialog with applyCarRefund: progress while waiting, the server
        // message and a reload on success, and an error toast on failure.
        refundDialog = new AlertDialog.Builder(activity).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDefaultProgress();
                userStore.applyCarRefund(orderId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Data>() {
                            @Override
                            public void call(Data data) {
                                dismissProgress();
                                ToastUtils.showToast(data.message);
                                requestDataDefault(0);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissProgress();
                                ToastUtils.showError(throwable);
                            }
                        });
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setTitle(R.string.order_refund_hint).create();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.order_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set after super.onCreate and before the data request, so the bound views
        // exist once the response is rendered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_transport_order);
        requestDataDefault(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
