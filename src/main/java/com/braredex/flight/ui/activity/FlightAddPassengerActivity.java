/*
 * Lets the user gather up to nine passengers for one chosen flight and submit them as an order.
 * The flight comes in through the intent and fills the outbound and optional return summary rows,
 * the price and an expandable detail view. Passengers arrive through event-bus handlers and are
 * kept in two insertion-ordered sets, one of ids and one of objects. After each change the
 * passengers are copied into the list adapter. Submitting needs at least one adult and sends the
 * joined ids with the flight data; a result or an error empties the selection.
 */
package com.braredex.flight.ui.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.PassengerRefHolder;
import com.braredex.flight.holder.PassengerHolder;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightData;
import com.braredex.flight.data.FlightInitOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.FlightDetailAddPassUtil;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.WeekdayUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FlightAddPassengerActivity extends BaseActivity {

    @BindView(R.id.add_passenger_content) TextView mAddPassengerContent;
    @BindView(R.id.add_passenger_btn) ImageView mAddPassengerBtn;
    @BindView(R.id.lv_passenger) MyFixedListView mLvPassenger;
    @BindView(R.id.submit_passenger) TextView mSubmitPassenger;
    @BindView(R.id.layout_go_info) LinearLayout mLayoutGoInfo;
    @BindView(R.id.go_flight_info) TextView mGoFlightInfo;
    @BindView(R.id.go_flight_time) TextView mGoFlightTime;
    @BindView(R.id.layout_return_info) LinearLayout mLayoutReturnInfo;
    @BindView(R.id.return_flight_info) TextView mReturnFlightInfo;
    @BindView(R.id.return_flight_time) TextView mReturnFlightTime;
    @BindView(R.id.ll_price) LinearLayout mLlPrice;
    @BindView(R.id.price_tag) TextView mPriceTag;
    @BindView(R.id.price) TextView mPrice;
    @BindView(R.id.price_txt) TextView mPriceTxt;
    @BindView(R.id.iv) ImageView mIv;
    @BindView(R.id.checked_baggage_money) TextView mCheckedBaggageMoney;
    @BindView(R.id.open_close) ImageView mOpenClose;
    @BindView(R.id.layout_flight_info) RelativeLayout mLayoutFlightInfo;
    @BindView(R.id.scroll_view) ScrollView mScrollView;
    @BindView(R.id.scroll_view_w) ScrollView mScrollViewW;
    @BindView(R.id.add_passenger_num) TextView mAddPassengerNum;
    @BindView(R.id.activity_flight_robot_service) LinearLayout mActivityFlightRobotService;

    @BindView(R.id.tvRight) TextView mTvRight;
    @BindView(R.id.zzFrameLayout) ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.txt_passenger_list) TextView mAddPassengerTitle;
    @BindView(R.id.back) ImageButton mBack;
    @BindView(R.id.title_title) TextView mTitle;

    /**
     * Read from the intent in initData. It stays null until then, and initViews and the click
     * handlers dereference it.
     */
    FlightData.ListBean flightListBean;
    /**
     * Passenger count shown as "(n人)". The add handlers cap it at 9, a delete lowers it, and an
     * order result or error resets it to 0.
     */
    public int passengerCount = 0;


    /**
     * Every add, replace and delete path updates this set and the passengers set together.
     * Insertion order sets both the id order sent on submit and the row order in the list.
     */
    public LinkedHashSet<String> passengerIds = new LinkedHashSet<>();
    public LinkedHashSet<Passenger> passengers = new LinkedHashSet<>();

    /**
     * Puts the bean under "flightData", the key initData reads back with getParcelableExtra.
     */
    public static Intent createIntent(BaseActivity activity, FlightData.ListBean listBean) {
        Intent intent = new Intent(activity, FlightAddPassengerActivity.class);
        intent.putExtra("flightData", listBean);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_add_passenger);

    }

    @Override public void initData() {
        flightListBean = getIntent().getParcelableExtra("flightData");
    }

    /**
     * Starts collapsed, with the summary rows shown and the detail scroll view hidden. Needs
     * flightListBean already set and fromSegments non-empty.
     */
    @Override public void initViews() {
        mLayoutFlightInfo.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        // A non-empty return leg adds the outbound icon and fills the return row. The row reads
        // "MM-dd weekday depCity－arrCity", with the departure from the first segment and the
        // arrival city from the last.
        if (flightListBean.retSegments != null && ListUtils.size(flightListBean.retSegments) > 0) {
            mGoFlightInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go, 0, 0, 0);
            mLayoutReturnInfo.setVisibility(View.VISIBLE);
            FlightData.ListBean.SegmentsBean segment = flightListBean.retSegments.get(0);
            // depTime must match "yyyy-MM-dd HH:mm:ss", since retDate is used at once for the date
            // text and the weekday.
            Date retDate = DateUtils.parseDate(segment.depTime, "yyyy-MM-dd HH:mm:ss");
            mReturnFlightInfo.setText(DateUtils.formatDate(retDate, "MM-dd")
                + " "
                + getString(WeekdayUtils.getWeekDayResId(retDate.getTime()))
                + " "
                + segment.depCityZh
                + "－"
                + flightListBean.retSegments.get(flightListBean.retSegments.size() - 1).arrCityZh);
            mReturnFlightTime.setText(flightListBean.retFlightTime);
        } else {
            mGoFlightInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLayoutReturnInfo.setVisibility(View.GONE);
        }

        FlightData.ListBean.SegmentsBean segment = flightListBean.fromSegments.get(0);
        Date fromDate = DateUtils.parseDate(segment.depTime, "yyyy-MM-dd HH:mm:ss");
        mGoFlightInfo.setText(DateUtils.formatDate(fromDate, "MM-dd")
            + " "
            + getString(WeekdayUtils.getWeekDayResId(fromDate.getTime()))
            + " "
            + segment.depCityZh
            + "－"
            + flightListBean.fromSegments.get(flightListBean.fromSegments.size() - 1).arrCityZh);
        mGoFlightTime.setText(flightListBean.fromFlightTime);

        // Shows showSortPrice as is, with no formatting. The full flight detail view goes into the
        // collapsed scroll view, which the open_close button reveals.
        mPrice.setText(String.valueOf(flightListBean.showSortPrice));
        mScrollView.addView(FlightDetailAddPassUtil.createDetailView(activity, flightListBean));

        // While a gesture in the outer scroll view is down or moving, mScrollView and its
        // ancestors are told not to intercept touches. On ACTION_UP they may intercept again.
        // Returning false leaves normal scrolling to handle the event.
        mScrollViewW.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Makes characters 16 to 19 of the existing text 64 px and green. The text must be at
        // least 20 characters long, or setSpan throws.
        Spannable spannable = new SpannableString(mAddPassengerContent.getText());
        spannable.setSpan(new AbsoluteSizeSpan(64), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.green)),
            16,
            20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAddPassengerContent.setText(spannable);

        adapter = new MyAdapter();
        mLvPassenger.setAdapter(adapter);
        mLvPassenger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Passenger passenger = adapter.getPassenger(position);
            }
        });

        // A long press offers a single delete action. On delete the passenger is taken out of both
        // sets and the adapter's own list, the count drops by one and the label is refreshed.
        mLvPassenger.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final Passenger passenger = adapter.getPassenger(position);
                new AlertDialog.Builder(activity).setItems(new String[]{ getString(R.string.delete) },
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            passengerCount--;
                            passengerIds.remove(passenger.id);
                            passengers.remove(passenger);
                            adapter.passengers.remove(passenger);
                            adapter.notifyDataSetChanged();
                            mAddPassengerNum.setText("(" + passengerCount + "人)");
                        }
                    }).create().show();
                // Returning true consumes the long press, so no plain item click follows it.
                return true;
            }
        });
    }

    MyAdapter adapter;

    @Override public String getTitleText() {
        return "添加乘机人";
    }

    @Override public void loadData(int type) {

    }

    @OnClick({ R.id.back, R.id.add_passenger_btn, R.id.submit_passenger, R.id.checked_baggage_money, R.id.open_close })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                confirmExit();
                break;
            // Loads the saved passengers on the io scheduler and handles them on the main thread.
            // With none saved, it opens the edit screen for a new passenger. Otherwise it opens
            // the selection screen with the current ids in insertion order.
            case R.id.add_passenger_btn:
                showProgressThenFinish();
                addSubscription(userStore.getPassengerList()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Data<List<Passenger>>>() {
                        @Override public void onCompleted() {

                        }

                        @Override public void onNext(Data<List<Passenger>> listData) {
                            dismissProgress();
                            if (listData.data == null || ListUtils.size(listData.data) == 0) {
                                startActivity(FlightEditPassengerActivity.createIntent(activity, null));
                            } else {
                                startActivity(FlightSelectPassengerActivity.newIntentWithSelected(activity,
                                    passengerIds.toArray(new String[passengerIds.size()])));
                            }
                        }

                        @Override public void onError(Throwable e) {
                            dismissProgress();
                        }
                    }));
                break;
            case R.id.submit_passenger:
                // Any passenger whose ageType is neither "1" nor "2" counts as an adult, including
                // a null or empty ageType. An empty selection leaves hasAdult false, so the
                // warning dialog shows instead of submitting.
                boolean hasAdult = false;
                for (Passenger passenger : passengers) {
                    if (TextUtils.equals(passenger.ageType, "1") || TextUtils.equals(passenger.ageType, "2")) {

                    } else {
                        hasAdult = true;
                    }
                }
                if (!hasAdult) {
                    new AlertDialog.Builder(activity).setMessage("请至少选择一个成人").setCancelable(true).setPositiveButton("是", null).show();
                } else {
                    submitOrder();
                }
                break;
            case R.id.checked_baggage_money:
                startActivity(FlightExplain1Activity.createIntent(activity, flightListBean.rule));
                break;
            case R.id.open_close:
                // Toggles between the summary rows and the detail view. Opening turns the arrow
                // 0→180° and closing turns it 180→360°, each over 500 ms, so two taps make one
                // full turn.
                if (mScrollView.getVisibility() == View.VISIBLE) {
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(mOpenClose,
                        "rotation",
                        180f, 360f);
                    rotation.setDuration(500);
                    rotation.start();
                    mLayoutFlightInfo.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                } else {
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(mOpenClose,
                        "rotation",
                        0f, 180f);
                    rotation.setDuration(500);
                    rotation.start();
                    mLayoutFlightInfo.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Sends the flight's data field and the ids joined by ListUtils in insertion order, with work
     * on io and callbacks on the main thread.
     */
    private void submitOrder() {
        showDefaultProgress();
        userStore.initFlightOrder(flightListBean.data, ListUtils.join(passengerIds))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Data<FlightInitOrderData>>() {
                // Runs after onNext: the progress dialog is dismissed and this screen closes,
                // leaving the success screen opened in onNext.
                @Override public void onCompleted() {
                    dismissProgress();
                    finish();
                }

                // Clears the selection before opening the success screen with the returned order
                // data. The adapter list and count label are left as they are, because onCompleted
                // closes the screen.
                @Override public void onNext(Data<FlightInitOrderData> flightInitOrderDataData) {
                    passengerCount = 0;
                    passengerIds.clear();
                    passengers.clear();
                    startActivity(SubmitSuccessActivity.newFlightInitOrderIntent(activity, flightInitOrderDataData.data));
                }

                // After an error the screen stays open. It therefore empties the sets, the adapter
                // rows and the label, and the user must add passengers again.
                @Override public void onError(Throwable e) {
                    dismissProgress();
                    ToastUtils.showError(e);
                    passengerCount = 0;
                    passengerIds.clear();
                    passengers.clear();
                    adapter.setPassengers(new ArrayList<Passenger>());
                    mAddPassengerNum.setText("(" + passengerCount + "人)");
                }
            });
    }

    @Override public void onBackPressed() {
        confirmExit();
    }

    /**
     * Shared by the back button and the system back key. Cancel only dismisses the dialog.
     */
    void confirmExit() {
        new AlertDialog.Builder(activity).setTitle("乘机人尚未提交\n确定要离开本宝宝吗?")
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {

                }
            })
            .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    // Calls the superclass directly, because this class's onBackPressed would only
                    // open the dialog again.
                    FlightAddPassengerActivity.super.onBackPressed();
                }
            })
            .create()
            .show();
    }

    @Subscribe public void addSimplePassengersEvent(PassengerRefHolder holder) {

    }

    /**
     * Replaces the stored passenger whose id matches the incoming one and rebuilds the rows.
     * Removing then re-adding moves it to the end of the insertion order. If no id matches,
     * nothing changes and the incoming passenger is not added. holder.passenger.id must be
     * non-null.
     */
    @Subscribe public void addComplatePassengersEvent(PassengerHolder holder) {
        for (Passenger passenger : passengers) {
            if (holder.passenger.id.equals(passenger.id)) {
                passengerIds.remove(passenger.id);
                passengers.remove(passenger);
                passengerIds.add(holder.passenger.id);
                passengers.add(holder.passenger);
                ArrayList<Passenger> list = new ArrayList<>();
                for (Passenger newPassenger : passengers) {
                    list.add(newPassenger);
                }
                adapter.setPassengers(list);
                adapter.notifyDataSetChanged();
                // the set was modified, so iterating further would fail
                break;
            }
        }
    }

    /**
     * Adds each entry in turn while the count stays at most 9. For example, with 8 already present
     * and 3 incoming, the first brings the count to 9 and is added. Each of the other two raises
     * it to 10, shows the limit toast and is pushed back to 9.
     */
    @Subscribe public void add(LinkedHashSet<Passenger> passengerSet) {
        mLayoutFlightInfo.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);

        for (Passenger passenger : passengerSet) {
            passengerCount++;
            if (passengerCount <= 9) {
                passengerIds.add(passenger.id);
                passengers.add(passenger);
                continue;
            } else {
                ToastUtils.showToast("最多添加9名乘机人");
                passengerCount = 9;
            }
        }
        ArrayList<Passenger> list = new ArrayList<>();
        // The adapter gets a fresh list copied from the set, so it never shares storage with the
        // activity's set.
        for (Passenger newPassenger : passengers) {
            list.add(newPassenger);
        }
        mAddPassengerNum.setText("(" + passengerCount + "人)");
        adapter.setPassengers(list);
    }

    /**
     * Single-passenger version of the set handler, with the same cap of 9: an addition past the
     * limit shows the toast and leaves the count at 9.
     */
    @Subscribe public void add(Passenger passenger) {
        mLayoutFlightInfo.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        passengerCount++;
        if (passengerCount <= 9) {
            passengerIds.add(passenger.id);
            passengers.add(passenger);
        } else {
            ToastUtils.showToast("最多添加9名乘机人");
            passengerCount = 9;
        }
        ArrayList<Passenger> list = new ArrayList<>();
        for (Passenger newPassenger : passengers) {
            list.add(newPassenger);
        }
        mAddPassengerNum.setText("(" + passengerCount + "人)");
        adapter.setPassengers(list);
    }

    /**
     * Rows come from the adapter's own list, which is filled only through setPassengers or the
     * delete handler.
     */
    class MyAdapter extends BaseAdapter {

        public List<Passenger> passengers = new ArrayList<>();

        public Passenger getPassenger(int position) {
            return passengers.get(position);
        }

        /**
         * Null input leaves the rows unchanged. A non-null list replaces them, the list view is
         * re-measured and the adapter is notified, so callers need no separate notify.
         */
        public void setPassengers(List<Passenger> data) {
            if (data != null) {
                this.passengers.clear();
                this.passengers.addAll(data);
                mLvPassenger.measureHeightToContent();
                notifyDataSetChanged();
            }
        }

        @Override public int getCount() {
            return passengers.size();
        }

        @Override public Object getItem(int position) {
            return getPassenger(position);
        }

        /**
         * The position doubles as the id, so ids are not stable across changes.
         */
        @Override public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through the holder stored in its tag, and inflates a new row only
         * when none is given.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_show_passenger_info_layout4, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Passenger passenger = getPassenger(position);
            holder.name.setText(passenger.surname + " " + passenger.givenname);
            // Gender "M" gets the male avatar; any other value, null included, gets the female
            // one.
            holder.ivSelect.setImageResource(TextUtils.equals(passenger.gender, "M") ? R.drawable.avatar_passenger_man
                : R.drawable.avatar_passenger_woman);
            // Opens the plain edit intent when the passenger's info is incomplete, and otherwise
            // the editable intent with false. The listener is set again on every bind, so a
            // recycled row always opens its current passenger.
            holder.mViewPassenger.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (FlightEditPassengerActivity.isPassengerInfoIncomplete(passenger)) {
                        startActivity(FlightEditPassengerActivity.createIntent(activity, passenger));
                    } else {
                        startActivity(FlightEditPassengerActivity.createEditableIntent(activity,
                            passenger,
                            false));
                    }
                }
            });

            // an unparsable age type clears the label
            int type = -2;
            try {
                type = Integer.parseInt(passenger.ageType);
            } catch (Exception e) {
            }
            // age types -1..2 map to list indices 0..3; types 1 and 2 show a shortened label
            if (type > -2 && type < 3) {
                if (type == 1 || type == 2) {
                    // Needs ticketTypeNames to have at least four entries, and the names at
                    // indices 2 and 3 to be at least three characters long.
                    holder.passengerType.setText(FlightEditPassengerActivity.ticketTypeNames.get(type + 1)
                        .substring(0, 3));
                } else {
                    holder.passengerType.setText(FlightEditPassengerActivity.ticketTypeNames.get(type + 1));
                }
            } else {
                holder.passengerType.setText("");
            }

            return convertView;
        }

        /**
         * Fields are filled by ButterKnife.bind from the row view given to the constructor.
         */
        class ViewHolder {
            @BindView(R.id.iv_select) ImageView ivSelect;
            @BindView(R.id.name) TextView name;
            @BindView(R.id.passenger_type) TextView passengerType;
            @BindView(R.id.view_passenger) ImageView mViewPassenger;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
