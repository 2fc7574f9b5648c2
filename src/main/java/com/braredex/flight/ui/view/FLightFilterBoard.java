/*
 * A full-screen popup for filtering flight results, driven by a private copy of a
 * SortAndFilterBean. One of six tabs is selected at a time. The two time tabs show range bars for
 * outbound and return flights, and the other four show a multi-choice list. Bar moves and list
 * taps write straight into the copy and refresh the dot signs on the tabs. syncViews pushes the
 * copy back into the views after a tab switch or a reset. Only the enter button passes the copy to
 * the FilterListener, so cancel or a backdrop tap discards the edits.
 */
package com.braredex.flight.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appyvet.rangebar.RangeBar;
import com.welrofen.network.R;
import com.braredex.flight.data.SearchParamBean;
import com.braredex.flight.data.SortAndFilterBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class FLightFilterBoard extends PopupWindow {

    private OptionAdapter filterAdapter;
    /**
     * The popup's own deep copy, edited freely; the caller's bean stays unchanged unless enter
     * hands this copy back.
     */
    private final SortAndFilterBean sortAndFilter;
    private SearchParamBean searchParam;
    private final FilterListener listener;
    private Activity activity;

    public FLightFilterBoard(Activity context, SearchParamBean searchParam, SortAndFilterBean sortAndFilter, FilterListener listener) {
        super(context);
        activity = context;
        this.searchParam = searchParam;
        // 浅拷贝会改变原始数据
        Parcel parcel = Parcel.obtain();
        sortAndFilter.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was just written.
        parcel.setDataPosition(0);
        this.sortAndFilter = SortAndFilterBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        this.listener = listener;
        setupView(context);
    }

    /**
     * Sets up window behaviour, binds the views, wires the listeners and then fills the views from
     * the copy. ButterKnife.bind must run before any bound field is used below.
     */
    private void setupView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_filter, null);
        setContentView(view);
        // The content view fills the screen, so a tap on the backdrop outside the inner controls
        // closes the popup without confirming.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ButterKnife.bind(this, view);
        setAnimationStyle(R.style.pop_animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a background the inflated layout's own background is what shows; focusable lets
        // the popup take key and touch input.
        setBackgroundDrawable(null);
        setFocusable(true);
        setTouchable(true);

        // Starts on the departure time tab, so the first syncViews shows the range bars and hides
        // the list.
        startTimeRange.setSelected(true);

        swNonStop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sortAndFilter.justNonStop = isChecked;
            }
        });

        final RangeBar.PinTextFormatter rangeFormat = new RangeBar.PinTextFormatter() {
            @Override
            public String getText(String value) {
                // Turns a pin value into an hour label, e.g. "8" becomes "8:00".
                return value + ":00";
            }
        };
        // A one-way search has no return leg, so the return bar and its labels are hidden.
        rangeBarReturn.setVisibility(searchParam.isSingle ? View.GONE : View.VISIBLE);
        tv1.setVisibility(searchParam.isSingle ? View.GONE : View.VISIBLE);
        tv2.setVisibility(searchParam.isSingle ? View.GONE : View.VISIBLE);

        rangeBarGo.setPinTextFormatter(rangeFormat);
        rangeBarReturn.setPinTextFormatter(rangeFormat);

        // Each time array holds departure pins in slots 0 and 1 and arrival pins in slots 2 and 3.
        // Only the slots of the selected time tab are written, so one bar serves both tabs.
        rangeBarGo.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(com.appyvet.rangebar.RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                if (startTimeRange.isSelected()) {
                    sortAndFilter.goTimeRange[0] = leftPinIndex;
                    sortAndFilter.goTimeRange[1] = rightPinIndex;
                }
                if (arriveTimeRange.isSelected()) {
                    sortAndFilter.goTimeRange[2] = leftPinIndex;
                    sortAndFilter.goTimeRange[3] = rightPinIndex;
                }
                updateSignVisibility();
            }
        });
        rangeBarReturn.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(com.appyvet.rangebar.RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                if (startTimeRange.isSelected()) {
                    sortAndFilter.returnTimeRange[0] = leftPinIndex;
                    sortAndFilter.returnTimeRange[1] = rightPinIndex;
                }
                if (arriveTimeRange.isSelected()) {
                    sortAndFilter.returnTimeRange[2] = leftPinIndex;
                    sortAndFilter.returnTimeRange[3] = rightPinIndex;
                }
                updateSignVisibility();
            }
        });
        filterAdapter = new OptionAdapter();
        multiChoiceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                // This is the same set object that setData received from the copy, so adding or
                // removing here edits the filter directly.
                HashSet<String> selected = filterAdapter.getSelected();
                // Row 0 is the "no limit" row; choosing it clears every chosen option for the
                // current tab.
                if (position == 0) {
                    selected.clear();
                } else {
                    String option = filterAdapter.getOption(position);
                    if (selected.contains(option)) {
                        selected.remove(option);
                    } else {
                        selected.add(option);
                    }
                }
                updateSignVisibility();
                // Redraws the rows so the tick marks match the changed set.
                filterAdapter.notifyDataSetChanged();
            }
        });
        multiChoiceLv.setAdapter(filterAdapter);
        syncViews();
    }

    /**
     * A tab's dot hides only when it has no active constraint. A time tab needs both legs at the
     * full 0 to 24 range; for example, goTimeRange[0] set to 6 shows the departure dot. A list tab
     * needs an empty chosen set.
     */
    private void updateSignVisibility() {
        startTimeRangeSign.setVisibility(sortAndFilter.goTimeRange[0] == 0 && sortAndFilter.goTimeRange[1] == 24 &&
                sortAndFilter.returnTimeRange[0] == 0 && sortAndFilter.returnTimeRange[1] == 24
                ?
                View.GONE : View.VISIBLE);
        arriveTimeRangeSign.setVisibility(sortAndFilter.goTimeRange[2] == 0 && sortAndFilter.goTimeRange[3] == 24 &&
                sortAndFilter.returnTimeRange[2] == 0 && sortAndFilter.returnTimeRange[3] == 24
                ?
                View.GONE : View.VISIBLE);
        fightCompanySign.setVisibility(sortAndFilter.flightCompanySet.size() == 0 ?
                View.GONE : View.VISIBLE);
        airportSign.setVisibility(sortAndFilter.airportSet.size() == 0 ?
                View.GONE : View.VISIBLE);
        flightModelSign.setVisibility(sortAndFilter.flightModelSet.size() == 0 ?
                View.GONE : View.VISIBLE);
        transitCitySign.setVisibility(sortAndFilter.transitCitySet.size() == 0 ?
                View.GONE : View.VISIBLE);
    }

    /**
     * Sets the switch and then shows the range bars or the list, depending on whether a time tab
     * is selected. The bars take the selected time tab's pin slots. The list takes the selected
     * list tab's options (the X set) and its chosen set.
     */
    private void syncViews() {
        swNonStop.setChecked(sortAndFilter.justNonStop);

        boolean isTimeField = startTimeRange.isSelected() || arriveTimeRange.isSelected();
        timeRangeLayout.setVisibility(isTimeField ? View.VISIBLE : View.GONE);
        multiChoiceLv.setVisibility(isTimeField ? View.GONE : View.VISIBLE);
        if (startTimeRange.isSelected()) {
            rangeBarGo.setRangePinsByIndices(sortAndFilter.goTimeRange[0], sortAndFilter.goTimeRange[1]);
            rangeBarReturn.setRangePinsByIndices(sortAndFilter.returnTimeRange[0], sortAndFilter.returnTimeRange[1]);
        }
        if (arriveTimeRange.isSelected()) {
            rangeBarGo.setRangePinsByIndices(sortAndFilter.goTimeRange[2], sortAndFilter.goTimeRange[3]);
            rangeBarReturn.setRangePinsByIndices(sortAndFilter.returnTimeRange[2], sortAndFilter.returnTimeRange[3]);
        }
        if (fightCompany.isSelected()) {
            filterAdapter.setData(sortAndFilter.flightCompanySetX, sortAndFilter.flightCompanySet);
        }
        if (airport.isSelected()) {
            filterAdapter.setData(sortAndFilter.airportSetX, sortAndFilter.airportSet);
        }
        if (flightModel.isSelected()) {
            filterAdapter.setData(sortAndFilter.flightModelSetX, sortAndFilter.flightModelSet);
        }
        if (transitCity.isSelected()) {
            filterAdapter.setData(sortAndFilter.transitCitySetX, sortAndFilter.transitCitySet);
        }
    }


    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses first, then hands the edited copy to the listener.
            case R.id.enter:
                dismiss();
                listener.onConfirm(sortAndFilter);
                break;
            case R.id.reset:
                // Resets the copy itself, then redraws the current tab from it.
                sortAndFilter.restFilter();
                syncViews();
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Selects exactly the tapped tab and clears the other five, then redraws for it.
            case R.id.start_time_range:
            case R.id.arrive_time_range:
            case R.id.fight_company:
            case R.id.airport:
            case R.id.flight_model:
            case R.id.transit_city:
                startTimeRange.setSelected(v.getId() == R.id.start_time_range);
                arriveTimeRange.setSelected(v.getId() == R.id.arrive_time_range);
                fightCompany.setSelected(v.getId() == R.id.fight_company);
                airport.setSelected(v.getId() == R.id.airport);
                flightModel.setSelected(v.getId() == R.id.flight_model);
                transitCity.setSelected((v.getId() == R.id.transit_city));
                syncViews();
                break;
            default:
                break;
        }
    }

    @BindView ListView multiChoiceLv;
    @BindView SwitchCompat swNonStop;
    @BindView TextView tv1;
    @BindView TextView tv2;
    @BindView TextView tv3;
    @BindView TextView tv4;
    @BindView TextView tv5;
    @BindView TextView tv6;
    @BindView TextView tv7;
    @BindView TextView tv8;
    @BindView RangeBar rangeBarGo;
    @BindView RangeBar rangeBarReturn;
    @BindView LinearLayout timeRangeLayout;

    @BindView RelativeLayout startTimeRange;
    @BindView RelativeLayout arriveTimeRange;
    @BindView RelativeLayout fightCompany;
    @BindView RelativeLayout airport;
    @BindView RelativeLayout flightModel;
    @BindView RelativeLayout transitCity;

    @BindView PointView startTimeRangeSign;
    @BindView PointView arriveTimeRangeSign;
    @BindView PointView fightCompanySign;
    @BindView PointView airportSign;
    @BindView PointView flightModelSign;
    @BindView PointView transitCitySign;

    @BindView TextView cancel;
    @BindView TextView enter;
    @BindView LinearLayout layout;
    @BindView FrameLayout filterFrameLayout;
    @BindView TextView reset;
    @BindView LinearLayout selectBtGroup;

    /**
     * Lists a "no limit" row at position 0, followed by every option at positions 1 to n. Choices
     * and the chosen set are shared references from the bean, not copies.
     */
    class OptionAdapter extends BaseAdapter {

        ArrayList<String> options = new ArrayList<>();
        private LinkedHashSet<String> choices = new LinkedHashSet<>();
        private HashSet<String> selected = new HashSet<>();

        public String getOption(int position) {
            // Shifts past the "no limit" row, e.g. position 3 reads options.get(2).
            return position == 0 ? activity.getString(R.string.no_limit) : options.get(position - 1);
        }

        public HashSet<String> getSelected() {
            return selected;
        }

        /**
         * Copies the options into a list in the LinkedHashSet's insertion order, so row positions
         * stay stable while the tab is shown.
         */
        public void setData(LinkedHashSet<String> choices, HashSet<String> selected) {
            this.choices = choices;
            this.selected = selected;
            options = new ArrayList<>(choices);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra row for "no limit".
            return 1 + choices.size();
        }

        @Override
        public Object getItem(int position) {
            return getOption(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given, so only the text and selection are reset
            // below.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_multi_choice_layout, null);
            }
            CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.name);
            textView.setText(getOption(position));
            if (position == 0) {
                // "No limit" looks selected exactly when nothing is chosen.
                textView.setSelected(selected.size() == 0);
            } else {
                textView.setSelected(selected.contains(getOption(position)));
            }
            return convertView;
        }
    }

    /**
     * Receives the edited copy when the user confirms; the caller decides whether to apply it.
     */
    public interface FilterListener {
        public void onConfirm(SortAndFilterBean sortAndFilter);
    }
}
