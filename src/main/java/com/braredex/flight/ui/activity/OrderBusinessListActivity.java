/*
 * Shows a paged list of booking entries, together with a search panel that suggests cities and
 * schools and filters the list by the one picked. loadData moves an offset by pageSize, asks the
 * server for one page and either replaces or extends the orders list, which is then copied into
 * OrderAdapter. A city or school suggestion row, or a tap on a #school# tag inside a booking text,
 * writes searchType and searchId and then asks for a refresh. Every later page request sends those
 * two fields, so the chosen filter holds until it is replaced. The two suggestion lists are filled
 * separately, from a lookup that runs on each edit of the search box.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import autolinklibrary.AutoLinkTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.OrderBusinessResult;
import com.braredex.flight.data.OrderBusinessSearchResult;
import com.braredex.flight.ui.view.InterceptTouchView;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.Md5Utils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class OrderBusinessListActivity extends BaseActivity {
    @BindView(R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.list_view)
    ListView mList;
    @BindView(R.id.customer_list)
    MyFixedListView mCustomerList;
    @BindView(R.id.spoken_list)
    MyFixedListView mSpokenList;
    @BindView(R.id.content1)
    ScrollView mSearchScroll;
    @BindView(R.id.layout_search)
    LinearLayout mSearchLayout;
    /**
     * Pull-to-refresh and load-more both come from this frame; loadData ends each cycle with
     * refreshComplete or loadMoreComplete so that its spinner stops.
     */
    @BindView(R.id.listview_frame)
    PtrClassicFrameLayout mListViewFrame;
    @BindView(R.id.gray_layout)
    View mGrayLayout;
    @BindView(R.id.search_bg)
    InterceptTouchView mSearchBg;
    @BindView(R.id.zz_frame_layout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.img_bg)
    ImageView mBg;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.advisory)
    TextView mAdvisory;
    @BindView(R.id.advisory_txt)
    TextView mAdvisoryTxt;
    private ImageView backButton;
    private OrderAdapter orderAdapter;
    /**
     * offset is the index of the first row of the page last asked for, and pageSize is how many
     * rows each request asks for.
     */
    int offset = 0;
    int pageSize = 20;
    /**
     * Builds an intent with no extras, so the screen opens with empty filters and the first page
     * of the unfiltered request.
     */
    public static Intent createIntent(Context from) {
        Intent it = new Intent(from, OrderBusinessListActivity.class);
        return it;
    }

    /**
     * Holds only the latest page from the server and is replaced on every successful response.
     */
    public List<OrderBusinessResult> pageResults;
    public List<OrderBusinessResult> orders = new LinkedList<>();//用于保存页面全量数据

    /**
     * searchType and searchId start empty and change only through a city row, a school row or a
     * #tag# click; every list request sends them.
     */
    public String searchType = "";
    public String searchId = "";
    /**
     * Holds the typed search text with every space removed; it drives the suggestion lookup and
     * the header label but is not sent with the list request.
     */
    public String searchKeyword = "";
    private TextView searchText;
    public CityAdapter cityAdapter;
    public SchoolAdapter schoolAdapter;

    /**
     * Null or empty input becomes an empty list, so setOrders, which calls addAll, never gets
     * null.
     */
    void showOrders(List<OrderBusinessResult> houseDatas) {
        if (!ListUtils.isEmpty(houseDatas)) {
            // The adapter copies the entries into its own list, so later changes to orders only
            // appear after this is called again.
            orderAdapter.setOrders(houseDatas);
        } else {
            orderAdapter.setOrders(Collections.emptyList());
        }
    }

    // action: 0 = initial load, 1 = refresh, 2 = load more
    @Override
    public void loadData(final int action) {
        // Both an initial load and a refresh start again from the first row.
        if (action == 0) {
            offset = 0;
        } else if (action == 1) {
            offset = 0;
        } else if (action == 2) {
            // Worked example: after the first page offset is 0, the first load-more asks from row
            // 20 and the second from row 40.
            offset = offset + pageSize;
        }
        // The fifth argument is always an empty string. The request runs on an IO thread and its
        // result comes back on the main thread, because the callbacks change views.
        addSubscription(
                config.searchOrderBusiness(offset, pageSize, searchType, searchId,"")
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            public void onSuccess(Data<List<OrderBusinessResult>> m) {
                                pageResults = m.data;
                                if (action == 2) {
                                    // true is passed only when a full page came back: 20 of 20
                                    // rows gives true, while a short page of 13 rows gives false
                                    // and ends further loading.
                                    mListViewFrame.loadMoreComplete(ListUtils.size(pageResults) == pageSize);
                                    // Appends to what is already shown: 20 initial rows plus one
                                    // full load-more makes 40 in orders.
                                    orders.addAll(pageResults);
                                    showEmptyMessage(ListUtils.size(orders));
                                    showOrders(orders);
                                } else {
                                    if (action == 1) {
                                        mListViewFrame.refreshComplete();
                                    }
                                    // After a reset, load-more is switched on only if the first
                                    // page was full.
                                    mListViewFrame.setLoadMoreEnable(ListUtils.size(pageResults) == pageSize);
                                    // Clearing first makes a refresh replace the old rows instead
                                    // of appending to them.
                                    orders.clear();
                                    orders.addAll(pageResults);
                                    showEmptyMessage(ListUtils.size(orders));
                                    showOrders(orders);
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed refresh must still stop the pull spinner, or the frame
                                // stays in its refreshing state.
                                if (action == 1) {
                                    mListViewFrame.refreshComplete();
                                } else if (action == 2) {
                                    // Rolls back the step made when the load-more started, so the
                                    // next attempt asks for the same page again: 40 goes back to
                                    // 20.
                                    offset = offset - pageSize;
                                    // Passing true leaves load-more switched on so the user can
                                    // try again.
                                    mListViewFrame.loadMoreComplete(true);
                                }
                                showErrorDefault(action);
                                ToastUtils.showError(e);
                            }

                            @Override
                            public void onNext(Object data) {
                                // Each emitted item is cast to Data and handled by onSuccess; an
                                // item of another type would throw here.
                                onSuccess((Data) data);
                            }
                        }));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Created here because loadData's success path hands its results to this adapter, so this
        // setup must run before the first response arrives.
        orderAdapter = new OrderAdapter();
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header holds the back button and the search label; it is inflated without a parent
        // and placed as the list's first row.
        View header = inflater.inflate(R.layout.activity_order_business_list_header, null);
        backButton = (ImageView) header.findViewById(R.id.search_back);
        searchText = (TextView) header.findViewById(R.id.search_tv);
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        mList.addHeaderView(header);
        mList.setAdapter(orderAdapter);

        // The city adapter goes into mSpokenList and the school adapter into mCustomerList.
        cityAdapter = new CityAdapter();
        mSpokenList.setAdapter(cityAdapter);
        schoolAdapter = new SchoolAdapter();
        mCustomerList.setAdapter(schoolAdapter);

        //点击返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击搜索
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the search panel; no request is sent until text is typed.
                mSearchLayout.setVisibility(View.VISIBLE);
            }
        });
        //搜索框中输入东西的文字变化监听
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All spaces are removed, inner ones included: " ab c" becomes "abc".
                searchKeyword = s.toString();
                searchKeyword = searchKeyword.replace(" ", "");
                // A keyword that is empty after stripping hides the suggestions and sends no
                // request.
                if (TextUtils.isEmpty(searchKeyword)) {
                    mSearchScroll.setVisibility(View.GONE);
                } else {
                    mSearchScroll.setVisibility(View.VISIBLE);
                    // Each edit that leaves a non-empty keyword sends its own suggestion request.
                    config.searchCitySchool(searchKeyword)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                public void onSuccess(Data<OrderBusinessSearchResult> m) {
                                    // Each section is shown only when its list has entries; an
                                    // empty section keeps its old rows but is hidden.
                                    if (!ListUtils.isEmpty(m.data.city)) {
                                        mSpokenList.setVisibility(View.VISIBLE);
                                        cityAdapter.setCities(m.data.city);
                                    } else {
                                        mSpokenList.setVisibility(View.GONE);
                                    }
                                    if (!ListUtils.isEmpty(m.data.school)) {
                                        mCustomerList.setVisibility(View.VISIBLE);
                                        schoolAdapter.setSchools(m.data.school);
                                    } else {
                                        mCustomerList.setVisibility(View.GONE);
                                    }
                                    //若返回的数据是空的
                                    if (ListUtils.isEmpty(m.data.city)
                                            && ListUtils.isEmpty(m.data.school)) {
                                        mNoDataLayout.setVisibility(View.VISIBLE);
                                        // setOnClickListener replaces any earlier listener, so
                                        // repeated empty results do not stack handlers.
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

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showError(e);
                                }

                                @Override
                                public void onNext(Object data) {
                                    onSuccess((Data) data);
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        //下拉刷新
        mListViewFrame.setPtrHandler(new com.chanven.lib.cptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(com.chanven.lib.cptr.PtrFrameLayout frame) {
                // A pull-down asks for a refresh with action 1, which resets offset and later
                // calls refreshComplete.
                requestDataDefault(1);
            }
        });
        //上滑加载更多
        mListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Reaching the end asks for action 2, which moves offset forward by one page.
                requestDataDefault(2);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_business_list);
        // The first request uses action 0, which resets offset like a refresh but never calls
        // refreshComplete.
        requestDataDefault(0);
    }

    @Override
    public String getTitleText() {
        return null;
    }


    @OnClick({R.id.search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                mNoDataLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                // The header shows the text as typed, spaces kept. searchType and searchId are
                // left unchanged, so this refresh uses the last chosen filter and not the typed
                // text.
                searchText.setText(mSearchEt.getText().toString());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method service exists and reports
                // itself active.
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
                }
                requestDataDefault(1);
                break;
        }
    }

    /**
     * Sets up a booking text so that the #...# part and URLs are tappable. A tag tap filters the
     * list by that school, and a URL tap opens the detail screen for the house.
     */
    public void applyAutoLinkStyle(AutoLinkTextView tv, final Context context, String text,
                                   final String schoolName, final String houseId,
                                   final String schoolId,final String searchId) {
        tv.addAutoLinkMode(autolinklibrary.AutoLinkMode.MODE_URL, autolinklibrary.AutoLinkMode.MODE_CUSTOM);
        // The non-greedy group matches the text between two hashes, so in "我在#X#订了" only "#X#"
        // becomes a custom link.
        tv.setCustomRegex("#([^#]+?)#");
        // Phone, email and mention colours are set, but only URL and custom modes are switched on
        // above.
        tv.setPhoneModeColor(ContextCompat.getColor(context, R.color.text_black));
        tv.setUrlModeColor(ContextCompat.getColor(context, R.color.c_00a699));
        tv.setCustomModeColor(ContextCompat.getColor(context, R.color.c_00a699));
        tv.setEmailModeColor(ContextCompat.getColor(context, R.color.text_black));
        tv.setMentionModeColor(ContextCompat.getColor(context, R.color.text_black));
        tv.setAutoLinkText(text);
        tv.setAutoLinkOnClickListener(new autolinklibrary.AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(autolinklibrary.AutoLinkMode autoLinkMode, String link) {
                switch (autoLinkMode) {
                    case MODE_CUSTOM:
                        searchType = "school";
                        // The qualified name is needed because the parameter searchId hides the
                        // field of the same name.
                        OrderBusinessListActivity.this.searchId = searchId;
                        // The header then shows the school name in place of the typed keyword.
                        searchKeyword = schoolName;
                        searchText.setText(searchKeyword);
                        requestDataDefault(1);
                        break;
                    case MODE_URL:
                        OrderBusinessListActivity.this.startActivity(
                                RentApartmentDetailActivity.newIntent(activity,houseId, schoolId)
                        );
                        break;
                }
            }
        });
    }

    /**
     * Feeds the city suggestion list from its own copy of the city entries.
     */
    class CityAdapter extends BaseAdapter {
        List<OrderBusinessSearchResult.CityEntity> cities = new ArrayList<>();

        public OrderBusinessSearchResult.CityEntity getCity(int position) {
            // A position outside the list returns null instead of throwing.
            return position >= 0 && position < getCount() ? cities.get(position) : null;
        }

        /**
         * Clears and copies, so the caller's list is not kept and each call fully replaces the
         * rows.
         */
        public void setCities(List<OrderBusinessSearchResult.CityEntity> cities) {
            this.cities.clear();
            this.cities.addAll(cities);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.size(cities);
        }

        @Override
        public Object getItem(int position) {
            return getCity(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 viewHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.order_business_serach_item, null);
                viewHolder = new ViewHolder1(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder1) convertView.getTag();
            }

            final OrderBusinessSearchResult.CityEntity city = getCity(position);
            // Only row 0 shows the section label. Other rows hide it on purpose, because a
            // recycled view may come from row 0 with the label still visible.
            if (position == 0) {
                viewHolder.mSearchType.setVisibility(View.VISIBLE);
                viewHolder.mSearchType.setText("城市");
            } else {
                viewHolder.mSearchType.setVisibility(View.GONE);
            }
            viewHolder.mSearchAddress.setText(city.name);
            viewHolder.mSearchAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_city, 0, 0, 0);
            viewHolder.mSearchCountry.setText(city.country);

            // The listener is set again on each bind, so a recycled view acts on the city it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The city's own type string becomes the filter type, and the refresh then
                    // sends it with the city id.
                    searchType = city.type;
                    searchId = city.id;
                    requestDataDefault(1);
                    mSearchLayout.setVisibility(View.GONE);
                    // The header gets the typed keyword, not the name of the city that was picked.
                    searchText.setText(searchKeyword);
                }
            });
            return convertView;
        }
    }

    public static class ViewHolder1 {
        @BindView(R.id.search_type)
        TextView mSearchType;
        @BindView(R.id.search_country)
        TextView mSearchCountry;
        @BindView(R.id.search_address)
        TextView mSearchAddress;

        public ViewHolder1(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Works like CityAdapter on school entries, with the school label, the school icon and its own
     * holder.
     */
    class SchoolAdapter extends BaseAdapter {
        List<OrderBusinessSearchResult.SchoolEntity> schools = new ArrayList<>();

        public OrderBusinessSearchResult.SchoolEntity getSchool(int position) {
            return position >= 0 && position < getCount() ? schools.get(position) : null;
        }

        public void setSchools(List<OrderBusinessSearchResult.SchoolEntity> schools) {
            this.schools.clear();
            this.schools.addAll(schools);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.size(schools);
        }

        @Override
        public Object getItem(int position) {
            return getSchool(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.order_business_serach_item, null);
                viewHolder = new ViewHolder2(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            final OrderBusinessSearchResult.SchoolEntity school = getSchool(position);
            if (position == 0) {
                viewHolder.mSearchType.setVisibility(View.VISIBLE);
                viewHolder.mSearchType.setText("学校");
            } else {
                viewHolder.mSearchType.setVisibility(View.GONE);
            }

            viewHolder.mSearchAddress.setText(school.name);
            viewHolder.mSearchAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_school2, 0, 0, 0);
            viewHolder.mSearchCountry.setText(school.country);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A school row sets the filter from the school's type and id, in the same way
                    // a city row does.
                    searchType = school.type;
                    searchId = school.id;
                    requestDataDefault(1);
                    mSearchLayout.setVisibility(View.GONE);
                    searchText.setText(searchKeyword);
                }
            });
            return convertView;
        }
    }

    public static class ViewHolder2 {
        @BindView(R.id.search_type)
        TextView mSearchType;
        @BindView(R.id.search_country)
        TextView mSearchCountry;
        @BindView(R.id.search_address)
        TextView mSearchAddress;

        ViewHolder2(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Renders booking entries from its own copy of the list that setOrders receives.
     */
    class OrderAdapter extends BaseAdapter {
        List<OrderBusinessResult> orders = new ArrayList<>();

        public OrderBusinessResult getOrder(int position) {
            return position >= 0 && position < getCount() ? orders.get(position) : null;
        }

        public void setOrders(List<OrderBusinessResult> orders) {
            this.orders.clear();
            this.orders.addAll(orders);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.size(orders);
        }

        @Override
        public Object getItem(int position) {
            return getOrder(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.order_business_list_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final OrderBusinessResult order = getOrder(position);
            viewHolder.mFindName.setText(order.username);
            // The avatar depends only on the first character of Md5Utils.md5(username), so the
            // same name always gets the same image. For example, a first character of "7" gives
            // image 2, and "0" or any unlisted character falls back to image 1.
            String u = Md5Utils.md5(order.username);
            String uu = u.substring(0, 1);
            // Sex code "0" or "3" hides the sex icon and shows the alien avatar; "1" uses the man
            // icon and images, and "2" uses the woman icon and images.
            if ("0".equals(order.sex)) {
                viewHolder.mFindSexIcon.setVisibility(View.GONE);
                viewHolder.mFindOrderIcon.setImageResource(R.drawable.ic_alien);
            } else if ("1".equals(order.sex)) {
                viewHolder.mFindSexIcon.setVisibility(View.VISIBLE);
                viewHolder.mFindSexIcon.setImageResource(R.drawable.icon_man);
                if ("1".equals(uu) || "2".equals(uu) || "3".equals(uu) || "4".equals(uu) || "5".equals(uu)) {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_man_order1);
                } else if ("6".equals(uu) || "7".equals(uu) || "8".equals(uu) || "9".equals(uu) || "a".equals(uu)) {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_man_order2);
                } else if ("b".equals(uu) || "c".equals(uu) || "d".equals(uu) || "e".equals(uu) || "f".equals(uu)) {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_man_order3);
                } else {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_man_order1);
                }
            } else if ("2".equals(order.sex)) {
                viewHolder.mFindSexIcon.setVisibility(View.VISIBLE);
                viewHolder.mFindSexIcon.setImageResource(R.drawable.icon_woman);
                if ("1".equals(uu) || "2".equals(uu) || "3".equals(uu) || "4".equals(uu) || "5".equals(uu)) {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order1);
                } else if ("6".equals(uu) || "7".equals(uu) || "8".equals(uu) || "9".equals(uu) || "a".equals(uu)) {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order2);
                } else if ("b".equals(uu) || "c".equals(uu) || "d".equals(uu) || "e".equals(uu) || "f".equals(uu)) {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order3);
                } else {
                    viewHolder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order1);
                }
            } else if ("3".equals(order.sex)) {
                viewHolder.mFindSexIcon.setVisibility(View.GONE);
                viewHolder.mFindOrderIcon.setImageResource(R.drawable.ic_alien);
            }
            // This field shows the booking date.
            viewHolder.mFindSchool.setText(order.order_date);
            // Glide loads the thumbnail as a bitmap into the image view and takes care of recycled
            // rows.
            Glide.with(activity).load(order.thumb_url).asBitmap().into(viewHolder.mIv);
            // lease_unit "1" to "4" picks the rent period: day, week, month or year. The school
            // name is wrapped in hashes so that the custom regex makes it tappable.
            if ("1".equals(order.lease_unit)) {
                // The tag tap filters by uhouzz_school_id, while house_id and flight_school_id are
                // passed on for the URL tap.
                applyAutoLinkStyle(viewHolder.mTv, activity, "我在#" + order.school_name + "#订了1套" + order.house_layout + "，租期从" + order.checkin_date + "到" + order.checkout_date + "，租金:" + order.sign + order.rent + "/日，坐等被撩http://www.homestay.example", order.school_name, order.house_id, order.flight_school_id,order.uhouzz_school_id);
            } else if ("2".equals(order.lease_unit)) {
                applyAutoLinkStyle(viewHolder.mTv, activity, "我在#" + order.school_name + "#订了1套" + order.house_layout + "，租期从" + order.checkin_date + "到" + order.checkout_date + "，租金:" + order.sign + order.rent + "/周，坐等被撩http://www.homestay.example", order.school_name, order.house_id, order.flight_school_id,order.uhouzz_school_id);
            } else if ("3".equals(order.lease_unit)) {
                applyAutoLinkStyle(viewHolder.mTv, activity, "我在#" + order.school_name + "#订了1套" + order.house_layout + "，租期从" + order.checkin_date + "到" + order.checkout_date + "，租金:" + order.sign + order.rent + "/月，坐等被撩http://www.homestay.example", order.school_name, order.house_id, order.flight_school_id,order.uhouzz_school_id);
            } else if ("4".equals(order.lease_unit)) {
                applyAutoLinkStyle(viewHolder.mTv, activity, "我在#" + order.school_name + "#订了1套" + order.house_layout + "，租期从" + order.checkin_date + "到" + order.checkout_date + "，租金:" + order.sign + order.rent + "/年，坐等被撩http://www.homestay.example", order.school_name, order.house_id, order.flight_school_id,order.uhouzz_school_id);
            }
            // Tapping anywhere else on the row opens the detail screen with house_id and
            // flight_school_id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RentApartmentDetailActivity.newIntent(activity, order.house_id, order.flight_school_id));
                }
            });

            return convertView;
        }
    }

    /**
     * Holds the views of one booking row. ButterKnife.bind fills them from the row layout, and the
     * holder is kept as the row's tag for reuse.
     */
    public static class ViewHolder {
        @BindView(R.id.find_order_icon)
        ImageView mFindOrderIcon;
        @BindView(R.id.find_name)
        TextView mFindName;
        @BindView(R.id.find_school)
        TextView mFindSchool;
        @BindView(R.id.find_sex_icon)
        ImageView mFindSexIcon;
        @BindView(R.id.tv)
        AutoLinkTextView mTv;
        @BindView(R.id.iv)
        ImageView mIv;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
