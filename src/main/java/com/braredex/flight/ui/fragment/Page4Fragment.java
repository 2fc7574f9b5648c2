/*
 * Shows the newest order-business results for up to two schools taken from the saved search
 * history, plus shortcut entries that open booking, company, consultation and order-list screens.
 * initFields reads the history from preferences into schoolType and the two school ids; loadData
 * sends those three strings to dataManager on an io thread and renders the result on the main
 * thread through showOrders into a horizontal RecyclerView. initViews has to run before any result
 * arrives, because showOrders writes to the adapter it creates. A posted EmptyHolderP event
 * rereads the history and requests again.
 */
package com.braredex.flight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseFragment;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.OrderBusinessResult;
import com.braredex.flight.data.SearchSchoolResult;
import com.braredex.flight.holder.EmptyHolderP;
import com.braredex.flight.ui.activity.BookCarActivity;
import com.braredex.flight.ui.activity.BookFlightActivity;
import com.braredex.flight.ui.activity.BookRentActivity;
import com.braredex.flight.ui.activity.CompanyListActivity;
import com.braredex.flight.ui.activity.OrderBusinessListActivity;
import com.braredex.flight.ui.adapter.FindOrderAdapter;
import com.braredex.flight.ui.view.AVLoadingIndicatorView.AVLoadingIndicatorView;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Page4Fragment extends BaseFragment {
  @BindView(R.id.raiders_flight)
  TextView mRaidersFlight;
  @BindView(R.id.raiders_rent)
  TextView mRaidersRent;
  @BindView(R.id.raiders_car)
  TextView mRaidersCar;
  @BindView(R.id.online_txt1)
  TextView mOnlineTxt1;
  @BindView(R.id.online_txt2)
  TextView mOnlineTxt2;
  @BindView(R.id.online_consultation)
  RelativeLayout mOnlineConsultation;
  @BindView(R.id.come_company_txt1)
  TextView mComeCompanyTxt1;
  @BindView(R.id.come_company_txt2)
  TextView mComeCompanyTxt2;
  @BindView(R.id.come_company)
  RelativeLayout mComeCompany;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.view_more)
  TextView mViewMore;
  @BindView(R.id.tv_no_date)
  TextView mTvNoDate;
  @BindView(R.id.loading1)
  TextView mLoading1;
  @BindView(R.id.loading2)
  AVLoadingIndicatorView mLoading2;

  /**
   * Saved search history; only its first two entries are ever read.
   */
  private List<SearchSchoolResult> schoolHistory;
  private FindOrderAdapter adapter;

  /**
   * These three strings are the query sent to getLatestOrderBusiness; they start empty and stay
   * empty when the history is empty.
   */
  public String schoolType = "";
  public String firstSchoolId = "";
  public String secondSchoolId = "";

  @Override protected void initData() {
    initFields();
  }

  @Override public void loadData(final int page) {
    // Both loading indicators are shown here; onCompleted hides both, while onError hides only
    // mLoading2 and passes the page on to showRetry.
    mLoading1.setVisibility(View.VISIBLE);
    mLoading2.show();
    dataManager.getLatestOrderBusiness(schoolType, firstSchoolId, secondSchoolId)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
          // data.data goes to showOrders unchanged, so whatever ListUtils.isEmpty reports as empty
          // takes its empty branch, and the size of that same list goes to showAdvisoryDefault.
          public void onOrdersLoaded(Data<List<OrderBusinessResult>> data) {
            List<OrderBusinessResult> orderList = data.data;
            showOrders(orderList);
            showAdvisoryDefault(ListUtils.size(orderList));
          }

          // Under Rx rules onCompleted does not follow onError, so this branch does its own hiding
          // and retry with the same page number.
          @Override public void onError(Throwable e) {
            mLoading2.hide();
            showRetry(page);
            ToastUtils.showError(e);
          }

          // This untyped callback forwards to onOrdersLoaded, and the cast assumes each item
          // is a Data.
          @Override public void onNext(Object o) {
            onOrdersLoaded((Data) o);
          }

          @Override public void onCompleted() {
            mLoading1.setVisibility(View.GONE);
            mLoading2.hide();
          }
        });
  }

  /**
   * 订单赋值
   */
  void showOrders(List<OrderBusinessResult> data) {
    // The adapter always gets a list: on empty input an empty list replaces stale orders and the
    // no-data label is shown in their place.
    if (!ListUtils.isEmpty(data)) {
      adapter.setOrders(data);
      mTvNoDate.setVisibility(View.GONE);
    } else {
      adapter.setOrders(Collections.<OrderBusinessResult>emptyList());
      mTvNoDate.setVisibility(View.VISIBLE);
    }
  }

  private void initFields() {
    schoolHistory = PreferenceUtils.getList(getActivity(), "searchSchoolHis", SearchSchoolResult.class);
    int historySize = ListUtils.size(schoolHistory);
    // Only a history of exactly one entry matches: schoolType becomes "school", only firstSchoolId
    // can change, and secondSchoolId keeps its prior value.
    if (historySize >= 1 && historySize < 2) {
      schoolType = "school";
      // A null id leaves the earlier value in place; the fields are never reset here, so on a
      // refresh a shorter history or a null id keeps ids from the previous call.
      if (schoolHistory.get(0).uhouzz_school_id != null) {
        firstSchoolId = schoolHistory.get(0).uhouzz_school_id;
      }
    } else if (historySize >= 2) {
      schoolType = "school";
      if (schoolHistory.get(0).uhouzz_school_id != null) {
        firstSchoolId = schoolHistory.get(0).uhouzz_school_id;
      }
      if (schoolHistory.get(1).uhouzz_school_id != null) {
        secondSchoolId = schoolHistory.get(1).uhouzz_school_id;
      }
    }
  }

  @Override protected void initViews() {

    // Horizontal and not reversed, so the order cards scroll sideways.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    adapter = new FindOrderAdapter(getActivity());
    mRecyclerView.setAdapter(adapter);

    mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    requestData(0);
  }

  @OnClick({
      R.id.raiders_flight, R.id.raiders_rent, R.id.raiders_car, R.id.online_consultation, R.id.come_company,
      R.id.view_more
  })
  public void onClick(View view) {
    // Ids outside these six cases fall through the switch and do nothing.
    switch (view.getId()) {
      case R.id.raiders_flight:
        startActivity(new Intent(getActivity(), BookFlightActivity.class));
        break;
      case R.id.raiders_rent:
        startActivity(new Intent(getActivity(), BookRentActivity.class));
        break;
      case R.id.raiders_car:
        startActivity(new Intent(getActivity(), BookCarActivity.class));
        break;
      case R.id.online_consultation:
        openCustomerService();
        break;
      case R.id.come_company:
        startActivity(new Intent(getActivity(), CompanyListActivity.class));
        break;
      case R.id.view_more://找单列表
        startActivity(OrderBusinessListActivity.createIntent(getActivity()));
        break;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Assigned before super.onCreateView runs, so any use of layoutId there sees this fragment's
    // layout.
    layoutId = R.layout.fragment_page4;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Rereads the history first so changed school ids are already in the fields when the page-1
   * request is built.
   */
  @Subscribe public void onRefreshOrderBusinessEvent(EmptyHolderP event) {
    initFields();
    requestData(1);
  }

  @Override public void onResume() {
    super.onResume();
    requestData(0);
  }


}
