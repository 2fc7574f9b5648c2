// Stand-in for CalendarListview DatePickerController (com.andexert.calendarlistview.library, not served): told of each picked day and of a completed range.
package com.andexert.calendarlistview.library;

public interface DatePickerController {

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
