/*
 * Shows one house-sale order: it takes the order id from the launching Intent, fetches the order
 * detail over the network, and fills the image banner, status row, address, price, customer and
 * adviser fields from it. The fetched result is kept in orderDetail and the parsed map points in
 * originPoint and schoolPoint, and the click handler reads these, so the map, pay, dial, delete,
 * cancel and price actions assume a load has already succeeded. Cancelling posts a status change
 * and then requests the detail again, so the screen redraws with the new status; deleting closes
 * the screen once the server call completes.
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
import android.text.TextUtils;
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
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.SellOrderDetailResult;
import com.braredex.flight.holder.EmptyHolderE;
import com.braredex.flight.ui.adapter.ImagePagerAdapter;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

public class SellHouseOrderDetailActivity extends BaseActivity {

    /**
     * Id of the order shown; set from the Intent extra or, failing that, from the launching URI's
     * query, and sent with every detail request.
     */
    public String orderId;
    /**
     * Last detail received from the server; null until the first load succeeds, which onError uses
     * to decide whether to close the screen.
     */
    public SellOrderDetailResult orderDetail;

    @BindView
    AutoScrollViewPager mImgs;
    @BindView
    ImageButton mBack;
    @BindView
    TextView mTvOrderStatus;
    @BindView
    TextView mTitle1;
    @BindView
    TextView mAddress;
    @BindView
    ImageView mMap;
    @BindView
    TextView mPrice;

    @BindView
    TextView mName;
    @BindView
    TextView mPhone;
    @BindView
    TextView mCustomerWechat;
    @BindView
    TextView mAdviserName;
    @BindView
    TextView mPhoneTxt;
    @BindView
    View mPhoneLine;
    @BindView
    ImageView mPhoneBtn;
    @BindView
    LinearLayout mLlAdviserPhone;
    @BindView
    TextView mAdviserPhone;


    @BindView
    RelativeLayout mRlCancleOrder;
    @BindView
    RelativeLayout mRlDeleteOrder;
    @BindView
    Button mPay;

    private ImagePagerAdapter imageAdapter;
    @BindView
    LinearLayout mPriceLayout;
    @BindView
    View mPriceLine;
    @BindView
    RelativeLayout mPhoneLayout;
    @BindView
    LinearLayout mActivityRentOrderDetail;
    @BindView
    View mWechatLine;
    @BindView
    TextView mWechatNum;
    @BindView
    TextView mCopyWechat;
    @BindView
    TextView mDeleteOrder;
    @BindView
    LinearLayout mWechatLayout;
    @BindView
    TextView mCancelOrder;

    //出发地终点
    private Position originPoint;
    /**
     * Stays null when the order has no school coordinates; the map click then passes null for the
     * second point.
     */
    private Position schoolPoint;

    /**
     * The id travels under the "orderId" extra key, which initData reads back.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, SellHouseOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_house_order_detail);
        // Asks for a load with request id 0, the same call the status-change callback makes to
        // refresh the screen.
        requestDataDefault(0);
    }

    /**
     * 给文本添加左侧图标
     */
    private void setLeftDrawable(int drawableId, TextView textView) {
        // setCompoundDrawables draws the drawable with its current bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds and not appear.
        Drawable drawable = ContextCompat.getDrawable(activity, drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 展示订单详情数据
     */
    private void showOrderDetail()
    {
        // Double.parseDouble throws if posy or posx is null or not a number, so a detail without a
        // position fails here before any view is filled.
        originPoint = Position.fromCoordinates(Double.parseDouble(orderDetail.posy), Double.parseDouble(orderDetail.posx));
        if (orderDetail.school_posy != null && orderDetail.school_posx != null)
        {
            schoolPoint = Position.fromCoordinates(Double.parseDouble(orderDetail.school_posy), Double.parseDouble(orderDetail
                    .school_posx));
        }
        // With no images the pager's adapter is left as it was.
        if (ListUtils.size(orderDetail.headimglist) > 0)
        {
            imageAdapter = new ImagePagerAdapter(activity, orderDetail.headimglist);
            // A single image is shown without wrapping or auto-scroll; two or more wrap around and
            // advance every 5000 ms, e.g. three images cycle 1, 2, 3, 1.
            imageAdapter.setInfinite(ListUtils.size(orderDetail.headimglist) > 1 ? true : false);
            mImgs.setAdapter(imageAdapter);
            if (ListUtils.size(orderDetail.headimglist) > 1)
            {
                mImgs.setInterval(5000L);
                mImgs.startAutoScroll();
            }
        }

        //状态：0待处理 1已取消 2服务中 3待付款 4交易完成
        switch (orderDetail.status) {
            case 0://待处理
                mTvOrderStatus.setText(getResources().getString(R.string.watit_deal));
                mTvOrderStatus.setTextColor(0xFFFF5A5F);
                setLeftDrawable(R.drawable.flight_pending, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.VISIBLE);
                mPriceLayout.setVisibility(View.GONE);
                mPriceLine.setVisibility(View.GONE);

                break;
            case 1://已取消
                mTvOrderStatus.setText(getResources().getString(R.string.flight_order_status5));
                mTvOrderStatus.setTextColor(0xFF888888);
                setLeftDrawable(R.drawable.ic_order_cancel, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mPriceLayout.setVisibility(View.GONE);
                mPriceLine.setVisibility(View.GONE);
                break;
            case 2://服务中
                mTvOrderStatus.setText(getResources().getString(R.string.rent_servicing));
                mTvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                setLeftDrawable(R.drawable.ic_order_servicing, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                mPriceLayout.setVisibility(View.GONE);
                mPriceLine.setVisibility(View.GONE);
                break;
            case 3://待付款
                mTvOrderStatus.setText(getResources().getString(R.string.constant_type0_jipiao_pay_result));
                mTvOrderStatus.setTextColor(0xFFFF5A5F);
                setLeftDrawable(R.drawable.ic_order_need_pay, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                // Only the awaiting-payment state reveals the pay button.
                mPay.setVisibility(View.VISIBLE);
                // In the awaiting-payment and completed states the price row and its divider
                // appear only when a deposit is present; in the other three states they are always
                // hidden.
                if (TextUtils.isEmpty(orderDetail.deposit)) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }

                break;
            case 4://交易完成
                mTvOrderStatus.setText(getResources().getString(R.string.transaction_complite));
                mTvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                setLeftDrawable(R.drawable.ic_order_service_complete, mTvOrderStatus);
                mRlCancleOrder.setVisibility(View.GONE);
                if (TextUtils.isEmpty(orderDetail.deposit)) {
                    mPriceLayout.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mPriceLine.setVisibility(View.VISIBLE);
                }
                break;
        }
        mTitle1.setText(orderDetail.title);
        mAddress.setText(orderDetail.address);
        // The deposit string is shown after the yuan sign exactly as received, with no number
        // formatting.
        mPrice.setText("¥" + orderDetail.deposit);
        mName.setText(orderDetail.uname);
        // Country code and number are joined with a single space.
        mPhone.setText(orderDetail.country_code + " " + orderDetail.order_tel);
        mCustomerWechat.setText(orderDetail.wechat);
        mAdviserName.setText(orderDetail.adviser_name);
        mAdviserPhone.setText(orderDetail.adviser_tel);
        // The adviser WeChat row and its divider are hidden when no WeChat id is given; otherwise
        // the id goes into mWechatNum, which is the text the copy action reads.
        if (TextUtils.isEmpty(orderDetail.adviser_wechat)) {
            mWechatLayout.setVisibility(View.GONE);
            mWechatLine.setVisibility(View.GONE);
        }else {
            mWechatLayout.setVisibility(View.VISIBLE);
            mWechatLine.setVisibility(View.VISIBLE);
            mWechatNum.setText(orderDetail.adviser_wechat);
        }


    }


    @Override
    public void initViews() {

    }

    @Override
    public void loadData(int requestId) {
        // The progress indicator shown here is dismissed in the completion and error callbacks.
        showProgressThenFinish();
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // below may update views.
        addSubscription(httpClient.getSellOrderDetailById(orderId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribe(new Subscriber<Data<SellOrderDetailResult>>() {
            @Override
            public void onNext(Data<SellOrderDetailResult> data) {
                // Every successful load replaces the previous detail and redraws the whole screen
                // from it.
                orderDetail = data.data;
                showOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                // On error the progress indicator is dismissed and a toast is shown; the screen
                // closes if no order was loaded before.
                dismissProgress();
                ToastUtils.showError(e);
                if (orderDetail == null) finish();
            }

            @Override
            public void onCompleted() {
                dismissProgress();
            }
        }));
    }

    @Override
    public void initData() {
        // The extra set by createIntent is used first; when it is absent the id comes from the
        // "orderid" query parameter of the Intent's data URI, so getData must then be non-null or
        // this throws.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId == null) {
            orderId = getIntent().getData().getQueryParameter("orderid");
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Unless ActivityStack.contains reports an EmptyHolderE entry, MainActivity is started
        // with argument 0 before the usual back handling finishes this screen.
        if (!ActivityStack.contains(EmptyHolderE.class)) {
            startActivity(MainActivity.createIntent(activity, 0));
        }
        super.onBackPressed();
    }

    @OnClick
    public void onClick(View view) {
        // Every branch except the WeChat copy reads orderDetail or originPoint, so they rely on a
        // completed load.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.map://地图
                intent = RentHouseMapActivity.createIntent(activity, originPoint.getCoordinates(), schoolPoint == null ? null
                        : schoolPoint.getCoordinates(), "0");
                startActivity(intent);
                break;
            case R.id.delete_order://删除订单
                showDefaultProgress();
                // Deletion uses the order_id from the loaded detail rather than the orderId field.
                httpClient.deleteSellOrder(orderDetail.order_id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
                        .mainThread()).subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        ToastUtils.showToast(data.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgress();
                        // Only completion closes the screen, so a failed delete keeps it open with
                        // the error toast.
                        finish();
                    }
                });
                break;
            case R.id.cancel_order://取消订单
                showCancelDialog();
                break;
            case R.id.pay://去付款
                startActivity(OrderPayActivity.createIntent(activity, orderDetail.order_id, 3));
                break;
            case R.id.copy_wechat://复制微信号
                // Copies whatever mWechatNum currently shows, which is the adviser WeChat id set
                // in showOrderDetail.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, mWechatNum.getText()));
                ToastUtils.showToast("复制微信号成功");
                break;
            case R.id.ll_adviser_phone://打电话给顾问
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself, so no call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetail.adviser_tel));
                startActivity(intent);
                break;
            case R.id.price_layout://查看价格详情页面
                // The four strings are forwarded unchanged; SellOrderPriceActivity reads them back
                // under matching extra keys.
                startActivity(SellOrderPriceActivity.createIntent(activity, orderDetail.deposit, orderDetail.poundage,
                        orderDetail.money_type, orderDetail.deposit_pay_status));
                break;

        }
    }

    /**
     * 显示取消订单提示框
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The negative button has no listener, so it only dismisses the dialog.
        builder.setTitle(R.string.cancel_order_confirm)
                .setNegativeButton(R.string.not_cancel, null)
                .setPositiveButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDefaultProgress();
                        // Status "1" is the cancelled value in the status list of showOrderDetail;
                        // the shared callback reloads the detail once the update completes.
                        httpClient.updateOrderStatus(orderDetail.order_id,"1").subscribeOn(rx.schedulers.Schedulers.io()).observeOn
                                (rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(createOrderCallback());

                    }
                }).create().show();

    }

    /**
     * 创建订单回调
     */
    public Subscriber<Data> createOrderCallback() {
        // Used for status-change requests: onNext shows the server message, onError hides the
        // progress and shows the error, and onCompleted hides the progress and requests the detail
        // again so the new status is drawn.
        return new Subscriber<Data>() {
            @Override
            public void onNext(Data data) {
                ToastUtils.showToast(data.message);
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
}
