/*
 * Shows one order together with the income it earned through a markup share. It reads an order id
 * and a source-type code from the launching Intent, fetches the matching order record, and lays
 * the record out as a status timeline and groups of labeled rows. The code "1", "2", "3" or "4"
 * chooses both the request in loadOrderDetail and the branch in fillOrderDetail. Only one of the
 * four result fields is filled for a given code. An eye icon beside the contact phone asks for a
 * password and fetches the order again with its MD5 hash. The password field is shared by that
 * toggle, the error handlers and the event subscriber, and every reload runs the same fill path
 * again.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.LabelHolder;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.RentOrderDetailResult;
import com.braredex.flight.data.SellOrderDetailResult;
import com.braredex.flight.data.TransportOrderDetailResult;
import com.braredex.flight.ui.view.PointView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.NumberUtil;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.Md5Utils;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import com.tracking.analytics.AnalyticsTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity uses a single layout, set in onCreate, for all four order types. The mFirst,
 * mSecond and mThree rows are generic label/value pairs whose labels are assigned at fill time, so
 * the same view can show a guest, a contact, a driver or an adviser depending on the order type
 * and payment state.
 */
public class PromotionTransactionDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv)
    ImageView mIv;
    /**
     * Holds the status timeline. Each fill branch clears it with removeAllViews and then adds one
     * inflated row per status-log entry, so a reload after a password change rebuilds the timeline
     * instead of appending to it.
     */
    @BindView(R.id.promotion_detail_list)
    LinearLayout mPromotionDetailList;
    @BindView(R.id.order_price_txt)
    TextView mOrderPriceTxt;
    /**
     * Shows "+ ¥" followed by NumberUtil.formatMoney(amount). It is set by the flight, transport
     * and sell branches and by fillRentInfo; fillRentUnpaid writes a fixed zero instead.
     */
    @BindView(R.id.income)
    TextView mIncome;
    @BindView(R.id.promotion_detail_person)
    ImageView mPromotionDetailPerson;
    @BindView(R.id.promotion_detail_money)
    ImageView mPromotionDetailMoney;
    /**
     * Shows the markup formula "¥" + addPrice + "*分成比例" + splitRatio + "%". Only the flight and
     * transport branches ever make it visible; the rent and sell paths always hide it.
     */
    @BindView(R.id.price_proprotion)
    TextView mPriceProprotion;
    /**
     * Section header, set to a per-type text by the rent, flight and transport branches and hidden
     * by the sell branch.
     */
    @BindView(R.id.order_info_type)
    TextView mOrderInfoType;

    @BindView(R.id.start_place)
    TextView mStartPlace;
    @BindView(R.id.arrive_place)
    TextView mArrivePlace;
    /**
     * Departure and arrival rows; only the transport branch makes them visible.
     */
    @BindView(R.id.mCarInfoLayout)
    RelativeLayout mCarInfoLayout;

    @BindView(R.id.mStartPlaceDetail)
    TextView mStartPlaceDetail;
    @BindView(R.id.mStartPlaceLayout)
    LinearLayout mStartPlaceLayout;
    @BindView(R.id.v1)
    PointView mView1;
    @BindView(R.id.mArrivePlaceDetail)
    TextView mArrivePlaceDetail;
    @BindView(R.id.mArrivePlaceLayout)
    LinearLayout mArrivePlaceLayout;
    @BindView(R.id.mGo_flight_info)
    TextView mGoFlightInfo;
    @BindView(R.id.mReturn_flight_info)
    TextView mReturnFlightInfo;
    /**
     * Outbound and return flight summaries; only the flight branch makes them visible.
     */
    @BindView(R.id.mFlightInfoLayout)
    LinearLayout mFlightInfoLayout;
    @BindView(R.id.mHouseTitle)
    TextView mHouseTitle;
    @BindView(R.id.mHouseInfo)
    TextView mHouseInfo;
    /**
     * House title and address; only the rent branch makes them visible.
     */
    @BindView(R.id.mHouseInfoLayout)
    LinearLayout mHouseInfoLayout;
    @BindView(R.id.mFromDate)
    TextView mFromDate;
    @BindView(R.id.mEndDate)
    TextView mEndDate;
    @BindView(R.id.mRentTime)
    TextView mRentTime;
    /**
     * Rental period row; it is shown only when both the from date and the to date are non-empty.
     */
    @BindView(R.id.mRentTimeLayout)
    RelativeLayout mRentTimeLayout;

    @BindView(R.id.mActivityTransactionDetail)
    LinearLayout mActivityTransactionDetail;
    @BindView(R.id.mLlFixedTop)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.v2)
    PointView mView2;
    @BindView(R.id.mTv_white_line)
    FrameLayout mWhiteLine;


    /**
     * First group of up to four label/value rows. Which rows are visible, and what each label
     * says, depends on the order type and on payStatus; the fill methods set both every time they
     * run.
     */
    @BindView(R.id.mFirst_tv1)
    TextView mFirstTv1;
    @BindView(R.id.mFirst_content1)
    TextView mFirstContent1;
    @BindView(R.id.mFirst_ll1)
    LinearLayout mFirstLl1;
    @BindView(R.id.mFirst_tv2)
    TextView mFirstTv2;
    @BindView(R.id.mFirst_content2)
    TextView mFirstContent2;
    @BindView(R.id.mFirst_ll2)
    LinearLayout mFirstLl2;
    @BindView(R.id.mFirst_tv3)
    TextView mFirstTv3;
    @BindView(R.id.mFirst_content3)
    TextView mFirstContent3;
    @BindView(R.id.mFirst_ll3)
    LinearLayout mFirstLl3;
    @BindView(R.id.mFirst_tv4)
    TextView mFirstTv4;
    @BindView(R.id.mFirst_content4)
    TextView mFirstContent4;
    @BindView(R.id.mFirst_ll4)
    LinearLayout mFirstLl4;

    /**
     * Second group of up to three rows, wrapped by mSecondLlAll. Several fill methods hide the
     * whole wrapper when all three rows are GONE.
     */
    @BindView(R.id.mSecond_tv1)
    TextView mSecondTv1;
    @BindView(R.id.mSecond_content1)
    TextView mSecondContent1;
    @BindView(R.id.mSecond_ll1)
    LinearLayout mSecondLl1;
    @BindView(R.id.mSecond_tv2)
    TextView mSecondTv2;
    @BindView(R.id.mSecond_content2)
    TextView mSecondContent2;
    @BindView(R.id.mSecond_ll2)
    LinearLayout mSecondLl2;
    @BindView(R.id.mSecond_tv3)
    TextView mSecondTv3;
    @BindView(R.id.mSecond_content3)
    TextView mSecondContent3;
    @BindView(R.id.mSecond_ll3)
    LinearLayout mSecondLl3;
    /**
     * Wrapper for the second group. Some paths toggle its visibility by checking mSecondLl1 to
     * mSecondLl3, and the sell branch shows it outright.
     */
    @BindView(R.id.mSecond_ll_all)
    LinearLayout mSecondLlAll;

    /**
     * Third group of two rows. It holds adviser details in the unpaid rent and unpaid flight
     * layouts and in the sell layout.
     */
    @BindView(R.id.mThree_tv1)
    TextView mThreeTv1;
    @BindView(R.id.mThree_content1)
    TextView mThreeContent1;
    @BindView(R.id.mThree_ll1)
    LinearLayout mThreeLl1;
    @BindView(R.id.mThree_tv2)
    TextView mThreeTv2;
    @BindView(R.id.mThree_content2)
    TextView mThreeContent2;
    @BindView(R.id.mThree_ll2)
    LinearLayout mThreeLl2;
    @BindView(R.id.mThree_ll_all)
    LinearLayout mThreeLlAll;

    /**
     * Exactly one of these four records is assigned, by the onNext callback that matches
     * orderSrcType. Each fill branch reads only its own record.
     */
    public RentOrderDetailResult rentOrderDetail;
    public FlightOrderData flightOrderData;
    private SellOrderDetailResult sellOrderDetail;
    private TransportOrderDetailResult transportOrderDetail;
    /**
     * Sent only with the sell and rent detail requests. It is null when the activity was started
     * through createIntent.
     */
    private String custId;
    private String orderId;
    /**
     * Drives both switch statements. It must be non-null, because a switch on a null String throws
     * a NullPointerException.
     */
    private String orderSrcType;
    private int orderStatus;
    /**
     * addPrice, splitRatio and amount start as Intent extras. The flight branch overwrites all
     * three from the fetched order and the cached cooperation result; the transport and sell
     * branches use them as passed.
     */
    private String addPrice;
    private String splitRatio;
    private String amount;
    /**
     * Used verbatim as the house title in the rent branch, not taken from the fetched record.
     */
    private String des;

    /**
     * Builds a launch Intent that carries only the order id and the source type. Every other extra
     * reads back as null in initViews, except orderStatus, which falls back to 12.
     */
    public static Intent createIntent(Context context, String orderId, String orderSrcType) {
        Intent intent = new Intent(context, PromotionTransactionDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("order_src_type", orderSrcType);
        return intent;
    }

    /**
     * Builds the full launch Intent. Each key here must match the one that initViews reads back,
     * for example "custid", "addprice" and "splitratio" in lower case.
     */
    public static Intent createIntentWithDetails(BaseActivity activity, String custId, String orderId,
                                                 String orderSrcType, int orderStatus, String addPrice, String splitRatio, String amount, String des) {
        Intent intent = new Intent(activity, PromotionTransactionDetailActivity.class);
        intent.putExtra("custid", custId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("order_src_type", orderSrcType);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("addprice", addPrice);
        intent.putExtra("splitratio", splitRatio);
        intent.putExtra("amount", amount);
        intent.putExtra("des", des);
        return intent;
    }

    @Override
    public void initViews() {
        // Copies every launch extra into a field. The fetch and fill methods read these fields
        // instead of the Intent.
        custId = getIntent().getStringExtra("custid");
        orderId = getIntent().getStringExtra("orderId");
        orderSrcType = getIntent().getStringExtra("order_src_type");
        // Falls back to 12 when the launcher did not supply an orderStatus.
        orderStatus = getIntent().getIntExtra("orderStatus", 12);
        addPrice = getIntent().getStringExtra("addprice");
        splitRatio = getIntent().getStringExtra("splitratio");
        amount = getIntent().getStringExtra("amount");
        des = getIntent().getStringExtra("des");
    }

    /**
     * Left empty: the first request starts from onCreate.
     */
    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.transaction_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any bound view is touched. requestDataDefault(0) then
        // starts the first load through the base class, while password is still empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_transaction_detail);
        requestDataDefault(0);
    }

    /**
     * The rent branch of fillOrderDetail makes mIv visible. This handler reads
     * rentOrderDetail.name, so it relies on a rent record having been loaded.
     */
    @OnClick(R.id.iv)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                ShareHelper.showRentShareSheet(activity, app, orderId, rentOrderDetail.name);
                break;
        }
    }

    /**
     * Base-class load hook. It passes the stored password as it stands, without hashing it; the
     * dialog and event paths call loadOrderDetail directly with the MD5 hash instead.
     */
    @Override
    public void loadData(int loadType) {
        loadOrderDetail(loadType, password);
    }

    /**
     * Sends the detail request that matches orderSrcType. It runs the work on the IO scheduler and
     * delivers the result on the main thread, so onNext and onError can touch views. Each
     * subscription is registered through addSubscription. pwd is an empty string, or the MD5 hash
     * of the password the user entered. An unrecognised type sends no request at all.
     */
    private void loadOrderDetail(int loadType, String pwd) {
        switch (orderSrcType) {
            case "4":
                // Sell orders ("4") go through httpClient together with custId.
                addSubscription(httpClient.getSellOrderDetail(orderId, custId, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).

                        subscribe(new Subscriber<Data<SellOrderDetailResult>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Data<SellOrderDetailResult> sellOrderDetailResult) {
                                // Stores the record before calling fillOrderDetail, which reads
                                // sellOrderDetail instead of taking a parameter.
                                sellOrderDetail = sellOrderDetailResult.data;
                                fillOrderDetail();
                                showEmptyMessage(1);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failed request, for example because of a wrong password,
                                // clears the stored password and resets the eye icons to closed.
                                // The next tap therefore prompts for a password again instead of
                                // clearing one.
                                password = "";
                                mFirstContent3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                // fillRentUnpaid, fillTransportUnpaid, fillFlightUnpaid and the
                                // sell branch put labels from this set on mSecondTv1 next to a
                                // phone in mSecondContent2. Matching the label tells whether
                                // mSecondContent2 currently carries the eye toggle.
                                if ("乘机人".equals(mSecondTv1.getText().toString())
                                        || "联系人".equals(mSecondTv1.getText().toString())
                                        || "入住人".equals(mSecondTv1.getText().toString())
                                        || "咨询人".equals(mSecondTv1.getText().toString())) {
                                    mSecondContent2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                }
                                // showEmptyMessage(1) runs both after a successful fill and after
                                // an error, so the screen leaves its loading state in either case.
                                showEmptyMessage(1);

                                ToastUtils.showError(throwable);
                                AnalyticsTracker.reportError(throwable);
                            }
                        }));
                break;
            case "1":
                // Rent orders ("1") also go through httpClient with custId. This is the only
                // branch whose onCompleted dismisses the progress indicator.
                addSubscription(httpClient.getRentOrderDetail(orderId, custId, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).

                        subscribe(new Subscriber<Data<RentOrderDetailResult>>() {
                            @Override
                            public void onCompleted() {
                                dismissProgress();
                            }

                            @Override
                            public void onNext(Data<RentOrderDetailResult> rentOrderDetailResult) {
                                rentOrderDetail = rentOrderDetailResult.data;
                                fillOrderDetail();
                                showEmptyMessage(1);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                password = "";
                                // mFirstContent2 is the field where fillRentInfo binds the phone
                                // toggle.
                                mFirstContent2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                if ("乘机人".equals(mSecondTv1.getText().toString())
                                        || "联系人".equals(mSecondTv1.getText().toString())
                                        || "入住人".equals(mSecondTv1.getText().toString())
                                        || "咨询人".equals(mSecondTv1.getText().toString())) {
                                    mSecondContent2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                }
                                showEmptyMessage(1);

                                ToastUtils.showError(throwable);
                                AnalyticsTracker.reportError(throwable);
                            }
                        }));
                break;
            case "2":
                // Flight orders ("2") go through userStore, and custId is not sent.
                addSubscription(userStore.getOrderDetail(orderId, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).

                        subscribe(new Subscriber<Data<FlightOrderData>>() {
                            @Override
                            public void onCompleted() {
                                // The flight branch also calls showEmptyMessage from onCompleted,
                                // so on success it runs twice.
                                showEmptyMessage(1);
                            }

                            @Override
                            public void onNext(Data<FlightOrderData> flightOrderDataData) {
                                flightOrderData = flightOrderDataData.data;
                                fillOrderDetail();
                                showEmptyMessage(1);

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                password = "";
                                // mFirstContent4 is the field where fillFlightInfo binds the phone
                                // toggle.
                                mFirstContent4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                if ("乘机人".equals(mSecondTv1.getText().toString())
                                        || "联系人".equals(mSecondTv1.getText().toString())
                                        || "入住人".equals(mSecondTv1.getText().toString())
                                        || "咨询人".equals(mSecondTv1.getText().toString())) {
                                    mSecondContent2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                }
                                showEmptyMessage(1);

                                ToastUtils.showError(throwable);
                                AnalyticsTracker.reportError(throwable);
                            }
                        }));
                break;
            case "3":
                // Transport orders ("3") go through userStore and do not send custId.
                addSubscription(userStore.getCarOrderDetail(orderId, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).

                        subscribe(new Subscriber<Data<TransportOrderDetailResult>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Data<TransportOrderDetailResult> transportOrderDetailResult) {
                                transportOrderDetail = transportOrderDetailResult.data;
                                fillOrderDetail();
                                showEmptyMessage(1);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                password = "";
                                // mFirstContent3 is the field where fillTransportInfo binds the
                                // phone toggle.
                                mFirstContent3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                if ("乘机人".equals(mSecondTv1.getText().toString())
                                        || "联系人".equals(mSecondTv1.getText().toString())
                                        || "入住人".equals(mSecondTv1.getText().toString())
                                        || "咨询人".equals(mSecondTv1.getText().toString())) {
                                    mSecondContent2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                                }
                                showEmptyMessage(1);

                                ToastUtils.showError(throwable);
                                AnalyticsTracker.reportError(throwable);
                            }
                        }));
                break;
        }
    }


    /**
     * Renders whichever record matches orderSrcType. Each branch first rebuilds the timeline from
     * that record's orderStatusLog, then fills the type-specific section. The rent, flight and
     * transport branches end by calling the paid or unpaid filler according to payStatus. Every
     * timeline row follows the same styling: the first entry is green, 16sp and has a green ring;
     * later entries are black and 12sp. The connector above the first row and the one below the
     * last row are transparent.
     */
    private void fillOrderDetail() {
        switch (orderSrcType) {
            case "1":
                {
                    // mIv is the share button; no other branch changes its visibility.
                    mIv.setVisibility(View.VISIBLE);
                    mPromotionDetailList.removeAllViews();
                    for (int i = 0; i < ListUtils.getSize(rentOrderDetail.orderStatusLog); i++) {
                        // Declared final because the cancel-reason click listener below captures
                        // it.
                        final RentOrderDetailResult.OrderStatusLogEntity log = rentOrderDetail.orderStatusLog.get(i);

                        final TextView statusTv;
                        TextView timeTv;
                        View lineView;
                        View lineTop;
                        ImageView showDesIv;
                        ImageView ivRing;
                        View itemView = View.inflate(activity, R.layout.item_promotion_transaction_detail2, null);
                        statusTv = (TextView) itemView.findViewById(R.id.status);
                        timeTv = (TextView) itemView.findViewById(R.id.time);
                        showDesIv = (ImageView) itemView.findViewById(R.id.show_des);
                        lineTop = itemView.findViewById(R.id.line_above);
                        lineView = itemView.findViewById(R.id.line_bellow);
                        ivRing = (ImageView) itemView.findViewById(R.id.iv1);

                        // A status code outside these cases adds no text, so the row keeps
                        // whatever text the inflated item layout has by default. Codes "0" and
                        // "11" both show watit_deal.
                        switch (log.status) {
                            case "0":
                                statusTv.setText(getResources().getString(R.string.watit_deal));
                                break;

                            case "1":
                                statusTv.setText(getResources().getString(R.string.flight_order_status0));
                                break;
                            case "2":
                                statusTv.setText("已支付");
                                break;
                            case "3":
                                statusTv.setText(R.string.flight_order_status8);
                                break;
                            case "4":
                                statusTv.setText(getResources().getString(R.string.flight_order_status7));
                                break;
                            case "5":
                                statusTv.setText("退款失败");
                                break;
                            case "6":
                                statusTv.setText(getResources().getString(R.string.pay_failed));
                                break;
                            case "7":
                                statusTv.setText("已入住");
                                break;
                            case "8":
                                statusTv.setText("已过期");
                                break;
                            case "9":
                                statusTv.setText(getResources().getString(R.string.flight_order_status5));
                                // Only a cancelled entry (code "9") with a non-empty description
                                // gets the info icon. Tapping the icon opens a dialog with the
                                // reason, and its single button just dismisses it.
                                if (TextUtils.isEmpty(log.description)) {
                                    showDesIv.setVisibility(View.GONE);
                                } else {
                                    showDesIv.setVisibility(View.VISIBLE);
                                    showDesIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new AlertDialog.Builder(activity).setMessage(log.description).
                                                    setTitle("订单取消原因").
                                                    setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                        }
                                                    }).create().show();
                                        }
                                    });
                                }

                                break;
                            case "10":
                                statusTv.setText("等待入住");
                                break;
                            case "11":
                                statusTv.setText(getResources().getString(R.string.watit_deal));
                                break;

                            case "12":
                                statusTv.setText(getResources().getString(R.string.no_cotact));

                                break;
                            case "13":
                                statusTv.setText(getResources().getString(R.string.contacted));

                                break;
                            case "20":
                                statusTv.setText(getResources().getString(R.string.pay_service_fee));

                                break;
                            case "21":
                                statusTv.setText(getResources().getString(R.string.pay_deposit));

                                break;
                            case "22":
                                statusTv.setText(getResources().getString(R.string.conform_deal));

                                break;
                        }

                        String timeStr = log.updatetime;
                        // Keeps everything before the last colon, which drops the seconds: a time
                        // ending in 10:20:30 shows as 10:20. updatetime must contain a colon,
                        // because lastIndexOf returns -1 otherwise and substring throws.
                        timeTv.setText(timeStr.substring(0, timeStr.lastIndexOf(":")));

                        // Entry 0 is styled as the current status. With a single entry, that row
                        // is both first and last, so both of its connectors are transparent.
                        if (i == 0) {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.green));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                            ivRing.setBackgroundResource(R.drawable.bg_ring_green);
                            lineTop.setBackgroundResource(R.color.transparent_color);
                        } else {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                            lineTop.setBackgroundResource(R.color.eeeeee);
                        }
                        // With three entries, only the row at index 2 gets a transparent lower
                        // connector, so the line ends at the last dot.
                        if (i == ListUtils.getSize(rentOrderDetail.orderStatusLog) - 1) {
                            lineView.setBackgroundResource(R.color.transparent_color);
                        } else {
                            lineView.setBackgroundResource(R.color.eeeeee);
                        }

                        mPromotionDetailList.addView(itemView);
                    }
                    mOrderInfoType.setText("租房信息");
                    mHouseInfoLayout.setVisibility(View.VISIBLE);
                    // The title comes from the des extra; only the address comes from the fetched
                    // record.
                    mHouseTitle.setText(des);
                    if (TextUtils.isEmpty(rentOrderDetail.address)) {
                        mHouseInfo.setVisibility(View.GONE);
                    } else {
                        mHouseInfo.setVisibility(View.VISIBLE);
                        mHouseInfo.setText(rentOrderDetail.address);
                    }
                    // The period row needs both ends. If either date is empty, the whole row is
                    // hidden rather than half filled.
                    if (TextUtils.isEmpty(rentOrderDetail.fromdate) || TextUtils.isEmpty(rentOrderDetail.todate)) {
                        mRentTimeLayout.setVisibility(View.GONE);
                    } else {
                        mRentTimeLayout.setVisibility(View.VISIBLE);
                        mFromDate.setText(rentOrderDetail.fromdate);
                        mEndDate.setText(rentOrderDetail.todate);
                    }

                    // A payStatus other than 0 or 1 calls neither filler, so the detail rows keep
                    // their layout defaults.
                    if (rentOrderDetail.payStatus == 0) {  //未支付
                        fillRentUnpaid();
                    } else if (rentOrderDetail.payStatus == 1) {  //已支付
                        fillRentInfo();
                    }

                }
                break;
            case "2":
                {
                    mPromotionDetailList.removeAllViews();
                    for (int i = 0; i < ListUtils.getSize(flightOrderData.orderStatusLog); i++) {
                        FlightOrderData.OrderStatusLogEntity entity = flightOrderData.orderStatusLog.get(i);

                        View itemView = View.inflate(activity, R.layout.item_promotion_transaction_detail2, null);
                        TextView statusTv = (TextView) itemView.findViewById(R.id.status);
                        TextView timeTv = (TextView) itemView.findViewById(R.id.time);
                        View lineView = itemView.findViewById(R.id.line_bellow);
                        View lineTop = itemView.findViewById(R.id.line_above);
                        ImageView ivRing = (ImageView) itemView.findViewById(R.id.iv1);
                        // setText(int) resolves the string resource itself, so these lines behave
                        // like the getString calls. Codes "2" and "6" share flight_order_status6,
                        // and codes "3" and "7" share flight_order_status7.
                        switch (entity.status) {
                            case "0":
                                statusTv.setText(getResources().getString(R.string.watit_deal));
                                break;
                            case "1":
                                statusTv.setText(("已支付"));
                                break;
                            case "2":
                                statusTv.setText(getResources().getString(R.string.flight_order_status6));
                                break;
                            case "3":
                                statusTv.setText(getResources().getString(R.string.flight_order_status7));
                                break;
                            case "4":
                                statusTv.setText((R.string.flight_order_status4));
                                break;
                            case "5":
                                statusTv.setText((R.string.flight_order_status5));
                                break;
                            case "6":
                                statusTv.setText((R.string.flight_order_status6));
                                break;
                            case "7":
                                statusTv.setText((R.string.flight_order_status7));
                                break;
                            case "8":
                                statusTv.setText((R.string.flight_order_status8));
                                break;
                            case "9":
                                statusTv.setText((R.string.flight_order_status9));
                                break;
                            case "10":
                                statusTv.setText(getResources().getString(R.string.flight_order_status10));
                                break;
                            case "11":
                                statusTv.setText(getResources().getString(R.string.flight_order_status11));
                                break;
                            case "12":
                                statusTv.setText(getResources().getString(R.string.flight_order_status0));
                                break;
                            case "13":
                                statusTv.setText(("待加价"));
                                break;
                            case "20":
                                statusTv.setText(("已出票"));
                                break;
                        }

                        String timeStr = entity.updatetime;
                        // Drops the seconds in the same way as the rent branch, so updatetime must
                        // contain a colon here too.
                        timeTv.setText(timeStr.substring(0, timeStr.lastIndexOf(":")));
                        if (i == 0) {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.green));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                            ivRing.setBackgroundResource(R.drawable.bg_ring_green);
                            lineTop.setBackgroundResource(R.color.transparent_color);
                        } else {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                            lineTop.setBackgroundResource(R.color.eeeeee);
                        }

                        if (i == ListUtils.getSize(flightOrderData.orderStatusLog) - 1) {
                            lineView.setBackgroundResource(R.color.transparent_color);
                        } else {
                            lineView.setBackgroundResource(R.color.eeeeee);
                        }
                        mPromotionDetailList.addView(itemView);
                    }

                    // Builds the outbound summary as "departure city-arrival city|numbers". The
                    // cities come from the first segment only, and each segment's flight number is
                    // joined with "/". Two segments numbered F1 and F2 give "X-Y|F1/F2", where X
                    // and Y are the first leg's cities. fromSegments must contain at least one
                    // element.
                    StringBuffer gfs = new StringBuffer();
                    gfs.append(flightOrderData.flight.fromSegments.get(0).depCityZh);
                    gfs.append("-");
                    gfs.append(flightOrderData.flight.fromSegments.get(0).arrCityZh);
                    gfs.append("|");
                    for (int i = 0; i < flightOrderData.flight.fromSegments.size(); i++) {
                        gfs.append(flightOrderData.flight.fromSegments.get(i).flightNumber);
                        // Adds a slash after every number except the last, so one segment yields
                        // "X-Y|F1" with no trailing separator.
                        if (i != flightOrderData.flight.fromSegments.size() - 1) {
                            gfs.append("/");
                        }
                    }

                    mFlightInfoLayout.setVisibility(View.VISIBLE);
                    mGoFlightInfo.setText(gfs.toString());
                    // With no return segments, the return line is hidden rather than left blank.
                    // Otherwise it is built in the same way as the outbound line.
                    if (ListUtils.getSize(flightOrderData.flight.retSegments) == 0) {
                        mReturnFlightInfo.setVisibility(View.GONE);
                    } else {
                        mReturnFlightInfo.setVisibility(View.VISIBLE);
                        StringBuffer rfs = new StringBuffer();
                        rfs.append(flightOrderData.flight.retSegments.get(0).depCityZh);
                        rfs.append("-");
                        rfs.append(flightOrderData.flight.retSegments.get(0).arrCityZh);
                        rfs.append("|");
                        for (int i = 0; i < flightOrderData.flight.retSegments.size(); i++) {
                            rfs.append(flightOrderData.flight.retSegments.get(i).flightNumber);
                            if (i != flightOrderData.flight.retSegments.size() - 1) {
                                rfs.append("/");
                            }
                        }

                        mReturnFlightInfo.setText(rfs.toString());
                    }
                    mOrderInfoType.setText("航班信息");
                    // For flights, the markup shown is the inviter's markup from the fetched
                    // order, replacing any addprice extra.
                    addPrice = flightOrderData.inviterAddPrice;
                    // The ratio comes from the cached cooperation result when one exists.
                    // Otherwise the splitratio extra stays in use.
                    ApplyCooperationResult applyCooperationResult = UserUtils.getApplyCooperationResult();
                    if (applyCooperationResult != null) {
                        splitRatio = applyCooperationResult.info.sp_flight_splitratio;
                    }
                    // Income is markup times ratio over 100, or 0 when no ratio is known. With a
                    // markup of "200" and a ratio of "15", this gives 200 × 15 / 100 = 30.0, and
                    // amount becomes "30.0" before NumberUtil.formatMoney formats it.
                    Double dAmount = TextUtils.isEmpty(splitRatio) ? 0d : Double.valueOf(flightOrderData.inviterAddPrice) * Double.valueOf(splitRatio) / 100;
                    amount = String.valueOf(dAmount);
                    mIncome.setText("+ ¥" + NumberUtil.formatMoney(amount));
                    // The formula is shown only when both values are present and positive. Because
                    // the emptiness check comes first, Integer.valueOf never sees an empty ratio.
                    // With "200" and "15" the line reads "¥200*分成比例15%"; a markup of "0" gives an
                    // amount of 0, and the line is hidden.
                    if (TextUtils.isEmpty(addPrice) || TextUtils.isEmpty(splitRatio) || dAmount <= 0 || Integer.valueOf(splitRatio) <= 0) {
                        mPriceProprotion.setVisibility(View.GONE);
                    } else {
                        mPriceProprotion.setVisibility(View.VISIBLE);
                        mPriceProprotion.setText("¥" + addPrice + "*分成比例" + splitRatio + "%");
                    }
                    if (flightOrderData.payStatus == 0) {  //未支付
                        fillFlightUnpaid();
                    } else if (flightOrderData.payStatus == 1) {  //已支付
                        fillFlightInfo();
                    }
                }

                break;
            case "3":
                {
                    mPromotionDetailList.removeAllViews();
                    for (int i = 0; i < ListUtils.getSize(transportOrderDetail.orderStatusLog); i++) {
                        TransportOrderDetailResult.OrderStatusLogEntity entity = transportOrderDetail.orderStatusLog.get(i);

                        View itemView = View.inflate(activity, R.layout.item_promotion_transaction_detail2, null);
                        TextView statusTv = (TextView) itemView.findViewById(R.id.status);
                        TextView timeTv = (TextView) itemView.findViewById(R.id.time);
                        View lineView = itemView.findViewById(R.id.line_bellow);
                        View lineTop = itemView.findViewById(R.id.line_above);
                        ImageView ivRing = (ImageView) itemView.findViewById(R.id.iv1);
                        // Transport uses its own set of status strings, codes "0" to "6". Any
                        // other code leaves the row text at its layout default.
                        switch (entity.status) {
                            case "0":
                                statusTv.setText(getResources().getString(R.string.transport_order_status0));
                                break;
                            case "1":
                                statusTv.setText(getResources().getString(R.string.transport_order_status1));
                                break;
                            case "2":
                                statusTv.setText(getResources().getString(R.string.transport_order_status2));
                                break;
                            case "3":
                                statusTv.setText(getResources().getString(R.string.transport_order_status3));
                                break;
                            case "4":
                                statusTv.setText(getResources().getString(R.string.transport_order_status4));
                                break;
                            case "5":
                                statusTv.setText(getResources().getString(R.string.transport_order_status5));
                                break;
                            case "6":
                                statusTv.setText(getResources().getString(R.string.transport_order_status6));
                                break;
                        }

                        String timeStr = entity.updatetime;
                        timeTv.setText(timeStr.substring(0, timeStr.lastIndexOf(":")));
                        if (i == 0) {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.green));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                            ivRing.setBackgroundResource(R.drawable.bg_ring_green);
                            lineTop.setBackgroundResource(R.color.transparent_color);
                        } else {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                            lineTop.setBackgroundResource(R.color.eeeeee);
                        }
                        if (i == ListUtils.getSize(transportOrderDetail.orderStatusLog) - 1) {
                            lineView.setBackgroundResource(R.color.transparent_color);
                        } else {
                            lineView.setBackgroundResource(R.color.eeeeee);
                        }
                        mPromotionDetailList.addView(itemView);
                    }

                    // Unlike the flight branch, transport uses addPrice, splitRatio and amount
                    // exactly as passed in the launch Intent.
                    mOrderInfoType.setText("接机信息");
                    mCarInfoLayout.setVisibility(View.VISIBLE);
                    mStartPlace.setText(transportOrderDetail.depAddress);
                    mArrivePlace.setText(transportOrderDetail.arrAddress);
                    mIncome.setText("+ ¥" + NumberUtil.formatMoney(amount));
                    // Both values must parse as whole numbers greater than zero. Emptiness is
                    // checked first, so a missing extra hides the formula line instead of being
                    // parsed.
                    if (TextUtils.isEmpty(addPrice) || TextUtils.isEmpty(splitRatio) || Integer.valueOf(addPrice) <= 0 || Integer.valueOf(splitRatio) <= 0) {
                        mPriceProprotion.setVisibility(View.GONE);
                    } else {
                        mPriceProprotion.setVisibility(View.VISIBLE);
                        mPriceProprotion.setText("¥" + addPrice + "*分成比例" + splitRatio + "%");
                    }
                    // A payStatus other than 0 or 1 runs neither filler.
                    if (transportOrderDetail.payStatus == 0) {  //未支付
                        fillTransportUnpaid();
                    } else if (transportOrderDetail.payStatus == 1) {  //已支付
                        fillTransportInfo();
                    }
                }


                break;
            case "4":
                {
                    mPromotionDetailList.removeAllViews();
                    for (int i = 0; i < ListUtils.getSize(sellOrderDetail.orderStatusLog); i++) {
                        SellOrderDetailResult.OrderStatusLogEntity entity = sellOrderDetail.orderStatusLog.get(i);
                        View itemView = View.inflate(activity, R.layout.item_promotion_transaction_detail2, null);
                        TextView statusTv = (TextView) itemView.findViewById(R.id.status);
                        TextView timeTv = (TextView) itemView.findViewById(R.id.time);
                        View lineView = itemView.findViewById(R.id.line_bellow);
                        View lineTop = itemView.findViewById(R.id.line_above);
                        ImageView ivRing = (ImageView) itemView.findViewById(R.id.iv1);
                        // Sell status codes start at "1" and reuse string resources from the rent
                        // and transport sets. Codes "7" and "8" use literal text.
                        switch (entity.status) {
                            case "1":
                                statusTv.setText(getResources().getString(R.string.watit_deal));
                                break;
                            case "2":
                                statusTv.setText(getResources().getString(R.string.contacted));
                                break;
                            case "3":
                                statusTv.setText(getResources().getString(R.string.no_cotact));
                                break;
                            case "4":
                                statusTv.setText(getResources().getString(R.string.transport_order_status0));
                                break;
                            case "5":
                                statusTv.setText(getResources().getString(R.string.transport_order_status2));
                                break;
                            case "6":
                                statusTv.setText(getResources().getString(R.string.pay_deposit));
                                break;
                            case "7":
                                statusTv.setText(("确定交易额"));
                                break;
                            case "8":
                                statusTv.setText(("佣金已到账"));
                                break;
                        }
                        // Sell entries may have no updatetime. An empty value shows a fixed
                        // all-zero placeholder instead of reaching the substring call, which needs
                        // a colon.
                        if (TextUtils.isEmpty(entity.updatetime)) {
                            timeTv.setText("0000-00-00 00:00");
                        } else {
                            String timeStr = entity.updatetime;
                            timeTv.setText(timeStr.substring(0, timeStr.lastIndexOf(":")));
                        }
                        if (i == 0) {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.green));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                            ivRing.setBackgroundResource(R.drawable.bg_ring_green);
                            lineTop.setBackgroundResource(R.color.transparent_color);
                        } else {
                            statusTv.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                            lineTop.setBackgroundResource(R.color.eeeeee);
                        }
                        if (i == ListUtils.getSize(sellOrderDetail.orderStatusLog) - 1) {
                            lineView.setBackgroundResource(R.color.transparent_color);
                        } else {
                            lineView.setBackgroundResource(R.color.eeeeee);
                        }
                        mPromotionDetailList.addView(itemView);
                    }

                    // Sell orders have no section header and no formula line; only the income from
                    // the amount extra is shown.
                    mOrderInfoType.setVisibility(View.GONE);
                    mIncome.setText("+ ¥" + NumberUtil.formatMoney(amount));
                    mPriceProprotion.setVisibility(View.GONE);

                    mFirstLl1.setVisibility(View.VISIBLE);
                    mFirstTv1.setText("买房信息");
                    mFirstContent1.setText(sellOrderDetail.title);

                    mSecondLlAll.setVisibility(View.VISIBLE);

                    mSecondLl1.setVisibility(View.VISIBLE);
                    // The sell layout has no paid/unpaid split. The inquirer's name and phone
                    // always sit in the second group.
                    mSecondTv1.setText("咨询人");
                    mSecondContent1.setText(sellOrderDetail.uname);

                    mSecondLl2.setVisibility(View.VISIBLE);
                    mSecondTv2.setText("手机号");
                    mSecondContent2.setText(sellOrderDetail.country_code + " " + sellOrderDetail.order_tel);
                    // Binds the eye toggle to the inquirer's phone. The sell error handler resets
                    // this field's icon through the mSecondTv1 label check.
                    bindPhoneToggle(mSecondContent2);

                    mThreeLlAll.setVisibility(View.VISIBLE);

                    mThreeLl1.setVisibility(View.VISIBLE);
                    mThreeTv1.setText("买房顾问");
                    mThreeContent1.setText(sellOrderDetail.adviser_name);

                    mThreeLl2.setVisibility(View.VISIBLE);
                    mThreeTv2.setText("联系方式");
                    // An empty adviser phone is shown as blank, and the row itself stays visible.
                    if (TextUtils.isEmpty(sellOrderDetail.adviser_tel)) {
                        mThreeContent2.setText("");
                    } else {
                        // For 15 or more characters, everything from index 7 up to the last 4
                        // characters becomes "****". An 18-character value keeps its first 7 and
                        // last 4 characters.
                        if (sellOrderDetail.adviser_tel.length() >= 15) {
                            mThreeContent2.setText(sellOrderDetail.adviser_tel.replace(sellOrderDetail.adviser_tel.substring(7, sellOrderDetail.adviser_tel.length() - 4), "****"));
                        } else if (sellOrderDetail.adviser_tel.length() < 15 && sellOrderDetail.adviser_tel.length() > 8) {
                            // For 9 to 14 characters, everything from index 5 up to the last 2
                            // characters becomes "****". A 10-character value "0123456789" shows
                            // as "01234****89".
                            mThreeContent2.setText(sellOrderDetail.adviser_tel.replace(sellOrderDetail.adviser_tel.substring(5, sellOrderDetail.adviser_tel.length() - 2), "****"));
                        } else {
                            // A value of 8 characters or fewer is shown unchanged.
                            mThreeContent2.setText(sellOrderDetail.adviser_tel);
                        }
                    }
                }

                break;
        }
    }


    /**
     * Holds the plain text the user last entered, or an empty string. It is non-empty only between
     * a confirmed entry and the next failure or toggle-off, and its emptiness decides both the eye
     * icon and what a tap does.
     */
    public String password = "";

    /**
     * Attaches the show/hide behaviour to a phone field. The icon reflects whether a password is
     * stored. Tapping with no password opens the password dialog, and tapping with one clears it
     * and reloads. Each fill calls this again, and setOnClickListener replaces the previous
     * listener, so only one handler is attached per field.
     */
    private void bindPhoneToggle(final TextView textView) {
        // After a successful password reload, the fill runs again with password still set, so the
        // icon is drawn open.
        if(TextUtils.isEmpty(password)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_open, 0);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(password)) {
                    View view = View.inflate(activity, R.layout.item_see_number_dialog, null);
                    final EditText editText = (EditText) view.findViewById(R.id.input_pas);
                    TextView setPasTv = (TextView) view.findViewById(R.id.set_pas);
                    Button confirmBtn = (Button) view.findViewById(R.id.confirm);
                    // The dialog is cancelable. Dismissing it without confirming leaves password
                    // empty and sends no request.
                    final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(true).create();
                    setPasTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            // Opens the password-reset screen and closes the dialog without
                            // changing the stored password.
                            startActivity(UserForgetLoginPasswordActivity.createIntent(activity, true));
                            dialog.dismiss();
                        }
                    });
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            // An empty entry only shows a toast. The dialog is still dismissed
                            // below, so the user has to tap the eye icon again.
                            if(TextUtils.isEmpty(editText.getText().toString())){
                                ToastUtils.showToast("密码不能为空");
                            } else {
                                // The plain text is kept in password, which controls the icon
                                // state, while only its MD5 hash is sent with the request. Because
                                // of the check above, the text is never empty at this point.
                                password = editText.getText().toString();
                                if(TextUtils.isEmpty(password)) {
                                    loadOrderDetail(1, password);
                                } else {
                                    loadOrderDetail(1, Md5Utils.md5(password));
                                }
                            }
                            // Runs on both branches, so the dialog closes whether or not a request
                            // was sent.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {
                    // Clearing the password before the reload means the next fill draws closed
                    // icons. loadData, the hook the base class invokes, then sends an empty
                    // password.
                    password = "";
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                    requestDataDefault(1);
                }
            }
        });
    }

    /**
     * Fills the paid transport layout. The first group gets the car time, the contact and the
     * contact phone with the eye toggle. The second group gets the driver's name, phone and WeChat
     * ID, and each of those rows is hidden when its value is empty.
     */
    private void fillTransportInfo() {
        mFirstLl1.setVisibility(View.VISIBLE);
        mFirstTv1.setText("用车时间");
        String time = transportOrderDetail.carTime;
        // Keeps only the text before the first space, for example the day part of a value written
        // as day then time. carTime must contain a space, because indexOf returns -1 otherwise and
        // substring throws.
        mFirstContent1.setText(time.substring(0, time.indexOf(" ")));

        mFirstLl2.setVisibility(View.VISIBLE);
        mFirstTv2.setText("联系人");
        mFirstContent2.setText(transportOrderDetail.name);

        mFirstLl3.setVisibility(View.VISIBLE);
        mFirstTv3.setText("手机号");
        mFirstContent3.setText(transportOrderDetail.countryCode + " " + transportOrderDetail.mobile);
        // mFirstContent3 is the field whose icon the transport error handler resets.
        bindPhoneToggle(mFirstContent3);
        if (TextUtils.isEmpty(transportOrderDetail.driverName)) {
            mSecondLl1.setVisibility(View.GONE);
        } else {
            mSecondLl1.setVisibility(View.VISIBLE);
            mSecondTv1.setText("司机姓名");
            mSecondContent1.setText(transportOrderDetail.driverName);
        }
        if (TextUtils.isEmpty(transportOrderDetail.driverMobile)) {
            mSecondLl2.setVisibility(View.GONE);
        } else {
            mSecondLl2.setVisibility(View.VISIBLE);
            mSecondTv2.setText("联系电话");
            // For 11 or more characters, everything from index 3 up to the last 4 characters
            // becomes "****", and the order's country code is prefixed. An 11-digit number shows
            // its first 3 and last 4 digits around the mask.
            if (transportOrderDetail.driverMobile.length() >= 11) {
                mSecondContent2.setText(transportOrderDetail.countryCode + " " +transportOrderDetail.driverMobile.replace(transportOrderDetail.driverMobile.substring(3, transportOrderDetail.driverMobile.length() - 4), "****"));
            } else if (transportOrderDetail.driverMobile.length() < 11 && transportOrderDetail.driverMobile.length() > 4) {
                // For 5 to 10 characters, everything from index 1 up to the last 2 characters
                // becomes "****". A 7-character value "1234567" shows as "1****67". A value of 4
                // characters or fewer is shown unchanged.
                mSecondContent2.setText(transportOrderDetail.countryCode + " " +  transportOrderDetail.driverMobile.replace(transportOrderDetail.driverMobile.substring(1, transportOrderDetail.driverMobile.length() - 2), "****"));
            } else {
                mSecondContent2.setText(transportOrderDetail.countryCode + " " +  transportOrderDetail.driverMobile);
            }
        }

        if (TextUtils.isEmpty(transportOrderDetail.driverWeixin)) {
            mSecondLl3.setVisibility(View.GONE);
        } else {
            mSecondLl3.setVisibility(View.VISIBLE);
            mSecondTv3.setText("微信");
            // The star run is as long as the whole ID, and it replaces everything except the first
            // and last characters. "abcde" therefore shows as "a*****e".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < transportOrderDetail.driverWeixin.length(); i++) {
                sb.append("*");
            }
            mSecondContent3.setText(transportOrderDetail.driverWeixin.replace(transportOrderDetail.driverWeixin.substring(1, transportOrderDetail.driverWeixin.length() - 1), sb.toString()));
        }

        // Hides the whole second group when none of its three driver rows has data, so no empty
        // block is left on screen.
        if (mSecondLl1.getVisibility() == View.GONE && mSecondLl2.getVisibility() == View.GONE && mSecondLl3.getVisibility() == View.GONE) {
            mSecondLlAll.setVisibility(View.GONE);
        } else {
            mSecondLlAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the unpaid transport layout: the car time in the first group, and the contact and
     * contact phone in the second group. The eye toggle is on mSecondContent2 here, and the error
     * handler recognises it by the mSecondTv1 label.
     */
    private void fillTransportUnpaid() {
        mFirstLl1.setVisibility(View.VISIBLE);
        mFirstTv1.setText("用车时间");
        String time = transportOrderDetail.carTime;
        mFirstContent1.setText(time.substring(0, time.indexOf(" ")));

        mSecondLl1.setVisibility(View.VISIBLE);
        mSecondTv1.setText("联系人");
        mSecondContent1.setText(transportOrderDetail.name);

        mSecondLl2.setVisibility(View.VISIBLE);
        mSecondTv2.setText("联系方式");
        mSecondContent2.setText(transportOrderDetail.countryCode + " " + transportOrderDetail.mobile);
        bindPhoneToggle(mSecondContent2);
    }

    /**
     * Fills the paid rent layout. The first group gets the guest and the guest phone with the eye
     * toggle, and the second group gets the leasing adviser. The income comes from the amount
     * extra, and the formula line stays hidden.
     */
    private void fillRentInfo() {
        mIncome.setText("+ ¥" + NumberUtil.formatMoney(amount));
        mPriceProprotion.setVisibility(View.GONE);
        mFirstLl1.setVisibility(View.VISIBLE);
        mFirstTv1.setText("入住人");
        mFirstContent1.setText(rentOrderDetail.name);

        mFirstLl2.setVisibility(View.VISIBLE);
        mFirstTv2.setText("手机号");
        mFirstContent2.setText(rentOrderDetail.countrycode + " " + rentOrderDetail.phonenumber);
        // mFirstContent2 is the field whose icon the rent error handler resets.
        bindPhoneToggle(mFirstContent2);

        mSecondLl1.setVisibility(View.VISIBLE);
        mSecondTv1.setText("租赁顾问");

        mSecondLl2.setVisibility(View.VISIBLE);
        mSecondTv2.setText("联系方式");
        // When there is no operator record, a fixed adviser name from a string resource and a
        // fixed masked number are shown instead.
        if (rentOrderDetail.operator != null) {
            mSecondContent1.setText(rentOrderDetail.operator.displayname);
            if (TextUtils.isEmpty(rentOrderDetail.operator.phone)) {
                mSecondContent2.setText("");
            } else {
                // Uses the same rule as the driver phone: 11 or more characters keep their first 3
                // and last 4 characters, 5 to 10 characters keep their first 1 and last 2, and
                // shorter values are shown as they are.
                if (rentOrderDetail.operator.phone.length() >= 11) {
                    mSecondContent2.setText(rentOrderDetail.operator.phone.replace(rentOrderDetail.operator.phone.substring(3, rentOrderDetail.operator.phone.length() - 4), "****"));
                } else if (rentOrderDetail.operator.phone.length() < 11 && rentOrderDetail.operator.phone.length() > 4) {
                    mSecondContent2.setText(rentOrderDetail.operator.phone.replace(rentOrderDetail.operator.phone.substring(1, rentOrderDetail.operator.phone.length() - 2), "****"));
                } else {
                    mSecondContent2.setText(rentOrderDetail.operator.phone);
                }
            }
        } else {
            mSecondContent1.setText(getString(R.string.zheng_xiao_chi));
            mSecondContent2.setText("100****0000");
        }
    }

    /**
     * Fills the unpaid rent layout. The first group's top row is hidden, the guest and the guest
     * phone with the eye toggle move to the second group, and the adviser goes to the third group
     * on a white_91 background.
     */
    private void fillRentUnpaid() {
        // Shows a fixed zero income instead of formatting amount, whatever the launch extra
        // contained.
        mIncome.setText("+ ¥0.00");
        mPriceProprotion.setVisibility(View.GONE);
        mFirstLl1.setVisibility(View.GONE);

        mSecondLl1.setVisibility(View.VISIBLE);
        mSecondTv1.setText("入住人");
        mSecondContent1.setText(rentOrderDetail.name);

        mSecondLl2.setVisibility(View.VISIBLE);
        mSecondTv2.setText("联系方式");
        mSecondContent2.setText(rentOrderDetail.countrycode + " " + rentOrderDetail.phonenumber);
        bindPhoneToggle(mSecondContent2);

        mThreeLlAll.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_91));
        mThreeLl1.setVisibility(View.VISIBLE);
        mThreeTv1.setText("租赁顾问");

        mThreeLl2.setVisibility(View.VISIBLE);
        mThreeTv2.setText("联系方式");
        if (rentOrderDetail.operator != null) {
            mThreeContent1.setText(rentOrderDetail.operator.displayname);
            if (TextUtils.isEmpty(rentOrderDetail.operator.phone)) {
                mThreeContent2.setText("");
            } else {
                // Uses the same masking as fillRentInfo, written into the third group instead of
                // the second.
                if (rentOrderDetail.operator.phone.length() >= 11) {
                    mThreeContent2.setText(rentOrderDetail.operator.phone.replace(rentOrderDetail.operator.phone.substring(3, rentOrderDetail.operator.phone.length() - 4), "****"));
                } else if (rentOrderDetail.operator.phone.length() < 11 && rentOrderDetail.operator.phone.length() > 4) {
                    mThreeContent2.setText(rentOrderDetail.operator.phone.replace(rentOrderDetail.operator.phone.substring(1, rentOrderDetail.operator.phone.length() - 2), "****"));
                } else {
                    mThreeContent2.setText(rentOrderDetail.operator.phone);
                }
            }
        } else {
            mThreeContent1.setText(getString(R.string.zheng_xiao_chi));
            mThreeContent2.setText("100****0000");
        }
    }

    /**
     * Fills the unpaid flight layout. The first group gets the passengers and departure time, the
     * second group the contact and contact phone with the eye toggle, and the third group the
     * ticket adviser. The passenger, time, contact and phone rows are each hidden when their data
     * is missing.
     */
    private void fillFlightUnpaid() {
        // An empty passenger list hides the row. fillFlightInfo has no such check and always shows
        // it.
        if (ListUtils.getSize(flightOrderData.passengers) == 0) {
            mFirstLl1.setVisibility(View.GONE);
        } else {
            mFirstLl1.setVisibility(View.VISIBLE);
            mFirstTv1.setText("乘机人");
            StringBuffer text = new StringBuffer();
            // Only the first two passengers are named: the first as "surname/givenname", the
            // second by surname followed by the total count. Three passengers give
            // "S1/G1;S2......等3人", while a single passenger gives just "S1/G1". Passengers after
            // the second appear only in the count.
            for (int i = 0; i < flightOrderData.passengers.size(); i++) {
                if (i == 0) {
                    text.append(flightOrderData.passengers.get(i).surname);
                    text.append("/");
                    text.append(flightOrderData.passengers.get(i).givenname);
                } else if (i == 1) {
                    text.append(";");
                    text.append(flightOrderData.passengers.get(i).surname);
                    text.append("......等");
                    text.append(flightOrderData.passengers.size());
                    text.append("人");
                }
            }
            mFirstContent1.setText(text.toString());
        }
        if (TextUtils.isEmpty(flightOrderData.flight.fromDateSrc)) {
            mFirstLl2.setVisibility(View.GONE);
        } else {
            mFirstLl2.setVisibility(View.VISIBLE);
            mFirstTv2.setText("起飞时间");
            mFirstContent2.setText(flightOrderData.flight.fromDateSrc);
        }

        if (TextUtils.isEmpty(flightOrderData.name)) {
            mSecondLl1.setVisibility(View.GONE);
        } else {
            mSecondLl1.setVisibility(View.VISIBLE);
            mSecondTv1.setText("联系人");
            mSecondContent1.setText(flightOrderData.name);
        }
        // The phone row needs both the country code and the number. If either is missing, the row
        // is hidden, and no eye toggle is bound for this layout.
        if (TextUtils.isEmpty(flightOrderData.countryCode) || TextUtils.isEmpty(flightOrderData.mobile)) {
            mSecondLl2.setVisibility(View.GONE);
        } else {
            mSecondLl2.setVisibility(View.VISIBLE);
            mSecondTv2.setText("联系方式");
            mSecondContent2.setText(flightOrderData.countryCode + " " + flightOrderData.mobile);
            bindPhoneToggle(mSecondContent2);
        }

        // Hides the second group when none of its rows is visible. mSecondLl3 is never set here,
        // so its state comes from the layout or from an earlier fill.
        if (mSecondLl1.getVisibility() == View.GONE && mSecondLl2.getVisibility() == View.GONE && mSecondLl3.getVisibility() == View.GONE) {
            mSecondLlAll.setVisibility(View.GONE);
        } else {
            mSecondLlAll.setVisibility(View.VISIBLE);
        }

        mThreeLlAll.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_91));
        mThreeLl1.setVisibility(View.VISIBLE);
        mThreeTv1.setText("机票顾问");
        mThreeContent1.setText(flightOrderData.operater.adviserName);

        mThreeLl2.setVisibility(View.VISIBLE);
        mThreeTv2.setText("联系方式");
        if (TextUtils.isEmpty(flightOrderData.operater.adviserPhone)) {
            mThreeContent2.setText("");
        } else {
            // Masks the adviser phone with the same 11-character and 5-character thresholds used
            // for the rent operator.
            if (flightOrderData.operater.adviserPhone.length() >= 11) {
                mThreeContent2.setText(flightOrderData.operater.adviserPhone.replace(flightOrderData.operater.adviserPhone.substring(3, flightOrderData.operater.adviserPhone.length() - 4), "****"));
            } else if (flightOrderData.operater.adviserPhone.length() < 11 && flightOrderData.operater.adviserPhone.length() > 4) {
                mThreeContent2.setText(flightOrderData.operater.adviserPhone.replace(flightOrderData.operater.adviserPhone.substring(1, flightOrderData.operater.adviserPhone.length() - 2), "****"));

            } else {
                mThreeContent2.setText(flightOrderData.operater.adviserPhone);
            }
        }
    }

    /**
     * Fills the paid flight layout. The first group holds up to four rows: passengers, departure
     * time, contact, and the contact phone with the eye toggle. The ticket adviser goes in the
     * second group.
     */
    private void fillFlightInfo() {
        mFirstLl1.setVisibility(View.VISIBLE);
        mFirstTv1.setText("乘机人");
        StringBuffer text = new StringBuffer();
        // Builds the same two-name summary as fillFlightUnpaid. Here the row is always visible, so
        // an empty list leaves it with blank content.
        for (int i = 0; i < flightOrderData.passengers.size(); i++) {
            if (i == 0) {
                text.append(flightOrderData.passengers.get(i).surname);
                text.append("/");
                text.append(flightOrderData.passengers.get(i).givenname);
            } else if (i == 1) {
                text.append(";");
                text.append(flightOrderData.passengers.get(i).surname);
                text.append("......等");
                text.append(flightOrderData.passengers.size());
                text.append("人");
            }
        }
        mFirstContent1.setText(text.toString());
        if (TextUtils.isEmpty(flightOrderData.flight.fromDateSrc)) {
            mFirstLl2.setVisibility(View.GONE);
        } else {
            mFirstLl2.setVisibility(View.VISIBLE);
            mFirstTv2.setText("起飞时间");
            mFirstContent2.setText(flightOrderData.flight.fromDateSrc);
        }

        // The contact and phone rows are hidden one at a time, so either can appear without the
        // other.
        if (TextUtils.isEmpty(flightOrderData.name)) {
            mFirstLl3.setVisibility(View.GONE);
        } else {
            mFirstLl3.setVisibility(View.VISIBLE);
            mFirstTv3.setText("联系人");
            mFirstContent3.setText(flightOrderData.name);
        }
        if (TextUtils.isEmpty(flightOrderData.mobile)) {
            mFirstLl4.setVisibility(View.GONE);
        } else {
            mFirstLl4.setVisibility(View.VISIBLE);
            mFirstTv4.setText("手机号");
            mFirstContent4.setText(flightOrderData.countryCode + " " + flightOrderData.mobile);
            // mFirstContent4 is the field whose icon the flight error handler resets.
            bindPhoneToggle(mFirstContent4);
        }

        // Both adviser rows are always visible, and an empty phone shows as blank.
        mSecondLl1.setVisibility(View.VISIBLE);
        mSecondTv1.setText("机票顾问");
        mSecondContent1.setText(flightOrderData.operater.adviserName);

        mSecondLl2.setVisibility(View.VISIBLE);
        mSecondTv2.setText("联系方式");
        if (TextUtils.isEmpty(flightOrderData.operater.adviserPhone)) {
            mSecondContent2.setText("");
        } else {
            if (flightOrderData.operater.adviserPhone.length() >= 11) {
                mSecondContent2.setText(flightOrderData.operater.adviserPhone.replace(flightOrderData.operater.adviserPhone.substring(3, flightOrderData.operater.adviserPhone.length() - 4), "****"));
            } else if (flightOrderData.operater.adviserPhone.length() < 11 && flightOrderData.operater.adviserPhone.length() > 4) {
                mSecondContent2.setText(flightOrderData.operater.adviserPhone.replace(flightOrderData.operater.adviserPhone.substring(1, flightOrderData.operater.adviserPhone.length() - 2), "****"));
            } else {
                mSecondContent2.setText(flightOrderData.operater.adviserPhone);
            }
        }
    }

    /**
     * Handles LabelHolder events on the main thread and treats event.value as a newly entered
     * password. It follows the same path as the dialog's confirm button: the plain text is stored,
     * then the order is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seeNumberEvent(LabelHolder event) {
        password = event.value;
        // An empty value is sent as it is rather than hashed, so the request goes out with no
        // password and the icons stay closed.
        if(TextUtils.isEmpty(password)) {
            loadOrderDetail(1, password);
        } else {
            loadOrderDetail(1, Md5Utils.md5(password));
        }
    }
}
