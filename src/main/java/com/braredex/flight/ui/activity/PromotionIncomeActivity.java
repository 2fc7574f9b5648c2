/*
 * Shows an income screen with a header holding the balance, the total income and three counts,
 * above a paged list of income orders, with a search panel over orders and customers on top.
 * onCreate calls requestDataDefault(0). The refresh and load-more handlers pass 1 and 2, which are
 * the codes loadData handles. loadData fetches a page, stores the response in incomeResult, merges
 * its rows into incomeList and hands them to IncomeAdapter. ViewHolder.bindData turns each order's
 * type and status code into a label, an icon and a colored status. Typing in the search box
 * queries the server and fills SpokenAdapter and CustomerAdapter, and each section is shown only
 * when it has results.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.CooperationIncomeResult;
import com.braredex.flight.data.CustomerSearchResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.MyCardBean;
import com.braredex.flight.holder.EmptyHolderD;
import com.braredex.flight.ui.view.InterceptTouchView;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.NumberUtil;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PromotionIncomeActivity extends BaseActivity {


    /**
     * Pull-to-refresh container around the income list. It also drives load-more, and loadData's
     * callbacks end its refresh and load-more states.
     */
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;
    @BindView(R.id.list)
    ListView list;

    /**
     * Most recent successful page response. It stays null until the first onNext, and the apply
     * button reads withdrawAmount from it.
     */
    public CooperationIncomeResult incomeResult;
    /**
     * Row offset sent with the next request. It is 0 for types 0 and 1, is advanced by pageSize
     * before a load-more, and is moved back if that load-more fails.
     */
    int pageOffset = 0;
    /**
     * Rows asked for per request. A response with exactly this many rows is taken to mean more
     * rows may follow.
     */
    int pageSize = 20;
    private IncomeAdapter incomeAdapter;

    /**
     * Header views found in initViews and filled from incomeResult after each successful load.
     */
    private TextView allIncomeText;
    private TextView paidNumText;
    private TextView unpaidNumText;
    private TextView relatedNumText;
    /**
     * Sits in the header and is shown by showList when the income list is empty.
     */
    private TextView noDataText;

    private TextView balanceText;
    private Button applyButton;
    private ImageButton backButton;
    private ImageView moreButton;
    /**
     * Used only as the parent when inflating the more-menu layout.
     */
    @BindView(R.id.zz_framelayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Overlay made visible while the more popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.gray_layout)
    View grayLayout;
    /**
     * Search panel, opened from the popup's search entry and closed by search_cancel.
     */
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_bg)
    InterceptTouchView mSearchBg;
    /**
     * The first of two search result lists. Orders go here through spokenAdapter, and customers go
     * to the next list through customerAdapter. Each list is hidden when its part of the response
     * is empty.
     */
    @BindView(R.id.ll_row_one)
    MyFixedListView mSpokenList;
    @BindView(R.id.ll_row_two)
    MyFixedListView mCustomerList;
    /**
     * Scroll view holding both result lists. It is hidden whenever the search text has no
     * non-space characters.
     */
    @BindView(R.id.search_scroll)
    ScrollView mSearchScroll;
    @BindView(R.id.no_more_icon)
    ImageView mBg;
    @BindView(R.id.tv_no_more_des)
    TextView mDes;
    @BindView(R.id.tv_to_advisory)
    TextView mAdvisory;
    /**
     * Shown by the search callback when both result lists are empty, and hidden by search_cancel.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.textView4)
    TextView mAdvisoryTxt;
    public SpokenAdapter spokenAdapter;
    public CustomerAdapter customerAdapter;

    /**
     * Builds a plain Intent for this screen with no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PromotionIncomeActivity.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * Builds the list header and the three adapters, then wires every click, refresh, load-more
     * and search listener. No request starts here.
     */
    @Override
    public void initViews() {
        incomeAdapter = new IncomeAdapter();
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header comes from a separately inflated layout, so its views are found on
        // headerLayout with findViewById instead of through @BindView fields.
        View headerLayout = inflater.inflate(R.layout.promotion_income_header, null);
        backButton = (ImageButton) headerLayout.findViewById(R.id.back);
        moreButton = (ImageView) headerLayout.findViewById(R.id.iv);
        allIncomeText = (TextView) headerLayout.findViewById(R.id.all_income);
        paidNumText = (TextView) headerLayout.findViewById(R.id.paied_num);
        unpaidNumText = (TextView) headerLayout.findViewById(R.id.unpaied_num);
        relatedNumText = (TextView) headerLayout.findViewById(R.id.related_num);
        balanceText = (TextView) headerLayout.findViewById(R.id.income_balance);
        noDataText = (TextView) headerLayout.findViewById(R.id.no_data);
        applyButton = (Button) headerLayout.findViewById(R.id.apply_withdraw);
        // The header is added before setAdapter. On older Android versions ListView throws if a
        // header is added after an adapter is set.
        list.addHeaderView(headerLayout);
        list.setAdapter(incomeAdapter);
        // Both search adapters exist before any search response can call setItems on them.
        spokenAdapter = new SpokenAdapter();
        mSpokenList.setAdapter(spokenAdapter);
        customerAdapter = new CustomerAdapter();
        mCustomerList.setAdapter(customerAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // Each tap on the more icon inflates a new popup and wires its four entries. Nothing is
        // kept between taps.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // zzFrameLayout only supplies layout params for the inflated menu. The false
                // argument keeps the menu from being attached to it.
                View customView = getLayoutInflater().inflate(R.layout.layout_more_info, zzFrameLayout, false);
                TextView more_search= (TextView) customView.findViewById(R.id.more_search);
                TextView more_record= (TextView) customView.findViewById(R.id.more_record);
                TextView more_record_rules= (TextView) customView.findViewById(R.id.more_record_rules);
                TextView more_cancle= (TextView) customView.findViewById(R.id.more_cancle);
                // The popup spans the full width and wraps its content height. The true argument
                // makes it focusable, which setFocusable repeats.
                final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // A background drawable is set because, on older Android versions, a PopupWindow
                // only dismisses on outside touches when it has one.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
                popupWindow.setAnimationStyle(R.style.popwin_animation);
                // The popup is anchored to the bottom of the window's decor view. grayLayout
                // becomes visible at the same time and stays so until the dismiss listener runs.
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                grayLayout.setVisibility(View.VISIBLE);
                // Every way of closing the popup goes through this listener: an outside touch,
                // cancel, or the search entry. So the overlay is always hidden again.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        grayLayout.setVisibility(View.GONE);
                    }
                });
                // The popup is dismissed first, which also hides grayLayout, and then the search
                // panel is opened.
                more_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        mSearchLayout.setVisibility(View.VISIBLE);
                    }
                });
                // The record and rules entries start their screens without dismissing the popup.
                more_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WithdrawalsRecordActivity.createIntent(activity));
                    }
                });

                more_record_rules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WithdrawalsRecordRulesActivity.createIntent(activity));
                    }
                });

                more_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

            }
        });
        // Each tap fetches the card list again. The progress dialog shown first is closed in
        // onCompleted on success or in onError on failure.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否绑定过银行卡
                showDefaultProgress();
                httpClient.getMyCards()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Data<List<MyCardBean>>>() {
                            @Override
                            public void onNext(Data<List<MyCardBean>> data) {
                                // With at least one card, the next screen gets
                                // incomeResult.withdrawAmount converted to a string and a new
                                // ArrayList copy of the cards.
                                if (ListUtils.size(data.data) > 0) {
                                    //已绑定银行卡 去申请页面
                                    startActivity(PromotionApplyWithdrawActivity.newIntent(activity,
                                            String.valueOf(incomeResult.withdrawAmount), new ArrayList<>(data.data)));
                                } else {
                                    //去添加银行卡页面
                                    startActivity(new Intent(activity, PromotionAddWithdrawWayActivity.class));
                                }
                            }

                            @Override
                            public void onCompleted() {
                                dismissProgress();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                dismissProgress();
                                ToastUtils.showError(throwable);
                            }
                        });
            }
        });

        // The three header count texts act as links: paid, unpaid, and related users each open
        // their own list screen.
        paidNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PromotionTransactionListActivity.newIntent(activity));
            }
        });

        unpaidNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PromotionUnpayListActivity.createIntent(activity));
            }
        });
        relatedNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AssociatedUsersActivity.newIntent(activity));
            }
        });
        // Pull-to-refresh passes 1 and load-more passes 2. These are the same codes loadData
        // handles.
        listViewFrame.setPtrHandler(new com.chanven.lib.cptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(com.chanven.lib.cptr.PtrFrameLayout frame) {
                requestDataDefault(1);
            }
        });
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                requestDataDefault(2);

            }
        });
        // Only onTextChanged does work. beforeTextChanged and afterTextChanged are empty.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed anywhere in the text. For example, "13 8" searches for "138",
                // and input made only of spaces counts as empty and hides the results scroll view.
                final String str = s.toString().replace(" ", "");
                if (TextUtils.isEmpty(str)) {
                    mSearchScroll.setVisibility(View.GONE);
                } else {
                    // Every change that leaves non-space text sends its own search request through
                    // config, and each response is applied as it arrives.
                    mSearchScroll.setVisibility(View.VISIBLE);
                    config
                            .searchCustomers(str)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Data<CustomerSearchResult>>() {
                                @Override
                                public void onNext(Data<CustomerSearchResult> data) {
                                    // Each section is shown and refilled only when its list has
                                    // entries. When a section is hidden, its adapter keeps the
                                    // items from the last non-empty result.
                                    if (!ListUtils.isEmpty(data.data.spokenList)) {
                                        mSpokenList.setVisibility(View.VISIBLE);
                                        spokenAdapter.setItems(data.data.spokenList);

                                    } else {
                                        mSpokenList.setVisibility(View.GONE);
                                    }
                                    if (!ListUtils.isEmpty(data.data.customerList)) {
                                        mCustomerList.setVisibility(View.VISIBLE);
                                        customerAdapter.setItems(data.data.customerList);
                                    } else {
                                        mCustomerList.setVisibility(View.GONE);
                                    }
                                    // The no-data block appears only when both lists are empty.
                                    // Its consult link gets a fresh listener on each such
                                    // response, replacing the previous one.
                                    if (ListUtils.isEmpty(data.data.spokenList) && ListUtils.isEmpty(data.data.customerList)) {
                                        mNoDataLayout.setVisibility(View.VISIBLE);
                                        mAdvisory.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openServiceChat();
                                            }
                                        });
                                    } else {
                                        mNoDataLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                // A failed search only shows a toast. The sections and the no-data
                                // block keep their last state.
                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.showError(throwable);
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the header's no-data text and clears the list when listEntities is empty. Otherwise it
     * hides that text and hands the rows to the adapter.
     */
    void showList(List<CooperationIncomeResult.ListEntity> listEntities) {
        if (!ListUtils.isEmpty(listEntities)) {
            noDataText.setVisibility(View.GONE);
            incomeAdapter.setItems(listEntities);
        } else {
            noDataText.setVisibility(View.VISIBLE);
            // The empty list passed here is immutable, but setItems only reads from it.
            incomeAdapter.setItems(Collections.<CooperationIncomeResult.ListEntity>emptyList());
        }
    }

    // type: 0 initial load, 1 pull-to-refresh, 2 load more
    @Override
    public void loadData(final int type) {
        // Types 0 and 1 both restart from offset 0. They differ only in the callbacks, where type
        // 1 must also end the pull-to-refresh indicator.
        if (type == 0) {
            pageOffset = 0;
        } else if (type == 1) {
            pageOffset = 0;
        } else if (type == 2) {
            // For example, after two load-mores with pageSize 20 the offset is 40. A failed
            // load-more rolls it back, so the next load-more asks for the same page again.
            pageOffset += pageSize;
        }
        // pageOffset is read here, after the adjustment above, and is sent as text along with
        // pageSize. The third argument is the same on every call.
        addSubscription(httpClient.getCooperationIncomeOrders(String.valueOf(pageOffset), String.valueOf(pageSize), "2")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<CooperationIncomeResult>>() {
                    @Override
                    public void onNext(Data<CooperationIncomeResult> data) {
                        // Every successful page replaces incomeResult, including a load-more page.
                        // The header below is rewritten from it each time.
                        incomeResult = data.data;
                        if (type == 2) {
                            // Load-more stays available only if this page came back full. With
                            // pageSize 20, a page of 20 rows allows another load, and a page of 13
                            // rows ends it.
                            listViewFrame.loadMoreComplete(ListUtils.size(incomeResult.list) == pageSize);
                            // New rows are appended to incomeList, and the whole accumulated list
                            // is handed to the adapter again.
                            incomeList.addAll(incomeResult.list);
                            PromotionIncomeActivity.this.showEmptyMessage(ListUtils.size(incomeList));
                            showList(incomeList);
                        } else {
                            // Types 0 and 1 replace the list. Only the pull gesture started a
                            // refresh, so only type 1 calls refreshComplete.
                            if (type == 1) {
                                listViewFrame.refreshComplete();
                            }
                            // The full-page rule used for load-more also decides here whether
                            // load-more is offered after a first page.
                            listViewFrame.setLoadMoreEnable(ListUtils.size(incomeResult.list) == pageSize);
                            incomeList.clear();
                            incomeList.addAll(incomeResult.list);
                            PromotionIncomeActivity.this.showEmptyMessage(ListUtils.size(incomeList));
                            showList(incomeList);
                        }
                        showEmptyMessage(1);
                        // The balance is shown as returned, after the currency string. The total
                        // goes through NumberUtil.format first and gets its own text prefix.
                        balanceText.setText(getString(R.string.rmb) + incomeResult.withdrawAmount);
                        allIncomeText.setText("累计收入  " + getString(R.string.rmb) + NumberUtil.format(incomeResult.totalAmount));
                        // Each count becomes two lines: the number, then a label. The label part
                        // is restyled to 12dp and a fixed color. For unpaidCount 3 the text is
                        // "3\n未支付". indexOf finds the label at index 2, so both spans cover 2 to 5
                        // and the number keeps its normal size.
                        String str = incomeResult.unpaidCount + "\n未支付";
                        SpannableString string = new SpannableString(str);
                        string.setSpan(new AbsoluteSizeSpan(12, true), str.indexOf("未"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        string.setSpan(new ForegroundColorSpan(Color.parseColor("#979797")), str.indexOf("未"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        unpaidNumText.setText(string);
                        // The paid count uses the same two-line pattern. Its spans start at the
                        // first character of its own label.
                        String str2 = incomeResult.paidCount + "\n已支付";
                        SpannableString string2 = new SpannableString(str2);
                        string2.setSpan(new AbsoluteSizeSpan(12, true), str2.indexOf("已"), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        string2.setSpan(new ForegroundColorSpan(Color.parseColor("#979797")), str2.indexOf("已"), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        paidNumText.setText(string2);
                        // The related-user count follows the same pattern. Its spans start at "关",
                        // the first character of its label.
                        String str3 = incomeResult.customerCount + "\n关联用户";
                        SpannableString string3 = new SpannableString(str3);
                        string3.setSpan(new AbsoluteSizeSpan(12, true), str3.indexOf("关"), str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        string3.setSpan(new ForegroundColorSpan(Color.parseColor("#979797")), str3.indexOf("关"), str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        relatedNumText.setText(string3);
                        // The apply button is disabled only when withdrawAmount equals the string
                        // "0". Any other value enables it, so a later load can turn it back on.
                        if ("0".equals(incomeResult.withdrawAmount)) {
                            applyButton.setClickable(false);
                            applyButton.setEnabled(false);
                        } else {
                            applyButton.setClickable(true);
                            applyButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // On failure, incomeResult, incomeList and the header stay as they were.
                    @Override
                    public void onError(Throwable throwable) {
                        // Type 1 ends the pull indicator. Type 2 undoes its offset step and passes
                        // true, so the load-more footer stays usable for a retry.
                        if (type == 1) listViewFrame.refreshComplete();
                        if (type == 2) {
                            pageOffset -= pageSize;
                            listViewFrame.loadMoreComplete(true);
                        }
                        PromotionIncomeActivity.this.showErrorDefault(0);
                        ToastUtils.showError(throwable);
                    }
                }));
    }

    /**
     * Holds every row loaded since the last type 0 or 1 load, and load-more appends to it.
     * Although it is declared after loadData, it is an instance field and is initialized before
     * any method runs.
     */
    public List<CooperationIncomeResult.ListEntity> incomeList = new LinkedList<>();

    /**
     * Adapter for the main income list. It keeps its own copy of the rows, which setItems replaces
     * wholesale, and builds each row with ViewHolder.
     */
    class IncomeAdapter extends BaseAdapter {

        List<CooperationIncomeResult.ListEntity> items = new ArrayList<>();

        /**
         * Returns null for any index outside the list instead of throwing. getView relies on this
         * when it looks up the row before position 0.
         */
        public CooperationIncomeResult.ListEntity getItemAt(int i) {
            if (i >= 0 && i < getCount()) {
                return items.get(i);
            }
            return null;
        }

        /**
         * The rows are copied into items. Later changes to the caller's list only show after the
         * next setItems.
         */
        public void setItems(List<CooperationIncomeResult.ListEntity> listEntities) {
            items.clear();
            items.addAll(listEntities);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.size(items);

        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. BaseAdapter does not declare stable ids, so ListView does
            // not rely on these values.
            return 0;
        }

        /**
         * position counts from the first income row. The header added in initViews is handled by
         * ListView and never reaches this method.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new view gets its ViewHolder stored as the tag, and a recycled view yields that
            // same holder back. This works because every view built here carries one.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_promotion_all_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            int preYear = 0;
            int preMonth = 0;
            // For the first row, position - 1 is -1 and getItemAt returns null. preYear and
            // preMonth then stay 0, so the comparison below is against year 0.
            CooperationIncomeResult.ListEntity preEntity = getItemAt(position - 1);
            if (preEntity != null) {
                Calendar preCalendar = Calendar.getInstance();
                // updatetime is parsed with the seconds pattern, and only its year and month are
                // kept for the comparison.
                preCalendar.setTime(DateUtils.parseDate(preEntity.updatetime, "yyyy-MM-dd HH:mm:ss"));
                preYear = preCalendar.get(Calendar.YEAR);
                preMonth = preCalendar.get(Calendar.MONTH);
            }
            final CooperationIncomeResult.ListEntity entity = getItemAt(position);
            Calendar currentCalendar = Calendar.getInstance();
            Date date = DateUtils.parseDate(entity.updatetime, "yyyy-MM-dd HH:mm:ss");
            currentCalendar.setTime(date);
            // Calendar.MONTH is zero-based on both sides, so only equal year and month pairs
            // match. For two consecutive rows updated in the same month, the second takes the GONE
            // branch and the first does not.
            if (currentCalendar.get(Calendar.YEAR) == preYear
                    && currentCalendar.get(Calendar.MONTH) == preMonth) {
                holder.month.setVisibility(View.GONE);
            } else {
                holder.month.setVisibility(View.VISIBLE);
                holder.month.setText(DateUtils.formatDate(date, "yyyy年MM月"));
            }
            holder.month.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
            // bindData fills the rest of the row from entity after the month and line views are
            // set.
            holder.bindData(entity);
            // A new listener is attached on each bind, because a recycled row must open the entity
            // it shows now rather than the one it was created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 收益详情页
                    startActivity(PromotionTransactionDetailActivity.createIntentWithDetails(PromotionIncomeActivity.this, entity.custid, entity.orderid, entity.order_src_type, entity.orderStatus, entity.addprice, entity.splitratio, entity.amount, entity.des));
                }
            });
            return convertView;
        }
    }

    /**
     * Only search_cancel is bound here. Clearing the text fires the text watcher with an empty
     * string, which hides the results scroll view.
     */
    @OnClick(R.id.search_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                mNoDataLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                mSearchEt.setText("");
                // The keyboard is hidden only when an InputMethodManager is available and reports
                // itself active.
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null && manager.isActive()) {
                    manager.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
                }
                break;
        }
    }

    /**
     * Row holder for item_promotion_all_detail. ButterKnife.bind fills the annotated fields
     * through the generated binding class, which assigns them directly, so they must stay
     * non-private.
     */
    public static class ViewHolder {
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.contact)
        TextView contact;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.price_detail)
        TextView priceDetail;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Fills a reused row from one income entity: label, icon, colored status, time and
         * description.
         */
        public void bindData(CooperationIncomeResult.ListEntity entity) {
            // The price color and priceDetail visibility are reset first, because the holder is
            // reused across rows and may carry settings from a previous row.
            price.setTextColor(0xff333333);
            priceDetail.setVisibility(View.GONE);
            // order_src_type picks the row kind. "1" reads status, "2" and "4" read the integer
            // orderStatus, and "3" reads is_paied. Each kind sets its own label prefix and icon. A
            // type outside "1" to "4", or a code missing from the inner switch, leaves the text,
            // icon or status from the row this view showed before.
            switch (entity.order_src_type) {
                case "1":
                    price.setText("入住人：" + entity.username);
                    icon.setImageResource(R.drawable.promotion_house);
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
                    // Only the first two passengers are used. The first appears as
                    // surname/givenname, and the second adds ";" plus its surname and a suffix
                    // with the total count. With three passengers A B, C D and E F the text is
                    // "A/B;C......等3人". With one passenger it is "A/B", and with none only the
                    // prefix remains.
                    for (int i = 0; i < entity.passengers.size(); i++) {
                        if (i == 0) {
                            buffer.append(entity.passengers.get(i).surname);
                            buffer.append("/");
                            buffer.append(entity.passengers.get(i).givenname);
                        } else if (i == 1) {
                            buffer.append(";");
                            buffer.append(entity.passengers.get(i).surname);
                            buffer.append("......等");
                            buffer.append(entity.passengers.size());
                            buffer.append("人");
                        }
                    }
                    price.setText("乘机人：" + buffer.toString());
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
                    // The flight icon is set after the status switch and does not depend on
                    // orderStatus.
                    icon.setImageResource(R.drawable.promotion_flight);
                    break;
                case "3":
                    price.setText("联系人：" + entity.username);
                    icon.setImageResource(R.drawable.promotion_car);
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
                    price.setText("咨询人：" + entity.username);
                    icon.setImageResource(R.drawable.message_sell);
                    // Kind "4" uses its own orderStatus table, which starts at 1. Codes shared
                    // with kind "2" map to different labels here.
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
            // updatetime is parsed with seconds but shown only as month-day and hour-minute. des
            // fills the contact line.
            Calendar date = Calendar.getInstance();
            Date d = DateUtils.parseDate(entity.updatetime, "yyyy-MM-dd HH:mm:ss");
            date.setTime(d);
            time.setText(DateUtils.formatDate(d, "MM-dd HH:mm"));
            contact.setText(entity.des);
        }
    }

    /**
     * EventBus handler. An EmptyHolderD event makes the same requestDataDefault(0) call that
     * onCreate makes.
     */
    @Subscribe
    public void applyWithDrawSuccessEvent(EmptyHolderD event) {
        requestDataDefault(0);
    }

    /**
     * The content view is set before requestDataDefault(0) is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_income);
        requestDataDefault(0);
    }

    /**
     * Adapter for the order results of the search. It reuses the income row layout with
     * ViewHolder1 but fills it differently: no time, a phone line in priceDetail, and a section
     * title on the first row.
     */
    class SpokenAdapter extends BaseAdapter {
        List<CustomerSearchResult.SpokenListEntity> items = new ArrayList<>();

        public CustomerSearchResult.SpokenListEntity getItemAt(int i) {
            if (i >= 0 && i < getCount()) {
                return items.get(i);
            }
            return null;
        }

        public void setItems(List<CustomerSearchResult.SpokenListEntity> listEntities) {
            items.clear();
            items.addAll(listEntities);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.size(items);

        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder = null;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_promotion_all_detail, null);
                holder = new ViewHolder1(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder1) convertView.getTag();
            }

            // Row 0 turns its month view into the "订单" section title. Every other row hides it,
            // which also clears a title left on a recycled view.
            if (position == 0) {
                holder.month.setVisibility(View.VISIBLE);
                holder.month.setText("订单");
            } else {
                holder.month.setVisibility(View.GONE);

            }

            // The time view is hidden on every row, since order results show the phone line
            // instead.
            holder.time.setVisibility(View.GONE);
            final CustomerSearchResult.SpokenListEntity entity = getItemAt(position);

            // priceDetail is made visible on every row because the shared layout may arrive with
            // it hidden, and it carries the phone number here.
            holder.priceDetail.setVisibility(View.VISIBLE);

            holder.priceDetail.setText("手机号：" + entity.phonenumber);
            holder.contact.setText(entity.des);
            // The price color comes from a color resource here, while ViewHolder.bindData sets a
            // fixed value.
            holder.price.setTextColor(ContextCompat.getColor(PromotionIncomeActivity.this, R.color.text_black));
            // The status mapping matches ViewHolder.bindData case for case, except that kind "2"
            // shows username instead of a passenger list. Unlisted codes keep the recycled row's
            // previous status.
            switch (entity.order_src_type) {
                case "1":
                    holder.price.setText("入住人：" + entity.username);
                    holder.icon.setImageResource(R.drawable.promotion_house);
                    switch (entity.status) {
                        case "0":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.watit_deal);
                            break;
                        case "1":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status0);
                            break;
                        case "2":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.promotion_order_status1);
                            break;
                        case "3":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status8);
                            break;
                        case "4":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.flight_order_status7);
                            break;
                        case "5":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText("退款失败");
                            break;
                        case "6":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText("支付失败");
                            break;
                        case "7":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText("已入住");
                            break;
                        case "8":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText("已过期");
                            break;
                        case "9":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.flight_order_status5);
                            break;
                        case "10":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText("等待入住");
                            break;
                        case "11":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.watit_deal);
                            break;
                        case "12":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.no_cotact);
                            break;
                        case "13":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.contacted);
                            break;
                        case "20":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.pay_service_fee);
                            break;
                        case "21":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.pay_deposit);
                            break;
                        case "22":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.conform_deal);
                            break;
                    }
                    break;
                case "2":
                    holder.price.setText("乘机人：" + entity.username);
                    switch (entity.orderStatus) {
                        case 0:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.watit_deal);
                            break;
                        case 1:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.flight_order_status1);
                            break;
                        case 2:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.flight_order_status2);
                            break;
                        case 3:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.flight_order_status3);
                            break;
                        case 4:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status4);
                            break;
                        case 5:
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.flight_order_status5);
                            break;
                        case 6:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status6);
                            break;
                        case 7:
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.flight_order_status7);
                            break;
                        case 8:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status8);
                            break;
                        case 9:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.flight_order_status9);
                            break;
                        case 10:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status10);
                            break;
                        case 11:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status11);
                            break;
                        case 12:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.flight_order_status0);
                            break;
                        case 13:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText("待加价");
                            break;
                        case 20:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText("已出票");
                            break;
                    }
                    holder.icon.setImageResource(R.drawable.promotion_flight);
                    break;
                case "3":
                    holder.price.setText("联系人：" + entity.username);
                    holder.icon.setImageResource(R.drawable.promotion_car);
                    switch (entity.is_paied) {
                        case "0":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.transport_order_status0);
                            break;
                        case "1":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.transport_order_status1);
                            break;
                        case "2":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.transport_order_status2);
                            break;
                        case "3":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.transport_order_status3);
                            break;
                        case "4":
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.transport_order_status4);
                            break;
                        case "5":
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.transport_order_status5);
                            break;
                        case "6":
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.transport_order_status6);
                            break;
                    }
                    break;
                case "4":
                    holder.price.setText("咨询人：" + entity.username);
                    holder.icon.setImageResource(R.drawable.message_sell);
                    switch (entity.orderStatus) {
                        case 1:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.watit_deal);
                            break;
                        case 2:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.contacted);
                            break;
                        case 3:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.no_cotact);
                            break;
                        case 4:
                            holder.status.setTextColor(0xFFFF5A5F);
                            holder.status.setText(R.string.transport_order_status0);
                            break;
                        case 5:
                            holder.status.setTextColor(0xFF666666);
                            holder.status.setText(R.string.transport_order_status2);
                            break;
                        case 6:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText(R.string.pay_deposit);
                            break;
                        case 7:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText("确定交易额");
                            break;
                        case 8:
                            holder.status.setTextColor(0xFF30A080);
                            holder.status.setText("佣金已到账");
                            break;
                    }
                    break;
            }
            // As in IncomeAdapter, the listener is reattached per bind so a recycled row opens its
            // current entity.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 收益详情页
                    startActivity(PromotionTransactionDetailActivity.createIntentWithDetails(PromotionIncomeActivity.this, entity.custid, entity.orderid, entity.order_src_type, entity.orderStatus, entity.addprice, entity.splitratio, entity.amount, entity.des));
                }
            });
            return convertView;
        }
    }

    /**
     * Has the same fields and ids as ViewHolder but no bindData. SpokenAdapter writes to the
     * fields directly.
     */
    public static class ViewHolder1 {
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.contact)
        TextView contact;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.price_detail)
        TextView priceDetail;
        @BindView(R.id.line)
        View line;

        public ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapter for customer search results, built on item_associated_users with ViewHolder2. Its
     * rows get no click listener.
     */
    class CustomerAdapter extends BaseAdapter {
        List<CustomerSearchResult.CustomerListEntity> items = new ArrayList<>();

        public CustomerSearchResult.CustomerListEntity getItemAt(int i) {
            if (i >= 0 && i < getCount()) {
                return items.get(i);
            }
            return null;
        }

        public void setItems(List<CustomerSearchResult.CustomerListEntity> listEntities) {
            items.clear();
            items.addAll(listEntities);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.size(items);

        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_associated_users, null);
                holder = new ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            final CustomerSearchResult.CustomerListEntity entity = getItemAt(position);
            // Only row 0 shows the customer section title. Other rows hide it so a recycled first
            // row does not repeat it.
            if (position == 0) {
                holder.mCustomerTv.setVisibility(View.VISIBLE);
            } else {
                holder.mCustomerTv.setVisibility(View.GONE);
            }
            // Avatars load through Glide and are cropped to a circle. The default avatar shows
            // while loading and when loading fails.
            Glide.with(activity)
                    .load(entity.avatar)
                    .placeholder(R.drawable.chat_default_user_avatar)

                    .error(R.drawable.chat_default_user_avatar)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(activity)}).into(holder.mIcon);
            // The country code and number are joined with a single space.
            holder.mPhone.setText(entity.countrycode + " " + entity.phone);

            Calendar currentCalendar = Calendar.getInstance();
            // Customer times are parsed with a minute-precision pattern, unlike the order rows,
            // and are printed back with that same pattern.
            Date date = DateUtils.parseDate(entity.updatetime, "yyyy-MM-dd HH:mm");
            currentCalendar.setTime(date);
            holder.mTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            // Only "1" and "0" set the status. Any other value leaves the text and color from the
            // row this view showed before.
            if ("1".equals(entity.status)) {
                holder.mStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
                holder.mStatus.setText("已注册");
            } else if ("0".equals(entity.status)) {
                holder.mStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
                holder.mStatus.setText("未注册");
            }
            return convertView;
        }
    }


    /**
     * Row holder for item_associated_users. ButterKnife fills its package-private fields through
     * the generated ViewHolder2 binding.
     */
    public static class ViewHolder2 {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.phone)
        TextView mPhone;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.customer_tv)
        TextView mCustomerTv;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
