/*
 * Drives a flight search form with departure and arrival cities, a one-way or round-trip choice,
 * travel dates and a row of recent searches. initData loads the stored list under the key
 * "searchParamBeanData" and seeds the shared searchParam from its first entry. initViews then
 * paints the form through updateCityViews, updateTimeViews and refreshHistory, so it needs
 * initData to have run first. Taps open the city picker, the date picker or the result list. Two
 * EventBus subscribers replace searchParam and repaint either the city or the date views. Search
 * appends the current parameters to the stored history, and the clear button deletes it.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.SearchParamBean;
import com.braredex.flight.holder.SearchParamAltHolder;
import com.braredex.flight.holder.SearchParamHolder;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.WeekdayUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FlightActivity extends BaseActivity {
    @BindView(R.id.start_three_code)
    TextView startThreeCode;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.start_layout)
    LinearLayout startLayout;
    @BindView(R.id.single_round_tag)
    ImageView singleRoundTag;
    @BindView(R.id.arrive_three_code)
    TextView arriveThreeCode;
    @BindView(R.id.arrive_city)
    TextView arriveCity;
    @BindView(R.id.arrive_layout)
    LinearLayout arriveLayout;
    @BindView(R.id.single)
    RadioButton single;
    @BindView(R.id.round)
    RadioButton round;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.start_week)
    TextView startWeek;
    @BindView(R.id.return_time)
    TextView returnTime;
    @BindView(R.id.return_week)
    TextView returnWeek;
    @BindView(R.id.return_time_layout)
    LinearLayout returnTimeLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.left_gradient_layout)
    View         leftGradientLayout;
    @BindView(R.id.right_gradient_layout)
    View         rightGradientLayout;
    @BindView(R.id.clear_history)
    ImageView    clearHistory;
    @BindView(R.id.search)
    ImageView    search;
    @BindView(R.id.activity_flight)
    RelativeLayout     activityFlight;
    @BindView(R.id.single_round_layout)
    RadioGroup         singRoundLayout;
    @BindView(R.id.space)
    Space              space;
    @BindView(R.id.history_layout)
    RelativeLayout     historyLayout;
    @BindView(R.id.back)
    ImageButton        back;
    @BindView(R.id.title)
    TextView           title;
    @BindView(R.id.iv)
    ImageView          iv;
    @BindView(R.id.tv_right)
    TextView           tvRight;
    @BindView(R.id.history_text_layout)
    LinearLayout       historyTextLayout;
    @BindView(R.id.history_scroll_layout)
    HorizontalScrollView historyScrollLayout;
    /**
     * The search being edited and shown by every update method; the event handlers replace the
     * whole object, not just its fields, and the history click handler overwrites only its city
     * and trip-type fields.
     */
    SearchParamBean searchParam;
    /**
     * Recent searches as read from preferences; refreshHistory draws one clickable label per
     * entry.
     */
    public List<SearchParamBean> history;


    /**
     * Rebuilds the history row from the history list, hiding the whole history area (INVISIBLE, so
     * its space stays reserved) when the list is null or empty.
     */
    private void refreshHistory() {
        // the first child is kept, the history entries added before are dropped
        if (historyTextLayout.getChildCount() > 1) {
            historyTextLayout.removeViews(1, historyTextLayout.getChildCount() - 1);
        }
        if (ListUtils.isEmpty(history)) {
            historyLayout.setVisibility(View.INVISIBLE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < history.size(); i++) {
                final SearchParamBean item = history.get(i);
                TextView textView = (TextView) View.inflate(activity, R.layout.item_history_text_view, null);
                // Label reads start, arrow, arrival; a one-way entry uses the single arrow ⇀ and a
                // round trip the double arrow ⇌.
                textView.setText(item.startCity + (item.isSingle ? " ⇀ " : " ⇌ ") + item.arriveCity);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies only the cities, their codes, region types and trip type, so the
                        // dates already chosen on the form are kept.
                        searchParam.startCity = item.startCity;
                        searchParam.startCityCode = item.startCityCode;
                        searchParam.startCityRegionType = item.startCityRegionType;
                        searchParam.arriveCity = item.arriveCity;
                        searchParam.arriveCityCode = item.arriveCityCode;
                        searchParam.arriveCityRegionType = item.arriveCityRegionType;
                        searchParam.isSingle = item.isSingle;
                        // Checking the radio group fires the listener from initViews when the
                        // selection changes, which refreshes the date views; the city labels still
                        // need the explicit updateCityViews call below.
                        singRoundLayout.check(item.isSingle ? R.id.single : R.id.round);
                        updateCityViews();
                    }
                });
                // Inserting at index 1 puts each new label directly after the fixed first child,
                // so the loop reverses the list: history [A, B, C] ends up displayed as first
                // child, C, B, A.
                historyTextLayout.addView(textView, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Copies the names and codes from searchParam into the four city labels; the labels are never
     * edited directly.
     */
    private void updateCityViews() {
        startCity.setText(searchParam.startCity);
        arriveCity.setText(searchParam.arriveCity);
        startThreeCode.setText(searchParam.startCityCode);
        arriveThreeCode.setText(searchParam.arriveCityCode);
    }

    /**
     * Normalises the dates held in searchParam, then shows them; for a one-way trip the return
     * labels keep their old text but their layout is hidden.
     */
    private void updateTimeViews() {
        // return date before start date: move it to four days after the start
        if (searchParam.getStartTime() > searchParam.getReturnTime()) {
            // The offset is computed in int arithmetic: 86,400,000 ms per day times 4 is
            // 345,600,000, well below the int maximum.
            searchParam.setReturnTime(searchParam.getStartTime() + 24 * 60 * 60 * 1000 * 4);
        }
        // A start date earlier than today is handed to initTime before anything is formatted, so a
        // past date is never displayed.
        if (DateUtils.isBeforeToday(searchParam.getStartTime())) {
            searchParam.initTime();
        }
        // Formats as two-digit month and day with Chinese suffixes, for example 03月15号.
        startTime.setText(DateUtils.formatTime(searchParam.getStartTime(), "MM月dd号"));
        startWeek.setText(WeekdayUtils.getWeekDayResId(searchParam.getStartTime()));

        if (!searchParam.isSingle) {
            returnTime.setText(DateUtils.formatTime(searchParam.getReturnTime(), "MM月dd号"));
            returnWeek.setText(WeekdayUtils.getWeekDayResId(searchParam.getReturnTime()));
        }
        singleRoundTag.setImageResource(searchParam.isSingle ? R.drawable.ic_single : R.drawable.ic_round);
        // Hiding the return layout and the spacer with GONE lets the start date take their room in
        // one-way mode.
        returnTimeLayout.setVisibility(searchParam.isSingle ? View.GONE : View.VISIBLE);
        space.setVisibility(searchParam.isSingle ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void initData() {
        // Null and empty results are both handled by the ListUtils.isEmpty checks below.
        history = PreferenceUtils.getList(activity, "searchParamBeanData", SearchParamBean.class);
        if (ListUtils.isEmpty(history)) {
            searchParam = new SearchParamBean();
        } else {
            searchParam = new SearchParamBean(history.get(0));
        }

    }


    @Override
    public void initViews() {

        // Hides the left fade when the history row is scrolled fully to the left, scrollX 0, and
        // shows it at any other offset.
        historyScrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (historyScrollLayout.getScrollX() == 0) {
                    leftGradientLayout.setVisibility(View.GONE);
                } else {
                    leftGradientLayout.setVisibility(View.VISIBLE);
                }

            }
        });


        updateCityViews();
        updateTimeViews();
        refreshHistory();


        // The listener keeps isSingle in step with the radio group; it is installed after the
        // first updateTimeViews, so that call uses the isSingle value loaded in initData.
        singRoundLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                searchParam.isSingle = (checkedId == R.id.single);
                updateTimeViews();
            }
        });


        // Sets the radio group to match the loaded trip type; if this changes the checked button,
        // the listener above runs and redraws the dates again.
        singRoundLayout.check(searchParam.isSingle ? R.id.single : R.id.round);

    }

    @Override
    public String getTitleText() {
        return getString(R.string.flight);
    }


    /**
     * Takes the bean carried by the event as the new search and redraws only the city labels.
     */
    @Subscribe
    public void onCitySelectEvent(SearchParamHolder searchParamHolder) {
        searchParam = searchParamHolder.searchParam;
        updateCityViews();
    }

    /**
     * Same replacement as above, but only the date views are redrawn.
     */
    @Subscribe
    public void onCitySelectEvent(SearchParamAltHolder searchParamAltHolder) {
        searchParam = searchParamAltHolder.searchParam;
        updateTimeViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);
    }

    @OnClick({
            R.id.start_layout,
            R.id.arrive_layout,
            R.id.single,
            R.id.round,
            R.id.time_layout,
            R.id.clear_history,
            R.id.search
    })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.clear_history:
                // Removes the stored list and empties the in-memory one, so refreshHistory then
                // hides the history area.
                PreferenceUtils.removeHistory(activity, "searchParamBeanData");
                history.clear();
                refreshHistory();
                break;

            case R.id.search:
                // A separate bean built from the current search goes to the stored list, with 3
                // passed as the last argument; refreshHistory afterwards redraws from whatever
                // history now holds.
                SearchParamBean historyParam = new SearchParamBean(searchParam);
                PreferenceUtils.addToList(activity, "searchParamBeanData", history, historyParam, 3);
                startActivity(FlightSearchListActivity.newIntent(activity, searchParam));
                refreshHistory();
                break;
            case R.id.start_layout:
                // Start and arrival pickers share the same intent factory and differ only in the
                // first argument, "1" here and "2" below.
                startActivity(FlightSelectCityActivity.createIntent("1", searchParam, FlightActivity.this));
                break;
            case R.id.arrive_layout:
                startActivity(FlightSelectCityActivity.createIntent("2", searchParam, FlightActivity.this));
                break;
            case R.id.single:
                // An explicit check on the group makes the listener run even when the button click
                // comes through this handler.
                singRoundLayout.check(R.id.single);
                break;
            case R.id.round:
                singRoundLayout.check(R.id.round);
                break;
            case R.id.time_layout:
                ActivityOptionsCompat optionsCompat;
                // The start date view is always shared with the date picker under the name
                // "start_time".
                Pair<View, String> startPair = new Pair<>((View) startTime, "start_time");

                // The return date view joins the transition only for round trips, since
                // updateTimeViews hides its layout in one-way mode.
                if (!searchParam.isSingle) {
                    Pair<View, String> returnPair = new Pair<>((View) returnTime, "return_time");
                    optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, startPair, returnPair);
                } else {
                    optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, startPair);
                }
                startActivity(FlightSelectTimeActivity.newIntent(searchParam,activity), optionsCompat.toBundle());
                break;

        }
    }
}
