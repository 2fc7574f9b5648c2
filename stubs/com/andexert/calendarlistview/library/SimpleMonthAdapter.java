// Stand-in for CalendarListview SimpleMonthAdapter (com.andexert.calendarlistview.library, not served): the real names over the short d_2, d_2.a_2 and d_2.b_2.
package com.andexert.calendarlistview.library;

import android.content.Context;

import java.util.Date;

public class SimpleMonthAdapter extends d_2 {

    public static class CalendarDay extends d_2.a_2 {

        public CalendarDay(int year, int month, int day) {
            super(year, month, day);
        }

        public Date getDate() {
            return new Date(c());
        }
    }

    public static class SelectedDays<K> extends d_2.b_2<K> {

        public void setFirst(K first) {
            a(first);
        }

        public K getFirst() {
            return first;
        }

        public void setLast(K last) {
            b(last);
        }

        public K getLast() {
            return last;
        }
    }

    SimpleMonthAdapter(Context context, DayPickerView picker) {
        super(context, picker);
    }
}
