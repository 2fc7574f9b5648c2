/*
 * School search and house list in one screen. Each edit of the search field runs searchSchools,
 * which cancels the previous school query first, so only the latest keyword fills SchoolAdapter.
 * Tapping a school calls onSchoolSelected. In pick mode it posts the school and closes. Otherwise
 * it makes the school current, asks loadFilterRanges for price and distance limits that enable the
 * filter button, and asks loadData for the first page of houses. A filter chosen on
 * RentFilterHouseActivity comes back as a RentFilterHolder event and restarts the list from the
 * first page with the new settings.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.braredex.flight.data.Data;
import com.braredex.flight.data.OrderBusinessSearchResult;
import com.braredex.flight.data.RentFilterBean;
import com.braredex.flight.data.RentHouseFilterResult;
import com.braredex.flight.data.RentHouseListResult;
import com.braredex.flight.data.SearchSchoolResult;
import com.braredex.flight.holder.RentFilterHolder;
import com.braredex.flight.holder.SearchSchoolResultHolder;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * School search for renting. Opened to pick a school it posts a SearchSchoolResultHolder and
 * closes; otherwise it lists the houses near the chosen school, filtered through
 * RentFilterHouseActivity, and opens a house or apartment detail.
 */
public class RentSearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.school_list)
    ListView mSchoolList;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.list_view_frame)
    PtrClassicFrameLayout mListViewFrame;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;

    /**
     * House page size; a page with exactly this many rows keeps load more enabled.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Read from the selectSchool extra; true turns the screen into a picker that returns the
     * tapped school instead of listing houses.
     */
    private boolean selectSchool;
    private SchoolAdapter schoolAdapter;
    private HouseAdapter houseAdapter;
    /**
     * Handle of the latest school query, kept so the next edit can cancel it before its result
     * lands on top of newer results.
     */
    private Subscription searchSubscription;

    /**
     * Current school. It is null until one is picked, and loadData sends nothing while it is null.
     */
    private SearchSchoolResult school;
    /**
     * Filter sent with each house request; null sends no filter parameters. It is cleared on each
     * school change, then set from the server ranges or from a returned filter event.
     */
    private RentFilterBean rentFilterBean;
    /**
     * Start index of the last requested house page.
     */
    private int offset = 0;
    private final List<RentHouseListResult> houseList = new ArrayList<>();

    public static Intent createIntent(BaseActivity activity, boolean selectSchool) {
        Intent intent = new Intent(activity, RentSearchActivity.class);
        intent.putExtra("selectSchool", selectSchool);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_search);
    }

    @Override
    public void initData() {
        selectSchool = getIntent().getBooleanExtra("selectSchool", false);
    }

    @Override
    public void initViews() {
        mTvRight.setText(getString(R.string.rent_search_filter));
        // The filter button stays hidden until loadFilterRanges has ranges for the current school.
        mTvRight.setVisibility(View.GONE);
        mSchoolName.setVisibility(View.GONE);
        // In pick mode only the school list is used, so the house list frame is hidden.
        mListViewFrame.setVisibility(selectSchool ? View.GONE : View.VISIBLE);

        schoolAdapter = new SchoolAdapter();
        mSchoolList.setAdapter(schoolAdapter);
        houseAdapter = new HouseAdapter();
        mList.setAdapter(houseAdapter);

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included; an empty or blank keyword clears
                // and hides the school list without a request.
                searchSchools(s.toString().trim());
            }
        });

        mListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestDataDefault(1);
            }
        });
        mListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                requestDataDefault(2);
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(selectSchool ? R.string.rent_search_select_school : R.string.rent_search_title);
    }

    private void searchSchools(String keyword) {
        // Cancelling the query still in flight stops a slow response for an older keyword from
        // replacing results for a newer one.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }
        if (TextUtils.isEmpty(keyword)) {
            schoolAdapter.setSchools(new ArrayList<OrderBusinessSearchResult.SchoolEntity>());
            mSchoolList.setVisibility(View.GONE);
            return;
        }
        searchSubscription = config.searchCitySchool(keyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<OrderBusinessSearchResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onNext(Data<OrderBusinessSearchResult> data) {
                        List<OrderBusinessSearchResult.SchoolEntity> schools = data.data == null ? null : data.data.school;
                        if (ListUtils.isEmpty(schools)) {
                            schoolAdapter.setSchools(new ArrayList<OrderBusinessSearchResult.SchoolEntity>());
                            mSchoolList.setVisibility(View.GONE);
                        } else {
                            schoolAdapter.setSchools(schools);
                            mSchoolList.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(searchSubscription);
    }

    private void onSchoolSelected(OrderBusinessSearchResult.SchoolEntity entity) {
        SearchSchoolResult result = new SearchSchoolResult();
        // The search result carries a single name, so it fills both the Chinese and English school
        // fields; the city fields are left empty.
        result.school_id = entity.id;
        result.school_zh = entity.name;
        result.school_en = entity.name;
        result.country = entity.country;
        result.city_zh = "";
        result.city_en = "";
        // Pick mode returns the school through ActivityStack.post and closes without loading any
        // houses.
        if (selectSchool) {
            ActivityStack.post(new SearchSchoolResultHolder(result));
            finish();
            return;
        }
        school = result;
        // Drops the previous school's filter, so nothing from it reaches requests for the new
        // school.
        rentFilterBean = null;
        mSchoolList.setVisibility(View.GONE);
        mSchoolName.setVisibility(View.VISIBLE);
        mSchoolName.setText(getString(R.string.rent_search_school_houses, entity.name));
        mTvRight.setVisibility(View.GONE);
        // The ranges and the first page are requested together. The first house request goes out
        // before the ranges arrive, so it carries no filter.
        loadFilterRanges(result.school_id);
        requestDataDefault(0);
    }

    private void loadFilterRanges(final String schoolId) {
        addSubscription(httpClient.searchSchool(schoolId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<RentHouseFilterResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onNext(Data<RentHouseFilterResult> data) {
                        // Ignores a late response for a school that is no longer current; e.g. if
                        // the user picks school A and then B and A's ranges arrive last, they are
                        // dropped.
                        if (school == null || !TextUtils.equals(schoolId, school.school_id)
                                || data.data == null || data.data.all == null) {
                            return;
                        }
                        RentFilterBean bean = new RentFilterBean();
                        // The bean starts at type "0" with the selected maxima equal to the server
                        // maxima, the widest range the server reports; the selected minima keep
                        // the bean's defaults.
                        bean.typeId = "0";
                        bean.maxprice = data.data.all.maxprice;
                        bean.maxdistance = data.data.all.maxdistance;
                        bean.selectedMaxprice = data.data.all.maxprice;
                        bean.selectedMaxdistance = data.data.all.maxdistance;
                        // The server sign replaces the bean's own only when it is non-empty.
                        if (!TextUtils.isEmpty(data.data.all.sign)) {
                            bean.sign = data.data.all.sign;
                        }
                        rentFilterBean = bean;
                        mTvRight.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * The chosen filter arrives through the event bus, not as an activity result.
     */
    @Subscribe
    public void onRentFilterEvent(RentFilterHolder holder) {
        if (holder.filter == null || school == null) {
            return;
        }
        if (rentFilterBean != null) {
            // Copies the sign from the current filter onto the returned one, so it survives the
            // replacement.
            holder.filter.sign = rentFilterBean.sign;
        }
        rentFilterBean = holder.filter;
        requestDataDefault(0);
    }

    // type: 0 = first load, 1 = pull to refresh, 2 = load more
    @Override
    public void loadData(final int type) {
        // Nothing is requested until a school is chosen.
        if (school == null) {
            return;
        }
        // Load more advances by one page. The first load and refresh restart at 0, and only the
        // first load shows the progress dialog, since refresh has its own header.
        if (type == 2) {
            offset += PAGE_SIZE;
        } else {
            offset = 0;
            if (type == 0) {
                showDefaultProgress();
            }
        }
        RentFilterBean filter = rentFilterBean;
        String rentType = null;
        String typeId = null;
        String price = null;
        String distance = null;
        String furniture = null;
        String haveFee = null;
        if (filter != null) {
            rentType = filter.rentType;
            typeId = filter.typeId;
            // Ranges go out as "min,max"; e.g. selected minimum 0 and maximum 3000 give "0,3000".
            price = filter.selectedMinprice + "," + filter.selectedMaxprice;
            distance = filter.selectedMindistance + "," + filter.selectedMaxdistance;
            furniture = filter.furniture;
            haveFee = filter.ishavefee;
        }
        addSubscription(httpClient.getRentHouseList(school.school_id, String.valueOf(offset), String.valueOf(PAGE_SIZE),
                rentType, typeId, price, distance, furniture, haveFee)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<List<RentHouseListResult>>>() {
                    @Override
                    public void onCompleted() {
                        // Progress is dismissed here and in onError, so it closes however the
                        // request ends.
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        if (type == 1) {
                            mListViewFrame.refreshComplete();
                        } else if (type == 2) {
                            // Undoes the step taken before the request, so the next load more asks
                            // for the same page again.
                            offset -= PAGE_SIZE;
                            mListViewFrame.loadMoreComplete(true);
                        }
                        ToastUtils.showError(e);
                        showErrorDefault(type);
                    }

                    @Override
                    public void onNext(Data<List<RentHouseListResult>> data) {
                        // A null data field counts as an empty page: load more turns off, and for
                        // the first load or refresh the list is cleared.
                        List<RentHouseListResult> page = data.data == null ? new ArrayList<RentHouseListResult>() : data.data;
                        if (type == 2) {
                            // Exactly PAGE_SIZE rows means more may follow; e.g. 20 rows keeps
                            // load more on, while 7 rows ends it.
                            mListViewFrame.loadMoreComplete(ListUtils.size(page) == PAGE_SIZE);
                        } else {
                            if (type == 1) {
                                mListViewFrame.refreshComplete();
                            }
                            mListViewFrame.setLoadMoreEnable(ListUtils.size(page) == PAGE_SIZE);
                            // Only the first load and refresh clear the list; load more appends
                            // its page to the rows already shown.
                            houseList.clear();
                        }
                        houseList.addAll(page);
                        houseAdapter.setHouses(houseList);
                        // Decided on the total row count across pages, not on the size of the last
                        // page.
                        showEmptyMessageOrAdvisory(ListUtils.size(houseList));
                    }
                }));
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The tap does nothing until ranges for the current school have arrived and set
                // rentFilterBean.
                if (rentFilterBean != null) {
                    startActivity(RentFilterHouseActivity.createIntent(activity, rentFilterBean));
                }
                break;
        }
    }

    private void openHouse(RentHouseListResult house) {
        // Type "3" opens the apartment detail and type "1" the house detail; a tap on any other
        // type does nothing.
        if ("3".equals(house.typeid)) {
            startActivity(RentApartmentDetailActivity.newIntentFromList(activity, house, school.school_id));
        } else if ("1".equals(house.typeid)) {
            startActivity(RentHouseDetailActivity.createIntent(activity, house, school.school_id));
        }
    }

    class SchoolAdapter extends BaseAdapter {
        private final List<OrderBusinessSearchResult.SchoolEntity> schools = new ArrayList<>();

        public void setSchools(List<OrderBusinessSearchResult.SchoolEntity> schools) {
            this.schools.clear();
            // Copies the given items, so the adapter does not hold on to the caller's list.
            this.schools.addAll(schools);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return schools.size();
        }

        @Override
        public OrderBusinessSearchResult.SchoolEntity getItem(int position) {
            return schools.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_rent_search_school, null);
            }
            final OrderBusinessSearchResult.SchoolEntity entity = getItem(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(entity.name);
            ((TextView) convertView.findViewById(R.id.country)).setText(entity.country);
            // Set again on each bind since rows are recycled; the listener captures the school
            // this row shows now.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSchoolSelected(entity);
                }
            });
            return convertView;
        }
    }

    class HouseAdapter extends BaseAdapter {
        private final List<RentHouseListResult> houses = new ArrayList<>();

        public void setHouses(List<RentHouseListResult> houses) {
            this.houses.clear();
            this.houses.addAll(houses);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public RentHouseListResult getItem(int position) {
            return houses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_rent_search_house, null);
            }
            final RentHouseListResult house = getItem(position);
            Glide.with(activity).load(house.thumburl)
                    .placeholder(R.drawable.loading4)
                    .centerCrop()
                    .into((ImageView) convertView.findViewById(R.id.iv));
            ((TextView) convertView.findViewById(R.id.name)).setText(house.title);
            ((TextView) convertView.findViewById(R.id.address)).setText(house.address);
            ((TextView) convertView.findViewById(R.id.price)).setText(house.sign + house.price + "/" + house.unit);
            ((TextView) convertView.findViewById(R.id.distance)).setText(
                    getString(R.string.rent_search_distance, house.schoolname, house.distance));
            // Set again on each bind so a recycled row opens the house it now shows, not the one
            // it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHouse(house);
                }
            });
            return convertView;
        }
    }
}
