/*
 * Shows one rental order fetched by its id and lets the user act on it. initData reads the id from
 * an intent extra or, failing that, from a query parameter of the launch URI. onCreate styles a
 * fixed label and requests data, and loadData stores each response in orderDetail and calls
 * bindOrderData. bindOrderData fills the text views, turns the image list string into a paging
 * adapter and shows or hides rows by order status. Most click handlers read orderDetail, so they
 * rely on a load having succeeded. Cancel and refund calls share createActionObserver, which
 * toasts the server message and requests the order again once the call completes.
 */
package com.braredex.flight.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mapbox.services.commons.models.Position;
import com.welrofen.network.R;
import com.braredex.flight.holder.EmptyHolderE;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.RentOrderDetailResult;
import com.braredex.flight.ui.adapter.ImagePagerAdapter;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.LinkedList;
import java.util.List;

/**
 * 租房订单详情
 */
public class RentOrderDetailActivity extends BaseActivity {
    /**
     * Latest order returned by the server; null until the first successful load. loadData's error
     * path checks this to decide whether to close the screen.
     */
    public RentOrderDetailResult orderDetail;
    public String orderId;
    /**
     * Optional second point taken from orderDetail.geo; stays null when any part of geo is
     * missing, and the map click then passes null for it.
     */
    private Position geoLocation;
    /**
     * Always set by bindOrderData from posy and posx, so it is non-null once an order has been
     * bound.
     */
    private Position location;
    private ImagePagerAdapter imageAdapter;
    @BindView(R.id.car_layout)
    LinearLayout mCarLayout;
    @BindView(R.id.map)
    ImageView mMap;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.house_id)
    TextView mHouseId;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.rl_refunds)
    RelativeLayout mRlRefunds;
    @BindView(R.id.ll_adviser_phone)
    LinearLayout mLlAdviserPhone;
    @BindView(R.id.rl_cancle_order)
    RelativeLayout mRlCancleOrder;
    @BindView(R.id.activity_rent_order_detail)
    LinearLayout mActivityRentOrderDetail;
    @BindView(R.id.tv_refunds)
    TextView mTvRefunds;
    @BindView(R.id.price_line)
    View mPriceLine;
    @BindView(R.id.car)
    TextView mCar;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.imgs)
    AutoScrollViewPager mImgs;
    /**
     * Only made visible for status 4; no other branch of the status switch changes it.
     */
    @BindView(R.id.pay)
    Button mPay;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.copy_order)
    TextView mCopyOrder;
    @BindView(R.id.price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.customer_wechat)
    TextView mCustomerWechat;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.rent_time)
    TextView mRentTime;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.adviser_name)
    TextView mAdviserName;
    @BindView(R.id.adviser_phone)
    TextView mAdviserPhone;
    @BindView(R.id.copy_wechat)
    TextView mCopyWechat;
    @BindView(R.id.wechat_num)
    TextView mWechatNum;
    @BindView(R.id.phone_btn)
    ImageView mPhoneBtn;
    @BindView(R.id.phone_line)
    View mPhoneLine;
    @BindView(R.id.phone_txt)
    TextView mPhoneTxt;
    @BindView(R.id.wechat_line)
    View mWechatLine;
    @BindView(R.id.wechat_layout)
    LinearLayout mWechatLayout;
    @BindView(R.id.phone_layout)
    RelativeLayout mPhoneLayout;

    /**
     * The extra key must match the one initData reads; a caller that omits it must launch with a
     * URI instead.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, RentOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set first to its
     * minimum size. Without that the icon would have empty bounds and draw nothing. The icon goes
     * in the first slot, beside the status text.
     */
    private void setStatusIcon(int resId, TextView textView) {
        Drawable statusDrawable = ContextCompat.getDrawable(activity, resId);
        statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth(), statusDrawable.getMinimumHeight());
        textView.setCompoundDrawables(statusDrawable, null, null, null);
    }

    private void bindOrderData() {
        // Position takes longitude first, so posy is used as longitude and posx as latitude. Both
        // must be numeric strings, because parseDouble throws on null or non-numeric input and
        // this runs before any view is filled.
        location = Position.fromCoordinates(Double.parseDouble(orderDetail.posy), Double.parseDouble(orderDetail.posx));
        if (orderDetail.geo != null && orderDetail.geo.y != null && orderDetail.geo.x != null) {
            geoLocation = Position.fromCoordinates(Double.parseDouble(orderDetail.geo.y), Double.parseDouble(orderDetail.geo.x));
        }
        // The image list arrives as a bracketed string. A length of two or less, such as "[]", is
        // treated as no images and leaves the pager untouched.
        if (orderDetail.headimglist != null && orderDetail.headimglist.length() > 2) {
            // Strips the outer brackets and every backslash, then splits on commas and drops the
            // quotes. For example ["u1","u2"] becomes "u1","u2", then the items "u1" and "u2",
            // then u1 and u2.
            String imgs_data = orderDetail.headimglist.substring(1, orderDetail.headimglist.length() - 1).replaceAll("\\\\", "");
            String[] imgs_array = imgs_data.split(",");
            List<String> imgs_li = new LinkedList<>();
            for (int i = 0; i < imgs_array.length; i++) {
                imgs_li.add(imgs_array[i].replace("\"", ""));
            }
            // Checked because splitting can yield nothing, for example when only commas remain
            // between the brackets.
            if (imgs_li.size() > 0) {
                imageAdapter = new ImagePagerAdapter(activity, imgs_li);
                // Looping and auto-scroll are enabled only with two or more images. A single image
                // stays a static page, while two or more cycle every 5000 ms.
                imageAdapter.setInfinite(imgs_li.size() > 1);
                mImgs.setAdapter(imageAdapter);
                if (imgs_li.size() > 1) {
                    mImgs.setInterval(5000L);
                    mImgs.startAutoScroll();
                }
            }
        }

        // Each known status sets the label text, colour and icon, and decides which action rows
        // appear. Any other value falls to default and leaves these views as they were.
        switch (orderDetail.status) {
            case 1:
                // Status 1 is the only case that offers cancelling. The price rows stay hidden
                // here even when child orders exist.
                mTvOrderStatus.setText(getResources().getString(R.string.watit_deal));
                mTvOrderStatus.setTextColor(0xFFFF5A5F);
                setStatusIcon(R.drawable.ic_order_need_pay, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.VISIBLE);
                mRlRefunds.setVisibility(View.GONE);
                mPriceLayout.setVisibility(View.GONE);
                mPriceLine.setVisibility(View.GONE);
                break;
            case 2:
                mTvOrderStatus.setText(getResources().getString(R.string.flight_order_status5));
                mTvOrderStatus.setTextColor(0xff888888);
                setStatusIcon(R.drawable.ic_order_cancel, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mRlRefunds.setVisibility(View.GONE);
                // The price breakdown row and its divider appear only when there is at least one
                // child order; the same rule recurs in the later cases.
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mTvOrderStatus.setText(getResources().getString(R.string.rent_servicing));
                mTvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                setStatusIcon(R.drawable.ic_order_servicing, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                    mRlRefunds.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                    // The refund row is shown if any child order has ispaied equal to the string
                    // "1". With two children where only the second is "1", the loop still ends
                    // with the row visible.
                    for (int i = 0; i < ListUtils.size(orderDetail.childOrder); i++) {
                        if ("1".equals(orderDetail.childOrder.get(i).ispaied)) {
                            mRlRefunds.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 4:
                mTvOrderStatus.setText(getResources().getString(R.string.constant_type0_jipiao_pay_result));
                mTvOrderStatus.setTextColor(0xFFFF5A5F);
                setStatusIcon(R.drawable.ic_order_need_pay, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mRlRefunds.setVisibility(View.GONE);
                mPay.setVisibility(View.VISIBLE);
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                mTvOrderStatus.setText(getResources().getString(R.string.rent_wait_stay));
                mTvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                setStatusIcon(R.drawable.ic_order_need_pay, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mRlRefunds.setVisibility(View.GONE);
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                mTvOrderStatus.setText(getResources().getString(R.string.rent_service_complite));
                mTvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                setStatusIcon(R.drawable.ic_order_service_complete, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mRlRefunds.setVisibility(View.GONE);
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                mTvOrderStatus.setText(getResources().getString(R.string.flight_order_status8));
                mTvOrderStatus.setTextColor(0xFFFF5A5F);
                setStatusIcon(R.drawable.ic_order_refunding, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mRlRefunds.setVisibility(View.GONE);
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                mTvOrderStatus.setText(getResources().getString(R.string.flight_order_status7));
                mTvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                setStatusIcon(R.drawable.ic_order_refund_success, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mRlRefunds.setVisibility(View.GONE);
                if (ListUtils.size(orderDetail.childOrder) == 0) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // The text fields below are filled on every load, whatever the status, so a reload after
        // cancel or refund refreshes them too.
        mTitle1.setText(orderDetail.school + "周边租房");
        mAddress.setText(orderDetail.address);
        mDistance.setText("距离" + orderDetail.school + orderDetail.distance + "公里");
        mPrice.setText(orderDetail.sign + orderDetail.amount);
        mHouseId.setText(orderDetail.hid);
        mOrderNum.setText(orderDetail.orderid);
        mName.setText(orderDetail.name);
        mStartTime.setText(orderDetail.fromdate);
        mEndTime.setText(orderDetail.todate);
        // Duration and unit are joined with no space.
        mRentTime.setText(orderDetail.rent_time + orderDetail.unit);
        mPhone.setText(orderDetail.phonenumber);
        mEmail.setText(orderDetail.email);
        mCustomerWechat.setText(orderDetail.wechat);
        // With an operator, its name, phone and WeChat row are shown. Without one, a default name
        // and fixed number are displayed and the WeChat row and its divider are hidden, so the
        // copy_wechat action has nothing shown to copy.
        if (orderDetail.operator != null) {
            mAdviserName.setText(orderDetail.operator.displayname);
            // The operator phone is shown with a +86 prefix. The dial action below uses the raw
            // phone value without that prefix.
            mAdviserPhone.setText("+86 " + orderDetail.operator.phone);
            mWechatLayout.setVisibility(View.VISIBLE);
            mWechatLine.setVisibility(View.VISIBLE);
            mWechatNum.setText(orderDetail.operator.wechat);
        } else {
            mAdviserName.setText(getString(R.string.default_adviser_name));
            mAdviserPhone.setText("+86 10000000000");
            mWechatLayout.setVisibility(View.GONE);
            mWechatLine.setVisibility(View.GONE);
        }

    }

    private void showCancelDialog() {
        // The negative button has no listener, so it only dismisses the dialog. Only the positive
        // button sends the request.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.cancel_order_confirm)
                .setNegativeButton(R.string.not_cancel, null)
                .setPositiveButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDefaultProgress();
                        // The request runs on the io scheduler and its callbacks on the main
                        // thread, which the observer needs because it touches views and toasts.
                        httpClient.cancelRentOrder(orderDetail.orderid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(createActionObserver());
                    }
                })
                .create().show();
    }

    /**
     * Shared by cancel and refund. onNext toasts the server's message. Completion dismisses the
     * progress indicator and requests the order again, so the status rows reflect the change. An
     * error only dismisses and reports, leaving the displayed order unchanged.
     */
    public Subscriber<Data> createActionObserver() {
        return new Subscriber<Data>() {
            @Override
            public void onNext(Data o) {
                ToastUtils.showToast(o.message);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                ToastUtils.showError(e);
            }

            @Override
            public void onCompleted() {
                dismissProgress();
                requestDataDefault(0);
            }
        };
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void loadData(int requestId) {
        // The progress indicator is shown before the request. A failure dismisses it and shows a
        // toast; orderDetail keeps its previous value, and the screen closes if it has none.
        showProgressThenFinish();
        addSubscription(httpClient.getRentOrderDetailById(orderId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data<RentOrderDetailResult>>() {
            @Override
            public void onNext(Data<RentOrderDetailResult> o) {
                // Each response replaces the stored order before binding, so the click handlers
                // then act on the newest data.
                orderDetail = o.data;
                bindOrderData();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                ToastUtils.showError(e);
                if (orderDetail == null) finish();
            }

            @Override
            public void onCompleted() {
                // Success dismisses the progress indicator here rather than in onNext, so it stays
                // up while bindOrderData runs.
                dismissProgress();
            }
        }));
    }

    @Override
    public void initData() {
        // The extra from createIntent takes priority. Otherwise the id comes from the orderid
        // query parameter of the launch URI. getData() is null when the intent has no URI, so one
        // of the two sources must be present.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId == null) {
            orderId = getIntent().getData().getQueryParameter("orderid");
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * If ActivityStack holds no EmptyHolderE, MainActivity is started with argument 0 before the
     * normal back handling, so leaving this screen lands there rather than exiting.
     */
    @Override
    public void onBackPressed() {
        // 按需先打开首页再返回
        if(!ActivityStack.contains(EmptyHolderE.class)) {
            startActivity(MainActivity.createIntent(activity, 0));
        }
        super.onBackPressed();
    }

    @OnClick({R.id.cancel_order, R.id.pay, R.id.price_layout, R.id.map, R.id.copy_order, R.id.ll_adviser_phone, R.id.copy_wechat, R.id.car_layout, R.id.tv_refunds})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                showCancelDialog();
                break;
            case R.id.pay:
                // Opens payment for this order; the second argument is passed through as given.
                startActivity(OrderPayActivity.createIntent(activity, orderDetail.orderid, 2));
                break;
            case R.id.price_layout:
                startActivity(RentOrderPriceActivity.createIntent(activity, orderDetail));
                break;
            case R.id.map:
                // Passes the order's coordinates, the optional geo coordinates or null, and the
                // distance to the map screen. location is set only after bindOrderData, so this
                // needs a loaded order.
                startActivity(RentHouseMapActivity.createIntent(activity, location.getCoordinates(), geoLocation == null ? null : geoLocation.getCoordinates(), orderDetail.distance));
                break;
            case R.id.copy_order:
                // Copies the order number as currently displayed, not orderDetail.orderid, with a
                // null clip label.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, mOrderNum.getText()));
                ToastUtils.showToast("复制订单号成功");
                break;
            case R.id.ll_adviser_phone:
                if(orderDetail.operator != null) {
                    // The DIAL action opens the dialer with the number filled in and does not
                    // place the call itself. The operator's raw phone is used, and a fixed number
                    // when there is no operator.
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + orderDetail.operator.phone)));
                }else{
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "+8610000000000")));
                }
                break;
            case R.id.copy_wechat:
                ClipboardManager cmw = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmw.setPrimaryClip(ClipData.newPlainText(null, mWechatNum.getText()));
                ToastUtils.showToast("复制微信号成功");
                break;
            case R.id.car_layout:
                startActivity(new Intent(activity, TransportActivity.class));
                break;
            case R.id.tv_refunds:
                // Refund goes straight to the server with no confirmation dialog, unlike cancel,
                // and uses the same observer.
                showDefaultProgress();
                httpClient.applyRefund(orderDetail.orderid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(createActionObserver());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_order_detail);
        // The first six characters are coloured gray and sized to 18 dp, since the second span
        // argument makes the size density-independent. indexOf finds the prefix at 0, so both
        // spans cover indices 0 to 6 (exclusive), and the bracketed remainder keeps the TextView's
        // own style.
        SpannableString styledText = new SpannableString("当地华人接机（免费等待90分钟）");
        styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_hard_gray_color)), "当地华人接机（免费等待90分钟）".indexOf("当地华人接机"), "当地华人接机（免费等待90分钟）".indexOf("当地华人接机") + "当地华人接机".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(18, true), "当地华人接机（免费等待90分钟）".indexOf("当地华人接机"), "当地华人接机（免费等待90分钟）".indexOf("当地华人接机") + "当地华人接机".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCar.setText(styledText);
        // Requests the order with request id 0 once the layout exists, so the first bind finds its
        // views.
        requestDataDefault(0);
    }
}
