/*
 * Shows the partner's linked customers from httpClient.registerCustomer, one tab at a time, with
 * pull-to-refresh and load-more. loadData takes a request type: 1 for a pull refresh, 2 for
 * appending the next page, and any other value for a fresh first page. loadData, switchType and
 * the tab handlers share offset, pageSize and userType. A tab switch empties the list and reloads
 * it from scratch, and every reply updates both tab counts.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.AssociatedUsersResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The customers linked to the partner, in two tabs: those who have registered and those who have
 * not. Each tab pages by pageSize rows; the tab titles carry the counts the server sends.
 */
public class AssociatedUsersActivity extends BaseActivity {
    /**
     * Values sent as the user type to registerCustomer; userType always holds one of them.
     */
    public static final String TYPE_REGISTERED = "1";
    public static final String TYPE_UNREGISTERED = "0";
    /**
     * Group name that loadData's subscriptions are added under, so that switchType can clear them
     * together.
     */
    static final String USERS_GROUP = "users";

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.registered_tab)
    TextView registeredTab;
    @BindView(R.id.unregistered_tab)
    TextView unregisteredTab;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;
    @BindView(R.id.list)
    ListView list;

    /**
     * Rows shown in the list. A first-page or refresh reply replaces them; a load-more reply
     * appends to them.
     */
    public final List<AssociatedUsersResult.AssociatedUsersItemResult> users = new ArrayList<>();
    String userType = TYPE_REGISTERED;
    private UserAdapter adapter;
    /**
     * Row offset of the last page asked for. It moves by pageSize on each load-more and goes back
     * to 0 for the other types.
     */
    int offset = 0;
    int pageSize = 20;

    public static Intent newIntent(Context context) {
        return new Intent(context, AssociatedUsersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associated_users);
        // Starts the first load with type 0.
        requestDataDefault(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        adapter = new UserAdapter();
        list.setAdapter(adapter);
        // Load-more stays off until a reply brings a full page.
        listViewFrame.setLoadMoreEnable(false);
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh reloads the first page as type 1, so the refresh header is closed
                // when the reply arrives.
                requestDataDefault(1);
            }
        });
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Type 2 asks for the page after the rows already shown.
                requestDataDefault(2);
            }
        });
        // Both counts read 0 until the first reply fills them in.
        showTabs("0", "0");
    }

    @Override
    public String getTitleText() {
        return "关联用户";
    }

    @OnClick({R.id.registered_tab, R.id.unregistered_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registered_tab:
                switchType(TYPE_REGISTERED);
                break;
            case R.id.unregistered_tab:
                switchType(TYPE_UNREGISTERED);
                break;
        }
    }

    void switchType(String type) {
        // Tapping the tab that is already shown does nothing, so the list is not reloaded.
        if (type.equals(userType)) {
            return;
        }
        userType = type;
        // Before the reload, the load group is cleared, any open refresh or load-more indicator is
        // closed with load-more off, and the old rows are removed. The type 0 load then resets
        // offset, so the new tab starts empty at row 0.
        getSubject(USERS_GROUP).clear();
        listViewFrame.refreshComplete();
        listViewFrame.loadMoreComplete(false);
        users.clear();
        adapter.notifyDataSetChanged();
        // Null counts keep the tab texts as they are and only recolor the tabs for the new type.
        showTabs(null, null);
        requestDataDefault(0);
    }

    void showTabs(String registeredCount, String unregisteredCount) {
        if (registeredCount != null) {
            registeredTab.setText("已注册(" + registeredCount + ")");
        }
        if (unregisteredCount != null) {
            unregisteredTab.setText("未注册(" + unregisteredCount + ")");
        }
        // The selected tab uses c_00a699 and the other uses text_gray.
        boolean registered = TYPE_REGISTERED.equals(userType);
        registeredTab.setTextColor(ContextCompat.getColor(activity, registered ? R.color.c_00a699 : R.color.text_gray));
        unregisteredTab.setTextColor(ContextCompat.getColor(activity, registered ? R.color.text_gray : R.color.c_00a699));
    }

    @Override
    public void loadData(final int type) {
        // With pageSize 20, the first load asks for offset 0, then load-more asks for 20 and then
        // 40. A refresh or a first load goes back to 0.
        if (type == 2) {
            offset += pageSize;
        } else {
            offset = 0;
        }
        addSubscription(httpClient.registerCustomer(String.valueOf(offset), String.valueOf(pageSize), userType, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<AssociatedUsersResult>>() {
                    @Override
                    public void onNext(Data<AssociatedUsersResult> data) {
                        // A missing data or list gives an empty page rather than an error, and
                        // missing counts show as 0.
                        List<AssociatedUsersResult.AssociatedUsersItemResult> page = new ArrayList<>();
                        if (data.data != null) {
                            if (data.data.list != null) {
                                page.addAll(data.data.list);
                            }
                            showTabs(data.data.regCnt == null ? "0" : data.data.regCnt, data.data.unRegCnt == null ? "0" : data.data.unRegCnt);
                        }
                        if (type == 2) {
                            // Load-more stays available only if this page was full. With pageSize
                            // 20, a page of 20 keeps it on and a page of 7 ends it.
                            listViewFrame.loadMoreComplete(page.size() == pageSize);
                        } else {
                            if (type == 1) {
                                listViewFrame.refreshComplete();
                            }
                            // A new first page replaces the rows, and load-more is switched on
                            // only when that page was full.
                            listViewFrame.setLoadMoreEnable(page.size() == pageSize);
                            users.clear();
                        }
                        users.addAll(page);
                        adapter.notifyDataSetChanged();
                        // The empty message depends on all the rows, not just the last page.
                        if (users.isEmpty()) {
                            showMessage(0, "暂无关联用户");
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
                            // A failed load-more rolls offset back, for example from 40 to 20, so
                            // the next attempt asks for the same page. Load-more is left enabled
                            // for that retry.
                            offset -= pageSize;
                            listViewFrame.loadMoreComplete(true);
                        }
                        showErrorDefault(type);
                        ToastUtils.showError(throwable);
                    }
                }), USERS_GROUP);
    }

    class UserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the holder kept in its tag; a new row is inflated and given
            // one.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_associated_users, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AssociatedUsersResult.AssociatedUsersItemResult user = users.get(position);
            // The customer field is hidden in every row of this list.
            holder.customerTv.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(user.avatar)
                    .placeholder(R.drawable.chat_default_user_avatar)
                    .error(R.drawable.chat_default_user_avatar)
                    .into(holder.icon);
            // The country code comes first, followed by a space, then the phone. A null part is
            // left out.
            holder.phone.setText((user.countrycode == null ? "" : user.countrycode + " ") + (user.phone == null ? "" : user.phone));
            // updatetime is reformatted when it parses as "yyyy-MM-dd HH:mm". Otherwise it is
            // shown as raw text, or as empty when null.
            Date date = DateUtils.parseDate(user.updatetime, "yyyy-MM-dd HH:mm");
            holder.time.setText(date == null ? (user.updatetime == null ? "" : user.updatetime) : DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            // Only status 1 counts as registered and is shown in green. Any other value shows as
            // unregistered in red.
            if (user.status == 1) {
                holder.status.setTextColor(ContextCompat.getColor(activity, R.color.green));
                holder.status.setText("已注册");
            } else {
                holder.status.setTextColor(ContextCompat.getColor(activity, R.color.red));
                holder.status.setText("未注册");
            }
            return convertView;
        }
    }

    /**
     * Views of one row, looked up once and kept in the row's tag for reuse.
     */
    static class ViewHolder {
        final ImageView icon;
        final TextView status;
        final TextView phone;
        final TextView time;
        final TextView customerTv;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            status = (TextView) view.findViewById(R.id.status);
            phone = (TextView) view.findViewById(R.id.phone);
            time = (TextView) view.findViewById(R.id.time);
            customerTv = (TextView) view.findViewById(R.id.customer_tv);
        }
    }
}
