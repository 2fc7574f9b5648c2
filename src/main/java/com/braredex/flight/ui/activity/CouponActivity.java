/*
 * Shows coupons in one of two modes, picked by the choose extra. In choose mode the list comes
 * from the intent, and a tap goes through chooseCoupon, which keeps at most one coupon checked,
 * posts each changed coupon and closes. Otherwise loadData fetches pages from userStore on an IO
 * thread and delivers them on the main thread. The scroll listener asks for the next page at the
 * end of the list. Both modes share the coupons list that CouponAdapter draws, while page, hasMore
 * and loading matter only to paging.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.CouponResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.holder.CouponResultHolder;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists coupons. In choose mode it shows the coupons handed over by the pay screen and posts a
 * CouponResultHolder for each coupon whose checked state changes; otherwise it loads the user's
 * coupons from the server page by page.
 */
public class CouponActivity extends BaseActivity {

    /**
     * Also the test for more pages: a page of 20 results means another may follow.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private boolean choose;
    private final ArrayList<CouponResult> coupons = new ArrayList<>();
    private CouponAdapter adapter;
    /**
     * Last page that loaded successfully. It only advances in the success callback, so a failed
     * page is requested again on the next scroll to the end.
     */
    private int page = 1;
    /**
     * True only when the last page came back full, which stops the scroll listener at the end of
     * the data.
     */
    private boolean hasMore;
    /**
     * Set while a request is running, so repeated onScroll calls at the bottom don't start
     * duplicate loads. Both callbacks clear it.
     */
    private boolean loading;

    /**
     * checkedIndex picks which passed coupon starts checked. -1, or any index outside the list,
     * keeps the coupons' own isChecked values.
     */
    public static Intent createIntent(Activity activity, boolean choose, int checkedIndex, ArrayList<CouponResult> coupons) {
        Intent intent = new Intent(activity, CouponActivity.class);
        intent.putExtra("choose", choose);
        intent.putExtra("checkedIndex", checkedIndex);
        intent.putParcelableArrayListExtra("coupons", coupons);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // choose is only assigned in initData, so this check sees the intent value only if
        // initData has already run. Otherwise the field is still false and the request is made.
        if (!choose) {
            requestDataDefault(0);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        choose = intent.getBooleanExtra("choose", false);
        ArrayList<CouponResult> given = intent.getParcelableArrayListExtra("coupons");
        if (given != null) {
            coupons.addAll(given);
        }
        // The default -1 fails the range check. Example: with 3 coupons and index 1, coupons 0 and
        // 2 become unchecked and coupon 1 checked, whatever state they arrived in.
        int checkedIndex = intent.getIntExtra("checkedIndex", -1);
        if (checkedIndex >= 0 && checkedIndex < coupons.size()) {
            for (int i = 0; i < coupons.size(); i++) {
                coupons.get(i).isChecked = i == checkedIndex;
            }
        }
    }

    @Override
    public void initViews() {
        adapter = new CouponAdapter();
        list.setAdapter(adapter);
        if (choose) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    chooseCoupon(position);
                }
            });
            // Choose mode never requests data, so the empty state is decided here from the passed
            // list.
            showEmptyMessage(coupons.size());
        } else {
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires once the last item is visible. totalItemCount > 0 keeps an empty list
                    // from triggering a load.
                    if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        loadData(page + 1);
                    }
                }
            });
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.coupon);
    }

    @Override
    public void loadData(final int requestPage) {
        // Any page at or below 0 is treated as page 1. Example: a request for page 0 loads the
        // first page and clears the list.
        final int pageToLoad = requestPage <= 0 ? 1 : requestPage;
        loading = true;
        addSubscription(userStore.getCoupons(String.valueOf(pageToLoad), String.valueOf(PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Data<List<CouponResult>>>() {
                    @Override
                    public void call(Data<List<CouponResult>> result) {
                        loading = false;
                        page = pageToLoad;
                        // Page 1 replaces the list so a reload adds no duplicates, and later pages
                        // append.
                        if (pageToLoad == 1) {
                            coupons.clear();
                        }
                        if (result.data != null) {
                            coupons.addAll(result.data);
                        }
                        // Example: 20 results leave hasMore true, while 13 set it false and end
                        // paging.
                        hasMore = ListUtils.size(result.data) == PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                        showEmptyMessage(coupons.size());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        // Only a failed first page switches to the error state. A failed later
                        // page keeps the rows already loaded and only shows a toast.
                        if (pageToLoad == 1) {
                            showErrorDefault(0);
                        }
                        ToastUtils.showError(throwable);
                    }
                }));
    }

    private void chooseCoupon(int position) {
        CouponResult coupon = coupons.get(position);
        // An unusable coupon is rejected with a toast, leaving every checked state unchanged and
        // the screen open.
        if (!isUsable(coupon)) {
            ToastUtils.showToast(R.string.coupon_unusable);
            return;
        }
        // Tapping the checked coupon unchecks it, so the screen can also be left with no coupon
        // chosen.
        if (coupon.isChecked) {
            coupon.isChecked = false;
            postCoupon(coupon);
        } else {
            // Every other checked coupon is unchecked and posted first, then the tapped one. A
            // subscriber therefore sees the deselections before the new selection and ends up with
            // exactly one checked coupon.
            for (CouponResult other : coupons) {
                if (other.isChecked) {
                    other.isChecked = false;
                    postCoupon(other);
                }
            }
            coupon.isChecked = true;
            postCoupon(coupon);
        }
        // The screen closes right after any tap on a usable coupon, once the rows are refreshed.
        adapter.notifyDataSetChanged();
        finish();
    }

    private void postCoupon(CouponResult coupon) {
        CouponResultHolder holder = new CouponResultHolder();
        holder.result = coupon;
        eventBus.post(holder);
    }

    /**
     * A coupon can be used when the order price reaches its full_price threshold. Without an order
     * price (outside choose mode) or with values that do not parse, it counts as usable.
     */
    static boolean isUsable(CouponResult coupon) {
        if (TextUtils.isEmpty(coupon.orderPrice) || TextUtils.isEmpty(coupon.full_price)) {
            return true;
        }
        try {
            // Both strings are parsed as decimals. Example: orderPrice 500 and full_price 800 give
            // 500 >= 800, which is false, so the coupon is unusable; 800 and 800 is usable.
            return Double.parseDouble(coupon.orderPrice) >= Double.parseDouble(coupon.full_price);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public CouponResult getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every field of the row is set below, including the visibility of the optional lines,
            // so a recycled view keeps no stale content.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_coupon, null);
            }
            CouponResult coupon = getItem(position);
            TextView price = (TextView) convertView.findViewById(R.id.coupon_price);
            TextView couponTitle = (TextView) convertView.findViewById(R.id.coupon_title);
            TextView condition = (TextView) convertView.findViewById(R.id.coupon_condition);
            TextView date = (TextView) convertView.findViewById(R.id.coupon_date);
            TextView status = (TextView) convertView.findViewById(R.id.coupon_status);

            price.setText(getString(R.string.coupon_price, coupon.price));
            couponTitle.setText(coupon.title);
            if (TextUtils.isEmpty(coupon.full_price)) {
                condition.setVisibility(View.GONE);
            } else {
                condition.setVisibility(View.VISIBLE);
                condition.setText(getString(R.string.coupon_condition, coupon.full_price));
            }
            if (TextUtils.isEmpty(coupon.expiredate)) {
                date.setVisibility(View.GONE);
            } else {
                date.setVisibility(View.VISIBLE);
                date.setText(getString(R.string.coupon_expire, coupon.expiredate));
            }
            // In choose mode the status shows local state, and unusable takes precedence over
            // checked. Outside it, the server's statusName is shown.
            if (choose) {
                boolean usable = isUsable(coupon);
                // The row's selected state mirrors isChecked, so the checked coupon is drawn as
                // selected.
                convertView.setSelected(coupon.isChecked);
                if (!usable) {
                    status.setText(R.string.coupon_unusable);
                } else if (coupon.isChecked) {
                    status.setText(R.string.coupon_checked);
                } else {
                    status.setText("");
                }
            } else {
                status.setText(coupon.statusName);
            }
            return convertView;
        }
    }
}
