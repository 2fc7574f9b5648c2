/*
 * Lists the user's withdrawals in pages fetched by row offset, with pull-to-refresh (type 1) and
 * load-more (type 2) feeding loadData the same way as the first load (type 0). loadData moves
 * offset before each request and moves it back if a load-more fails, and the records list it fills
 * is what RecordAdapter draws. The static helpers turn the raw type, time and status codes into
 * row text. A row's click handler calls showOrders, which fetches that withdrawal's orders and
 * lists them in a dialog.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.WithdrawOrderListResult;
import com.braredex.flight.data.WithdrawRecordResult;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.NumberUtil;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's withdrawals of promotion income, in pages of pageSize rows. Tapping a withdrawal
 * loads the orders it paid out and shows them in a dialog.
 */
public class WithdrawalsRecordActivity extends BaseActivity {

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
     * Cleared and refilled by loadData and read by RecordAdapter. Pages are appended in the order
     * the server returns them.
     */
    public final List<WithdrawRecordResult.ListEntity> records = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * Row offset of the most recently requested page. It changes before the request goes out and
     * is undone if a load-more fails.
     */
    int offset = 0;
    /**
     * Used both as the page size sent to the server and as the test for a full page.
     */
    int pageSize = 20;

    public static Intent createIntent(Context context) {
        return new Intent(context, WithdrawalsRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_record);
        // Type 0: the first load, starting at offset 0.
        requestDataDefault(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        adapter = new RecordAdapter();
        list.setAdapter(adapter);
        // Load-more stays off until a full first page arrives.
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
        return "提现记录";
    }

    @Override
    public void loadData(final int type) {
        if (type == 2) {
            // Example: after pages at offsets 0 and 20, a load-more moves offset to 40, while a
            // refresh or first load resets it to 0.
            offset += pageSize;
        } else {
            offset = 0;
        }
        addSubscription(httpClient.getWithdrawRecord(String.valueOf(offset), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<WithdrawRecordResult>>() {
                    @Override
                    public void onNext(Data<WithdrawRecordResult> data) {
                        // Copying into a new list turns null data, or a null list inside it, into
                        // an empty page, so the size checks below never see null.
                        List<WithdrawRecordResult.ListEntity> page = new ArrayList<>();
                        if (data.data != null && data.data.list != null) {
                            page.addAll(data.data.list);
                        }
                        if (type == 2) {
                            // A short page, such as 12 of 20 rows, counts as the last one and
                            // stops further load-more.
                            listViewFrame.loadMoreComplete(page.size() == pageSize);
                        } else {
                            if (type == 1) {
                                listViewFrame.refreshComplete();
                            }
                            // For types 0 and 1, load-more is enabled only if the first page was
                            // full, and old rows are dropped before the new ones are added.
                            listViewFrame.setLoadMoreEnable(page.size() == pageSize);
                            records.clear();
                        }
                        records.addAll(page);
                        adapter.notifyDataSetChanged();
                        // After a refresh that returns nothing, or a first load with no rows, the
                        // empty-state text ("no withdrawal records yet") replaces the list.
                        if (records.isEmpty()) {
                            showMessage(0, "暂无提现记录");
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
                            // Undoes the advance made at the start of loadData: offset 40 goes
                            // back to 20, so the next load-more asks for 40 again instead of
                            // skipping a page.
                            offset -= pageSize;
                            listViewFrame.loadMoreComplete(true);
                        }
                        showErrorDefault(type);
                        ToastUtils.showError(throwable);
                    }
                }));
    }

    void showOrders(final WithdrawRecordResult.ListEntity record) {
        // The progress shown here is dismissed in both onNext and onError.
        showDefaultProgress();
        addSubscription(httpClient.getWithdrawOrderList(record.withdraw_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<List<WithdrawOrderListResult>>>() {
                    @Override
                    public void onNext(Data<List<WithdrawOrderListResult>> data) {
                        dismissProgress();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                .setTitle("提现订单")
                                .setPositiveButton("确定", null);
                        // A null or empty order list shows the "no orders" message in place of
                        // item lines.
                        if (ListUtils.isEmpty(data.data)) {
                            builder.setMessage("暂无订单");
                        } else {
                            String[] lines = new String[data.data.size()];
                            for (int i = 0; i < lines.length; i++) {
                                WithdrawOrderListResult order = data.data.get(i);
                                // Each line is the order's des, or its orderid when des is null,
                                // followed by the amount formatted by NumberUtil.formatMoney.
                                lines[i] = (order.des == null ? order.orderid : order.des) + "  + ¥" + NumberUtil.formatMoney(order.amount);
                            }
                            // The lines are only for display, and no click action is attached to
                            // them.
                            builder.setItems(lines, null);
                        }
                        builder.show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissProgress();
                        ToastUtils.showError(throwable);
                    }
                }));
    }

    /**
     * Type "1" is a withdrawal to a bank card and "2" to Alipay. Any other value, null included,
     * gets the generic "withdrawal" label.
     */
    static String typeText(String withdrawType) {
        if ("1".equals(withdrawType)) {
            return "提现到银行卡";
        } else if ("2".equals(withdrawType)) {
            return "提现到支付宝";
        }
        return "提现";
    }

    static String timeText(String updateTime) {
        // A missing update time leaves the cell blank.
        if (updateTime == null) {
            return "";
        }
        try {
            // Text that parses as a whole number after trimming goes to DateUtils.formatTime as a
            // timestamp. Any other text is read as "yyyy-MM-dd HH:mm:ss" and reformatted to
            // minutes.
            return DateUtils.formatTime(Long.parseLong(updateTime.trim()), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return DateUtils.reformatDate(updateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        }
    }

    static void bindStatus(TextView view, String status) {
        // Rows are recycled, so every branch sets both colour and text. Statuses "1", "2" and "3"
        // read under review, rejected and withdrawn. Any other code blanks the text, so a previous
        // row's label cannot linger.
        if ("1".equals(status)) {
            view.setTextColor(0xFFFF5A5F);
            view.setText("审核中");
        } else if ("2".equals(status)) {
            view.setTextColor(0xFF666666);
            view.setText("审核拒绝");
        } else if ("3".equals(status)) {
            view.setTextColor(0xFF30A080);
            view.setText("已提现");
        } else {
            view.setTextColor(0xFF666666);
            view.setText("");
        }
    }

    class RecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_withdrawals_record, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Captured as final so the click listener below opens this row's record.
            final WithdrawRecordResult.ListEntity record = records.get(position);
            holder.type.setText(typeText(record.withdrawtype));
            holder.price.setText("¥" + NumberUtil.formatMoney(record.price));
            holder.time.setText(timeText(record.updatetime));
            bindStatus(holder.status, record.status);
            // The listener is replaced on every bind, so a recycled row opens the orders of the
            // record it now shows, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOrders(record);
                }
            });
            return convertView;
        }
    }

    static class ViewHolder {
        final TextView type;
        final TextView price;
        final TextView time;
        final TextView status;

        ViewHolder(View view) {
            type = (TextView) view.findViewById(R.id.withdraw_type);
            price = (TextView) view.findViewById(R.id.withdraw_price);
            time = (TextView) view.findViewById(R.id.withdraw_time);
            status = (TextView) view.findViewById(R.id.withdraw_status);
        }
    }
}
