/*
 * Shows the results of a one-way or round-trip flight search and lets the user change dates,
 * passenger type, sorting, cabin and detailed filters. loadData polls the ticket search through
 * requestFlightDataWithRetry and keeps in filteredList only the entries complete enough for a row
 * to be drawn. When polling ends, refreshViews copies that list into flightList, runs
 * filterFlightList and then sortFlightList under the shared sortAndFilter settings, and hands the
 * result to FlightListAdapter. Date, city and cabin changes start a new request, while passenger,
 * sort and filter choices only rerun refreshViews on the data already held. Tapping a row first
 * calls an allowance check and then opens the passenger entry screen.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.SearchParamAltHolder;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightAllowData;
import com.braredex.flight.data.FlightData;
import com.braredex.flight.data.SearchParamBean;
import com.braredex.flight.data.SortAndFilterBean;
import com.braredex.flight.network.ApiException;
import com.braredex.flight.ui.view.FLightFilterBoard;
import com.braredex.flight.ui.view.FlightLoadingProgressBar;
import com.braredex.flight.ui.view.RecyclerItemClickListener;
import com.braredex.flight.ui.view.SingleChoiceBoard;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PinyinUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * activity, userStore, the subscription helpers and the loading, error and empty-state hooks used
 * below are not declared here, so they come from BaseActivity.
 */
public class FlightSearchListActivity extends BaseActivity {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.m_title) FrameLayout mTitle;
    @BindView(R.id.iv) ImageView iv;
    @BindView(R.id.layout) LinearLayout layout;
    @BindView(R.id.back) ImageButton back;
    @BindView(R.id.tv1_normal_passenger) TextView tv1NormalPassenger;//乘机人：普通乘客 学生票
    @BindView(R.id.normal_passenger_layout) RelativeLayout normalPassengerLayout;
    @BindView(R.id.normal_passenger_tag) View normalPassengerTag;
    @BindView(R.id.tv2_sort) TextView tv2Sort;//排序：
    @BindView(R.id.sort_layout) RelativeLayout sortLayout;
    @BindView(R.id.sort_tag) View sortTag;
    @BindView(R.id.tv3_flight_space_filter) TextView tv3FlightSpaceFilter;//仓位筛选：经济舱 公务舱
    @BindView(R.id.flight_space_filter_layout) RelativeLayout flightSpaceFilterLayout;
    @BindView(R.id.flight_space_filter_tag) View flightSpaceFilterTag;
    @BindView(R.id.tv4_filter) TextView tv4Filter;//筛选
    @BindView(R.id.filter_layout) RelativeLayout filterLayout;
    @BindView(R.id.filter_tag) View filterTag;
    @BindView(R.id.select_day1) LinearLayout selectDay1;//单日
    @BindView(R.id.before) TextView before;//前一天
    @BindView(R.id.day) TextView day;//日期
    @BindView(R.id.after) TextView after;//后一天
    @BindView(R.id.single_time_select_layout) RelativeLayout singleTimeSelectLayout;
    @BindView(R.id.tv_right) TextView tvRight;//右边的时间
    @BindView(R.id.days_count) TextView daysCount;//天数
    @BindView(R.id.go_flight_time) TextView goFlightTime;
    @BindView(R.id.return_flight_time) TextView returnFlightTime;
    @BindView(R.id.round_time_select_layout) LinearLayout roundTimeSelectLayout;
    @BindView(R.id.flight_search_list) RecyclerView flightSearchList;
    @BindView(R.id.close_hint) ImageView closeHint;
    @BindView(R.id.hint_layout) LinearLayout hintLayout;
    /**
     * A pull-to-refresh container. Its handler in initViews requests data with loadType 1, and
     * loadData ends the refresh animation only for that load type.
     */
    @BindView(R.id.list_view_frame) PtrClassicFrameLayout listViewFrame;

    /**
     * The views from here to bottomHint form the loading overlay. It is shown by
     * requestDataDefault and hidden when polling completes or fails, and bottomHint shows the
     * running count of displayable flights while results arrive.
     */
    @BindView(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
    @BindView(R.id.loading_layout) LinearLayout loadingLayout;
    @BindView(R.id.progress_bar) FlightLoadingProgressBar progressBar;
    @BindView(R.id.bottom_hint) TextView bottomHint;

    /**
     * Comes from the intent extra in initData. It is replaced wholesale by onCitySelectEvent and
     * changed in place by the previous-day and next-day buttons.
     */
    SearchParamBean searchParam;
    FlightListAdapter adapter;

    /**
     * A label's position equals the sortType value it stands for: the sort board stores the chosen
     * index as sortType, and refreshViews reads the label back by that index. The one-way list has
     * five entries (0 to 4), and the round-trip list adds the two return-leg orderings at 5 and 6.
     */
    int[] singleSortLabels = new int[]{
            R.string.non_stop_first, R.string.min_price, R.string.min_fly_time, R.string.earliest_go_start, R.string.earliest_go_arrive
    };
    int[] roundSortLabels = new int[]{
            R.string.non_stop_first, R.string.min_price, R.string.min_fly_time, R.string.earliest_go_start1, R.string.earliest_go_arrive1, R.string.earliest_return_start, R.string.earliest_return_arrive
    };
    /**
     * The index is sortAndFilter.filterClass. loadData maps it to the cabin code that is sent to
     * the server.
     */
    int[] cabinLabels = new int[]{R.string.economy_class, R.string.business_class};
    /**
     * Choosing index 0 sets isCommonTicket to true. Choosing index 1 switches to student tickets.
     */
    int[] passengerLabels = new int[]{R.string.normal_passenger, R.string.student_ticket};
    /**
     * The settings shared by filterFlightList, sortFlightList, refreshViews and loadData. The
     * filter board's confirm handler replaces the whole object.
     */
    SortAndFilterBean sortAndFilter;

    /**
     * Puts the search parameters under the key "searchParam", which initData reads back with
     * getParcelableExtra, so the bean must travel as a Parcelable.
     */
    public static Intent newIntent(Activity activity, SearchParamBean searchParam) {
        Intent i = new Intent(activity, FlightSearchListActivity.class);
        i.putExtra("searchParam", searchParam); //已选出发城市，目的地城市，日期
        return i;
    }

    /**
     * Shows either the one-way date bar or the round-trip bar from searchParam.isSingle and fills
     * in the dates. It has to run again after any change to searchParam's dates or trip type.
     */
    private void updateTimeViews() {
        singleTimeSelectLayout.setVisibility(searchParam.isSingle ? View.VISIBLE : View.GONE);
        roundTimeSelectLayout.setVisibility(searchParam.isSingle ? View.GONE : View.VISIBLE);

        if(searchParam.isSingle) {
            // The pattern "MM-dd E" gives month, day and a short weekday name.
            String s = DateUtils.formatTime(searchParam.getStartTime(), "MM-dd E");
            day.setText(s);
        } else {
            String s1 = DateUtils.formatTime(searchParam.getStartTime(), "MM-dd E");
            goFlightTime.setText("去程 " + s1);
            s1 = DateUtils.formatTime(searchParam.getReturnTime(), "MM-dd E");
            returnFlightTime.setText("回程 " + s1);

            // Both times are milliseconds, and integer division drops any part day. For example, a
            // return 3 days and 5 hours after departure shows "3天".
            long days = (searchParam.getReturnTime() - searchParam.getStartTime())/1000/3600/24;
            daysCount.setText(days + "天");
        }
    }

    /**
     * Rebuilt from filteredList on every refreshViews call and then filtered and sorted in place,
     * so it holds only what the adapter is currently showing.
     */
    ArrayList<FlightData.ListBean> flightList;//满足筛选的列表
    /**
     * Removes from flightList, in place, every flight that fails any active condition, checking
     * the conditions in a fixed order and moving to the next flight at the first one that fails.
     * The checks are, in order: passenger type, non-stop only, four hour windows, and then
     * airline, airport, aircraft type and transit city.
     */
    private void filterFlightList() {
        HashSet<String> flightCompanySet = new HashSet<>();
        HashSet<String> airportSet = new HashSet<>();
        HashSet<String> flightModelSet = new HashSet<>();
        HashSet<String> transitCitySet = new HashSet<>();

        // An explicit Iterator is used because removing through it is allowed during the loop,
        // while removing through the list would throw ConcurrentModificationException.
        Iterator<FlightData.ListBean> iterator = flightList.iterator();
        while (iterator.hasNext()) {
            // These four sets are reused for every flight, so they are emptied at the start of
            // each pass. Otherwise one flight's values would carry into the next flight's checks.
            flightCompanySet.clear();
            airportSet.clear();
            flightModelSet.clear();
            transitCitySet.clear();

            FlightData.ListBean listBean = iterator.next();
            //筛选出普通乘客类型
            if(!sortAndFilter.isCommonTicket && (listBean == null || listBean.priceType == 0)) {
                iterator.remove();
                continue;
            }
            //筛选出直达列表
            if(sortAndFilter.justNonStop && (ListUtils.size(listBean.fromSegments) > 1 || ListUtils.size(listBean.retSegments) > 1)) {
                iterator.remove();
                continue;
            }

            //去程起飞
            if(listBean.fromDepTime != null && listBean.fromDepTime.length() == 19) {
                int h = 0;
                try {
                    h = Integer.parseInt(listBean.fromDepTime.substring(11, 13));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if(h < sortAndFilter.goTimeRange[0] || h > sortAndFilter.goTimeRange[1]) {
                    iterator.remove();
                    continue;
                }
            }

            //去程抵达
            if(listBean.fromArrTime != null && listBean.fromArrTime.length() == 19) {
                int h = 0;
                try {
                    h = Integer.parseInt(listBean.fromArrTime.substring(11, 13));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if(h < sortAndFilter.goTimeRange[2] || h > sortAndFilter.goTimeRange[3]) {
                    iterator.remove();
                    continue;
                }
            }

            //回程起飞
            if(listBean.retDepTime != null && listBean.retDepTime.length() == 19) {
                int h = 0;
                try {
                    h = Integer.parseInt(listBean.retDepTime.substring(11, 13));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if(h < sortAndFilter.returnTimeRange[0] || h > sortAndFilter.returnTimeRange[1]) {
                    iterator.remove();
                    continue;
                }
            }

            //回程抵达
            if(listBean.retArrTime != null && listBean.retArrTime.length() == 19) {
                int h = 0;
                try {
                    h = Integer.parseInt(listBean.retArrTime.substring(11, 13));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if(h < sortAndFilter.returnTimeRange[2] || h > sortAndFilter.returnTimeRange[3]) {
                    iterator.remove();
                    continue;
                }
            }

            //准备回程属性
            for (int i = 0; i < ListUtils.size(listBean.retSegments); i++) {
                FlightData.ListBean.SegmentsBean segmentsBean = listBean.retSegments.get(i);
                if(!TextUtils.isEmpty(segmentsBean.carrierZh)) {
                    flightCompanySet.add(segmentsBean.carrierZh);//航空公司
                }
                if(!TextUtils.isEmpty(segmentsBean.depAirportZh)) {
                    airportSet.add(segmentsBean.depAirportZh); //机场
                }
                if(!TextUtils.isEmpty(segmentsBean.arrAirportZh)) {
                    airportSet.add(segmentsBean.arrAirportZh); //机场
                }
                if(!TextUtils.isEmpty(segmentsBean.aircraftCodeZh)) {
                    flightModelSet.add(segmentsBean.aircraftCodeZh); //机型
                }
                if(i > 0 && !TextUtils.isEmpty(segmentsBean.depCityZh)) {//经停次数大于0，显示经停集合
                    transitCitySet.add(segmentsBean.depCityZh);
                }
            }

            //准备去程属性
            for (int i = 0; i < ListUtils.size(listBean.fromSegments); i++) {
                FlightData.ListBean.SegmentsBean segmentsBean = listBean.fromSegments.get(i);
                if(!TextUtils.isEmpty(segmentsBean.carrierZh)) {
                    flightCompanySet.add(segmentsBean.carrierZh);//航空公司
                }
                if(!TextUtils.isEmpty(segmentsBean.depAirportZh)) {
                    airportSet.add(segmentsBean.depAirportZh); //机场
                }
                if(!TextUtils.isEmpty(segmentsBean.arrAirportZh)) {
                    airportSet.add(segmentsBean.arrAirportZh); //机场
                }
                if(!TextUtils.isEmpty(segmentsBean.aircraftCodeZh)) {
                    flightModelSet.add(segmentsBean.aircraftCodeZh); //机型
                }
                if(i > 0 && !TextUtils.isEmpty(segmentsBean.depCityZh)) { //经停次数大于0，显示经停集合
                    transitCitySet.add(segmentsBean.depCityZh);
                }
            }
            //筛选航空公司
            if(sortAndFilter.flightCompanySet.size() > 0 && (Collections.disjoint(sortAndFilter.flightCompanySet, flightCompanySet))) {
                iterator.remove();
                continue;
            }
            //筛选机场的
            if(sortAndFilter.airportSet.size() > 0 && (Collections.disjoint(sortAndFilter.airportSet, airportSet))) {
                iterator.remove();
                continue;
            }
            //筛选机型
            if(sortAndFilter.flightModelSet.size() > 0 && (Collections.disjoint(sortAndFilter.flightModelSet, flightModelSet))) {
                iterator.remove();
                continue;
            }
            //筛选经停城市
            if(sortAndFilter.transitCitySet.size() > 0 && (Collections.disjoint(sortAndFilter.transitCitySet, transitCitySet))) {
                iterator.remove();
            }
        }
    }

    /**
     * sortType:
     * 0：默认
     * 1：价格排序
     * 2. 飞行时长 排序
     * 3. 去程起飞
     * 4. 去程抵达
     * 5. 回程起飞
     * 6. 回程抵达
     */
    private void sortFlightList() {
        // A null list or SORT_NO leaves the order produced by filtering. Collections.sort is
        // stable, so flights that compare equal keep their relative order.
        if (flightList == null || sortAndFilter.sortType == SortAndFilterBean.SORT_NO) {
            return;
        }
        Collections.sort(flightList, new Comparator<FlightData.ListBean>() {
            int compareBeans(FlightData.ListBean bean1, FlightData.ListBean bean2) {
                switch (sortAndFilter.sortType) {
                    case SortAndFilterBean.SORT_PRICE:
                        // Ascending integer price order, so the cheapest flight comes first.
                        return bean1.sortPrice - bean2.sortPrice;
                    case SortAndFilterBean.SORT_TIME:
                        // Compares the total flight time of both legs, taking the difference of
                        // the two long sums and casting it to int.
                        return (int) (bean1.fromFlightTimeLong + bean1.retFlightTimeLong -
                                bean2.fromFlightTimeLong - bean2.retFlightTimeLong);
                    case SortAndFilterBean.SORT_EARLIEST_GO_START:
                        // The time orderings pass the raw time strings to
                        // PinyinUtils.compareStrings.
                        return PinyinUtils.compareStrings(bean1.fromDepTime, bean2.fromDepTime);
                    case SortAndFilterBean.SORT_EARLIEST_GO_ARRIVE:
                        return PinyinUtils.compareStrings(bean1.fromArrTime, bean2.fromArrTime);
                    case SortAndFilterBean.SORT_EARLIEST_RETURN_START:
                        return PinyinUtils.compareStrings(bean1.retDepTime, bean2.retDepTime);
                    case SortAndFilterBean.SORT_EARLIEST_RETURN_ARRIVE:
                        return PinyinUtils.compareStrings(bean1.retArrTime, bean2.retArrTime);
                    default:
                        // Only a sortType outside the listed constants reaches this branch, and it
                        // stops the sort with an exception.
                        throw new RuntimeException("sortAndFilter.sortType = " + sortAndFilter.sortType);
                }
            }
            @Override
            public int compare(FlightData.ListBean lhs, FlightData.ListBean rhs)
            {
                return compareBeans(lhs, rhs);
            }
        });
    }

    /**
     * Applies the current sortAndFilter settings to the labels and tags of the four option bars,
     * then rebuilds, filters, sorts and shows the list. The passenger, sort and filter handlers
     * and the end of polling all call it.
     */
    void refreshViews() {
        normalPassengerTag.setVisibility(sortAndFilter.isCommonTicket ? View.GONE : View.VISIBLE); //普通乘客、学生票tag
        tv1NormalPassenger.setText(sortAndFilter.isCommonTicket ? R.string.normal_passenger : R.string.student);
        sortTag.setVisibility(sortAndFilter.sortType == SortAndFilterBean.SORT_NO ? View.GONE : View.VISIBLE); //排序tag
        // sortType must be lower than the length of the chosen array or this lookup throws.
        // onCitySelectEvent resets it when a search switches to one-way.
        tv2Sort.setText((searchParam.isSingle ? singleSortLabels : roundSortLabels)[sortAndFilter.sortType]);
        filterTag.setVisibility(sortAndFilter.isFilter() ? View.VISIBLE : View.GONE); //筛选tag
        flightSpaceFilterTag.setVisibility(sortAndFilter.filterClass == 0 ? View.GONE : View.VISIBLE); //仓位筛选tag
        tv3FlightSpaceFilter.setText(cabinLabels[sortAndFilter.filterClass]);

        // Each refresh starts again from the full loaded list. Loosening a filter therefore brings
        // back flights that an earlier, stricter filter removed, instead of narrowing an already
        // narrowed list.
        flightList = new ArrayList<>(filteredList);
        filterFlightList(); //筛选
        sortFlightList(); //排序
        // setItems ignores an empty list, so zero matches leave the previous rows in the adapter.
        // The empty state comes from showEmptyMessageOrAdvisory with the size.
        adapter.setItems(flightList);
        // Goes back to the top because the order and contents may have changed completely.
        flightSearchList.scrollToPosition(0);

        showEmptyMessageOrAdvisory(flightList.size());
    }

    /**
     * Makes one search call. Dates are sent as yyyyMMdd, a one-way search sends an empty return
     * date, and the device id and the cabin code are sent too. The map unwraps the response
     * envelope to its data field, which may be null.
     */
    Observable<FlightData> requestFlightData(String asynId, String cabinClass) {
        return userStore.searchFlightTickets(searchParam.startCityCode, DateUtils.formatTime(searchParam.getStartTime(), "yyyyMMdd"),
                searchParam.arriveCityCode, searchParam.isSingle ? "" : DateUtils.formatTime(searchParam.getReturnTime(), "yyyyMMdd"),
                DeviceUtils.getDeviceId2(activity), asynId, cabinClass)
                .map(new Func1<Data<FlightData>, FlightData>() {
                    @Override
                    public FlightData call(Data<FlightData> data) {
                        return data.data;
                    }
                });

    }

    /**
     * Builds the polling chain recursively. Each response is emitted, and while the server has not
     * finished, a follow-up request using the returned arId is chained after it.
     */
    Observable<FlightData> requestFlightDataWithRetry(String asynId, final String cabinClass) {
        return requestFlightData(asynId, cabinClass)
                .flatMap(new Func1<FlightData, Observable<FlightData>>() {
                    @Override
                    public Observable<FlightData> call(FlightData flightData) {
                        // Polling stops on a null response, on asynStatus "E", or on an empty
                        // list. The last response is still emitted, and then the stream completes.
                        if(flightData == null || TextUtils.equals(flightData.asynStatus, "E") || ListUtils.isEmpty(flightData.list)) {
                            return Observable.just(flightData);
                        } else {
                            // concatWith subscribes to the next request only after the current
                            // item is emitted, and delaySubscription puts 3 seconds before it. For
                            // example: the request with "0" returns 10 flights and a status other
                            // than "E", so they are emitted; 3 seconds later the request with that
                            // arId returns status "E", that result is emitted, and onCompleted
                            // follows.
                            return Observable.just(flightData).concatWith(requestFlightDataWithRetry(flightData.arId, cabinClass).delaySubscription(3, TimeUnit.SECONDS));//在产生数据之前以3秒的间隔重复
                        }
                    }
                });
    }

    /**
     * loadType 1 comes from pull-to-refresh in initViews, and the requests started from this class
     * use 0. Only type 1 ends the refresh animation.
     */
    @Override
    public void loadData(final int loadType) {
        // Cancels any polling still in flight so that results of an earlier query cannot mix with
        // this one. The results of the earlier query are dropped with it.
        getDefaultSubject().clear();
        // Empties the previous search's results before new ones arrive, so a failed or empty
        // search does not keep the old entries in filteredList.
        if (filteredList != null) {
            filteredList.clear();
        }

        // Economy maps to "Y" and business to "C". Any other filterClass sends an empty string,
        // which places no cabin restriction in the request.
        String cabinClass = "";
        switch (sortAndFilter.filterClass) {
            case SortAndFilterBean.ECONOMY_CLASS:
                cabinClass = "Y";
                break;
            case SortAndFilterBean.BUSINESS_CLASS:
                cabinClass = "C";
                break;
        }
        //首次请求后，如果返回的asynStatus不为E，则用arId继续请求
        addSubscription(requestFlightDataWithRetry("0", cabinClass)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightData>() {
                    @Override
                    public void onNext(FlightData data) {
                        if (filteredList == null) {
                            filteredList = new ArrayList<>();
                        }
                        // A null payload or a null list keeps the results collected so far.
                        if (data == null || data.list == null) {
                            return;
                        }
                        // Each poll's response replaces the whole list. Entries from earlier polls
                        // are not merged with the later ones.
                        filteredList.clear();

                        for (FlightData.ListBean listBean : data.list) {
                            // These are the fields that onBindViewHolder reads from the first and
                            // last outbound segments. An entry with no outbound segment, or with
                            // any of these values empty, is not kept.
                            if(ListUtils.size(listBean.fromSegments) > 0
                                    && !TextUtils.isEmpty(listBean.fromSegments.get(0).depAirportZh)
                                    && !TextUtils.isEmpty(listBean.fromSegments.get(0).terminal)
                                    && !TextUtils.isEmpty(listBean.fromSegments.get(0).carrierUrl)
                                    && !TextUtils.isEmpty(listBean.fromSegments.get(0).carrierZh)
                                    && !TextUtils.isEmpty(listBean.fromSegments.get(ListUtils.size(listBean.fromSegments) -1).arrAirportZh)
                                    && !TextUtils.isEmpty(listBean.fromSegments.get(ListUtils.size(listBean.fromSegments) -1).arrTerminal)) { //没有这几项的机票数据不显示
                                filteredList.add(listBean);
                            }
                        }

                        // Runs on every poll, so the empty or advisory state follows the latest
                        // count.
                        showEmptyMessageOrAdvisory(ListUtils.size(filteredList));

                        // Rows appear while polling continues, unfiltered and unsorted until
                        // onCompleted runs refreshViews. bottomHint shows the running count of
                        // displayable flights.
                        if(!ListUtils.isEmpty(filteredList)) {
                            adapter.setItems(filteredList);
                            bottomHint.setText(getString(R.string.flight_loading_hint2, filteredList.size()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure at any poll ends the chain, so the loading overlay and
                        // progress bar are taken down here, just as they are on completion.
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.finishProgress();
                        com.b.a.a_2.c(e);
                        ToastUtils.showError(e);
                        showErrorDefault(loadType);
                        // Only a pull-to-refresh (loadType 1) has a refresh animation to end.
                        if (loadType == 1) {
                            listViewFrame.refreshComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (loadType == 1) {
                            listViewFrame.refreshComplete();
                        }
                        refreshViews();
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.finishProgress();

                        com.b.a.a_2.b("onCompleted");
                        //收集可供筛选的条件数据
                        for (int i = 0; i < ListUtils.size(filteredList); i++) {
                            FlightData.ListBean listBean = filteredList.get(i);
                            for (int j = 0; j < ListUtils.size(listBean.fromSegments); j++) {
                                FlightData.ListBean.SegmentsBean segmentsBean = listBean.fromSegments.get(j);
                                if(!TextUtils.isEmpty(segmentsBean.carrierZh)) {
                                    sortAndFilter.flightCompanySetX.add(segmentsBean.carrierZh);//航空公司
                                }
                                if(!TextUtils.isEmpty(segmentsBean.depAirportZh)) {
                                    sortAndFilter.airportSetX.add(segmentsBean.depAirportZh); //机场
                                }
                                if(!TextUtils.isEmpty(segmentsBean.arrAirportZh)) {
                                    sortAndFilter.airportSetX.add(segmentsBean.arrAirportZh); //机场
                                }
                                if(!TextUtils.isEmpty(segmentsBean.aircraftCodeZh)) {
                                    sortAndFilter.flightModelSetX.add(segmentsBean.aircraftCodeZh); //机型
                                }
                                // As in filterFlightList, only segments after the first count as
                                // transit cities.
                                if(j > 0 && !TextUtils.isEmpty(segmentsBean.depCityZh)) {//经停次数大于0，显示经停集合
                                    sortAndFilter.transitCitySetX.add(segmentsBean.depCityZh);
                                }
                            }
                            for (int j = 0; j < ListUtils.size(listBean.retSegments); j++) {
                                FlightData.ListBean.SegmentsBean segmentsBean = listBean.retSegments.get(j);
                                if(!TextUtils.isEmpty(segmentsBean.carrierZh)) {
                                    sortAndFilter.flightCompanySetX.add(segmentsBean.carrierZh);//航空公司
                                }
                                if(!TextUtils.isEmpty(segmentsBean.depAirportZh)) {
                                    sortAndFilter.airportSetX.add(segmentsBean.depAirportZh); //机场
                                }
                                if(!TextUtils.isEmpty(segmentsBean.arrAirportZh)) {
                                    sortAndFilter.airportSetX.add(segmentsBean.arrAirportZh); //机场
                                }
                                if(!TextUtils.isEmpty(segmentsBean.aircraftCodeZh)) {
                                    sortAndFilter.flightModelSetX.add(segmentsBean.aircraftCodeZh); //机型
                                }
                                if(j > 0 && !TextUtils.isEmpty(segmentsBean.depCityZh)) {//经停次数大于0，显示经停集合
                                    sortAndFilter.transitCitySetX.add(segmentsBean.depCityZh);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestDataDefault(int loadType) {
        loadingLayout.setVisibility(View.VISIBLE);
        bottomHint.setText(R.string.flight_loading_hint1);
        progressBar.startProgress();
        super.requestDataDefault(loadType);
    }

    @Override
    public void initData() {
        searchParam = getIntent().getParcelableExtra("searchParam");
        adapter = new FlightListAdapter();
        sortAndFilter = new SortAndFilterBean();
    }

    @Override
    public void initViews() {
        listViewFrame.setPtrHandler(new com.chanven.lib.cptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final com.chanven.lib.cptr.PtrFrameLayout frame) {
                // Passes loadType 1 so loadData ends the refresh animation in onCompleted or
                // onError.
                requestDataDefault(1);
            }
        });
        flightSearchList.setLayoutManager(new LinearLayoutManager(activity));
        flightSearchList.setAdapter(adapter);
        // A tap first calls getAllowData and opens the passenger screen for the tapped flight only
        // after that call returns.
        flightSearchList.addOnItemTouchListener(new RecyclerItemClickListener(activity, flightSearchList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The progress dialog stays until the allowance call ends, and both onNext and
                // onError dismiss it.
                showDefaultProgress();
                userStore.getAllowData()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Data<FlightAllowData>>() {
                            @Override
                            public void onNext(Data<FlightAllowData> flightAllowDataData) {
                                dismissProgress();
                                //填写常旅客信息界面
                                FlightData.ListBean listBean = adapter.getItems().get(position);
                                Intent i = FlightAddPassengerActivity.createIntent(activity, listBean);
                                startActivity(i);
                            }

                            @Override
                            public void onError(final Throwable e) {
                                dismissProgress();
                                // An ApiException shows its message with a dismiss button and a
                                // dial button. The dial button parses the exception's raw string
                                // as JSON and dials data.mobile. If parsing fails, the stack trace
                                // is printed and nothing is dialled.
                                if (e instanceof ApiException) {
                                    new AlertDialog.Builder(activity)
                                            .setMessage(e.getMessage())
                                            .setNegativeButton("好的", null)
                                            .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                        JSONObject jo = new JSONObject(((ApiException)e).string);
                                                        String mobile = jo.getJSONObject("data").getString("mobile");
                                                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                                                Uri.parse("tel:" + mobile));
                                                        startActivity(intent);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).show();
                                } else {
                                    // Errors other than ApiException still open the passenger
                                    // screen, just like a successful response.
                                    FlightData.ListBean listBean = adapter.getItems().get(position);
                                    Intent i = FlightAddPassengerActivity.createIntent(activity, listBean);
                                    startActivity(i);
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // Picks the one-way or round-trip date bar for the initial search parameters.
        updateTimeViews();
    }

    @Override
    public String getTitleText() {
        return new StringBuilder()
                .append(searchParam.startCity)
                .append(searchParam.isSingle ? " ⇀ " : " ⇌ ")
                .append(searchParam.arriveCity)
                .toString();
    }

    @Subscribe
    public void onCitySelectEvent(SearchParamAltHolder searchParamAltHolder) {
        this.searchParam = searchParamAltHolder.searchParam;
        // One-way searches have only five sort labels. For example, sortType 5 (earliest return
        // departure) would index past singleSortLabels in refreshViews, so it falls back to
        // SORT_NO.
        if (searchParam.isSingle && sortAndFilter.sortType >= singleSortLabels.length) {
            sortAndFilter.sortType = SortAndFilterBean.SORT_NO;
        }
        updateTimeViews();
        requestDataDefault(0);
    }

    @OnClick({R.id.select_day1, R.id.after, R.id.before, R.id.round_time_select_layout,
            R.id.close_hint, R.id.normal_passenger_layout, R.id.sort_layout, R.id.flight_space_filter_layout, R.id.filter_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_day1:
                startActivity(FlightSelectTimeActivity.newIntent(searchParam, activity));
                break;
            case R.id.after:
                // 86,400,000 ms is 24 × 60 × 60 × 1000, one day. Only the departure time moves,
                // and a new request follows.
                searchParam.setStartTime(searchParam.getStartTime() + 86400000L);
                updateTimeViews();
                requestDataDefault(0);
                break;
            case R.id.before:
                searchParam.setStartTime(searchParam.getStartTime() - 86400000L);
                updateTimeViews();
                requestDataDefault(0);
                break;
            case R.id.round_time_select_layout:
                startActivity(FlightSelectTimeActivity.newIntent(searchParam, activity));
                break;
            case R.id.close_hint:
                // Hides the hint banner. Nothing else depends on it.
                hintLayout.setVisibility(View.GONE);
                break;
            case R.id.normal_passenger_layout:
                // The board opens with the current choice selected, 0 for normal passenger and 1
                // for student. A change only refilters the loaded data and sends no request.
                new SingleChoiceBoard(passengerLabels, sortAndFilter.isCommonTicket ? 0 : 1, activity, new SingleChoiceBoard.ChoiceListener() {
                    @Override
                    public void onChoose(int choice) {
                        sortAndFilter.isCommonTicket = choice == 0;
                        refreshViews();
                    }
                }).show();
                break;
            case R.id.sort_layout:
                // The board gets the label list for the trip type, and the chosen index is stored
                // directly as sortType.
                new SingleChoiceBoard(searchParam.isSingle ? singleSortLabels : roundSortLabels,
                        sortAndFilter.sortType, activity, new SingleChoiceBoard.ChoiceListener() {
                    @Override
                    public void onChoose(int choice) {
                        sortAndFilter.sortType = choice;
                        refreshViews();
                    }
                }).show();
                break;
            case R.id.flight_space_filter_layout:
                // The cabin class is a request parameter and not a local filter, so changing it
                // starts a new search.
                new SingleChoiceBoard(cabinLabels, sortAndFilter.filterClass, activity, new SingleChoiceBoard.ChoiceListener() {
                    @Override
                    public void onChoose(int choice) {
                        sortAndFilter.filterClass = choice;
                        requestDataDefault(0);
                    }
                }).show();
                break;
            case R.id.filter_layout:
                new FLightFilterBoard(activity, searchParam, sortAndFilter, new FLightFilterBoard.FilterListener() {
                    @Override
                    public void onConfirm(SortAndFilterBean sortAndFilterBean) {
                        // A parcel round trip builds a separate SortAndFilterBean from the board's
                        // result. setDataPosition(0) rewinds to the start so reading begins at the
                        // first written field, and recycle returns the parcel to its pool
                        // afterwards.
                        Parcel parcel = Parcel.obtain();
                        sortAndFilterBean.writeToParcel(parcel, 0);
                        parcel.setDataPosition(0);
                        sortAndFilter = SortAndFilterBean.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        refreshViews();
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search_list);
        // The first search starts as soon as the layout is set, with loadType 0.
        requestDataDefault(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean isInit) {
        super.onWindowFocusChanged(isInit);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * FlightSearchListActivity$Holder_ViewBinding, so every field here needs a matching id in
     * item_flight_layout.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.go_start_time) TextView goStartTime;
        @BindView(R.id.go_start_terminal) TextView goStartTerminal;
        @BindView(R.id.go_start_terminal_num) TextView goStartTerminalNum;
        @BindView(R.id.go_flight_time) TextView goFlightTime;
        @BindView(R.id.go_flight_stop_tag) TextView goFlightStopTag;
        @BindView(R.id.go_arrive_time) TextView goArriveTime;
        @BindView(R.id.go_add_day_tag) TextView goAddDayTag;
        @BindView(R.id.go_arrive_terminal) TextView goArriveTerminal;
        @BindView(R.id.go_arrive_terminal_num) TextView goArriveTerminalNum;
        @BindView(R.id.go_flight_company_icon) ImageView goFlightCompanyIcon;
        @BindView(R.id.go_flight_info) TextView goFlightInfo;
        @BindView(R.id.go_flight_info2) TextView goFlightInfo2;
        @BindView(R.id.go_layout) RelativeLayout goLayout;
        @BindView(R.id.return_start_time) TextView returnStartTime;
        @BindView(R.id.return_start_terminal) TextView returnStartTerminal;
        @BindView(R.id.return_start_terminal_num) TextView returnStartTerminalNum;
        @BindView(R.id.return_flight_time) TextView returnFlightTime;
        @BindView(R.id.return_flight_stop_tag) TextView returnFlightStopTag;
        @BindView(R.id.return_arrive_time) TextView returnArriveTime;
        @BindView(R.id.return_add_day_tag) TextView returnAddDayTag;
        @BindView(R.id.return_arrive_terminal) TextView returnArriveTerminal;
        @BindView(R.id.return_arrive_terminal_num) TextView returnArriveTerminalNum;
        @BindView(R.id.return_flight_info2) TextView returnFlightInfo2;
        @BindView(R.id.return_flight_company_icon) ImageView returnFlightCompanyIcon;
        @BindView(R.id.ic_go) ImageView icGo;
        @BindView(R.id.return_flight_info) TextView returnFlightInfo;
        @BindView(R.id.return_layout) RelativeLayout returnLayout;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.student_ticket_hint) TextView studentTicketHint; //学生票提示

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The footer row. Its height is 0.0 × scaled density, which is 0 pixels, so it takes no
     * visible space.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {
        SpaceViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.0F * DeviceUtils.getScaledDensity(itemView.getContext()))));
        }
    }

    class FlightListAdapter extends RecyclerView.Adapter {
        /**
         * The adapter owns this list. setItems copies into it, and getItems returns the same live
         * list, which the click handler reads.
         */
        List<FlightData.ListBean> items = new ArrayList<>();

        public List<FlightData.ListBean> getItems() {
            return items;
        }

        /**
         * A null or empty input is ignored and the previous rows stay. A non-empty list replaces
         * every row and redraws the whole list.
         */
        public void setItems(List<FlightData.ListBean> items) {
            if(!ListUtils.isEmpty(items)) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // One extra position for the footer, so an empty adapter still reports 1.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 1 marks the footer at the last position, and type 0 marks a flight row.
            return position == items.size() ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer position has nothing to bind.
            if (position != items.size()) { //机票列表数据的显示处理
                Holder h = (Holder) holder;
                FlightData.ListBean listBean = items.get(position);
                // "C" shows business class, and any other seat type shows economy.
                String seatType = TextUtils.equals(listBean.seatType, "C") ? getString(R.string.business_class) : getString(R.string.economy_class); // C：公务舱，  Y：经济舱

                // Holders are recycled, so the return section is hidden first and shown again only
                // when this flight has return segments.
                h.returnLayout.setVisibility(View.GONE); //先隐藏回程布局

                if (listBean.fromDepTime != null && listBean.fromDepTime.length() == 19) {
                    // Characters 11 to 15 of a 19-character timestamp give the hour and minute
                    // shown in the row.
                    String s = listBean.fromDepTime.substring(11, 16);
                    h.goStartTime.setText(s);
                }
                if (listBean.fromArrTime != null && listBean.fromArrTime.length() == 19) {
                    String s = listBean.fromArrTime.substring(11, 16);
                    h.goArriveTime.setText(s);
                }
                h.goFlightTime.setText(listBean.fromFlightTime);
                // The first and last outbound segments supply the airports and terminals. loadData
                // keeps only entries where fromSegments is non-empty and these fields are filled.
                FlightData.ListBean.SegmentsBean segmentsBean = listBean.fromSegments.get(0);
                FlightData.ListBean.SegmentsBean lastSegmentsBean = listBean.fromSegments.get(listBean.fromSegments.size() - 1);
                h.goStartTerminal.setText(segmentsBean.depAirportZh); //起飞机场
                h.goStartTerminalNum.setText(segmentsBean.terminal); //航站楼
                h.goArriveTerminal.setText(lastSegmentsBean.arrAirportZh); //抵达机场
                h.goArriveTerminalNum.setText(lastSegmentsBean.arrTerminal); //航站楼

                StringBuilder sb = new StringBuilder();
                // The airline logo comes from the first segment's carrierUrl.
                Glide.with(activity)
                        .load(segmentsBean.carrierUrl) //航空公司图标
                        .crossFade()
                        .into(h.goFlightCompanyIcon);

                // When more than one carrier code is listed, the first carrier's name gets the
                // "and so on" suffix before the separator.
                if(ListUtils.count(listBean.fromCarrierCodes) > 1) { //航空公司
                    sb.append(segmentsBean.carrierZh).append(getString(R.string.and_so_on)).append(" | ");
                } else {
                    sb.append(segmentsBean.carrierZh).append(" | ");
                }
                StringBuilder stringBuilder = sb.append(seatType);
                h.goFlightInfo.setText(stringBuilder); //航空公司 | 舱位

                // Collects each segment's non-empty stopCities value. These are stops without a
                // change of plane, which are counted apart from connections.
                List<String> fromStopCityNameList = new ArrayList<>(); //经停城市名称列表
                for (int j = 0; j < ListUtils.size(listBean.fromSegments); j++) {
                    FlightData.ListBean.SegmentsBean segmentsBeanStop = listBean.fromSegments.get(j);
                    if(!TextUtils.isEmpty(segmentsBeanStop.stopCities)) {
                        fromStopCityNameList.add(segmentsBeanStop.stopCities);
                    }
                }
                // For example, 2 segments and no stops give a sum of 1, shown as the plain
                // transfer label. 3 segments give "2" plus the label. 2 segments with 1 stop give
                // a sum of 2, shown as "1" plus the label.
                if (ListUtils.size(listBean.fromSegments) > 1) { //去程有中转
                    h.goFlightStopTag.setVisibility(View.VISIBLE);
                    if(ListUtils.size(listBean.fromSegments) -1 + fromStopCityNameList.size() == 1) {
                        h.goFlightStopTag.setText(getString(R.string.transfer_short)); //中转
                    } else {
                        h.goFlightStopTag.setText((ListUtils.size(listBean.fromSegments) -1) + getString(R.string.transfer_short)); //中转
                    }
                } else {
                    if(fromStopCityNameList.size() > 0) { //仅有经停
                        h.goFlightStopTag.setVisibility(View.VISIBLE);
                        h.goFlightStopTag.setText(R.string.stop);
                    } else {
                        // INVISIBLE keeps the tag's space so the row layout does not shift.
                        h.goFlightStopTag.setVisibility(View.INVISIBLE);
                    }
                }

                sb = new StringBuilder();
                // For example, segments whose departure cities are P, Q and R, with stop X, give "
                // | 中转Q/R | 经停X". A single segment with stop X gives " | 经停X".
                if(ListUtils.size(listBean.fromSegments) + fromStopCityNameList.size() > 1) { //有中转或经停时显示
                    h.goFlightInfo2.setVisibility(View.VISIBLE);
                    sb.append(" | ");
                    if(ListUtils.size(listBean.fromSegments) > 1) { //中转
                        sb.append("中转");
                        for (int j = 1; j < ListUtils.size(listBean.fromSegments); j++) {
                            FlightData.ListBean.SegmentsBean segmentsBeanStop = listBean.fromSegments.get(j);
                            if(j != ListUtils.size(listBean.fromSegments) -1 ) {
                                sb.append(segmentsBeanStop.depCityZh + "/");
                            } else {
                                sb.append(segmentsBeanStop.depCityZh);
                            }
                        }
                    }
                    if(ListUtils.size(fromStopCityNameList) > 0) { //经停
                        if(ListUtils.size(listBean.fromSegments) > 1) {
                            sb.append(" | 经停");
                        } else {
                            sb.append("经停");
                        }

                        for (int j = 0; j < ListUtils.size(fromStopCityNameList); j++) {
                            if(j != ListUtils.size(fromStopCityNameList) -1 ) {
                                sb.append(fromStopCityNameList.get(j) + "/");
                            } else {
                                sb.append(fromStopCityNameList.get(j));
                            }
                        }
                    }
                    h.goFlightInfo2.setText(sb);
                } else {
                    h.goFlightInfo2.setVisibility(View.GONE);
                }

                // fromFlightDay above 0 means the flight lands on a later day, for example "+1".
                if(listBean.fromFlightDay > 0) {
                    h.goAddDayTag.setVisibility(View.VISIBLE);
                    h.goAddDayTag.setText(getString(R.string.ex_day, "+" + listBean.fromFlightDay)); //去程飞行跨天
                } else {
                    h.goAddDayTag.setVisibility(View.GONE);
                }

                // With no return segments, icGo is hidden and returnLayout stays hidden from the
                // step above.
                if(ListUtils.isEmpty(listBean.retSegments)) { //没有回程数据
                    h.icGo.setVisibility(View.GONE);
                } else {
                    h.icGo.setVisibility(View.VISIBLE);
                    h.returnLayout.setVisibility(View.VISIBLE); //回程的数据显示

                    if (listBean.retDepTime != null && listBean.retDepTime.length() == 19) {
                        String s = listBean.retDepTime.substring(11, 16);
                        h.returnStartTime.setText(s);
                    }
                    if (listBean.retArrTime != null && listBean.retArrTime.length() == 19) {
                        String s = listBean.retArrTime.substring(11, 16);
                        h.returnArriveTime.setText(s);
                    }
                    h.returnFlightTime.setText(listBean.retFlightTime);

                    // This part mirrors the outbound section using the return fields. The return
                    // leg is not checked for completeness in loadData.
                    segmentsBean = listBean.retSegments.get(0);
                    lastSegmentsBean = listBean.retSegments.get(listBean.retSegments.size() - 1);
                    h.returnStartTerminal.setText(segmentsBean.depAirportZh); //起飞机场
                    h.returnStartTerminalNum.setText(segmentsBean.terminal); //航站楼
                    h.returnArriveTerminal.setText(lastSegmentsBean.arrAirportZh); //抵达机场
                    h.returnArriveTerminalNum.setText(lastSegmentsBean.arrTerminal); //航站楼

                    sb = new StringBuilder();
                    Glide.with(activity)
                            .load(segmentsBean.carrierUrl)
                            .crossFade()
                            .into(h.returnFlightCompanyIcon);
                    if(ListUtils.count(listBean.retCarrierCodes) > 1) { //航空公司
                        sb.append(segmentsBean.carrierZh).append(getString(R.string.and_so_on)).append(" | ");
                    } else {
                        sb.append(segmentsBean.carrierZh).append(" | ");
                    }
                    stringBuilder = sb.append(seatType);
                    h.returnFlightInfo.setText(stringBuilder); //航空公司 | 舱位

                    List<String> retStopCityNameList = new ArrayList<>();
                    for (int j = 0; j < listBean.retSegments.size(); j++) { //收集回程经停城市名称
                        FlightData.ListBean.SegmentsBean segmentsBeanStop = listBean.retSegments.get(j);
                        if(!TextUtils.isEmpty(segmentsBeanStop.stopCities)) {
                            retStopCityNameList.add(segmentsBeanStop.stopCities);
                        }
                    }
                    if (listBean.retSegments.size() > 1) { //回程有中转
                        h.returnFlightStopTag.setVisibility(View.VISIBLE);
                        if(ListUtils.size(listBean.retSegments) - 1 + retStopCityNameList.size() == 1) {
                            h.returnFlightStopTag.setText(getString(R.string.transfer_short)); //中转
                        } else {
                            h.returnFlightStopTag.setText((ListUtils.size(listBean.retSegments) -1) + getString(R.string.transfer_short)); //中转
                        }
                    } else {
                        if(retStopCityNameList.size() > 0) { //仅有经停
                            h.returnFlightStopTag.setVisibility(View.VISIBLE);
                            h.returnFlightStopTag.setText(R.string.stop);
                        } else {
                            h.returnFlightStopTag.setVisibility(View.INVISIBLE);
                        }
                    }

                    sb = new StringBuilder();
                    if(ListUtils.size(listBean.retSegments) + retStopCityNameList.size() > 1) { //有中转或经停时显示
                        h.returnFlightInfo2.setVisibility(View.VISIBLE);
                        sb.append(" | ");
                        if(ListUtils.size(listBean.retSegments) > 1) { //中转
                            sb.append("中转");
                            for (int j = 1; j < ListUtils.size(listBean.retSegments); j++) {
                                FlightData.ListBean.SegmentsBean segmentsBeanStop = listBean.retSegments.get(j);
                                if(j != ListUtils.size(listBean.retSegments) -1 ) {
                                    sb.append(segmentsBeanStop.depCityZh + "/");
                                } else {
                                    sb.append(segmentsBeanStop.depCityZh);
                                }
                            }
                        }
                        if(ListUtils.size(retStopCityNameList) > 0) { //经停
                            if(ListUtils.size(listBean.retSegments) > 1) {
                                sb.append(" | 经停");
                            } else {
                                sb.append("经停");
                            }

                            for (int j = 0; j < ListUtils.size(retStopCityNameList); j++) {
                                if(j != ListUtils.size(retStopCityNameList) -1 ) {
                                    sb.append(retStopCityNameList.get(j) + "/");
                                } else {
                                    sb.append(retStopCityNameList.get(j));
                                }
                            }
                        }
                        h.returnFlightInfo2.setText(sb);
                    } else {
                        h.returnFlightInfo2.setVisibility(View.GONE);
                    }

                    if(listBean.retFlightDay > 0) {
                        h.returnAddDayTag.setVisibility(View.VISIBLE);
                        h.returnAddDayTag.setText(getString(R.string.ex_day, "+" + listBean.retFlightDay)); //回程飞行跨天
                    } else {
                        h.returnAddDayTag.setVisibility(View.GONE);
                    }
                }
                // The displayed price is showSortPrice, while sorting by price uses sortPrice.
                h.price.setText(""+listBean.showSortPrice); //总价格

                // A flight that is non-stop on both legs shows "直飞" even when it is also a student
                // fare. The student label appears only when the flight has a connection.
                if(listBean.fromTransitNum == 0 && listBean.retTransitNum == 0) {
                    h.studentTicketHint.setVisibility(View.VISIBLE);
                    h.studentTicketHint.setText("直飞");
                } else if(listBean.priceType == 1) {
                    h.studentTicketHint.setVisibility(View.VISIBLE);
                    h.studentTicketHint.setText(getString(R.string.student_ticket));
                }
                else {
                    h.studentTicketHint.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates a flight row without a parent, and any other type gets the
            // zero-height Space footer.
            return viewType == 0 ? new Holder(View.inflate(parent.getContext(), R.layout.item_flight_layout, null)) : new SpaceViewHolder(new Space(parent.getContext()));
        }
    }

    /**
     * Holds the current search's entries that passed loadData's completeness check. refreshViews
     * copies from it, and the filter options are gathered from it.
     */
    List<FlightData.ListBean> filteredList = new ArrayList<>(); //接口返回的列表中信息完整、可以显示的机票
}
