// Stand-in for the forked CalendarListview SimpleMonthView (com.andexert.calendarlistview.library, not served): draws one month, marks the picked days with fromText and returnText, and passes a tapped day to the picker.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

public class SimpleMonthView extends View {

    public static String fromText = "";
    public static String returnText = "";

    private final DayPickerView picker;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int year;
    private int month;
    private int firstWeekday;
    private int daysInMonth;

    SimpleMonthView(Context context, DayPickerView picker) {
        super(context);
        this.picker = picker;
        density = context.getResources().getDisplayMetrics().density;
        // Text size, header and row heights and the selection colour are fixed here, while the
        // library's month view takes its sizes and colours from styled attributes.
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.rgb(0, 166, 153));
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    boolean shows(int year, int month) {
        return this.year == year && this.month == month;
    }

    private float headerHeight() {
        return 40 * density;
    }

    private float rowHeight() {
        return 48 * density;
    }

    private int rows() {
        return (firstWeekday + daysInMonth + 6) / 7;
    }

    private float cellX(int day) {
        int column = (firstWeekday + day - 1) % 7;
        return getWidth() / 7f * (column + 0.5f);
    }

    private float cellY(int day) {
        int row = (firstWeekday + day - 1) / 7;
        return headerHeight() + rowHeight() * (row + 0.5f);
    }

    void dayCenterOnScreen(int day, int[] out) {
        getLocationOnScreen(out);
        out[0] += (int) cellX(day);
        out[1] += (int) cellY(day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (headerHeight() + rowHeight() * rows());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setColor(Color.BLACK);
        // The header shows the year and month as numbers and no row of weekday names follows,
        // while the library writes the month name and year and draws weekday labels.
        canvas.drawText(year + "-" + (month + 1), getWidth() / 2f, headerHeight() * 0.7f, textPaint);
        d_2.a_2 first = picker.getSelectedDays().getFirst();
        d_2.a_2 last = picker.getSelectedDays().getLast();
        for (int day = 1; day <= daysInMonth; day++) {
            float x = cellX(day);
            float y = cellY(day);
            String label = null;
            if (isDay(first, day)) {
                label = fromText;
            } else if (isDay(last, day)) {
                label = returnText;
            }
            if (label != null) {
                canvas.drawCircle(x, y, rowHeight() * 0.45f, selectedPaint);
            }
            textPaint.setColor(picker.isPickable(new d_2.a_2(year, month, day)) ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day), x, y, textPaint);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y + rowHeight() * 0.35f, textPaint);
            }
        }
    }

    private boolean isDay(d_2.a_2 selected, int day) {
        return selected != null && selected.year == year && selected.month == month && selected.day == day;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || event.getY() < headerHeight()) {
            return false;
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) ((event.getY() - headerHeight()) / rowHeight());
        int day = row * 7 + column - firstWeekday + 1;
        if (day < 1 || day > daysInMonth) {
            return false;
        }
        d_2.a_2 picked = new d_2.a_2(year, month, day);
        int[] spot = new int[2];
        dayCenterOnScreen(day, spot);
        picked.setScreenPoint(spot[0], spot[1]);
        return picker.onDayTapped(picked);
    }
}
