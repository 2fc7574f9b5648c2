/*
 * Lets the user pick a one-way date or a round-trip range on a calendar, posts the choice on the
 * EventBus and closes. initData reads a TiaoJian from the intent and copies its label texts into
 * SimpleMonthView's static fields. onCreate then preselects the stored go date, and the return
 * date for other types. onCreate uses tiaoJian and pickerView right after super.onCreate, so both
 * must be set by then. A jpType of "0" is completed by a single-day tap and "1" by a range; each
 * posts yyyy-MM-dd strings with week strings.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.andexert.calendarlistview.library.SimpleMonthView;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.JiPiaoAirBagsEvent;
import com.braredex.flight.events.JpSelectTimeEvent;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.DayUtil;
import com.braredex.flight.utils.WeekUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class JiPiaoTimeSelectActivity extends BaseActivity implements
		View.OnClickListener, DatePickerController {

	/**
	 * Its jpType decides whether a single tap or a range completes the selection.
	 */
	private TiaoJian tiaoJian;

	private String quTime;

	private String laiTime;

	@Bind(R.id.pickerView)
	DayPickerView pickerView;

	@Override
	public String getTitleString() {
		return getString(R.string.select_date);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jipiao_time_select);

		// Registers this activity to receive the picker's day, range and max-year callbacks.
		pickerView.setController(this);

		// For type "0" the go date is parsed without an empty check and becomes the only
		// preselected day.
		if (tiaoJian.jpType.equals("0")) {
			quTime = tiaoJian.goTime;

			SimpleMonthAdapter.CalendarDay qCalendarDay = getSimpleCalendar(quTime);

			pickerView.getSelectedDays().setFirst(qCalendarDay);
		} else {
			// Other types preselect each end only when its string is non-empty.
			if (!TextUtils.isEmpty(tiaoJian.goTime)) {
				quTime = tiaoJian.goTime;

				SimpleMonthAdapter.CalendarDay qCalendarDay = getSimpleCalendar(quTime);

				pickerView.getSelectedDays().setFirst(qCalendarDay);
			}

			if (!TextUtils.isEmpty(tiaoJian.comeTime)) {
				laiTime = tiaoJian.comeTime;

				SimpleMonthAdapter.CalendarDay lCalendarDay = getSimpleCalendar(laiTime);

				pickerView.getSelectedDays().setLast(lCalendarDay);
			}

		}

	}

	/**
	 * Parses a yyyy-MM-dd string. If parsing fails, the stack trace is printed and the calendar
	 * keeps the current moment, so today is returned. The month comes from Calendar.MONTH and is
	 * zero-based, so March becomes 2.
	 */
	private SimpleMonthAdapter.CalendarDay getSimpleCalendar(String mtime) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdf.parse(mtime));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DATE);

		SimpleMonthAdapter.CalendarDay qCalendarDay = new SimpleMonthAdapter.CalendarDay(year, month,
				date);
		return qCalendarDay;
	}

	@Override
	public void initData() {

		tiaoJian = getIntent().getParcelableExtra("object");

		// These are static, so the texts are shared by every SimpleMonthView and remain after this
		// activity closes.
		SimpleMonthView.fromText = tiaoJian.fromText;

		SimpleMonthView.returnText = tiaoJian.returnText;

		MMLog.v("returnText=" + SimpleMonthView.returnText);
	}

	@Override
	public void initView() {

		ButterKnife.bind(this);

	}

	@Override
	public void firstRequest(int mState) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public int getMaxYear() {
		// Caps the years the calendar offers.
		return 2100;
	}

	@Override
	public void onDayOfMonthSelected(int year, int month, int day) {
		MMLog.v("onDayOfMonthSelected" + day + " / " + month + " / " + year);

		// Single taps complete the selection only for type "0"; other types wait for a range.
		if (tiaoJian.jpType.equals("0")) {

			Calendar mCalendar = Calendar.getInstance();
			// Only the date fields are set; the time of day stays at the current moment but is not
			// formatted.
			mCalendar.set(year, month, day);
			String mWeek = WeekUtil.getWeekString(mCalendar);

			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			// When both label texts are a single space, a JiPiaoAirBagsEvent is posted instead of
			// JpSelectTimeEvent.
			if(tiaoJian.returnText.equals(" ")&&tiaoJian.fromText.equals(" ")){
				JiPiaoAirBagsEvent event = new JiPiaoAirBagsEvent();
				event.time = format.format(mCalendar.getTime());
				event.week = mWeek;
				EventBus.getDefault().post(event);
			}else{
				JpSelectTimeEvent event = new JpSelectTimeEvent();
				event.time = format.format(mCalendar.getTime());

				event.type = tiaoJian.jpType;
				event.xingqi = mWeek;

				EventBus.getDefault().post(event);
			}
		
			finish();
		}

	}

	@Override
	public void onDateRangeSelected(
			SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

		MMLog.v("onDateRangeSelected" + selectedDays.getFirst().toString()
				+ " --> " + selectedDays.getLast().toString());

		// Ranges are acted on only for type "1".
		if (tiaoJian.jpType.equals("1")) {
			JpSelectTimeEvent event = new JpSelectTimeEvent();
			Calendar bigCalendar = Calendar.getInstance();
			Calendar smallCalendar = Calendar.getInstance();
			Calendar zhongCalendar = Calendar.getInstance();

			SimpleMonthAdapter.CalendarDay calendarDay1 = selectedDays
					.getFirst();
			SimpleMonthAdapter.CalendarDay calendarDay2 = selectedDays.getLast();

			// Unless DayUtil.compare_date returns -1 for the first and last dates, the range is
			// ignored and the picker stays open.
			if (DayUtil.compare_date(calendarDay1.getDate(), calendarDay2.getDate()) != -1) {
				return;
			} else {
				bigCalendar.set(calendarDay1.year, calendarDay1.month,calendarDay1.day);
				smallCalendar.set(calendarDay2.year, calendarDay2.month,calendarDay2.day);
				
				// make sure the earlier date is sent as the departure date
				int flag = bigCalendar.compareTo(smallCalendar);
				if (flag == -1 || flag == 0) {
					
				}else{
					// Swaps through zhongCalendar so that bigCalendar, despite its name, holds the
					// earlier date. If the first pick is later than the last, the two are
					// exchanged.
					zhongCalendar = bigCalendar;
					bigCalendar = smallCalendar;
					smallCalendar = zhongCalendar;
				}	
				


				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

				// time and xingqi carry the departure date and its weekday; time1 and xingqi1
				// carry the return date.
				event.type = tiaoJian.jpType;
				event.time = format.format(bigCalendar.getTime());
				event.xingqi = WeekUtil.getWeekString(bigCalendar);
				event.time1 = format.format(smallCalendar.getTime());
				event.xingqi1 = WeekUtil.getWeekString(smallCalendar);

				EventBus.getDefault().post(event);

				// Closes only after an accepted range has been posted.
				finish();
			}

		}

	}

}
