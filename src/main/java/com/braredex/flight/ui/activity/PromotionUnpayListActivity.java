/*
 * Shows a paged list of promotion orders fetched through getPromotionUnpayOrders, with
 * pull-to-refresh and load-more. loadData takes a type code: 0 and 1 restart at offset 0, and 2
 * moves the offset on by one page. Each reply either replaces or extends unpaidEntities, and
 * showEntries copies that list into UnpaidAdapter. The adapter builds rows through ViewHolder,
 * puts a month header above the first row of each month, and opens
 * PromotionTransactionDetailActivity when a row is tapped. The offset is shared between the
 * request and its callbacks, so a failed load-more rolls it back and the next attempt asks for the
 * same page.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.PromotionUnpayResult;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PromotionUnpayListActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;
    @BindView(R.id.activity_promotion_transaction_list)
    RelativeLayout mActivityPromotionTransactionList;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    private UnpaidAdapter adapter;
    /**
     * Holds every entry loaded so far across all pages. The adapter keeps its own copy, so a
     * change here appears on screen only after showEntries runs.
     */
    public ArrayList<PromotionUnpayResult.UnpaiedEntity> unpaidEntities = new ArrayList<>();
    /**
     * Index of the first entry of the page last requested. It only resets to 0 or moves by
     * pageSize in either direction, so it stays a multiple of pageSize.
     */
    int offset = 0;
    /**
     * Page size sent to the server. A reply with exactly this many entries is taken to mean
     * another page may follow.
     */
    int pageSize = 20;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PromotionUnpayListActivity.class);
        return intent;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        adapter = new UnpaidAdapter();
        list.setAdapter(adapter);
        // unpaidEntities holds nothing here unless it was filled earlier, so load-more starts
        // disabled. onResult turns it on again when a first page comes back full. The literal 20
        // equals pageSize.
        if (ListUtils.getSize(unpaidEntities) < 20) {
            listViewFrame.setLoadMoreEnable(false);
        }
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh passes type 1, which loadData handles as a restart from offset 0
                // that also stops the refresh indicator.
                requestDataDefault(1);
            }
        });
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Reaching the end of the list passes type 2, which loadData handles as the page
                // after the current offset.
                requestDataDefault(2);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "未支付";
    }

    /**
     * When ListUtils reports the list empty, a fresh empty list is passed instead of the argument.
     * The adapter copies whichever list it receives and redraws.
     */
    void showEntries(List<PromotionUnpayResult.UnpaiedEntity> entries) {
        if (!ListUtils.isEmpty(entries)) {
            adapter.setEntries(entries);
        } else {
            adapter.setEntries(Collections.<PromotionUnpayResult.UnpaiedEntity>emptyList());
        }
    }

    /**
     * Type 0 is the value onCreate passes, 1 comes from pull-to-refresh and 2 from load-more. Any
     * other value leaves the offset unchanged and asks for the current page again. Example with
     * pageSize 20: a first load asks for offset 0, and two load-mores then ask for 20 and 40.
     */
    @Override
    public void loadData(final int type) {
        if (0 == type) {
            offset = 0;
        } else if (1 == type) {
            offset = 0;
        } else if (2 == type) {
            offset += pageSize;
        }
        // Offset and page size go out as decimal strings. The request runs on the io scheduler and
        // the callbacks come back on the main thread, where the list and frame can be updated.
        httpClient.getPromotionUnpayOrders(String.valueOf(offset), String.valueOf(pageSize), "0").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Reached through onNext, which casts each emitted item to Data. A load-more appends
            // the page. Types 0 and 1 clear the list first, so a refresh after scrolling shows
            // only the first page again.
            public void onResult(Data<PromotionUnpayResult> data) {
                if (type == 2) {
                    // Whether the page came back full tells the frame if more may follow. After a
                    // full first page of 20, a load-more returning 20 keeps load-more on. One
                    // returning 7 turns it off and leaves 27 rows on screen.
                    listViewFrame.loadMoreComplete(ListUtils.getSize(data.data.unpaied) == pageSize);
                    unpaidEntities.addAll(data.data.unpaied);
                    showEntries(unpaidEntities);
                } else {
                    if (1 == type) {
                        // Only type 1 stops the refresh indicator; type 0 leaves it alone.
                        listViewFrame.refreshComplete();
                    }
                    // A full first page enables load-more and a shorter one disables it. This
                    // decides the load-more state again after every refresh.
                    listViewFrame.setLoadMoreEnable(ListUtils.getSize(data.data.unpaied) == pageSize);
                    unpaidEntities.clear();
                    unpaidEntities.addAll(data.data.unpaied);
                    showEntries(unpaidEntities);
                }
                // Receives the total count across all loaded pages, not the size of the latest
                // page.
                showEmptyMessage(ListUtils.getSize(unpaidEntities));
            }

            @Override
            public void onError(Throwable e) {
                // On failure the loaded list is left untouched; only the indicator for the pending
                // action is closed.
                if (1 == type) {
                    listViewFrame.refreshComplete();
                }
                if (2 == type) {
                    // Undoing the advance made in loadData makes the next load-more ask for the
                    // same offset. Passing true keeps load-more enabled so the user can retry.
                    offset -= pageSize;
                    listViewFrame.loadMoreComplete(true);
                }
                showErrorDefault(type);
                ToastUtils.showError(e);
            }

            @Override
            public void onNext(Object o) {
                onResult((Data) o);
            }
        });
    }

    /**
     * Keeps its own list of rows. getView reads both the current entry and the one before it to
     * decide whether to show the month header.
     */
    class UnpaidAdapter extends BaseAdapter {
        List<PromotionUnpayResult.UnpaiedEntity> entries = new ArrayList<>();

        /**
         * An out-of-range index, including -1 for the row above the first, returns null instead of
         * throwing. getView relies on this at position 0.
         */
        public PromotionUnpayResult.UnpaiedEntity getEntry(int idx) {
            return idx >= 0 && idx < getCount() ? entries.get(idx) : null;
        }

        public void setEntries(List<PromotionUnpayResult.UnpaiedEntity> entries) {
            this.entries.clear();
            this.entries.addAll(entries);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(entries);
        }

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the view tag, so the eight view lookups run
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_promotion_transaction_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With no previous entry these stay 0. A Gregorian Calendar never reports year 0, so
            // the first row always gets a header.
            int lastYear = 0;
            int lastMonth = 0;
            final PromotionUnpayResult.UnpaiedEntity lastEntity = getEntry(position - 1);
            if (lastEntity != null) {
                Calendar lastCalendar = Calendar.getInstance();
                // Both timestamps are parsed with the same pattern. Calendar.MONTH counts from
                // zero on both sides, so comparing them stays consistent.
                lastCalendar.setTime(DateUtils.parseDate(lastEntity.updatetime, "yyyy-MM-dd HH:mm:ss"));
                lastYear = lastCalendar.get(Calendar.YEAR);
                lastMonth = lastCalendar.get(Calendar.MONTH);
            }
            final PromotionUnpayResult.UnpaiedEntity current = getEntry(position);
            Calendar curCalendar = Calendar.getInstance();
            Date curDate = DateUtils.parseDate(current.updatetime, "yyyy-MM-dd HH:mm:ss");
            curCalendar.setTime(curDate);
            // the month header is only shown when the month differs from the previous row
            if (curCalendar.get(Calendar.YEAR) == lastYear && curCalendar.get(Calendar.MONTH) == lastMonth) {
                // Example: two adjacent rows updated in the same month of the same year, and the
                // lower row hides its header. Rows follow the order of the entries, so a month
                // that appears again further down gets a second header.
                holder.month.setVisibility(View.GONE);
            } else {
                holder.month.setVisibility(View.VISIBLE);
                holder.month.setText(DateUtils.formatDate(curDate, "yyyy年MM月"));
            }
            holder.bindEntity(current);
            // A new listener is set on every bind. Otherwise a recycled row would still open the
            // entry that filled it before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the tapped entry's ids, source type, order status, price and ratio
                    // fields, amount and description to the detail screen.
                    startActivity(PromotionTransactionDetailActivity.createIntentWithDetails(PromotionUnpayListActivity.this, current.custid, current.orderid, current.order_src_type, current.orderStatus, current.addprice, current.splitratio, current.amount, current.des));
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_unpay_list);
        // Requests the first page with type 0. No refresh indicator is running for it, so loadData
        // skips refreshComplete.
        requestDataDefault(0);
    }

    /**
     * Static, so it holds no reference to the activity. bindEntity fills the row's views from a
     * single entity.
     */
    public static class ViewHolder {
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.contact)
        TextView contact;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.price_detail)
        TextView priceDetail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Price and price detail are hidden on every bind. order_src_type picks the icon, the
         * contact label and the status field that is read. "1" reads the string status, "2" and
         * "4" read the int orderStatus, and "3" reads the string is_paied. The status text and
         * color change only when a case matches; any other code leaves the view as it was.
         */
        public void bindEntity(PromotionUnpayResult.UnpaiedEntity entity) {
            priceDetail.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            switch (entity.order_src_type) {
                case "1":
                    contact.setText("入住人：" + entity.username);
                    icon.setImageResource(R.drawable.promotion_house);
                    // Codes "0" to "13" and "20" to "22" each set a text and one of three colors.
                    switch (entity.status) {
                        case "0":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.watit_deal);
                            break;
                        case "1":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status0);
                            break;
                        case "2":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.promotion_order_status1);
                            break;
                        case "3":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status8);
                            break;
                        case "4":
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.flight_order_status7);
                            break;
                        case "5":
                            status.setTextColor(0xFF666666);
                            status.setText("退款失败");
                            break;
                        case "6":
                            status.setTextColor(0xFF666666);
                            status.setText("支付失败");
                            break;
                        case "7":
                            status.setTextColor(0xFF30A080);
                            status.setText("已入住");
                            break;
                        case "8":
                            status.setTextColor(0xFF666666);
                            status.setText("已过期");
                            break;
                        case "9":
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.flight_order_status5);
                            break;
                        case "10":
                            status.setTextColor(0xFF30A080);
                            status.setText("等待入住");
                            break;
                        case "11":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.watit_deal);
                            break;
                        case "12":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.no_cotact);
                            break;
                        case "13":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.contacted);
                            break;
                        case "20":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.pay_service_fee);
                            break;
                        case "21":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.pay_deposit);
                            break;
                        case "22":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.conform_deal);
                            break;
                    }
                    break;
                case "2":
                    StringBuffer buffer = new StringBuffer();
                    // Example with three passengers: the first passenger's surname and given name
                    // joined by a slash, then a semicolon, the second surname and the total count
                    // 3. Passengers after the second are never read. One passenger gives only the
                    // first name pair.
                    for (int i = 0; i < entity.passengers.size(); i++) {
                        if (i == 0) {
                            buffer.append(entity.passengers.get(i).surname)
                                    .append("/")
                                    .append(entity.passengers.get(i).givenname);
                        } else if (i == 1) {
                            buffer.append(";").append(entity.passengers.get(i).surname)
                                    .append("......等").append(entity.passengers.size()).append("人");
                        }
                    }
                    contact.setText("乘机人：" + buffer.toString());
                    icon.setImageResource(R.drawable.promotion_flight);
                    switch (entity.orderStatus) {
                        case 0:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.watit_deal);
                            break;
                        case 1:
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.flight_order_status1);
                            break;
                        case 2:
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.flight_order_status2);
                            break;
                        case 3:
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.flight_order_status3);
                            break;
                        case 4:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status4);
                            break;
                        case 5:
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.flight_order_status5);
                            break;
                        case 6:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status6);
                            break;
                        case 7:
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.flight_order_status7);
                            break;
                        case 8:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status8);
                            break;
                        case 9:
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.flight_order_status9);
                            break;
                        case 10:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status10);
                            break;
                        case 11:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status11);
                            break;
                        case 12:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.flight_order_status0);
                            break;
                        case 13:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText("待加价");
                            break;
                        case 20:
                            status.setTextColor(0xFF30A080);
                            status.setText("已出票");
                            break;
                    }
                    break;
                case "3":
                    icon.setImageResource(R.drawable.promotion_car);
                    contact.setText("联系人：" + entity.username);
                    // Source type "3" takes its status from is_paied rather than orderStatus, with
                    // codes "0" to "6".
                    switch (entity.is_paied) {
                        case "0":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.transport_order_status0);
                            break;
                        case "1":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.transport_order_status1);
                            break;
                        case "2":
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.transport_order_status2);
                            break;
                        case "3":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.transport_order_status3);
                            break;
                        case "4":
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.transport_order_status4);
                            break;
                        case "5":
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.transport_order_status5);
                            break;
                        case "6":
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.transport_order_status6);
                            break;
                    }
                    break;
                case "4":
                    icon.setImageResource(R.drawable.message_sell);
                    contact.setText("咨询人：" + entity.username);
                    // Type "4" reads orderStatus like type "2" but maps the values differently.
                    // For example, 4 shows a transport status text here and a flight status text
                    // there.
                    switch (entity.orderStatus) {
                        case 1:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.watit_deal);
                            break;
                        case 2:
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.contacted);
                            break;
                        case 3:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.no_cotact);
                            break;
                        case 4:
                            status.setTextColor(0xFFFF5A5F);
                            status.setText(R.string.transport_order_status0);
                            break;
                        case 5:
                            status.setTextColor(0xFF666666);
                            status.setText(R.string.transport_order_status2);
                            break;
                        case 6:
                            status.setTextColor(0xFF30A080);
                            status.setText(R.string.pay_deposit);
                            break;
                        case 7:
                            status.setTextColor(0xFF30A080);
                            status.setText("确定交易额");
                            break;
                        case 8:
                            status.setTextColor(0xFF30A080);
                            status.setText("佣金已到账");
                            break;
                    }
                    break;
            }

            Calendar latest = Calendar.getInstance();
            Date time = DateUtils.parseDate(entity.updatetime, "yyyy-MM-dd HH:mm:ss");
            latest.setTime(time);
            // The update time is parsed with the same pattern as in getView and shown only to the
            // minute.
            this.time.setText("更新时间：" + DateUtils.formatDate(time, "yyyy-MM-dd HH:mm"));
            title.setText(entity.des);
        }
    }

}
