/*
 * Shows date and time picker dialogs through a FragmentManager and converts picked values into a
 * Date. The single dialogs start at today or at the current time and pass the pick to the caller's
 * listener. show chains a date dialog into a time dialog and reports all five fields in one
 * callback. The format overloads treat -1 as "not given", which lets them build a Date that holds
 * only a date or only a time.
 */
package com.braredex.flight.utils;

import android.support.v4.app.FragmentManager;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.braredex.flight.log.MMLog;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择器帮助类
 */
public class DateTimePickerUtil {

    /**
     * These interfaces re-declare the library callbacks, so any implementation can be passed
     * wherever the library listener is expected.
     */
    public interface OnMyDateSetListener extends DatePickerDialog.OnDateSetListener {
        @Override
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnMyTimeSetListener extends TimePickerDialog.OnTimeSetListener {
        @Override
        void onTimeSet(RadialPickerLayout view, int hour, int minute);
    }

    /**
     * Receives the combined result of show. months is the picker's zero-based month, passed
     * through unchanged, so March arrives as 2.
     */
    public interface OnMySetListener {
        void onMySetListener(int year, int months, int day, int hour, int minute);
    }

    public static void showDatePickerDialog(int minYear, int maxYear, FragmentManager fragmentManager, String tag,
                                            OnMyDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date; Calendar.MONTH is already zero-based, which matches
        // what the picker expects.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(null,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        datePickerDialog.setYearRange(minYear, maxYear);
        datePickerDialog.show(fragmentManager, tag);
        datePickerDialog.setOnDateSetListener(listener);
    }

    public static void showDatePickerDialog(int minYear, int maxYear, int defSetYear, int defSetMonth, int defSetDay,
                                            FragmentManager fragmentManager, String tag, OnMyDateSetListener listener) {
        // defSetMonth is one-based and is shifted to the picker's zero-based month, so 12 for
        // December becomes 11.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(null,
                defSetYear, defSetMonth - 1, defSetDay, false);
        datePickerDialog.setYearRange(minYear, maxYear);
        datePickerDialog.show(fragmentManager, tag);
        datePickerDialog.setOnDateSetListener(listener);
    }

    public static void showTimePickerDialog(FragmentManager fragmentManager, String tag, OnMyTimeSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(null,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);
        timePickerDialog.show(fragmentManager, tag);
        timePickerDialog.setOnTimeSetListener(listener);
    }

    /**
     * 按顺序显示年，月/日，时/分，结果回调
     * @param minYear  最小的年份
     * @param maxYear  最大的年份
     * @param fragmentManager FragmentManager
     * @param tag  Dialog Tag
     * @param onMySetListener 日期获取结果回调
     */

    public static void show(int minYear, int maxYear, final FragmentManager fragmentManager,final String tag,
                            final OnMySetListener onMySetListener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(null,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialog.setYearRange(minYear, maxYear);
        // The time dialog is created up front and reused by the date callback, so its starting
        // time is the moment show was called, not the moment the date was picked.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(null,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);

        datePickerDialog.show(fragmentManager, tag);
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, final int year, final int monthOfYear, final int dayOfMonth) {

                // The time dialog opens only after a date is picked, which enforces the
                // date-then-time order. year, monthOfYear and dayOfMonth are final so the inner
                // callback can capture them.
                timePickerDialog.show(fragmentManager,tag);
                timePickerDialog.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                        // monthOfYear is still zero-based here; add 1 before passing it to format,
                        // which expects one-based months.
                        onMySetListener.onMySetListener(year,monthOfYear,dayOfMonth,hourOfDay,minute);
                    }
                });
            }
        });
    }

    public static Date format(int year,int month,int day){
        return format(year,month,day,-1,-1);
    }

    public static Date format(int hour,int minute){
        return format(-1,-1,-1,hour,minute);
    }

    /**
     * Clearing the calendar first makes unset fields fall back to epoch defaults rather than the
     * current moment. Time-only input gives 1 January 1970 at that hour and minute in the default
     * time zone, and date-only input gives midnight of that day.
     */
    public static Date format(int year,int month,int day,int hour,int minute){
        Date date=null;
        try {
            Calendar calendar=Calendar.getInstance();
            calendar.clear();
            // The time-only branch runs only when all three date fields are -1; any other date
            // values take the date branch.
            if (year==-1&&month==-1&&day==-1) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE,minute);
            }else {
                if (hour == -1 && minute==-1) {
                    // month is one-based: format(2020, 3, 5) sets Calendar month 2, which is 5
                    // March 2020 at midnight.
                    calendar.set(year, month - 1, day);
                } else {
                    calendar.set(year, month - 1, day, hour, minute);
                }
            }
            date=calendar.getTime();
        } catch (Exception e){
            // On failure the message is logged and null is returned.
            MMLog.d("input date or time errors");
        }
        return date;
    }
}
