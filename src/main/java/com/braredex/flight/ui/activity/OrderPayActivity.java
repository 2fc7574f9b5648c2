/*
 * Shows the payment page for one order, whose kind comes from the integer orderType in the
 * launching intent: 0 flight, 1 transport, 2 rent, 3 sell, going by the order classes it loads.
 * loadData fetches that order. Its success callback stores the order and calls fillOrderDetail,
 * which adds a detail view, writes fee hints and preselects the best usable coupon. refreshPrice
 * then recomputes the amount every time the pay method or coupon changes. Fee, coupon and
 * selection state live in fields shared by these methods, the coupon event and the click handler,
 * which passes the method, order id and coupon ids to PaymentHelper.payOrder. Payment results come
 * back through onActivityResult as a TextCode on EventBus, and onPayResultEvent turns them into a
 * success page and a toast.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.CouponResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.RentOrderDetailResult;
import com.braredex.flight.data.SellOrderDetailResult;
import com.braredex.flight.data.TransportOrderDetailResult;
import com.braredex.flight.holder.CouponResultHolder;
import com.braredex.flight.holder.TextCode;
import com.braredex.flight.ui.view.PayFlightOrderDetailView;
import com.braredex.flight.ui.view.PayRentOrderDetailView;
import com.braredex.flight.ui.view.PaySellOrderDetailView;
import com.braredex.flight.ui.view.PayTransportOrderDetailView;
import com.braredex.flight.ui.view.PopupHelper;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PaymentHelper;
import com.braredex.flight.util.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity {

    /**
     * Views bound through ButterKnife annotations. The four pay_* rows act as a single-choice
     * group whose selected state refreshPrice sets, and payPrice and priceHint show the amount and
     * fee line it computes.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_ali)
    RelativeLayout payAli;
    @BindView(R.id.pay_wechat)
    RelativeLayout payWechat;
    @BindView(R.id.pay_unipay)
    RelativeLayout payUnipay;
    @BindView(R.id.pay_balance)
    RelativeLayout payBalance;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.arrow_up)
    ImageView arrowUp;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.wechat_hint)
    TextView wechatHint;
    @BindView(R.id.ali_hint)
    TextView aliHint;
    @BindView(R.id.unipay_hint)
    TextView unipayHint;
    @BindView(R.id.balance_hint)
    TextView balanceHint;
    @BindView(R.id.price_hint)
    TextView priceHint;
    @BindView(R.id.pay_detail)
    FrameLayout payDetail;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv51)
    TextView tv51;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.activity_flight_pay)
    LinearLayout activityFlightPay;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.pay_flight_coupon)
    TextView mPayFlightCoupon;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;

    /**
     * Order id from the intent extra, used only to fetch the order in loadData. Payment uses the
     * id carried inside the loaded order instead.
     */
    public String orderId;
    /**
     * Picks the branch everywhere: 0, 1, 2 and 3 select the flight, transport, rent and sell code
     * paths. initData rejects negative values, and any larger value matches no branch.
     */
    public int orderType;
    /**
     * 支付方式
     * 0 余额
     * 1 wechat
     * 2 ali
     * 3 unipay
     */
    public int selectedPayType = -1;

    /**
     * loadData fills only the order field matching orderType and the others stay null, so every
     * access below sits behind an orderType check.
     */
    public FlightOrderData flightOrder;
    public TransportOrderDetailResult transportOrder;
    /** 租房订单 */
    public RentOrderDetailResult rentOrder;
    /** 售房订单 */
    public SellOrderDetailResult sellOrder;
    /**
     * Handling fee of the chosen method as a two-decimal string, or null for balance and for no
     * selection. The price popup hides its fee row when this is null or empty.
     */
    private String feeAmount = null;
    /**
     * Rate string of the chosen method; a trailing percent sign is stripped before parsing, so
     * "0.6%" means 0.6 percent. It is an empty string when the order carries no rate.
     */
    private String feeRate = null;
    /**
     * CouponResult copies of the order's coupons handed to CouponActivity. They are filled on the
     * first coupon click and replaced entry by entry in choosedCouponEvent.
     */
    private ArrayList<CouponResult> coupons = new ArrayList<>();
    /**
     * Becomes true once a coupon event arrives. From then on, a coupon click reopens
     * CouponActivity with index -1 and the edited list instead of copying again.
     */
    private boolean couponSelected = false;
    /**
     * Set after CouponActivity is first opened, so the order's coupons are copied into coupons
     * only once.
     */
    private boolean couponApplied = false;
    /**
     * Amount subtracted from the price, where 0 means no coupon. It starts as the largest usable
     * coupon picked in fillOrderDetail and then follows the coupon events.
     */
    private double couponDiscount = 0;
    /**
     * Sent to PaymentHelper.payOrder together with couponItemId; both stay empty when no coupon
     * applies.
     */
    private String couponId = "";  //优惠券id
    /**
     * Position, in the order's own coupon list, of the coupon preselected by fillOrderDetail;
     * passed to CouponActivity on the first open.
     */
    private int couponIndex; //优惠券下标
    /**
     * Id of the chosen coupon entry, kept apart from its couponId; both are sent when paying.
     */
    private String couponItemId = "";
    
    /**
     * Builds the launch intent under the same two extra keys that initData reads. An intent
     * without orderType fails there, because the default read back is -1.
     */
    public static Intent createIntent(Activity activity, String orderId, int orderType) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * Lays out the page and calls requestDataDefault(0). Nothing here reads the order, which is
     * only set by loadData's success callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        requestDataDefault(0);

    }

    /**
     * Runs after loadData stores the order: it adds the order's detail view, writes the fee hint
     * of each card method, picks the largest coupon the order qualifies for and ends with
     * refreshPrice. It reads the order field for orderType directly, so it needs that field loaded
     * first. Each call adds one more child view to payDetail.
     */
    private void fillOrderDetail() {
        // Flight orders show the rate hints exactly as given, with no empty-rate fallback, unlike
        // the transport and rent branches.
        if (orderType == 0) {
            tv6.setText("含税总价");
            payDetail.addView(new PayFlightOrderDetailView(activity).bindFlightOrder(flightOrder));
            wechatHint.setText(getString(R.string.fee_hint, flightOrder.handleFee.wechat.pay_rate));
            aliHint.setText(getString(R.string.fee_hint, flightOrder.handleFee.alipay.pay_rate));
            unipayHint.setText(getString(R.string.fee_hint, flightOrder.handleFee.unionpay.pay_rate));
            // With no coupons the whole coupon row is hidden and couponDiscount stays 0.
            if (ListUtils.isEmpty(flightOrder.coupons)) {
                mCouponLayout.setVisibility(View.GONE);
            } else {
                mCouponLayout.setVisibility(View.VISIBLE);

                // Collects the values of coupons whose threshold full_price the order total
                // reaches, together with their positions in the order's list. Example: total 500
                // with coupons (full 300, value 20), (full 600, value 50), (full 200, value 30)
                // gives values [20, 30] at positions [0, 2].
                List<Double> doubles = new ArrayList<>();
                // position of each usable coupon in flightOrder.coupons
                List<Integer> couponPositions = new ArrayList<>();
                for (int i = 0; i < ListUtils.size(flightOrder.coupons); i++) {
                    // Both prices are numeric strings parsed here, so a non-numeric value throws
                    // NumberFormatException.
                    if (Double.valueOf(flightOrder.totalPrice) >= Double.valueOf(flightOrder.coupons.get(i).full_price)) {
                        doubles.add(Double.parseDouble(flightOrder.coupons.get(i).price));
                        couponPositions.add(i);
                    }
                }
                // Coupons exist but none reaches its threshold. The row stays visible with the
                // no-usable-coupon text, and no discount is set.
                if (ListUtils.size(doubles) == 0) {
                    mPayFlightCoupon.setText(getString(R.string.pay_coupon_no_can));
                } else {
                    // Records the position, couponId and item id of the entry matched against
                    // Collections.max. In the example above the maximum is 30, so couponIndex
                    // becomes 2.
                    for (int i = 0; i < doubles.size(); i++) {
                        if (Collections.max(doubles) == doubles.get(i)) {
                            couponIndex = couponPositions.get(i);
                            couponId = flightOrder.coupons.get(couponPositions.get(i)).couponId;
                            couponItemId = flightOrder.coupons.get(couponPositions.get(i)).id;
                        }
                    }
                    // The preselected coupon becomes the discount refreshPrice subtracts, and the
                    // row shows its value as String.valueOf gives it, such as 30.0.
                    couponDiscount = Collections.max(doubles);
                    mPayFlightCoupon.setText(getString(R.string.pay_coupon, "机票", String.valueOf(couponDiscount)));
                }
            }

        } else if (orderType == 1) {
            // Transport orders fall back to a zero-fee hint for a method with no rate, matching
            // the zero-fee branches of refreshPrice.
            payDetail.addView(new PayTransportOrderDetailView(activity).bindData(transportOrder));
            if (TextUtils.isEmpty(transportOrder.handleFee.wechat.pay_rate)) {
                wechatHint.setText("0手续费");
            } else {
                wechatHint.setText(getString(R.string.fee_hint, transportOrder.handleFee.wechat.pay_rate));
            }
            if (TextUtils.isEmpty(transportOrder.handleFee.alipay.pay_rate)) {
                aliHint.setText("0手续费");
            } else {
                aliHint.setText(getString(R.string.fee_hint, transportOrder.handleFee.alipay.pay_rate));
            }
            if (TextUtils.isEmpty(transportOrder.handleFee.unionpay.pay_rate)) {
                unipayHint.setText("0手续费");
            } else {
                unipayHint.setText(getString(R.string.fee_hint, transportOrder.handleFee.unionpay.pay_rate));
            }

            // Same best-coupon pick as the flight branch, checked against the transport order
            // total.
            if (ListUtils.isEmpty(transportOrder.coupons)) {
                mCouponLayout.setVisibility(View.GONE);
            } else {
                mCouponLayout.setVisibility(View.VISIBLE);

                List<Double> doubles = new ArrayList<>();
                // position of each usable coupon in transportOrder.coupons
                List<Integer> couponPositions = new ArrayList<>();
                for (int i = 0; i < ListUtils.size(transportOrder.coupons); i++) {
                    if (Double.valueOf(transportOrder.totalPrice) >= Double.valueOf(transportOrder.coupons.get(i).full_price)) {
                        doubles.add(Double.parseDouble(transportOrder.coupons.get(i).price));
                        couponPositions.add(i);
                    }
                }
                if (ListUtils.size(doubles) == 0) {
                    mPayFlightCoupon.setText(getString(R.string.pay_coupon_no_can));
                } else {
                    for (int i = 0; i < doubles.size(); i++) {
                        if (Collections.max(doubles) == doubles.get(i)) {
                            couponIndex = couponPositions.get(i);
                            couponId = transportOrder.coupons.get(couponPositions.get(i)).couponId;
                            couponItemId = transportOrder.coupons.get(couponPositions.get(i)).id;
                        }
                    }
                    couponDiscount = Collections.max(doubles);
                    mPayFlightCoupon.setText(getString(R.string.pay_coupon, "接送机", String.valueOf(couponDiscount)));
                }
            }

        } else if (orderType == 2) { //房屋租借
            // Rent orders take their rates from shouldPay rather than handleFee.
            payDetail.addView(new PayRentOrderDetailView(activity).bindRentOrder(rentOrder));
            if (TextUtils.isEmpty(rentOrder.shouldPay.wechat.pay_rate)) {
                wechatHint.setText("0手续费");
            } else {
                wechatHint.setText(getString(R.string.fee_hint, rentOrder.shouldPay.wechat.pay_rate));
            }
            if (TextUtils.isEmpty(rentOrder.shouldPay.alipay.pay_rate)) {
                aliHint.setText("0手续费");
            } else {
                aliHint.setText(getString(R.string.fee_hint, rentOrder.shouldPay.alipay.pay_rate));
            }
            if (TextUtils.isEmpty(rentOrder.shouldPay.unionpay.pay_rate)) {
                unipayHint.setText("0手续费");
            } else {
                unipayHint.setText(getString(R.string.fee_hint, rentOrder.shouldPay.unionpay.pay_rate));
            }

            // When the current payment is the deposit, no coupon is preselected and the coupon
            // row's visibility is not touched here. couponDiscount therefore starts at 0, and the
            // deposit branches of refreshPrice never subtract it.
            if ("deposit".equals(rentOrder.shouldPay.curPayType)) {
            } else {
                if (ListUtils.isEmpty(rentOrder.coupons)) {
                    mCouponLayout.setVisibility(View.GONE);
                } else {
                    mCouponLayout.setVisibility(View.VISIBLE);

                    List<Double> doubles = new ArrayList<>();
                    // position of each usable coupon in rentOrder.coupons
                    List<Integer> couponPositions = new ArrayList<>();
                    // The coupon threshold is checked against the sum of the child orders'
                    // oldamount values, not against the amount due; children of 3000 and 2000 give
                    // 5000.
                    double fullPrice = 0.0;
                    for (int j = 0; j < ListUtils.size(rentOrder.childOrder); j++) {
                        fullPrice += Double.valueOf(rentOrder.childOrder.get(j).oldamount);
                    }
                    for (int i = 0; i < ListUtils.size(rentOrder.coupons); i++) {
                        if (fullPrice >= Double.valueOf(rentOrder.coupons.get(i).full_price)) {
                            doubles.add(Double.parseDouble(rentOrder.coupons.get(i).price));
                            couponPositions.add(i);
                        }
                    }
                    if (ListUtils.size(doubles) == 0) {
                        mPayFlightCoupon.setText(getString(R.string.pay_coupon_no_can));
                    } else {
                        for (int i = 0; i < doubles.size(); i++) {
                            if (Collections.max(doubles) == doubles.get(i)) {
                                couponIndex = couponPositions.get(i);
                                // Rent coupons spell the id field couponid, but it fills the same
                                // couponId that is sent with the payment.
                                couponId = rentOrder.coupons.get(couponPositions.get(i)).couponid;
                                couponItemId = rentOrder.coupons.get(couponPositions.get(i)).id;
                            }
                        }
                        couponDiscount = Collections.max(doubles);
                        mPayFlightCoupon.setText(getString(R.string.pay_coupon, "海外租房", String.valueOf(couponDiscount)));
                    }
                }
            }
        } else if (orderType == 3) { //房屋出售
            // Sell orders use one rate for all three card methods and never use coupons.
            payDetail.addView(new PaySellOrderDetailView(activity).bindSellOrder(sellOrder));
            if (TextUtils.isEmpty(sellOrder.interest_rate)) {
                wechatHint.setText("0手续费");
                aliHint.setText("0手续费");
                unipayHint.setText("0手续费");
            } else {
                // interest_rate is a fraction shown as a percent with one decimal, so "0.006"
                // becomes "0.6%".
                wechatHint.setText(getString(R.string.fee_hint, String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%"));
                aliHint.setText(getString(R.string.fee_hint, String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%"));
                unipayHint.setText(getString(R.string.fee_hint, String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%"));
            }
            // Hiding the coupon row leaves couponDiscount at 0 for sell orders.
            mCouponLayout.setVisibility(View.GONE);
        }

        // Fills payPrice for the current selection, which is -1 on first load, so an amount shows
        // before any method is chosen.
        refreshPrice();
    }

    /**
     * Recomputes the amount due from the loaded order, selectedPayType and couponDiscount. It
     * writes payPrice and the fee hint, stores feeRate and feeAmount for the price popup, and
     * marks the selected method row. fillOrderDetail, onClick and choosedCouponEvent each call it
     * after changing that state, and it needs the order for orderType to be loaded.
     */
    public void refreshPrice() {
        // Shown by default; the balance and no-selection branches hide it again because they carry
        // no fee.
        priceHint.setVisibility(View.VISIBLE);
        String price = null;
        if (orderType == 0) {
            price = flightOrder.totalPrice;
        } else if (orderType == 1) {
            price = transportOrder.totalPrice;
        } else if (orderType == 2) {
            price = String.valueOf(rentOrder.shouldPay.nopaytype);
        } else if (orderType == 3) {
            price = sellOrder.deposit;
        }

        // The case values must agree with what onClick assigns to selectedPayType; the initial -1
        // falls to default.
        switch (selectedPayType) {
            case 0:
                // Balance carries no fee: the amount is the order total less the coupon, and a
                // rent deposit is shown without the coupon.
                priceHint.setVisibility(View.GONE);
                if (orderType == 0) {
                    payPrice.setText(String.format("%.2f", Double.valueOf(flightOrder.totalPrice) - couponDiscount));
                } else if (orderType == 1) {
                    payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.totalPrice) - couponDiscount));
                } else if (orderType == 2) {
                    if ("deposit".equals(rentOrder.shouldPay.curPayType)) {
                        payPrice.setText(String.format("%.2f", rentOrder.shouldPay.nopaytype));
                    } else {
                        payPrice.setText(String.format("%.2f", rentOrder.shouldPay.nopaytype - couponDiscount));
                    }
                } else if (orderType == 3) {
                    payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit)));
                }
                // Clearing both makes the price popup hide its fee row.
                feeRate = null;
                feeAmount = null;
                break;
            case 1:
                // For card methods the fee is charged on the net amount: pay_amount minus pay_fee
                // minus the coupon, times the rate. Example: pay_amount 520, pay_fee 20, coupon 30
                // and rate "0.6%" give a base of 470, feeAmount "2.82" and payPrice 472.82.
                if (orderType == 0) {
                    feeRate = flightOrder.handleFee.wechat.pay_rate;
                    // feeAmount is formatted with Locale.US so its decimal point parses back
                    // through Double.valueOf in the total below. Under some default locales,
                    // String.format would write a comma instead.
                    feeAmount = String.format(Locale.US, "%.2f", (Double.valueOf(flightOrder.handleFee.wechat.pay_amount) - Double.valueOf(flightOrder.handleFee.wechat.pay_fee) - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                    priceHint.setText(String.format("%s%s", getString(R.string.wechat), getString(R.string.fee_hint, flightOrder.handleFee.wechat.pay_rate)));
                    // The shown total adds the rounded feeAmount, not the unrounded fee, so
                    // payPrice and the popup's fee line agree to the cent.
                    payPrice.setText(String.format("%.2f", Double.valueOf(flightOrder.handleFee.wechat.pay_amount) - Double.valueOf(flightOrder.handleFee.wechat.pay_fee) - couponDiscount + Double.valueOf(feeAmount)));
                } else if (orderType == 1) {
                    // An empty rate means no fee. feeAmount becomes "0.00", which is not empty, so
                    // the popup still shows a ¥ 0.00 fee row.
                    if (TextUtils.isEmpty(transportOrder.handleFee.wechat.pay_rate)) {
                        feeRate = "";
                        feeAmount = "0.00";
                        priceHint.setText("0手续费");
                        payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.handleFee.wechat.pay_amount) - Double.valueOf(transportOrder.handleFee.wechat.pay_fee) - couponDiscount));
                    } else {
                        feeRate = transportOrder.handleFee.wechat.pay_rate;
                        feeAmount = String.format(Locale.US, "%.2f", (Double.valueOf(transportOrder.handleFee.wechat.pay_amount) - Double.valueOf(transportOrder.handleFee.wechat.pay_fee) - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                        priceHint.setText(String.format("%s%s", getString(R.string.wechat), getString(R.string.fee_hint, transportOrder.handleFee.wechat.pay_rate)));
                        payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.handleFee.wechat.pay_amount) - Double.valueOf(transportOrder.handleFee.wechat.pay_fee) - couponDiscount + Double.valueOf(feeAmount)));
                    }
                } else if (orderType == 2) {
                    /** 租房微信支付 */
                    if ("deposit".equals(rentOrder.shouldPay.curPayType)) { //定金
                        if (TextUtils.isEmpty(rentOrder.shouldPay.wechat.pay_rate)) {
                            feeRate = "";
                            feeAmount = "0.00";
                            priceHint.setText("0手续费");
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.wechat.pay_amount - rentOrder.shouldPay.wechat.pay_fee));
                        } else {
                            // Rent deposit: the fee base is pay_amount minus pay_fee, and in both
                            // deposit branches the coupon is never subtracted.
                            feeRate = String.valueOf(rentOrder.shouldPay.wechat.pay_rate);
                            // Rent amounts are numeric fields used directly, while the rate is
                            // turned into a string before its percent sign is stripped.
                            feeAmount = String.format(Locale.US, "%.2f", (rentOrder.shouldPay.wechat.pay_amount - rentOrder.shouldPay.wechat.pay_fee) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                            priceHint.setText(String.format("%s%s", getString(R.string.wechat), getString(R.string.fee_hint, rentOrder.shouldPay.wechat.pay_rate)));
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.wechat.pay_amount - rentOrder.shouldPay.wechat.pay_fee + Double.valueOf(feeAmount)));
                        }
                    } else {
                        // Non-deposit rent payments subtract the coupon from both the fee base and
                        // the total, as the flight and transport branches do.
                        if (TextUtils.isEmpty(rentOrder.shouldPay.wechat.pay_rate)) {
                            feeRate = "";
                            feeAmount = "0.00";
                            priceHint.setText("0手续费");
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.wechat.pay_amount - rentOrder.shouldPay.wechat.pay_fee - couponDiscount));
                        } else {
                            feeRate = String.valueOf(rentOrder.shouldPay.wechat.pay_rate);
                            feeAmount = String.format(Locale.US, "%.2f", (rentOrder.shouldPay.wechat.pay_amount - rentOrder.shouldPay.wechat.pay_fee - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                            priceHint.setText(String.format("%s%s", getString(R.string.wechat), getString(R.string.fee_hint, rentOrder.shouldPay.wechat.pay_rate)));
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.wechat.pay_amount - rentOrder.shouldPay.wechat.pay_fee - couponDiscount + Double.valueOf(feeAmount)));
                        }
                    }
                } else if (orderType == 3) {
                    /** 售房微信支付 */
                    if (TextUtils.isEmpty(sellOrder.interest_rate)) {
                        // With no interest_rate the sell deposit is charged as is, with a "0.00"
                        // fee.
                        feeRate = "";
                        feeAmount = "0.00";
                        priceHint.setText("0手续费");
                        payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit)));
                    } else {
                        // For sell orders the fee is not computed from the rate. feeRate only
                        // mirrors the rate for display, and feeAmount is the order's poundage.
                        // Example: deposit "10000" and poundage "60" show 10060.00.
                        feeRate = String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%";
                        feeAmount = String.format(Locale.US, "%.2f", Double.parseDouble(sellOrder.poundage));
                        priceHint.setText(String.format("%s%s", getString(R.string.wechat), getString(R.string.fee_hint, String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%")));
                        payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit) + Double.parseDouble(sellOrder.poundage)));
                    }
                }
                break;
            // Alipay repeats the WeChat computation with the alipay rate set and the alipay label.
            // A formula change in one method needs the same change in the other two.
            case 2:
                if (orderType == 0) {
                    feeRate = flightOrder.handleFee.alipay.pay_rate;
                    feeAmount = String.format(Locale.US, "%.2f", (Double.valueOf(flightOrder.handleFee.alipay.pay_amount) - Double.valueOf(flightOrder.handleFee.alipay.pay_fee) - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                    priceHint.setText(String.format("%s%s", getString(R.string.alipay), getString(R.string.fee_hint, flightOrder.handleFee.alipay.pay_rate)));
                    payPrice.setText(String.format("%.2f", Double.valueOf(flightOrder.handleFee.alipay.pay_amount) - Double.valueOf(flightOrder.handleFee.alipay.pay_fee) - couponDiscount + Double.valueOf(feeAmount)));
                } else if (orderType == 1) {
                    if (TextUtils.isEmpty(transportOrder.handleFee.alipay.pay_rate)) {
                        feeRate = "";
                        feeAmount = "0.00";
                        priceHint.setText("0手续费");
                        payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.handleFee.alipay.pay_amount) - Double.valueOf(transportOrder.handleFee.alipay.pay_fee) - couponDiscount));
                    } else {
                        feeRate = transportOrder.handleFee.alipay.pay_rate;
                        feeAmount = String.format(Locale.US, "%.2f", (Double.valueOf(transportOrder.handleFee.alipay.pay_amount) - Double.valueOf(transportOrder.handleFee.alipay.pay_fee) - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                        priceHint.setText(String.format("%s%s", getString(R.string.alipay), getString(R.string.fee_hint, transportOrder.handleFee.alipay.pay_rate)));
                        payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.handleFee.alipay.pay_amount) - Double.valueOf(transportOrder.handleFee.alipay.pay_fee) - couponDiscount + Double.valueOf(feeAmount)));
                    }
                } else if (orderType == 2) {
                    /** 租房支付宝支付 */
                    if ("deposit".equals(rentOrder.shouldPay.curPayType)) {
                        if (TextUtils.isEmpty(rentOrder.shouldPay.alipay.pay_rate)) {
                            feeRate = "";
                            feeAmount = "0.00";
                            priceHint.setText("0手续费");
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.alipay.pay_amount - rentOrder.shouldPay.alipay.pay_fee));
                        } else {
                            feeRate = String.valueOf(rentOrder.shouldPay.alipay.pay_rate);
                            feeAmount = String.format(Locale.US, "%.2f", (rentOrder.shouldPay.alipay.pay_amount - rentOrder.shouldPay.alipay.pay_fee) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                            priceHint.setText(String.format("%s%s", getString(R.string.alipay), getString(R.string.fee_hint, rentOrder.shouldPay.alipay.pay_rate)));
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.alipay.pay_amount - rentOrder.shouldPay.alipay.pay_fee + Double.valueOf(feeAmount)));
                        }
                    } else {
                        if (TextUtils.isEmpty(rentOrder.shouldPay.alipay.pay_rate)) {
                            feeRate = "";
                            feeAmount = "0.00";
                            priceHint.setText("0手续费");
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.alipay.pay_amount - rentOrder.shouldPay.alipay.pay_fee - couponDiscount));
                        } else {
                            feeRate = String.valueOf(rentOrder.shouldPay.alipay.pay_rate);
                            feeAmount = String.format(Locale.US, "%.2f", (rentOrder.shouldPay.alipay.pay_amount - rentOrder.shouldPay.alipay.pay_fee - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                            priceHint.setText(String.format("%s%s", getString(R.string.alipay), getString(R.string.fee_hint, rentOrder.shouldPay.alipay.pay_rate)));
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.alipay.pay_amount - rentOrder.shouldPay.alipay.pay_fee - couponDiscount + Double.valueOf(feeAmount)));
                        }
                    }
                } else if (orderType == 3) {
                    /** 售房支付宝支付 */
                    if (TextUtils.isEmpty(sellOrder.interest_rate)) {
                        feeRate = "";
                        feeAmount = "0.00";
                        priceHint.setText("0手续费");
                        payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit)));
                    } else {
                        feeRate = String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%";
                        feeAmount = String.format(Locale.US, "%.2f", Double.parseDouble(sellOrder.poundage));
                        priceHint.setText(String.format("%s%s", getString(R.string.alipay), getString(R.string.fee_hint, String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%")));
                        payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit) + Double.parseDouble(sellOrder.poundage)));
                    }
                }
                break;
            // UnionPay follows the same rules with the unionpay rate set and label.
            case 3:
                if (orderType == 0) {
                    feeRate = flightOrder.handleFee.unionpay.pay_rate;
                    feeAmount = String.format(Locale.US, "%.2f", (Double.valueOf(flightOrder.handleFee.unionpay.pay_amount) - Double.valueOf(flightOrder.handleFee.unionpay.pay_fee) - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                    priceHint.setText(String.format("%s%s", getString(R.string.unionpay), getString(R.string.fee_hint, flightOrder.handleFee.unionpay.pay_rate)));
                    payPrice.setText(String.format("%.2f", Double.valueOf(flightOrder.handleFee.unionpay.pay_amount) - Double.valueOf(flightOrder.handleFee.unionpay.pay_fee)- couponDiscount + Double.valueOf(feeAmount)));
                } else if (orderType == 1) {
                    if (TextUtils.isEmpty(transportOrder.handleFee.unionpay.pay_rate)) {
                        feeRate = "";
                        feeAmount = "0.00";
                        priceHint.setText("0手续费");
                        payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.handleFee.unionpay.pay_amount) - Double.valueOf(transportOrder.handleFee.unionpay.pay_fee) - couponDiscount));
                    } else {
                        feeRate = transportOrder.handleFee.unionpay.pay_rate;
                        feeAmount = String.format(Locale.US, "%.2f", ((Double.valueOf(transportOrder.handleFee.unionpay.pay_amount) - Double.valueOf(transportOrder.handleFee.unionpay.pay_fee)) - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                        priceHint.setText(String.format("%s%s", getString(R.string.unionpay), getString(R.string.fee_hint, transportOrder.handleFee.unionpay.pay_rate)));
                        payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.handleFee.unionpay.pay_amount) - Double.valueOf(transportOrder.handleFee.unionpay.pay_fee) - couponDiscount + Double.valueOf(feeAmount)));
                    }
                } else if (orderType == 2) {
                    /** 租房银联支付 */
                    if ("deposit".equals(rentOrder.shouldPay.curPayType)) {
                        if (TextUtils.isEmpty(rentOrder.shouldPay.unionpay.pay_rate)) {
                            feeRate = "";
                            feeAmount = "0.00";
                            priceHint.setText("0手续费");
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.unionpay.pay_amount - rentOrder.shouldPay.unionpay.pay_fee));
                        } else {
                            feeRate = String.valueOf(rentOrder.shouldPay.unionpay.pay_rate);
                            feeAmount = String.format(Locale.US, "%.2f", (rentOrder.shouldPay.unionpay.pay_amount - rentOrder.shouldPay.unionpay.pay_fee) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                            priceHint.setText(String.format("%s%s", getString(R.string.unionpay), getString(R.string.fee_hint, rentOrder.shouldPay.unionpay.pay_rate)));
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.unionpay.pay_amount - rentOrder.shouldPay.unionpay.pay_fee + Double.valueOf(feeAmount)));
                        }
                    } else {
                        if (TextUtils.isEmpty(rentOrder.shouldPay.unionpay.pay_rate)) {
                            feeRate = "";
                            feeAmount = "0.00";
                            priceHint.setText("0手续费");
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.unionpay.pay_amount - rentOrder.shouldPay.unionpay.pay_fee - couponDiscount));
                        } else {
                            feeRate = String.valueOf(rentOrder.shouldPay.unionpay.pay_rate);
                            feeAmount = String.format(Locale.US, "%.2f", (rentOrder.shouldPay.unionpay.pay_amount - rentOrder.shouldPay.unionpay.pay_fee - couponDiscount) * (Double.valueOf(feeRate.replace("%", "")) / 100));
                            priceHint.setText(String.format("%s%s", getString(R.string.unionpay), getString(R.string.fee_hint, rentOrder.shouldPay.unionpay.pay_rate)));
                            payPrice.setText(String.format("%.2f", rentOrder.shouldPay.unionpay.pay_amount - rentOrder.shouldPay.unionpay.pay_fee - couponDiscount + Double.valueOf(feeAmount)));
                        }
                    }
                } else if (orderType == 3) {
                    /** 售房银联支付 */
                    if (TextUtils.isEmpty(sellOrder.interest_rate)) {
                        feeRate = "";
                        feeAmount = "0.00";
                        priceHint.setText("0手续费");
                        payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit)));
                    } else {
                        feeRate = String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%";
                        feeAmount = String.format(Locale.US, "%.2f", Double.parseDouble(sellOrder.poundage));
                        priceHint.setText(String.format("%s%s", getString(R.string.unionpay), getString(R.string.fee_hint, String.format("%.1f", Double.parseDouble(sellOrder.interest_rate) * 100) + "%")));
                        payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit) + Double.parseDouble(sellOrder.poundage)));
                    }
                }
                break;
            // No method chosen: the same amounts as balance, no fee, and the hint hidden at the
            // end.
            default:
                feeRate = null;
                feeAmount = null;
                if (orderType == 0) {
                    payPrice.setText(String.format("%.2f", Double.valueOf(flightOrder.totalPrice) - couponDiscount));
                } else if (orderType == 1) {
                    payPrice.setText(String.format("%.2f", Double.valueOf(transportOrder.totalPrice) - couponDiscount));
                } else if (orderType == 2) {
                    if ("deposit".equals(rentOrder.shouldPay.curPayType)) {
                        payPrice.setText(String.format("%.2f", rentOrder.shouldPay.nopaytype));
                    } else {
                        payPrice.setText(String.format("%.2f", rentOrder.shouldPay.nopaytype - couponDiscount));
                    }
                } else if (orderType == 3) {
                    payPrice.setText(String.format("%.2f", Double.parseDouble(sellOrder.deposit)));
                }
                priceHint.setVisibility(View.GONE);
                break;
        }
        // Marks the one row matching selectedPayType; with -1 no row is marked.
        payWechat.setSelected(selectedPayType == 1);
        payAli.setSelected(selectedPayType == 2);
        payBalance.setSelected(selectedPayType == 0);
        payUnipay.setSelected(selectedPayType == 3);

    }

    /**
     * Fetches the order chosen by orderType on an IO thread and delivers it on the Android main
     * thread. There the success callback stores the order, calls fillOrderDetail and then
     * showEmptyMessage(1). All four kinds share one error handler.
     */
    @Override
    public void loadData(int requestType) {
        // On any failure this shows the error state through showErrorDefault(0), a toast built
        // from the throwable and a printed stack trace. The order field stays null and
        // fillOrderDetail is not run.
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showErrorDefault(0);
                ToastUtils.showError(throwable);
                throwable.printStackTrace();
            }
        };
        // Stays null when orderType matches none of 0 to 3, and that null is what reaches
        // addSubscription.
        Subscription subscription = null;
        if (orderType == 0) {
            Action1<Data<FlightOrderData>> onNext = new Action1<Data<FlightOrderData>>() {
                @Override
                public void call(Data<FlightOrderData> result) {
                    // Stores the order before fillOrderDetail, which reads flightOrder directly.
                    flightOrder = result.data;
                    fillOrderDetail();
                    showEmptyMessage(1);
                }
            };

            // Flight and transport orders come from userStore, rent and sell orders from
            // httpClient; each branch applies the same threading.
            subscription = userStore.getFlightOrderDetail(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError);
        } else if (orderType == 1) {
            Action1<Data<TransportOrderDetailResult>> onNext = new Action1<Data<TransportOrderDetailResult>>() {
                @Override
                public void call(Data<TransportOrderDetailResult> result) {
                    transportOrder = result.data;
                    fillOrderDetail();
                    showEmptyMessage(1);
                }
            };

            subscription = userStore.getCarOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError);
        } else if (orderType == 2) { //租房
            Action1<Data<RentOrderDetailResult>> onNext = new Action1<Data<RentOrderDetailResult>>() {
                @Override
                public void call(Data<RentOrderDetailResult> result) {
                    rentOrder = result.data;
                    fillOrderDetail();
                    showEmptyMessage(1);
                }
            };

            subscription = httpClient.getRentOrderDetailById(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError);
        } else if (orderType == 3) { //售房
            Action1<Data<SellOrderDetailResult>> onNext = new Action1<Data<SellOrderDetailResult>>() {
                @Override
                public void call(Data<SellOrderDetailResult> result) {
                    sellOrder = result.data;
                    fillOrderDetail();
                    showEmptyMessage(1);
                }
            };

            subscription = httpClient.getSellOrderDetailById(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError);
        }
        // Hands the one subscription created above to the base class through addSubscription.
        addSubscription(subscription);
    }

    /**
     * Handles a coupon picked or unpicked in CouponActivity. It replaces the entry with the same
     * couponId in coupons with the event's copy, updates the row text and stores the discount and
     * ids. It then refreshes the price; sell orders get no text change here.
     */
    @Subscribe
    public void choosedCouponEvent(CouponResultHolder holder) {
        // Matching is by couponId. Remove followed by add at the same index keeps the list order,
        // and the loop visits every entry, so each match is replaced.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).couponId.equals(holder.result.couponId)) {
                coupons.remove(coupons.get(i));
                coupons.add(i, holder.result);
            }
        }
        // The event's coupon decides checked or unchecked wording, and the price shown is its own.
        if (holder.result.isChecked) {
            if (orderType == 0) {
                mPayFlightCoupon.setText(getString(R.string.pay_coupon, "机票", holder.result.price));
            } else if (orderType == 1) {
                mPayFlightCoupon.setText(getString(R.string.pay_coupon, "接送机", holder.result.price));
            } else if (orderType == 2) {
                mPayFlightCoupon.setText(getString(R.string.pay_coupon, "海外租房", holder.result.price));
            }
        } else {
            if (orderType == 0) {
                mPayFlightCoupon.setText(getString(R.string.pay_coupon_no_choosed, "机票", holder.result.price));
            } else if (orderType == 1) {
                mPayFlightCoupon.setText(getString(R.string.pay_coupon_no_choosed, "接送机", holder.result.price));
            } else if (orderType == 2) {
                mPayFlightCoupon.setText(getString(R.string.pay_coupon_no_choosed, "海外租房", holder.result.price));
            }
        }
        // From now on a coupon click reopens the picker with the edited list instead of rebuilding
        // it.
        couponSelected = true;

        // Unchecking clears the coupon, so payOrder receives empty ids and refreshPrice drops the
        // discount.
        if (holder.result.isChecked){
            // The discount is the event coupon's price string parsed here, so a non-numeric price
            // throws.
            couponDiscount = Double.valueOf(holder.result.price);
            couponId = holder.result.couponId;
            couponItemId = holder.result.id;
        } else {
            couponDiscount = 0.0;
            couponId = "";
            couponItemId = "";
        }

        refreshPrice();
    }

    /**
     * Reads the two extras written by createIntent. A missing or negative orderType stops with a
     * RuntimeException instead of letting every branch skip.
     */
    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType", -1);
        if (orderType < 0) {
            throw new RuntimeException();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.pay_page);
    }

    /**
     * Turns the payment control's returned result into a TextCode posted on EventBus. Only returns
     * that carry an intent are handled, and requestCode and resultCode are not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            /*
            * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
            */
            String msg = intent.getExtras().getString("pay_result");
            // Codes set below: 0 for success, 1 for failure or an unknown result, 2 for cancel.
            // Only code 0 leads to the success page in onPayResultEvent.
            TextCode textCode = new TextCode();
            if (!TextUtils.isEmpty(msg)) {
                if (msg.equalsIgnoreCase("success")) {
                    textCode.text = getString(R.string.pay_success);
                    textCode.code = 0;
                } else if (msg.equalsIgnoreCase("fail")) {
                    textCode.text = getString(R.string.pay_failed);
                    textCode.code = 1;
                } else if (msg.equalsIgnoreCase("cancel")) {
                    textCode.text = getString(R.string.pay_cancel);
                    textCode.code = 2;
                } else {
                    // Any unrecognised result string is reported as a network error with the
                    // failure code.
                    textCode.text = getString(R.string.network_error);
                    textCode.code = 1;
                }
            } else {
                // An empty or missing result gets the same network error text and code 1.
                textCode.text = getString(R.string.network_error);
                textCode.code = 1;
            }
            // Posted on the default EventBus; onPayResultEvent is the subscriber for TextCode
            // here.
            EventBus.getDefault().post(textCode);
        }
    }

    /**
     * Does not call super, so back never closes the page directly. Confirming the dialog starts
     * MainActivity with 2, and cancelling leaves the page as is.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(activity)
                .setMessage("放弃支付?")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(MainActivity.createIntent(activity, 2));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Handles every tap on the page. After the switch it enables the pay button once a method is
     * chosen and recomputes the price, so each method tap updates the amount at once.
     */
    @OnClick({R.id.pay_wechat, R.id.pay_ali, R.id.pay_unipay, R.id.pay_balance, R.id.back, R.id.price_layout, R.id.pay, R.id.coupon_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Method taps only set selectedPayType; the refresh happens after the switch.
            case R.id.pay_wechat:
                selectedPayType = 1;
                break;
            case R.id.pay_ali:
                selectedPayType = 2;
                break;
            case R.id.pay_unipay:
                selectedPayType = 3;
                break;
            case R.id.pay_balance:
                selectedPayType = 0;
                break;
            // Opens CouponActivity. The first time, the order's coupons are copied into
            // CouponResult objects and the preselected couponIndex is passed. After a coupon
            // event, the edited list is passed with index -1.
            case R.id.coupon_layout:
                if (couponSelected) {
                    // coupons already holds the copies plus any replacements from
                    // choosedCouponEvent, so the picker receives the last choices.
                    startActivity(CouponActivity.createIntent(this, true, -1, coupons));
                    couponApplied = true;
                } else {
                    // couponApplied stops repeated opens before any coupon event from appending
                    // the copies again.
                    if (!couponApplied) {
                        if (orderType == 0) {
                            for (int i = 0; i < ListUtils.size(flightOrder.coupons); i++) {
                                CouponResult couponResult = new CouponResult();
                                couponResult.couponId = flightOrder.coupons.get(i).couponId;
                                couponResult.coupontype = flightOrder.coupons.get(i).coupontype;
                                couponResult.createTime = flightOrder.coupons.get(i).createTime;
                                couponResult.custId = flightOrder.coupons.get(i).custId;
                                couponResult.expiredate = flightOrder.coupons.get(i).expiredate;
                                couponResult.expiredate_type = flightOrder.coupons.get(i).expiredate_type;
                                couponResult.exptype = flightOrder.coupons.get(i).exptype;
                                couponResult.first_use_flag = flightOrder.coupons.get(i).first_use_flag;
                                couponResult.full_price = flightOrder.coupons.get(i).full_price;
                                couponResult.id = flightOrder.coupons.get(i).id;
                                couponResult.inv_cust_id = flightOrder.coupons.get(i).inv_cust_id;
                                couponResult.isDeleted = flightOrder.coupons.get(i).isDeleted;
                                // Each copy is marked with is_expired -1 and carries orderPrice,
                                // set below for each order kind.
                                couponResult.is_expired = -1;
                                couponResult.price = flightOrder.coupons.get(i).price;
                                couponResult.status = flightOrder.coupons.get(i).status;
                                couponResult.statusName = flightOrder.coupons.get(i).statusName;
                                couponResult.title = flightOrder.coupons.get(i).title;
                                couponResult.title_en = flightOrder.coupons.get(i).title_en;
                                couponResult.use_start_date = flightOrder.coupons.get(i).use_start_date;
                                // For flight copies, orderPrice is the order total, the same value
                                // fillOrderDetail compared thresholds with.
                                couponResult.orderPrice = flightOrder.totalPrice;
                                coupons.add(couponResult);

                            }

                        } else if (orderType == 1) {
                            for (int i = 0; i < ListUtils.size(transportOrder.coupons); i++) {
                                CouponResult couponResult = new CouponResult();
                                couponResult.couponId = transportOrder.coupons.get(i).couponId;
                                couponResult.coupontype = transportOrder.coupons.get(i).coupontype;
                                couponResult.createTime = transportOrder.coupons.get(i).createTime;
                                couponResult.custId = transportOrder.coupons.get(i).custId;
                                couponResult.expiredate = transportOrder.coupons.get(i).expiredate;
                                couponResult.expiredate_type = transportOrder.coupons.get(i).expiredate_type;
                                couponResult.exptype = transportOrder.coupons.get(i).exptype;
                                couponResult.first_use_flag = transportOrder.coupons.get(i).first_use_flag;
                                couponResult.full_price = transportOrder.coupons.get(i).full_price;
                                couponResult.id = transportOrder.coupons.get(i).id;
                                couponResult.inv_cust_id = transportOrder.coupons.get(i).inv_cust_id;
                                couponResult.isDeleted = transportOrder.coupons.get(i).isDeleted;
                                couponResult.is_expired = -1;
                                couponResult.price = transportOrder.coupons.get(i).price;
                                couponResult.status = transportOrder.coupons.get(i).status;
                                couponResult.statusName = transportOrder.coupons.get(i).statusName;
                                couponResult.title = transportOrder.coupons.get(i).title;
                                couponResult.title_en = transportOrder.coupons.get(i).title_en;
                                couponResult.use_start_date = transportOrder.coupons.get(i).use_start_date;
                                couponResult.orderPrice = transportOrder.totalPrice;
                                coupons.add(couponResult);
                            }
                        } else if (orderType == 2) {
                            // Rent copies read the lower-case field names of the rent coupon
                            // class.
                            for (int i = 0; i < ListUtils.size(rentOrder.coupons); i++) {
                                CouponResult couponResult = new CouponResult();
                                couponResult.couponId = rentOrder.coupons.get(i).couponid;
                                couponResult.coupontype = rentOrder.coupons.get(i).coupontype;
                                couponResult.createTime = rentOrder.coupons.get(i).createTime;
                                couponResult.custId = rentOrder.coupons.get(i).custid;
                                couponResult.expiredate = rentOrder.coupons.get(i).expiredate;
                                couponResult.expiredate_type = rentOrder.coupons.get(i).expiredate_type;
                                couponResult.exptype = rentOrder.coupons.get(i).exptype;
                                couponResult.first_use_flag = rentOrder.coupons.get(i).first_use_flag;
                                couponResult.full_price = rentOrder.coupons.get(i).full_price;
                                couponResult.id = rentOrder.coupons.get(i).id;
                                couponResult.inv_cust_id = rentOrder.coupons.get(i).inv_cust_id;
                                couponResult.isDeleted = rentOrder.coupons.get(i).isdeleted;
                                couponResult.is_expired = -1;
                                couponResult.price = rentOrder.coupons.get(i).price;
                                couponResult.status = rentOrder.coupons.get(i).status;
                                couponResult.statusName = rentOrder.coupons.get(i).statusname;
                                couponResult.title = rentOrder.coupons.get(i).title;
                                couponResult.title_en = rentOrder.coupons.get(i).title_en;
                                couponResult.use_start_date = rentOrder.coupons.get(i).use_start_date;
                                // orderPrice for rent coupons is the sum of the child oldamount
                                // values, recomputed for each coupon and equal to the threshold
                                // fillOrderDetail used.
                                Double fullPrice = 0.0;
                                for (int j = 0; j < ListUtils.size(rentOrder.childOrder); j++) {
                                    fullPrice += Double.valueOf(rentOrder.childOrder.get(j).oldamount);
                                }
                                couponResult.orderPrice = String.valueOf(fullPrice);
                                coupons.add(couponResult);
                            }
                        } else if (orderType == 3) {
                        }
                    }
                    // Sell orders add no copies, so for them the picker gets whatever coupons
                    // holds; their coupon row is hidden in fillOrderDetail.
                    startActivity(CouponActivity.createIntent(this, true, couponIndex, coupons));
                    couponApplied = true;
                }
                break;
            // Shows the price breakdown popup anchored to priceLayout, turning the arrow down
            // while it is open.
            case R.id.price_layout:
                arrowUp.setImageResource(R.drawable.ic_arrow_bottom_white);
                // The int cast applies to the density before the multiply, so a scaled density of
                // 2.75 gives 2 * 30 = 60.
                int offset = (int) DeviceUtils.getScaledDensity(activity) * 30;
                PopupHelper.showPopup(
                        activity,
                        R.layout.pop_pay_price_detail_info,
                        new PopupHelper.PopupViewCallback() {
                            @Override
                            public void onViewCreated(View view, PopupWindow popup) {
                                TextView mileage = (TextView) view.findViewById(R.id.mileage);
                                TextView couponPrice = (TextView) view.findViewById(R.id.coupon_price);
                                TextView priceCount = (TextView) view.findViewById(R.id.service_price);
                                TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                                TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                                TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                                tv1.setText("订单总价");
                                tv2.setText("代金券");
                                tv3.setText("手续费");
                                String price = null;
                                if (orderType == 0) {
                                    price = flightOrder.totalPrice;
                                    // The fee row reads feeAmount from the last refreshPrice; null
                                    // after balance or no selection hides the row.
                                    if (TextUtils.isEmpty(feeAmount)){
                                        ((View) priceCount.getParent()).setVisibility(View.GONE);
                                    } else {
                                        ((View) priceCount.getParent()).setVisibility(View.VISIBLE);
                                        priceCount.setText("¥ " + feeAmount);
                                    }
                                    // The coupon row shows only for a non-zero couponDiscount; a
                                    // discount of 30 appears as "-¥ 30.0".
                                    if (couponDiscount == 0.00) {
                                        ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                    } else if (couponDiscount != 0){
                                        ((View) couponPrice.getParent()).setVisibility(View.VISIBLE);
                                        couponPrice.setText("-¥ " + couponDiscount);
                                    } else {
                                        ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                    }
                                } else if (orderType == 1) {
                                    price = transportOrder.totalPrice;
                                    if (TextUtils.isEmpty(feeAmount)){
                                        ((View) priceCount.getParent()).setVisibility(View.GONE);
                                    } else {
                                        ((View) priceCount.getParent()).setVisibility(View.VISIBLE);
                                        priceCount.setText("¥ " + feeAmount);
                                    }
                                    if (couponDiscount == 0.00) {
                                        ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                    } else if (couponDiscount != 0){
                                        ((View) couponPrice.getParent()).setVisibility(View.VISIBLE);
                                        couponPrice.setText("-¥ " + couponDiscount);
                                    } else {
                                        ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                    }
                                }  else if (orderType == 2) {
                                    // The rent total shown is nopaytype, the same value the
                                    // balance and no-selection branches of refreshPrice format.
                                    price = String.valueOf(rentOrder.shouldPay.nopaytype);
                                    if (TextUtils.isEmpty(feeAmount)){
                                        ((View) priceCount.getParent()).setVisibility(View.GONE);
                                    } else {
                                        ((View) priceCount.getParent()).setVisibility(View.VISIBLE);
                                        priceCount.setText("¥ " + feeAmount);
                                    }
                                    // For rent deposits the coupon row is left unchanged.
                                    if ("deposit".equals(rentOrder.shouldPay.curPayType)) { //定金

                                    } else {
                                        if (couponDiscount == 0.00) {
                                            ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                        } else if (couponDiscount != 0){
                                            ((View) couponPrice.getParent()).setVisibility(View.VISIBLE);
                                            couponPrice.setText("-¥ " + couponDiscount);
                                        } else {
                                            ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                        }
                                    }
                                } else if (orderType == 3) {
                                    // Sell orders show the deposit as the total and never a coupon
                                    // row.
                                    price = sellOrder.deposit;
                                    if (TextUtils.isEmpty(feeAmount)){
                                        ((View) priceCount.getParent()).setVisibility(View.GONE);
                                    } else {
                                        ((View) priceCount.getParent()).setVisibility(View.VISIBLE);
                                        priceCount.setText("¥ " + feeAmount);
                                    }
                                    ((View) couponPrice.getParent()).setVisibility(View.GONE);
                                }
                                // price is the total before coupon and fee, so a flight total of
                                // "500" shows as "¥ 500".
                                mileage.setText("¥ " + price);
                            }
                        },
                        priceLayout,
                        offset,
                        new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Restores the arrow icon that was replaced when the popup opened.
                                arrowUp.setImageResource(R.drawable.ic_arrow_top);
                            }
                        }
                );
                break;
            // Pays with the id carried by the loaded order, together with the chosen method and
            // the current coupon ids.
            case R.id.pay:
                if (orderType == 0) {
                    PaymentHelper.payOrder(selectedPayType, orderType, activity, flightOrder.orderId, couponId, couponItemId);
                } else if (orderType == 1) {
                    PaymentHelper.payOrder(selectedPayType, orderType, activity, transportOrder.orderId, couponId, couponItemId);
                } else if (orderType == 2) {
                    // Rent orders pay against shouldPay.payOrderId, not the order's own id.
                    PaymentHelper.payOrder(selectedPayType, orderType, activity, rentOrder.shouldPay.payOrderId, couponId, couponItemId);
                } else if (orderType == 3) {
                    // Sell orders never send coupon ids.
                    PaymentHelper.payOrder(selectedPayType, orderType, activity, sellOrder.order_id, "", "");
                }
                break;
        }
        // Enabled from the first method choice on; no tap sets selectedPayType back to -1.
        pay.setEnabled(selectedPayType >= 0);
        refreshPrice();
    }

    /** 支付回调 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(TextCode textCode) {
        // Handles the TextCode from onActivityResult on the main thread. Code 0 opens the success
        // page for the order kind and finishes this page, and every code shows its text as a
        // toast.
        if (textCode.code == 0) {
            if (orderType == 0) {
                startActivity(FLightPaySuccessActivity.createIntent(flightOrder, activity));
            } else if (orderType == 1) {
                startActivity(TransportPaySuccessActivity.createIntent(activity, transportOrder));
            } else if (orderType == 2) {
                // Without an operator, the rent success page gets a string resource as the name
                // and a fixed fallback phone string.
                startActivity(HousePaySuccessActivity.newIntent(activity, rentOrder.operator ==null ? getString(R.string.zheng_xiao_chi) : rentOrder.operator.displayname, rentOrder.operator==null ? "+86 10000000000" : rentOrder.operator.phone , rentOrder.orderid, "+86", 2));
            } else if (orderType == 3) {
                // Sell orders fall back the same way when the adviser name or phone is empty.
                startActivity(HousePaySuccessActivity.newIntent(activity, TextUtils.isEmpty(sellOrder.adviser_name) ? getString(R.string.zheng_xiao_chi) : sellOrder.adviser_name, TextUtils.isEmpty(sellOrder.adviser_tel) ? "+86 10000000000" : sellOrder.adviser_tel, sellOrder.order_id, "", 3));
            }
            // Finishes only on success, so the page stays open after a failure or cancel.
            finish();
        }
        // Runs for every code, so success shows its toast too.
        ToastUtils.showToast(textCode.text);
    }
}
