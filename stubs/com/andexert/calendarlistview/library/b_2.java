// Stand-in for the forked CalendarListview controller (com.andexert.calendarlistview.library, not served), under the short name the code uses: a() last year, a(day) a picked day, a(days) a completed range, b() true when only one day is picked.
package com.andexert.calendarlistview.library;

public interface b_2 {

    int a();

    void a(d_2.a_2 day);

    void a(d_2.b_2<d_2.a_2> days);

    boolean b();
}
