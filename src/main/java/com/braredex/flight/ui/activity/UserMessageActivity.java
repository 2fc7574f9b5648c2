/*
 * Loads the user's messages page by page into a ListView whose adapter reads the shared messages
 * list that loadData fills. onCreate starts the first load with type 0. initViews wires
 * pull-to-refresh to type 1 and load-more to type 2, and load-more is switched on only after a
 * full page arrives. Tapping a row goes through openMessage, which marks an unread message read on
 * the server before changing the local copy, and opens the message's link in WebViewActivity when
 * it has one.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.flight.data.Data;
import com.braredex.flight.data.MessageBean;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages, PAGE_SIZE to a page. Tapping an unread message marks it read (is_read "1")
 * and asks the main screen to recount unread messages; a message with a link opens it.
 */
public class UserMessageActivity extends BaseActivity {
    static final int PAGE_SIZE = 20;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;
    @BindView(R.id.list)
    ListView list;

    /**
     * Written by loadData and read by MessageAdapter. It is final and is cleared and refilled in
     * place, so the adapter always reads the same list object.
     */
    final List<MessageBean> messages = new ArrayList<>();
    MessageAdapter adapter;
    /**
     * Last page that loaded successfully. A failed request leaves it unchanged, so a retried
     * load-more asks for the same next page.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // Type 0 is the first load, so no refresh or load-more indicator has to be finished when
        // it returns.
        requestDataDefault(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMessage(adapter.getItem(position));
            }
        });
        // Stays off until a successful load shows that more rows may follow.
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
        return getString(R.string.user_message_title);
    }

    /**
     * Type 0 is the first load, 1 a pull-to-refresh (both from page 1), 2 the next page.
     */
    @Override
    public void loadData(final int type) {
        // Example: with currentPage 3, type 2 asks for page 4, while types 0 and 1 ask for page 1
        // whatever currentPage holds.
        final int page = type == 2 ? currentPage + 1 : 1;
        addSubscription(userStore.getMessageList(String.valueOf(PAGE_SIZE), String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<List<MessageBean>>>() {
                    @Override
                    public void onNext(Data<List<MessageBean>> data) {
                        // Paging advances only here, on success, so a failed request leaves it
                        // where it was.
                        currentPage = page;
                        // A page of exactly PAGE_SIZE (20) rows means more may follow, while 7
                        // rows means this was the last page. ListUtils.getSize is used because
                        // data.data may be null.
                        boolean fullPage = ListUtils.getSize(data.data) == PAGE_SIZE;
                        if (type == 2) {
                            listViewFrame.loadMoreComplete(fullPage);
                        } else {
                            if (type == 1) {
                                listViewFrame.refreshComplete();
                            }
                            // Types 0 and 1 restart the list. Load-more is enabled only if the
                            // first page was full, and the old rows are dropped before the new
                            // ones are added.
                            listViewFrame.setLoadMoreEnable(fullPage);
                            messages.clear();
                        }
                        if (data.data != null) {
                            messages.addAll(data.data);
                        }
                        adapter.notifyDataSetChanged();
                        // The row count decides whether the empty-state text is shown.
                        showMessage(messages.size(), getString(R.string.user_message_empty));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (type == 1) {
                            listViewFrame.refreshComplete();
                        } else if (type == 2) {
                            // After a failed load-more, true keeps load-more available so the user
                            // can try again, and the unchanged currentPage makes that retry ask
                            // for the same page.
                            listViewFrame.loadMoreComplete(true);
                        }
                        showErrorDefault(type);
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    void openMessage(final MessageBean message) {
        // Only messages whose is_read is not "1" (null included) are sent to the server. Messages
        // already read go straight to the link check.
        if (!"1".equals(message.is_read)) {
            addSubscription(userStore.setMessageRead(message.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Data>() {
                        @Override
                        public void onNext(Data data) {
                            // The local flag changes only after the server accepts. If the request
                            // fails, the unread dot stays.
                            message.is_read = "1";
                            adapter.notifyDataSetChanged();
                            // An empty MessageBean serves only as an event for subscribers of that
                            // type on eventBus.
                            eventBus.post(new MessageBean());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        }
        // The link opens at once, without waiting for the read request. A message with a null or
        // empty link is only marked read.
        if (!TextUtils.isEmpty(message.link)) {
            startActivity(WebViewActivity.newIntent(activity, message.link, message.imgUrl));
        }
    }

    class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public MessageBean getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row recycling: a new row inflates the layout and keeps its ViewHolder in the tag,
            // and a recycled row reuses that holder.
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_user_message, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bind(getItem(position));
            return convertView;
        }
    }

    static class ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;
        final View unread;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.message_title);
            content = (TextView) view.findViewById(R.id.message_content);
            time = (TextView) view.findViewById(R.id.message_time);
            unread = view.findViewById(R.id.message_unread);
        }

        void bind(MessageBean message) {
            title.setText(message.title);
            content.setText(message.content);
            time.setText(message.create_time);
            // INVISIBLE rather than GONE keeps the dot's space in the layout, so read and unread
            // rows line up.
            unread.setVisibility("1".equals(message.is_read) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
