// Stand-in for CalendarListview SimpleMonthAdapter (com.andexert.calendarlistview.library, fork, not served), under the short name the code uses: lists the months up to the controller's last year; a_2 is a day (with the screen spot it was tapped at), b_2 the picked first and last days.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.Date;

public class d_2 extends BaseAdapter {

    public static class a_2 {

        public int year;
        public int month;
        public int day;
        private int screenX;
        private int screenY;

        public a_2(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        void setScreenPoint(int x, int y) {
            screenX = x;
            screenY = y;
        }

        public int a() {
            return screenY;
        }

        public int b() {
            return screenX;
        }

        public long c() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTimeInMillis();
        }

        @Override
        public String toString() {
            return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
        }
    }

    public static class b_2<K> {

        K first;
        K last;

        public void a(K first) {
            this.first = first;
        }

        public void b(K last) {
            this.last = last;
        }

        public K b() {
            return last;
        }
    }

    private final Context context;
    private final DayPickerView picker;

    d_2(Context context, DayPickerView picker) {
        this.context = context;
        this.picker = picker;
    }

    private Calendar firstMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    @Override
    public int getCount() {
        Calendar start = firstMonth();
        int months = (picker.getMaxYear() - start.get(Calendar.YEAR)) * 12 + 12 - start.get(Calendar.MONTH);
        return Math.max(months, 0);
    }

    @Override
    public int[] getItem(int position) {
        Calendar calendar = firstMonth();
        calendar.add(Calendar.MONTH, position);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)};
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleMonthView view = convertView instanceof SimpleMonthView ? (SimpleMonthView) convertView
                : new SimpleMonthView(context, picker);
        int[] month = getItem(position);
        view.setMonth(month[0], month[1]);
        return view;
    }
}
