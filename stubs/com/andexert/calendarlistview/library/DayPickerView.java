// Stand-in for CalendarListview DayPickerView (com.andexert.calendarlistview.library, fork, not served): a list of months from this month on; a tapped day from today on is picked and reported to the controller, a second later day closes the range.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.Calendar;

public class DayPickerView extends ListView {

    private final SimpleMonthAdapter.SelectedDays<d_2.a_2> selectedDays = new SimpleMonthAdapter.SelectedDays<>();
    private final SimpleMonthAdapter adapter;
    private DatePickerController controller;
    private b_2 forkController;
    private boolean selectable = true;
    private boolean pendingLast;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        adapter = new SimpleMonthAdapter(context, this);
        setAdapter(adapter);
    }

    public void setController(DatePickerController controller) {
        this.controller = controller;
        forkController = null;
        adapter.notifyDataSetChanged();
    }

    public void setController(b_2 controller) {
        forkController = controller;
        this.controller = null;
        adapter.notifyDataSetChanged();
    }

    public SimpleMonthAdapter.SelectedDays<d_2.a_2> getSelectedDays() {
        return selectedDays;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    int getMaxYear() {
        if (forkController != null) {
            return forkController.a();
        }
        if (controller != null) {
            return controller.getMaxYear();
        }
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    private boolean isSingle() {
        return forkController != null && forkController.b();
    }

    public boolean selectDay(int year, int month, int day) {
        d_2.a_2 picked = new d_2.a_2(year, month, day);
        int[] spot = new int[2];
        View shown = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SimpleMonthView && ((SimpleMonthView) child).shows(year, month)) {
                shown = child;
            }
        }
        if (shown != null) {
            ((SimpleMonthView) shown).dayCenterOnScreen(day, spot);
        } else {
            getLocationOnScreen(spot);
        }
        picked.setScreenPoint(spot[0], spot[1]);
        return onDayTapped(picked);
    }

    boolean onDayTapped(d_2.a_2 day) {
        if (!selectable || !isPickable(day)) {
            return false;
        }
        d_2.a_2 first = selectedDays.getFirst();
        if (pendingLast && !isSingle() && first != null && day.c() >= first.c()) {
            selectedDays.b(day);
            pendingLast = false;
            adapter.notifyDataSetChanged();
            if (forkController != null) {
                forkController.a(selectedDays);
            } else if (controller != null) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> range = new SimpleMonthAdapter.SelectedDays<>();
                range.setFirst(toCalendarDay(first));
                range.setLast(toCalendarDay(day));
                controller.onDateRangeSelected(range);
            }
        } else {
            selectedDays.a(day);
            selectedDays.b(null);
            pendingLast = !isSingle();
            adapter.notifyDataSetChanged();
            if (forkController != null) {
                forkController.a(day);
            } else if (controller != null) {
                controller.onDayOfMonthSelected(day.year, day.month, day.day);
            }
        }
        return true;
    }

    boolean isPickable(d_2.a_2 day) {
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return day.c() >= start.getTimeInMillis() && day.year <= getMaxYear();
    }

    private static SimpleMonthAdapter.CalendarDay toCalendarDay(d_2.a_2 day) {
        if (day instanceof SimpleMonthAdapter.CalendarDay) {
            return (SimpleMonthAdapter.CalendarDay) day;
        }
        SimpleMonthAdapter.CalendarDay copy = new SimpleMonthAdapter.CalendarDay(day.year, day.month, day.day);
        copy.setScreenPoint(day.b(), day.a());
        return copy;
    }
}
