/*
 * Paged list of paid promotion orders. loadData moves offset according to the request type (0
 * first load, 1 pull to refresh, 2 load more). It replaces or extends paidEntities with each page
 * and copies the whole list into PaidAdapter. PaidAdapter.getView compares each row's updatetime
 * with the row before it to decide whether a month header shows. ViewHolder fills the icon,
 * contact line, amount and split detail from the order's source type. Tapping a row opens
 * PromotionTransactionDetailActivity with that row's fields, and load more stays off until a page
 * comes back full.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.CooperationIncomePayedResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.NumberUtil;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists the paid promotion orders in pages of pageSize rows, newest first as the server sends
 * them, with a month header above the first row of each month.
 */
public class PromotionTransactionListActivity extends BaseActivity {
    /**
     * Status filter sent as the third query parameter; this screen only ever asks for paid orders.
     */
    public static final String TYPE_PAID = "1";

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;
    @BindView(R.id.list)
    ListView list;

    /**
     * Every row loaded so far across pages. The adapter keeps its own copy, so a change here shows
     * only after setEntries.
     */
    public final List<CooperationIncomePayedResult.PaiedEntity.ListEntity> paidEntities = new ArrayList<>();
    private PaidAdapter adapter;
    /**
     * Start index of the last requested page; e.g. after a first load and two load-mores with
     * pageSize 20 it is 40.
     */
    int offset = 0;
    int pageSize = 20;

    public static Intent newIntent(Context context) {
        return new Intent(context, PromotionTransactionListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_transaction_list);
        requestDataDefault(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        adapter = new PaidAdapter();
        list.setAdapter(adapter);
        // Stays disabled until a response shows a full page, so an empty or short first page never
        // offers load more.
        listViewFrame.setLoadMoreEnable(false);
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestDataDefault(1);
            }
        });
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                requestDataDefault(2);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "已支付";
    }

    @Override
    public void loadData(final int type) {
        // Load more advances by one page; the first load and refresh both restart at 0.
        if (type == 2) {
            offset += pageSize;
        } else {
            offset = 0;
        }
        addSubscription(httpClient.getCooperationIncomePayed(String.valueOf(offset), String.valueOf(pageSize), TYPE_PAID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<CooperationIncomePayedResult>>() {
                    @Override
                    public void onNext(Data<CooperationIncomePayedResult> data) {
                        List<CooperationIncomePayedResult.PaiedEntity.ListEntity> page = new ArrayList<>();
                        if (data.data != null && data.data.paied != null && data.data.paied.list != null) {
                            page.addAll(data.data.paied.list);
                        }
                        if (type == 2) {
                            // Exactly pageSize rows means more may follow; e.g. 20 rows keeps load
                            // more on, while 13 rows turns it off.
                            listViewFrame.loadMoreComplete(page.size() == pageSize);
                        } else {
                            // Only a pull to refresh has a header to close; the first load was
                            // started without one.
                            if (type == 1) {
                                listViewFrame.refreshComplete();
                            }
                            // The first load and refresh replace the shown rows, while load more
                            // falls through and appends its page to them.
                            listViewFrame.setLoadMoreEnable(page.size() == pageSize);
                            paidEntities.clear();
                        }
                        paidEntities.addAll(page);
                        adapter.setEntries(paidEntities);
                        // The empty message depends on the whole list, so an empty later page
                        // leaves the earlier rows on screen.
                        if (paidEntities.isEmpty()) {
                            showMessage(0, "暂无已支付订单");
                        } else {
                            showContent(0);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (type == 1) {
                            listViewFrame.refreshComplete();
                        } else if (type == 2) {
                            // Rolls back the step taken before the request, so the next load more
                            // asks for the same page again; passing true keeps load more available
                            // for that retry.
                            offset -= pageSize;
                            listViewFrame.loadMoreComplete(true);
                        }
                        showErrorDefault(type);
                        ToastUtils.showError(throwable);
                    }
                }));
    }

    class PaidAdapter extends BaseAdapter {
        private final List<CooperationIncomePayedResult.PaiedEntity.ListEntity> entries = new ArrayList<>();

        /**
         * Returns null outside the list instead of throwing, which getView relies on when it asks
         * for position - 1 at the first row.
         */
        public CooperationIncomePayedResult.PaiedEntity.ListEntity getEntry(int position) {
            return position >= 0 && position < entries.size() ? entries.get(position) : null;
        }

        public void setEntries(List<CooperationIncomePayedResult.PaiedEntity.ListEntity> items) {
            entries.clear();
            // Copies the items, so later changes to paidEntities reach the list only through the
            // next setEntries call.
            entries.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_promotion_transaction_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CooperationIncomePayedResult.PaiedEntity.ListEntity entity = getEntry(position);
            // Row 0 has no previous row, so it always shows its month header.
            CooperationIncomePayedResult.PaiedEntity.ListEntity previous = getEntry(position - 1);
            Date date = DateUtils.parseDate(entity.updatetime, "yyyy-MM-dd HH:mm:ss");
            Date previousDate = previous == null ? null : DateUtils.parseDate(previous.updatetime, "yyyy-MM-dd HH:mm:ss");
            // The header is hidden only when both times parse and fall in the same year and month.
            // Consecutive rows of one month share a single header on the first of them. A row
            // whose time does not parse always shows a header, with empty text.
            if (date != null && previousDate != null && sameMonth(date, previousDate)) {
                holder.month.setVisibility(View.GONE);
            } else {
                holder.month.setVisibility(View.VISIBLE);
                holder.month.setText(date == null ? "" : DateUtils.formatDate(date, "yyyy年MM月"));
            }
            holder.bindEntity(entity, date);
            // Set again on every bind because convertView is recycled; the listener captures the
            // entity bound to this row now.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(PromotionTransactionDetailActivity.createIntentWithDetails(PromotionTransactionListActivity.this,
                            entity.custid, entity.orderid, entity.order_src_type, entity.orderStatus,
                            entity.addprice, entity.splitratio, entity.amount, entity.des));
                }
            });
            return convertView;
        }

        /**
         * Compares calendar year and month in the default time zone; the year check keeps the same
         * month of different years apart.
         */
        private boolean sameMonth(Date first, Date second) {
            Calendar a = Calendar.getInstance();
            a.setTime(first);
            Calendar b = Calendar.getInstance();
            b.setTime(second);
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
        }
    }

    static class ViewHolder {
        final TextView month;
        final TextView time;
        final ImageView icon;
        final TextView title;
        final TextView price;
        final TextView contact;
        final TextView status;
        final TextView priceDetail;

        ViewHolder(View view) {
            month = (TextView) view.findViewById(R.id.month);
            time = (TextView) view.findViewById(R.id.time);
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
            contact = (TextView) view.findViewById(R.id.contact);
            status = (TextView) view.findViewById(R.id.status);
            priceDetail = (TextView) view.findViewById(R.id.price_detail);
        }

        /**
         * Source types "1", "2" and "3" choose the house, flight and car icon with their own
         * contact labels. Any other value, including null, uses the default icon and label.
         */
        void bindEntity(CooperationIncomePayedResult.PaiedEntity.ListEntity entity, Date date) {
            title.setText(entity.des);
            String type = entity.order_src_type == null ? "" : entity.order_src_type;
            switch (type) {
                case "1":
                    icon.setImageResource(R.drawable.promotion_house);
                    contact.setText("入住人：" + nonNull(entity.username));
                    break;
                case "2":
                    icon.setImageResource(R.drawable.promotion_flight);
                    contact.setText("乘机人：" + passengerNames(entity.passengers));
                    break;
                case "3":
                    icon.setImageResource(R.drawable.promotion_car);
                    contact.setText("联系人：" + nonNull(entity.username));
                    break;
                default:
                    icon.setImageResource(R.drawable.message_sell);
                    contact.setText("咨询人：" + nonNull(entity.username));
                    break;
            }
            price.setVisibility(View.VISIBLE);
            price.setText("+ ¥" + NumberUtil.formatMoney(entity.amount));
            // Split detail shows only when both the added price and the ratio are present; e.g.
            // addprice "200" and splitratio "10" show ¥200*分成比例10%.
            if (TextUtils.isEmpty(entity.addprice) || TextUtils.isEmpty(entity.splitratio)) {
                priceDetail.setVisibility(View.GONE);
            } else {
                priceDetail.setVisibility(View.VISIBLE);
                priceDetail.setText("¥" + entity.addprice + "*分成比例" + entity.splitratio + "%");
            }
            status.setTextColor(0xFF30A080);
            status.setText("已支付");
            // Falls back to the raw updatetime text when it could not be parsed, or to empty text
            // when that is null.
            time.setText("更新时间：" + (date == null ? nonNull(entity.updatetime) : DateUtils.formatDate(date, "yyyy-MM-dd HH:mm")));
        }

        /**
         * Shows at most two passengers: the first as surname/given name, the second by surname
         * only followed by the total count. For example, passengers A B, C D and E F give
         * "A/B;C......等3人". A single passenger shows no count.
         */
        private static String passengerNames(List<CooperationIncomePayedResult.PaiedEntity.ListEntity.PassengersEntity> passengers) {
            StringBuilder names = new StringBuilder();
            int count = ListUtils.size(passengers);
            // The loop stops at two entries or at the count, whichever is smaller, so the count of
            // 0 for an empty list gives an empty string.
            for (int i = 0; i < count && i < 2; i++) {
                CooperationIncomePayedResult.PaiedEntity.ListEntity.PassengersEntity passenger = passengers.get(i);
                if (i == 0) {
                    names.append(nonNull(passenger.surname)).append("/").append(nonNull(passenger.givenname));
                } else {
                    names.append(";").append(nonNull(passenger.surname)).append("......等").append(count).append("人");
                }
            }
            return names.toString();
        }

        private static String nonNull(String text) {
            return text == null ? "" : text;
        }
    }
}
