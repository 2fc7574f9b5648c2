/*
 * Shows a paged, pull-to-refresh list of houses for sale, with a share sheet behind the header
 * icon. Each row has a thumbnail, title, price, yearly rental income and year-on-year rise.
 * onCreate sets the layout and asks for the first page, and the refresh and load-more handlers set
 * up in initViews ask for types 1 and 2. loadData keeps the paging offset and fetches a page on an
 * io thread. It handles the page on the main thread, merging it into houseList, which showHouses
 * copies into the adapter. Tapping a row opens that house's detail screen.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.SellHouseListResult;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SellHouseListActivity extends BaseActivity {


    //widgets
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout mListViewFrame;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;

    //vars
    private Adapter adapter;
    /**
     * Read once in initViews; onClick uses its sp_host, when present, to tag the shared link.
     */
    private ApplyCooperationResult cooperationResult;

    /**
     * Item index where the next request starts: reset to 0 for types 0 and 1 and moved forward by
     * 20 for each load-more.
     */
    int offset = 0;
    int pageSize = 20;
    /**
     * Holds every row loaded so far across pages. The adapter keeps its own copy, so changes here
     * show only after showHouses.
     */
    public List<SellHouseListResult> houseList = new LinkedList<>();

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SellHouseListActivity.class);
    }

    class Adapter extends BaseAdapter {
        List<SellHouseListResult> houses = new ArrayList<>();

        public SellHouseListResult getHouse(int position) {
            return houses.get(position);
        }

        /**
         * Clears before copying, so the shown list matches the argument exactly;
         * notifyDataSetChanged then makes the ListView rebind its visible rows.
         */
        public void setHouses(List<SellHouseListResult> houses) {
            this.houses.clear();
            this.houses.addAll(houses);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public Object getItem(int position) {
            return getHouse(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // No recycled row is available, so a new one is inflated and its holder is stored
                // in the tag for reuse when the row is recycled.
                convertView = View.inflate(parent.getContext(), R.layout.item_sell_house_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final SellHouseListResult house = getHouse(position);
            Glide.with(activity).load(house.thumburl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.loading4)
                    .centerCrop()
                    .dontAnimate()
                    .into(holder.mIv);
            // Builds the price as the currency sign, the number and a fixed suffix. For a price of
            // 350, money is "350". The red span covers 0..4 ("¥350"), the 16dip size span covers
            // 1..4 (the digits only), and the text_black span covers 4..6, the two characters
            // right after the number.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("¥");
            String money = String.valueOf(house.price);
            builder.append(money);
            builder.append("万起\nRMB总价");
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red));
            ForegroundColorSpan gray = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_black));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            builder.setSpan(span, 0, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, 1, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(gray, money.length() + 1, money.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mPrice.setText(builder);
            holder.mName.setText(house.title);
            // Income text: for real_income "5.2" the red span covers 0..4, the number plus "%",
            // while the 16dip size covers 0..3, the number only. The increase text below follows
            // the same layout with real_rose.
            builder = new SpannableStringBuilder();
            builder.append(house.real_income);
            builder.append("%\n租金年收益");
            builder.setSpan(span, 0, house.real_income.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, 0, house.real_income.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mIncome.setText(builder);
            builder = new SpannableStringBuilder();
            builder.append(house.real_rose);
            builder.append("%\n同比涨幅");
            builder.setSpan(span, 0, house.real_rose.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, 0, house.real_rose.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mIncrease.setText(builder);

            // Set on every bind, not only on inflate, so a recycled row opens the house now at its
            // position rather than the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(SellHouseDetailActivity.createIntent(activity, house.id));
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv)
            ImageView mIv;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.price)
            TextView mPrice;
            @BindView(R.id.income)
            TextView mIncome;
            @BindView(R.id.increase)
            TextView mIncrease;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * A list that ListUtils reports as empty clears the adapter through an empty list instead of
     * being passed on.
     */
    void showHouses(List<SellHouseListResult> list) {
        if (!ListUtils.isEmpty(list)) {
            adapter.setHouses(list);
        } else {
            adapter.setHouses(Collections.<SellHouseListResult>emptyList());
        }
    }

    // type: 0 = initial load, 1 = pull to refresh, 2 = load more
    @Override
    public void loadData(final int type) {
        // Initial load and pull-to-refresh both restart paging at 0. Load-more moves forward by
        // 20, so offsets run 0, 20, 40 over two load-mores.
        if (type == 0 || type == 1) {
            offset = 0;
        } else if (type == 2) {
            offset += 20;
        }

        addSubscription(httpClient.getSellHouseList(String.valueOf(offset), String.valueOf(pageSize)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {

                    // Load-more appends the page to houseList, while the other types replace it.
                    // Load-more stays enabled only while a page comes back full: 20 items with
                    // pageSize 20 allows another request, while 13 ends paging.
                    public void onResult(Data<List<SellHouseListResult>> data) {
                        if (type == 2) {
                            mListViewFrame.loadMoreComplete(ListUtils.size(data.data) == pageSize);
                            houseList.addAll(data.data);
                            showEmptyMessageOrAdvisory(ListUtils.size(houseList));
                            showHouses(houseList);
                        } else {
                            if (type == 1) {
                                // Ends the pull header only for type 1; a load-more is closed
                                // through loadMoreComplete instead.
                                mListViewFrame.refreshComplete();
                            }

                            // A null page leaves houseList and the adapter unchanged and only
                            // shows the empty state.
                            if (data.data != null) {
                                mListViewFrame.setLoadMoreEnable(ListUtils.size(data.data) == pageSize);
                                houseList.clear();
                                houseList.addAll(data.data);
                                showEmptyMessageOrAdvisory(ListUtils.size(houseList));
                                showHouses(houseList);
                            } else {
                                //空列表
                                showEmptyMessageOrAdvisory(0);
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object and is cast to
                        // Data before handling.
                        onResult((Data) o);
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, not both, so
                        // this dismissal runs only after a successful stream.
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed refresh also closes the pull header, then the error is shown as
                        // a toast and as the error state for this type.
                        if (type == 1) {
                            mListViewFrame.refreshComplete();
                        }
                        ToastUtils.showError(throwable);
                        showErrorDefault(type);
                    }
                }));

    }

    @Override
    public void initViews() {
        // Taken once here, so a change made after the screen opens is not seen by onClick.
        cooperationResult = UserUtils.getApplyCooperationResult();
        // The header image view doubles as the share button handled in onClick.
        mIv.setVisibility(View.VISIBLE);
        mIv.setImageResource(R.drawable.ic_share);
        adapter = new Adapter();
        mList.setAdapter(adapter);
        // Pulling down requests type 1, which restarts at offset 0; the load-more listener below
        // requests type 2.
        mListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
                requestDataDefault(1);
            }
        });
        mListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                //加载更多
                requestDataDefault(2);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "精选房产";
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_house_list);
        requestDataDefault(0);
    }

    @OnClick({R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                // The share link carries src_host only when the cooperation info exists and its
                // sp_host is non-empty. Otherwise the bare buyhouse/index page is shared with the
                // same title and text.
                if (cooperationResult != null && cooperationResult.info != null && !TextUtils.isEmpty(cooperationResult.info.sp_host)) {
                    ShareHelper.showShareSheet(activity,
                            app,
                            ApiEndpoints.webappBaseUrl + "buyhouse/index?src_host=" + cooperationResult.info.sp_host,
                            "\u8fd9\u53ef\u80fd\u662f\u4eca\u5e74\u6700\u4f18\u8d28\u7684\u6d77\u5916\u623f\u6e90\u5566",
                            "100W\u5728\u56fd\u5185\u4e70\u5395\u6240\uff1f\u8fd8\u4e0d\u5982\u6d77\u5916\u4e70\u6cf3\u6c60\u522b\u5885\uff0c\u5feb\u6765\u770b\u82f1\u7f8e\u6fb3\u7b49\u5927\u56fd\u6700\u4f18\u623f\u6e90\u3002");
                } else {
                    ShareHelper.showShareSheet(activity,
                            app,
                            ApiEndpoints.webappBaseUrl + "buyhouse/index",
                            "\u8fd9\u53ef\u80fd\u662f\u4eca\u5e74\u6700\u4f18\u8d28\u7684\u6d77\u5916\u623f\u6e90\u5566",
                            "100W\u5728\u56fd\u5185\u4e70\u5395\u6240\uff1f\u8fd8\u4e0d\u5982\u6d77\u5916\u4e70\u6cf3\u6c60\u522b\u5885\uff0c\u5feb\u6765\u770b\u82f1\u7f8e\u6fb3\u7b49\u5927\u56fd\u6700\u4f18\u623f\u6e90\u3002");
                }
                break;
        }
    }
}
