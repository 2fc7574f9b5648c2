/*
 * Lets the user pick a start date, and a return date for round trips, for the SearchParamBean
 * passed in through newIntent. initData reads the bean, and initViews makes this activity the
 * DayPickerView's controller and preselects the stored days. The a(day) and a(range) callbacks
 * write picked values back to the bean. Each pick slides a copy label toward the fixed label over
 * 500 ms while picking is disabled. When the animation ends the bean is updated, and it is posted
 * as a SearchParamAltHolder before the screen closes: for one-way trips after the start pick, for
 * round trips after the return pick.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.b_2;
import com.andexert.calendarlistview.library.d_2;
import com.welrofen.network.R;
import com.braredex.flight.holder.SearchParamAltHolder;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.SearchParamBean;
import com.braredex.flight.util.DateUtils;

import java.util.Calendar;

public class FlightSelectTimeActivity extends BaseActivity implements b_2 {
    public static Intent newIntent(SearchParamBean searchParam, Activity context) {
        Intent intent = new Intent(context, FlightSelectTimeActivity.class);
        intent.putExtra("param", searchParam);
        return intent;
    }

    /**
     * Splits epoch millis into year, Calendar's zero-based month and day of month in the default
     * time zone; a time in the third month gives month 2.
     */
    private d_2.a_2 toCalendarDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new d_2.a_2(year, month, day);
    }

    @Override public int a() {
        // 获取最大年限：当前年份+1
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }


    /**
     * The offsets are measured from tvGoTime's screen position but applied to tvGoTime1, which
     * then glides back to its laid-out spot. For example, with tvGoTime at (300, 120), day.b() 50
     * and day.a() 400, the label starts 250 px left and 280 px down.
     */
    @Override public void a(final d_2.a_2 day) {
        int[] loc = new int[2];
        tvGoTime.getLocationOnScreen(loc);
        TranslateAnimation animation = new TranslateAnimation(day.b() - loc[0], 0, day.a()
                - loc[1], 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                tvGoTime1.setText(DateUtils.formatTime(day.c(), "MM月dd号"));
                com.b.a.a_2.b(day.c());
                tvGoTime1.setVisibility(View.VISIBLE);
                // Picking stays locked until onAnimationEnd, so no other pick arrives while this
                // animation runs.
                pickerView.setSelectable(false);
            }

            @Override public void onAnimationEnd(Animation animation) {
                pickerView.setSelectable(true);
                tvGoTime.setText(DateUtils.formatTime(day.c(), "MM月dd号"));
                tvGoTime1.setVisibility(View.INVISIBLE);
                searchParam.setStartTime(day.c());
                // For a round trip only the start is stored here; the range callback does the
                // posting and closing later.
                if (searchParam.isSingle) {
                    eventBus.post(new SearchParamAltHolder(searchParam));
                    finish();
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        tvGoTime1.startAnimation(animation);
    }

    /**
     * Follows the same flow as the start pick, placing tvReturnTime1 from the range's day.b(). It
     * posts and closes unconditionally and does not touch the start time.
     */
    @Override public void a(final d_2.b_2<d_2.a_2> day) {
        int[] loc = new int[2];
        tvReturnTime.getLocationOnScreen(loc);
        TranslateAnimation animation = new TranslateAnimation(day.b().b() - loc[0], 0, day.b()
                .a() - loc[1], 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                pickerView.setSelectable(false);
                tvReturnTime1.setText(DateUtils.formatTime(day.b().c(), "MM月dd号"));
                tvReturnTime1.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationEnd(Animation animation) {
                pickerView.setSelectable(true);
                tvReturnTime.setText(DateUtils.formatTime(day.b().c(), "MM月dd号"));
                tvReturnTime1.setVisibility(View.INVISIBLE);
                searchParam.setReturnTime(day.b().c());
                eventBus.post(new SearchParamAltHolder(searchParam));
                finish();
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        tvReturnTime1.startAnimation(animation);
    }

    @Override public void loadData(int id) {

    }

    @Override public void initData() {
        // Must run before initViews and b(), which both read searchParam.
        searchParam = getIntent().getParcelableExtra("param");
    }

    @Override public void initViews() {
        // The copy labels start hidden and are shown only while an animation runs.
        tvGoTime1.setVisibility(View.INVISIBLE);
        tvReturnTime1.setVisibility(View.INVISIBLE);
        pickerView.setController(this);
        // The stored start time is always preselected, but the label text is replaced only when
        // the bean reports the start as modified; otherwise the layout's text stays.
        pickerView.getSelectedDays().a(toCalendarDay(searchParam.getStartTime()));
        if (searchParam.isStartTimeModify()) {
            tvGoTime.setText(DateUtils.formatTime(searchParam.getStartTime(), "MM月dd号"));
        }
        // Round trips show the return label and the connecting line and put a green dot on both
        // start labels; one-way trips hide them and remove the dots.
        if (!searchParam.isSingle) {
            tvReturnTime.setVisibility(View.VISIBLE);
            if (searchParam.isReturnTimeModify())
                tvReturnTime.setText(DateUtils.formatTime(searchParam.getReturnTime(), "MM月dd号"));
            // 为日期选择设置返回日期
            pickerView.getSelectedDays().b(toCalendarDay(searchParam.getReturnTime()));
            line.setVisibility(View.VISIBLE);
            tvGoTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_green_4_shape, 0, 0, 0);
            tvGoTime1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_green_4_shape, 0, 0, 0);
        } else {
            tvReturnTime.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvGoTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvGoTime1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Answers straight from the bean's trip mode, so initData must have run first.
     */
    @Override public boolean b() {
        return searchParam.isSingle;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_select_time);
    }

    @Override public String getTitleText() {
        return null;
    }

    /**
     * Closes without posting, so a start time already stored on the bean during a round trip is
     * never sent.
     */
    @Override public void onBackPressed() {
        finish();
    }

    @BindView DayPickerView pickerView;
    @BindView TextView tvGoTime;
    @BindView View line;
    @BindView TextView tvReturnTime;
    @BindView TextView cancel;
    @OnClick public void onClick() {
        finish();
    }

    SearchParamBean searchParam;
    @BindView TextView tvGoTime1;
    @BindView TextView tvReturnTime1;
}
