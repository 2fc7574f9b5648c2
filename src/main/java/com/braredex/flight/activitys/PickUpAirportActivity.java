/*
 * Collects a flight number, a use time and a start and end place for a trip to or from an airport,
 * then opens UseCarInfoActivity with all of it as Intent extras. jieSongType is the shared switch.
 * It decides whether times round up or down to ten minutes, whether the flight's arrival time or
 * its departure minus three hours seeds the time, and which of SelectAirportActivity and
 * SelectPlaceActivity each place field opens. Times reach determineTime from the date picker or
 * from a MyHangbanEvent; determineTime checks the allowed window, then getTime rounds the time and
 * formatTime fills the display strings. Place data comes back through ChuFaSongDaEvent and stays
 * in the public fields until Next step reads it.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.ChuFaSongDaCityEvent;
import com.braredex.flight.events.ChuFaSongDaEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.MyHangbanEvent;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.utils.DateTimePickerUtil;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <接机>界面
 */
public class PickUpAirportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mode switch: "1" is the starting state that matches the initially selected tab, and
     * mSongjiBtn sets "2". Every branch compares with "1", so any other value behaves like "2".
     */
    public String jieSongType = "1";
    public Date date;
    /**
     * The first three are written only by formatTime and are read by determineTime right after
     * getTime returns; flightNumber is read from the input field when Next step is tapped.
     */
    public String dateString, timeString, xingqiString, flightNumber;
    @Bind(R.id.jieji_btn)
    Button mJiejiBtn;
    @Bind(R.id.textView20)
    TextView mTextView20;
    @Bind(R.id.songji_btn)
    Button mSongjiBtn;
    @Bind(R.id.hangbanNum)
    EditText mHangbanNum;
    @Bind(R.id.myHangban)
    TextView mMyHangban;
    @Bind(R.id.delete)
    ImageButton mDelete;
    @Bind(R.id.car)
    ImageView mCar;
    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.xingqi)
    TextView mXingqi;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.text1)
    TextView mText1;
    @Bind(R.id.textYongche)
    TextView mTextYongche;
    @Bind(R.id.ll_yongcheTime)
    LinearLayout mLlYongcheTime;
    @Bind(R.id.yongcheTime)
    TextView mYongcheTime;
    @Bind(R.id.rl_yongcheTime)
    RelativeLayout mRlYongcheTime;
    @Bind(R.id.icon_chufa)
    ImageView mIconChufa;
    @Bind(R.id.chufadi)
    TextView mChufadi;
    @Bind(R.id.icon_songda)
    ImageView mIconSongda;
    @Bind(R.id.songdadi)
    TextView mSongdadi;
    @Bind(R.id.nextStep)
    Button mNextStep;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    public List<Date> mList;
    /**
     * Flight data copied from the last MyHangbanEvent. The city code and name pairs are reused
     * when a place picker opens, arrTime and depTime seed the use time, and surname and givenname
     * go to the next screen.
     */
    public String depCity;
    public String depCitycode;
    public String arrCity;
    public String arrCitycode;
    public String arrTime;
    public String depTime;
    public String surname;
    public String givenname;
    public String cityId;
    public String vicinity;
    public String originName;
    public String destName;
    public String airportCode;
    public String cityGps;
    public String startGps;
    public String endGps;
    /**
     * cityCode and cityName are overwritten both from the flight fields when a picker opens and
     * from ChuFaSongDaEvent, so whichever came last wins.
     */
    public String cityCode;
    public String cityName;
    /**
     * The rounded use time in yyyy-MM-dd HH:mm:00 form. It stays null until determineTime accepts
     * a time, and while it is null Next step is blocked.
     */
    public String yongche_time;

    /**
     * Rounds the minute to a multiple of ten, returns the full timestamp and refreshes the display
     * strings through formatTime. Mode "1" rounds up and other modes round down: for 14:37, mode
     * "1" adds 3 to give 14:40 and mode "2" adds -7 to give 14:30. Only the minutes change; the
     * seconds in the Date are left as they are and are just printed as 00 by the pattern.
     */
    public String getTime(Date date) {
        SimpleDateFormat formatMin = new SimpleDateFormat("mm");//初始化Formatter的转换格式。
        SimpleDateFormat formatAll = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        Integer mm = Integer.parseInt(formatMin.format(date));//原来Date经格式化转换为字符串，现在把时间（字符串）转换为需要类型Integer
        // In mode "1" an exact band end such as 20 gets an offset of zero and stays unchanged.
        if (TextUtils.equals(jieSongType, "1")) {
            // 到达时间--接机
            if (mm == 0) {
                formatTime(date);
                return formatAll.format(date);
            } else if (mm > 0 && mm <= 10) {
                date = changeTime(date, 0 - mm + 10);
            } else if (mm > 10 && mm <= 20) {
                date = changeTime(date, 0 - mm + 20);
            } else if (mm > 20 && mm <= 30) {
                date = changeTime(date, 0 - mm + 30);
            } else if (mm > 30 && mm <= 40) {
                date = changeTime(date, 0 - mm + 40);
            } else if (mm > 40 && mm <= 50) {
                date = changeTime(date, 0 - mm + 50);
            } else if (mm > 50 && mm < 60) {
                // Minutes 51 to 59 round up to the next full hour, and Calendar carries the
                // overflow, so 23:55 becomes 00:00 of the next day.
                date = changeTime(date, 0 - mm + 60);
            }
        } else {
            // 起飞时间--送机
            if (mm == 0) {
                formatTime(date);
                return formatAll.format(date);
            } else if (mm > 0 && mm <= 10) {
                // Low minutes drop back to the start of the hour, so 09:07 becomes 09:00.
                date = changeTime(date, 0 - mm + 0);
            } else if (mm > 10 && mm <= 20) {
                date = changeTime(date, 0 - mm + 10);
            } else if (mm > 20 && mm <= 30) {
                date = changeTime(date, 0 - mm + 20);
            } else if (mm > 30 && mm <= 40) {
                date = changeTime(date, 0 - mm + 30);
            } else if (mm > 40 && mm <= 50) {
                date = changeTime(date, 0 - mm + 40);
            } else if (mm > 50 && mm < 60) {
                date = changeTime(date, 0 - mm + 50);
            }
        }
        // formatTime must run on the rounded date so that the on-screen strings match the returned
        // value.
        formatTime(date);
        return formatAll.format(date);
    }

    /**
     * Stores the month-day text, the 24-hour time and the day-of-week text (the "E" pattern,
     * default locale) of date in the shared fields instead of returning them.
     */
    public void formatTime(Date date) {
        SimpleDateFormat formatAll2 = new SimpleDateFormat("MM-dd");
        dateString = formatAll2.format(date);
        SimpleDateFormat formatAll3 = new SimpleDateFormat("HH:mm");
        timeString = formatAll3.format(date);
        SimpleDateFormat formatAll4 = new SimpleDateFormat("E");
        xingqiString = formatAll4.format(date);
    }

    /**
     * 参数min代表要增加的分钟数
     */
    public Date changeTime(Date date, int min) {
        // Calendar.add normalises overflow, so negative or large minute counts roll across hour
        // and day boundaries. The result is a new Date taken from the Calendar.
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.MINUTE, min);
        date = ca.getTime();
        return date;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text. On any parse failure it prints the stack trace and returns
     * null.
     */
    public Date getDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_airport);
        ButterKnife.bind(this);
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text5_activity_pickupairport);
    }

    @Override
    public void initData() {

    }

    /**
     * Routes the click targets to onClick and sets the starting tab state. The focus listener
     * swaps mDelete and mMyHangban so that only one of them shows at a time.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mMyHangban.setOnClickListener(this);
        mChufadi.setOnClickListener(this);
        mSongdadi.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
        mJiejiBtn.setOnClickListener(this);
        mSongjiBtn.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mHangbanNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View mView, boolean hasFocus) {
                // While the flight number field has focus the clear button shows; when focus
                // leaves, the link to the flight list shows again.
                if (hasFocus) {
                    mDelete.setVisibility(View.VISIBLE);
                    mMyHangban.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    mMyHangban.setVisibility(View.VISIBLE);
                }
            }
        });
        // 设置初始时接机选项卡默认选中
        mJiejiBtn.setSelected(true);
        mSongjiBtn.setSelected(false);
        mRlYongcheTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker range runs from the current year to the next one. The narrower window
                // check happens later, in determineTime.
                int curYear = Calendar.getInstance().get(Calendar.YEAR);
                int maxYear = curYear + 1;
                DateTimePickerUtil.show(curYear, maxYear, getSupportFragmentManager(), getLocalClassName(),
                        new DateTimePickerUtil.OnMySetListener() {
                            @Override
                            public void onMySetListener(int year, int month, int date, int hourOfDay, int minute) {
                                if (!TextUtils.isEmpty(year + "") && !TextUtils.isEmpty(month + "") && !TextUtils.isEmpty(date + "") && !TextUtils.isEmpty(hourOfDay + "") && !TextUtils.isEmpty(minute + "")) {
                                    // The fields are joined without zero padding, so a month of 3
                                    // and a minute of 7 appear as "3" and "7". The parse pattern
                                    // still reads them because a separator bounds each number.
                                    String timeString = String.valueOf(year) + "-" + String.valueOf
                                            (month) + "-" + String.valueOf(date) + " " + String.valueOf(hourOfDay) + ":" + String.valueOf
                                            (minute) + ":00";
                                    Date selectedDate = getDate(timeString);
                                    determineTime(selectedDate);

                                }
                            }
                        });

            }
        });

    }

    /**
     * Accepts a time only if it lies strictly between one day and ninety days from now. A past
     * time and a time within the next day both get the same toast and leave earlier values
     * untouched; a time 20 hours ahead, for example, passes the first check but fails the second.
     * On success it rounds the time with getTime, stores yongche_time, hides the placeholder and
     * shows the date, time and weekday.
     */
    public void determineTime(Date date) {
        Calendar cal = Calendar.getInstance();
        long nowDate = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        long startTime = cal.getTimeInMillis();
        // This adds 89 days on top of the earlier 1, so deadLine is 90 days after now.
        cal.add(Calendar.DAY_OF_YEAR, 89);
        long deadLine = cal.getTimeInMillis();
        // 判断用车时间是否在当前时间之前
        if (date.getTime() < nowDate) {
            ToastFactory.showToast(getString(R.string.text1_PickUpAirportActivity));
        } else {
            // 判断用车时间是否在开始用车的日期之后和截止日期之前
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            // Both bounds are exclusive, and the test uses the unrounded time; getTime rounds it
            // only afterwards.
            if (dateCalendar.getTimeInMillis() < deadLine && dateCalendar.getTimeInMillis() > startTime) {
                // 解除隐藏的控件
                mYongcheTime.setVisibility(View.GONE);
                mLlYongcheTime.setVisibility(View.VISIBLE);
                // getTime also refreshes dateString, timeString and xingqiString, which the next
                // three lines read, so this call must come first.
                yongche_time = getTime(date);
                MMLog.v(yongche_time);
                mDate.setText(dateString);
                mTime.setText(timeString);
                mXingqi.setHint(xingqiString);
            } else {
                ToastFactory.showToast(getString(R.string.text1_PickUpAirportActivity));
            }
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // Stores the chosen flight's details and derives a use time from them. Mode "1" uses the
        // arrival time as it is; any other mode takes the departure time minus three hours, so
        // 18:25 becomes 15:25, which then rounds down to 15:20.
        if (mEvent instanceof MyHangbanEvent) {
            mHangbanNum.setText(((MyHangbanEvent) mEvent).flightNumber);
            // 获取航班信息并显示到控件上
            depCitycode = ((MyHangbanEvent) mEvent).depCitycode;
            depCity = ((MyHangbanEvent) mEvent).depCity;
            arrCitycode = ((MyHangbanEvent) mEvent).arrCitycode;
            arrCity = ((MyHangbanEvent) mEvent).arrCity;
            arrTime = ((MyHangbanEvent) mEvent).arrTime;
            depTime = ((MyHangbanEvent) mEvent).depTime;
            surname = ((MyHangbanEvent) mEvent).surname;
            givenname = ((MyHangbanEvent) mEvent).givenname;
            if (TextUtils.equals(jieSongType, "1")) {
                MMLog.v(arrTime);
                determineTime(getDate(arrTime));
            } else {
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(getDate(depTime));
                mCalendar.add(Calendar.HOUR, -3);
                determineTime(mCalendar.getTime());
            }
        }

        // Only non-empty values overwrite stored place data, so an event that carries just one
        // side keeps what an earlier event set for the other side.
        if (mEvent instanceof ChuFaSongDaEvent) {
            // 处理接机送机时候的出发地与送达地
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).chufadi)) {
                mChufadi.setText(((ChuFaSongDaEvent) mEvent).chufadi);
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).songdadi)) {
                mSongdadi.setText(((ChuFaSongDaEvent) mEvent).songdadi);
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityGps)) {
                cityGps = ((ChuFaSongDaEvent) mEvent).cityGps;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).startGps)) {
                startGps = ((ChuFaSongDaEvent) mEvent).startGps;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).endGps)) {
                endGps = ((ChuFaSongDaEvent) mEvent).endGps;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).originName)) {
                originName = ((ChuFaSongDaEvent) mEvent).originName;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).destName)) {
                destName = ((ChuFaSongDaEvent) mEvent).destName;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).airportCode)) {
                airportCode = ((ChuFaSongDaEvent) mEvent).airportCode;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityId)) {
                cityId = ((ChuFaSongDaEvent) mEvent).cityId;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).vicinity)) {
                vicinity = ((ChuFaSongDaEvent) mEvent).vicinity;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityCode)) {
                cityCode = ((ChuFaSongDaEvent) mEvent).cityCode;
            }
            if (!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityName)) {
                cityName = ((ChuFaSongDaEvent) mEvent).cityName;
            }
        }
        if (mEvent instanceof ChuFaSongDaCityEvent) {
            cityCode = ((MyHangbanEvent) mEvent).depCitycode;
        }
    }

    /**
     * Dispatches by comparing the clicked view with each bound field; a view with no branch here
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        // 点击我的航班
        if (view == mMyHangban) {
            // The current mode is passed along with the Intent. When the user is not logged in,
            // the same Intent is handed to toLoginView instead of being started directly.
            Intent mIntent = new Intent(this, MyHangbanActivity.class);
            // 携带接送类型
            mIntent.putExtra("jieSongType", jieSongType);
            if (!mApplication.isLogin()) {
                // 如果用户没有登录，则转到登录界面
                mApplication.toLoginView(mContext, mIntent);
            } else {
                // 如果用户已经登录，则直接跳转到[我的航班]界面
                startActivity(mIntent);
            }
            // 点击delete按钮。清空航班号输入框中的内容并取消焦点
        } else if (view == mDelete) {
            // Clearing focus fires the focus listener, which hides mDelete and shows mMyHangban
            // again.
            mHangbanNum.setText("");
            mHangbanNum.clearFocus();
            // 点击接机
        } else if (view == mJiejiBtn) {
            // Switching tabs empties both place fields because their pickers swap. The stored GPS
            // values, names, codes and the use time are kept.
            mJiejiBtn.setSelected(true);
            mSongjiBtn.setSelected(false);
            // 清空出发地和送达地
            mChufadi.setText(null);
            mSongdadi.setText(null);
            jieSongType = "1";
            // 点击送机
        } else if (view == mSongjiBtn) {
            mJiejiBtn.setSelected(false);
            mSongjiBtn.setSelected(true);
            // 清空出发地和送达地
            mChufadi.setText(null);
            mSongdadi.setText(null);
            jieSongType = "2";
            // 点击出发地
        } else if (view == mChufadi) {
            Intent mIntent;
            // In mode "1" the start field opens SelectAirportActivity with the arrival city;
            // otherwise it opens SelectPlaceActivity with the departure city. The flight city
            // replaces cityCode and cityName only when it is not empty, so with no flight chosen
            // the values from the last ChuFaSongDaEvent are sent.
            if (TextUtils.equals(jieSongType, "1")) {
                mIntent = new Intent(this, SelectAirportActivity.class);
                if (!TextUtils.isEmpty(arrCitycode)) {
                    cityCode = arrCitycode;
                }
                if (!TextUtils.isEmpty(arrCity)) {
                    cityName = arrCity;
                }
            } else {
                mIntent = new Intent(this, SelectPlaceActivity.class);
                if (!TextUtils.isEmpty(depCitycode)) {
                    cityCode = depCitycode;
                }
                if (!TextUtils.isEmpty(depCity)) {
                    cityName = depCity;
                }
            }
            // cityGps is added only when it is known, while cityCode and cityName are always added
            // and may be null before any flight or place event.
            if (!TextUtils.isEmpty(cityGps)) {
                mIntent.putExtra("cityGps", cityGps);
            }
            mIntent.putExtra("cityCode", cityCode);
            mIntent.putExtra("cityName", cityName);
            mIntent.putExtra("jieSongType", jieSongType);
            startActivity(mIntent);
            // 点击送达地
        } else if (view == mSongdadi) {
            Intent mIntent;
            // Mirror of the start field: the two pickers trade places, and each mode uses the same
            // city as before.
            if (TextUtils.equals(jieSongType, "1")) {
                mIntent = new Intent(this, SelectPlaceActivity.class);
                if (!TextUtils.isEmpty(arrCitycode)) {
                    cityCode = arrCitycode;
                }
                if (!TextUtils.isEmpty(arrCity)) {
                    cityName = arrCity;
                }
            } else {
                mIntent = new Intent(this, SelectAirportActivity.class);
                if (!TextUtils.isEmpty(depCitycode)) {
                    cityCode = depCitycode;
                }
                if (!TextUtils.isEmpty(depCity)) {
                    cityName = depCity;
                }
            }
            if (!TextUtils.isEmpty(cityGps)) {
                mIntent.putExtra("cityGps", cityGps);
            }
            mIntent.putExtra("cityCode", cityCode);
            mIntent.putExtra("cityName", cityName);
            mIntent.putExtra("jieSongType", jieSongType);
            startActivity(mIntent);
            // 下一步
        } else if (view == mNextStep) {
            // Checks run in this order: flight number, use time, start, end. The first empty one
            // shows its toast and stops, so each tap shows at most one message.
            flightNumber = mHangbanNum.getText().toString();
            // yongche_time is set only when determineTime accepts a time, so a rejected or
            // never-chosen time blocks this step.
            String time = yongche_time;
            String startAdd = mChufadi.getText().toString();
            String endAdd = mSongdadi.getText().toString();
            if (TextUtils.isEmpty(flightNumber)) {
                ToastFactory.showToast(mContext, getString(R.string.text3_activity_pick_up_airport));
                return;
            }
            if (TextUtils.isEmpty(time)) {
                ToastFactory.showToast(mContext, getString(R.string.text5_activity_pick_up_airport));
                return;
            }
            if (StringUtils.isEmpty(startAdd)) {
                ToastFactory.showToast(mContext, getString(R.string.text6_activity_pick_up_airport));
                return;
            }
            if (StringUtils.isEmpty(endAdd)) {
                ToastFactory.showToast(mContext, getString(R.string.text7_activity_pick_up_airport));
                return;
            }
            // The mode goes out as orderType and the rounded use time as pickupTime. GPS values,
            // names, codes and passenger names may be null if no event set them.
            Intent mIntent = new Intent(this, UseCarInfoActivity.class);
            // 将orderType传递到下一个界面中
            mIntent.putExtra("orderType", jieSongType);
            // 携带出发地与送达地的大致位置进入下一界面
            mIntent.putExtra("startGps", startGps);
            mIntent.putExtra("endGps", endGps);
            mIntent.putExtra("originName", originName);
            mIntent.putExtra("destName", destName);
            mIntent.putExtra("airportCode", airportCode);
            mIntent.putExtra("cityId", cityId);
            mIntent.putExtra("pickupTime", time);
            mIntent.putExtra("flightNumber", flightNumber);
            mIntent.putExtra("vicinity", vicinity);
            mIntent.putExtra("surname", surname);
            mIntent.putExtra("givenname", givenname);
            startActivity(mIntent);
        }
    }
}
