/*
 * Runs the airport car-booking form with two separate drafts, one per tab of
 * transportSelectLayout: landingBean for transport_type1 and takeoffBean for transport_type2.
 * getCurrentBean picks between them, and most reads and writes go through it. The drafts are
 * filled from intent extras and saved history, then from EventBus events (a place pick, a picked
 * flight), which merge their non-empty fields into the current draft. Choosing a time runs the
 * date dialog, then the time dialog, and ends in setTime. The search button checks the draft,
 * opens TransportUseCarInfoActivity with it and appends it to the saved history that
 * refreshHistory shows as tappable text rows.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.JieSongJiAirportResult;
import com.braredex.flight.data.MyFlightResult;
import com.braredex.flight.data.TransportSearchHistoryBean;
import com.braredex.flight.holder.PlaceSelectedEvent;
import com.braredex.flight.holder.StringTriple;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;

import org.greenrobot.eventbus.Subscribe;

public class TransportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.flight_num)
    EditText flightNum;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.start_place)
    TextView startPlace;
    @BindView(R.id.arrive_place)
    TextView arrivePlace;
    @BindView(R.id.my_flight)
    Button myFlight;
    @BindView(R.id.history_text_layout)
    LinearLayout historyTextLayout;
    @BindView(R.id.history_scroll_layout)
    HorizontalScrollView historyScrollLayout;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    @BindView(R.id.history_layout)
    RelativeLayout historyLayout;
    @BindView(R.id.search)
    ImageView search;

    // 机场接机数据类
    public TransportSearchHistoryBean landingBean = new TransportSearchHistoryBean("1");

    // 机场送机数据类
    public TransportSearchHistoryBean takeoffBean = new TransportSearchHistoryBean("2");
    @BindView(R.id.transport_select_layout)
    RadioGroup transportSelectLayout;
    @BindView(R.id.time_hint)
    TextView timeHint;
    @BindView(R.id.left_gradient_layout)
    View leftGradientLayout;
    @BindView(R.id.right_gradient_layout)
    View rightGradientLayout;
    /**
     * Saved search history, loaded from preferences under "transportSearchHistoryBean";
     * refreshHistory renders it, and the clear and search actions change it.
     */
    List<TransportSearchHistoryBean> historyBeans;
    @BindView(R.id.transport_type1)
    RadioButton transportType1;
    @BindView(R.id.transport_type2)
    RadioButton transportType2;
    public DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Date chosen in the date dialog, held until the time dialog fires; pickedMonth is zero-based,
     * as Calendar.set expects.
     */
    public int pickedYear;
    public int pickedMonth;
    public int pickedDay;

    /**
     * Builds the launch intent; initData reads the list back under the same "beans" key and uses
     * it only when it holds exactly two entries, landingBean first and takeoffBean second.
     */
    public static android.content.Intent createIntent(Activity activity, ArrayList<TransportSearchHistoryBean> beans) {
        android.content.Intent intent = new android.content.Intent(activity, TransportActivity.class);
        intent.putParcelableArrayListExtra("beans", beans);
        return intent;
    }

    /**
     * Bounds must be set here because setCompoundDrawables draws with the drawable's own bounds,
     * and without them the icon has zero size and does not show. The icon goes on the left and the
     * other three sides are cleared.
     */
    private void setLeftDrawable(TextView textView, int resDrawable) {
        Drawable drawable = ContextCompat.getDrawable(activity, resDrawable);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        textView.setCompoundDrawables(drawable, null, null, null);//画在左边
    }

    /**
     * Copies the current draft's flight number and both place names into the form; the time field
     * is handled separately by setTime.
     */
    private void showBeanInfo() {
        flightNum.setText(getCurrentBean().flightNumber);
        startPlace.setText(getCurrentBean().chufadi);
        arrivePlace.setText(getCurrentBean().songdadi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_transport);
    }

    /**
     * Rebuilds the history row. Child 0 of historyTextLayout is kept and every later child is
     * removed, then one text view per entry is inserted at index 1, so the entries appear in
     * reverse list order: for the list [A, B, C] the row reads child 0, C, B, A. An empty or null
     * list hides the section with INVISIBLE, which keeps its space in the layout.
     */
    private void refreshHistory() {
        if (historyTextLayout.getChildCount() > 1) {
            historyTextLayout.removeViews(1, historyTextLayout.getChildCount() - 1);
        }
        if (ListUtils.isEmpty(historyBeans)) {
            historyLayout.setVisibility(View.INVISIBLE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyBeans.size(); i++) {
                final TransportSearchHistoryBean bean = historyBeans.get(i);
                TextView textView = (TextView) View.inflate(activity, R.layout.item_history_text_view, null);
                // Each listed entry loses its time, so after it is tapped the userCarTime check in
                // search fails until a new time is picked.
                bean.time = 0;
                bean.userCarTime = "";
                // The label is the flight number plus chufadi for orderType "1" and songdadi for
                // any other type.
                textView.setText(bean.flightNumber + " " + (TextUtils.equals(bean.orderType, "1") ? bean.chufadi : bean.songdadi));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped bean object itself becomes the draft for its tab. The icons
                        // are set and showBeanInfo is called here as well, because
                        // RadioGroup.check does not notify the listener when that tab is already
                        // checked.
                        if (TextUtils.equals(bean.orderType, "1")) {
                            landingBean = bean;
                            transportSelectLayout.check(R.id.transport_type1);
                            setLeftDrawable(flightNum, R.drawable.landing);
                            setLeftDrawable(startPlace, R.drawable.terminal_building);
                            setLeftDrawable(arrivePlace, R.drawable.location_icon);
                        } else {
                            takeoffBean = bean;
                            transportSelectLayout.check(R.id.transport_type2);
                            setLeftDrawable(flightNum, R.drawable.take_off);
                            setLeftDrawable(startPlace, R.drawable.location_icon);
                            setLeftDrawable(arrivePlace, R.drawable.terminal_building);
                        }
                        showBeanInfo();
                    }
                });
                // Inserting at index 1 keeps child 0 first; each view wraps its width and fills
                // the row height.
                historyTextLayout.addView(textView, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Subscribe
    public void ChuFaSongDaCityEvent(StringTriple event) {
    }

    /**
     * Any checked id other than transport_type1, including -1 for no selection, returns
     * takeoffBean.
     */
    public TransportSearchHistoryBean getCurrentBean() {
        return transportSelectLayout.getCheckedRadioButtonId() == R.id.transport_type1 ? landingBean : takeoffBean;
    }

    @Override
    public void loadData(int pager) {

    }

    @Override
    public void initData() {
        historyBeans = PreferenceUtils.getList(activity, "transportSearchHistoryBean", TransportSearchHistoryBean.class);
        ArrayList<TransportSearchHistoryBean> beans = getIntent().getParcelableArrayListExtra("beans");
        // Both drafts are replaced only when the extra has exactly two entries; any other size, or
        // a missing extra, keeps the defaults built with "1" and "2".
        if (ListUtils.size(beans) == 2) {
            landingBean = beans.get(0);
            takeoffBean = beans.get(1);
        }
    }

    @Override
    public void initViews() {
        refreshHistory();
        // Each tab switch swaps the icons and hints, then reloads that tab's draft, so the two
        // drafts keep separate places and times. setTime with the draft's time either shows it or
        // clears the field when it is 0.
        transportSelectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.transport_type1://接机
                        setLeftDrawable(flightNum, R.drawable.landing);
                        setLeftDrawable(startPlace, R.drawable.terminal_building);
                        setLeftDrawable(arrivePlace, R.drawable.location_icon);
                        startPlace.setHint(R.string.start_airport);
                        arrivePlace.setHint(R.string.arrive_place);
                        flightNum.setHint("航班号（落地航班）");

                        break;
                    case R.id.transport_type2://送机
                        setLeftDrawable(flightNum, R.drawable.take_off);
                        setLeftDrawable(startPlace, R.drawable.location_icon);
                        setLeftDrawable(arrivePlace, R.drawable.terminal_building);
                        startPlace.setHint(R.string.start_place);
                        arrivePlace.setHint(R.string.arrive_airport);
                        flightNum.setHint("航班号（起飞航班）");

                        break;
                }
                showBeanInfo();
                setTime(getCurrentBean().time);
            }
        });
        // Checked only after the listener is attached, so a selection change made here goes
        // through that listener.
        transportSelectLayout.check(R.id.transport_type1);


        Calendar calendar = Calendar.getInstance();
        // The 24-hour time dialog starts at the current hour and minute; the date dialog below
        // opens on today's day of month plus three.
        timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Joins the date saved by onDateSet with the chosen hour and minute at zero
                // seconds. The time dialog is only shown from onDateSet, so the picked date fields
                // are set by the time this runs.
                Calendar calendar = Calendar.getInstance();
                calendar.set(pickedYear, pickedMonth, pickedDay, hourOfDay, minute, 0);
                long currentTimeMillis = calendar.getTimeInMillis();
                setTime(currentTimeMillis);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        //初始化日期时间数据
        datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                pickedYear = year;
                pickedMonth = monthOfYear;
                pickedDay = dayOfMonth;
                timePickerDialog.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + 3);
        // The range is relative to now. The minimum is the current moment plus one day, so today
        // cannot be picked, and the maximum adds one year to that minimum: opened at noon on day
        // D, the range runs from noon on D+1 to noon on D+1 a year later.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // 设置为1年之内
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        //设置自动大写
        flightNum.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    /**
     * Only a positive time is stored. It goes into the current draft both as millis and as
     * userCarTime with seconds, which the search check requires. Zero or less only clears the text
     * and hides the hint, leaving the draft unchanged.
     */
    public void setTime(long time) {
        if (time > 0) {
            getCurrentBean().time = time;
            String str_time = DateUtils.formatTime(time, "yyyy-MM-dd HH:mm");
            this.time.setText(str_time);
            timeHint.setVisibility(View.VISIBLE);
            getCurrentBean().userCarTime = DateUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss");
        } else {
            this.timeHint.setVisibility(View.GONE);
            this.time.setText("");
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text5_activity_pickupairport);
    }

    /**
     * Merges a place selection into the current draft. Each field is copied only when non-empty,
     * so an event that carries one side leaves the others as they were. Only the two place names
     * are shown on screen; the GPS, airport and city fields stay in the draft, and the city ones
     * are passed on to the place pickers.
     */
    @Subscribe
    public void onChuFaSongDaEvent(PlaceSelectedEvent event) {
        if (!TextUtils.isEmpty(event.startPlace)) {// 出发地
            startPlace.setText(event.startPlace);
            getCurrentBean().chufadi = event.startPlace;
        }
        if (!TextUtils.isEmpty(event.arrivePlace)) {// 送达地
            arrivePlace.setText(event.arrivePlace);
            getCurrentBean().songdadi = event.arrivePlace;
        }
        if (!TextUtils.isEmpty(event.cityGps)) {// cityGps
            getCurrentBean().cityGps = event.cityGps;
        }
        if (!TextUtils.isEmpty(event.startGps)) {// startGps
            getCurrentBean().startGps = event.startGps;
        }
        if (!TextUtils.isEmpty(event.endGps)) {// endGps
            getCurrentBean().endGps = event.endGps;
        }
        if (!TextUtils.isEmpty(event.airportCode)) {// airportCode
            getCurrentBean().airportCode = event.airportCode;
        }
        if (!TextUtils.isEmpty(event.cityId)) {// 机场CityId
            getCurrentBean().cityId = event.cityId;
        }
        if (!TextUtils.isEmpty(event.vicinity)) {// 目的地
            getCurrentBean().vicinity = event.vicinity;
        }
        if (!TextUtils.isEmpty(event.cityName)) {// 城市
            getCurrentBean().cityName = event.cityName;
        }

    }

    /**
     * A flight picked in TransportMyFlightActivity: its number, and the airport of its city where
     * the car meets it (arrival for pickup, departure for drop-off), as the airport search lists it.
     */
    @Subscribe
    public void onMyFlightEvent(MyFlightResult.FlightListEntity flight) {
        // The pickup or drop-off branch is fixed here, while onChuFaSongDaEvent writes into
        // whichever draft is current when the response arrives.
        final boolean landing = TextUtils.equals(getCurrentBean().orderType, "1");
        flightNum.setText(flight.flightNumber);
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId2(activity));
        // Coordinates come from preferences, with ApiEndpoints.defaultLocation when none are
        // saved.
        params.put("latlng", (String) PreferenceUtils.getValue(activity, ApiEndpoints.coordinateType, ApiEndpoints.defaultLocation));
        // Pickup searches airports in the flight's arrival city, drop-off in its departure city.
        params.put("citycode", landing ? flight.arrCitycode : flight.depCitycode);
        addSubscription(config.fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchAirport", params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        JieSongJiAirportResult result = null;
                        // If the body cannot be read, result stays null and nothing is applied; no
                        // message is shown.
                        try {
                            result = new Gson().fromJson(s.string(), JieSongJiAirportResult.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Only a response with code 0 and a non-empty currentList is used, and
                        // only its first airport.
                        if (result != null && result.code == 0 && !ListUtils.isEmpty(result.data.currentList)) {
                            JieSongJiAirportResult.DataEntity.AirportListEntity airport = result.data.currentList.get(0);
                            // The terminal GPS is preferred; otherwise latitude and longitude are
                            // joined as "lat,lng".
                            String gps = !TextUtils.isEmpty(airport.termialGps) ? airport.termialGps : airport.latitude + "," + airport.longitude;
                            PlaceSelectedEvent event = new PlaceSelectedEvent();
                            // The airport fills the start side for pickup and the arrive side for
                            // drop-off, so the place the user chose on the other side is kept.
                            if (landing) {
                                event.startPlace = airport.airportName + airport.terminalName;
                                event.startGps = gps;
                            } else {
                                event.arrivePlace = airport.airportName + airport.terminalName;
                                event.endGps = gps;
                            }
                            event.airportCode = airport.airportCode;
                            event.cityId = airport.cityId;
                            event.cityName = airport.cityName;
                            // Goes through the same merge as a picked place, so only non-empty
                            // fields overwrite the draft.
                            onChuFaSongDaEvent(event);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(e);
                    }
                }));
    }

    @Override
    @OnClick({R.id.my_flight, R.id.start_place, R.id.arrive_place, R.id.select_time, R.id.clear_history, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_flight:
                Intent intent = new Intent(this, TransportMyFlightActivity.class);//跳转到我的行程
                intent.putExtra("transportType", getCurrentBean().orderType);
                startActivity(intent);
                break;
            case R.id.start_place:
                Intent intents;
                // Start place opens the airport picker for orderType "1" and the place picker
                // otherwise, and arrive_place below does the reverse. Both pass the draft's
                // cityGps and cityName to the picker.
                if (TextUtils.equals(getCurrentBean().orderType, "1")) {// 出发地（机场接机）
                    intents = new Intent(this, TransportSelectAirportActivity.class);
                } else {// 出发地（机场送机）
                    intents = new Intent(this, TransportSelectPlaceActivity.class);
                }
                intents.putExtra("cityGps", getCurrentBean().cityGps);
                intents.putExtra("cityName", getCurrentBean().cityName);
                intents.putExtra("transportType", getCurrentBean().orderType);
                startActivity(intents);
                break;
            case R.id.arrive_place:
                Intent intenta;
                if (TextUtils.equals(getCurrentBean().orderType, "1")) {// 目的地(机场接机)
                    intenta = new Intent(this, TransportSelectPlaceActivity.class);
                } else {// 目的地 (机场送机)
                    intenta = new Intent(this, TransportSelectAirportActivity.class);
                }
                intenta.putExtra("cityGps", getCurrentBean().cityGps);
                intenta.putExtra("cityName", getCurrentBean().cityName);
                intenta.putExtra("transportType", getCurrentBean().orderType);
                startActivity(intenta);
                break;
            case R.id.select_time:
                // Shows only the date dialog; its listener opens the time dialog, which ends in
                // setTime.
                datePickerDialog.show();
                break;
            case R.id.clear_history:
                // Clears both the stored list and the in-memory one before rebuilding, and the
                // rebuild then hides the section.
                PreferenceUtils.removeHistory(activity, "transportSearchHistoryBean");
                historyBeans.clear();
                refreshHistory();
                break;
            case R.id.search:
                String flightNumberStr = flightNum.getText().toString();
                String startPlaceStr = startPlace.getText().toString();
                String arrivePlaceStr = arrivePlace.getText().toString();
                // Checks run in this order and stop at the first gap, each with its own toast. The
                // time check reads userCarTime on the draft, not the time text.
                if (TextUtils.isEmpty(flightNumberStr)) {
                    ToastUtils.showToast(getString(R.string.text3_activity_pick_up_airport));
                } else if (TextUtils.isEmpty(getCurrentBean().userCarTime)) {
                    ToastUtils.showToast(getString(R.string.text5_activity_pick_up_airport));
                } else if (TextUtils.isEmpty(startPlaceStr)) {
                    ToastUtils.showToast(getString(R.string.text6_activity_pick_up_airport));
                } else if (TextUtils.isEmpty(arrivePlaceStr)) {
                    ToastUtils.showToast(getString(R.string.text7_activity_pick_up_airport));
                } else {
                    // The typed flight number reaches the draft only here, after the checks pass.
                    // Switching tabs before searching therefore replaces the typed text with that
                    // tab's stored number.
                    getCurrentBean().flightNumber = flightNumberStr;
                    startActivity(TransportUseCarInfoActivity.newIntent(activity, getCurrentBean()));
                    // Saves the draft into the history list under the same key that initData
                    // reads.
                    PreferenceUtils.addToList(activity, "transportSearchHistoryBean", historyBeans, getCurrentBean(), 1);
                }
                break;
        }
    }
}
