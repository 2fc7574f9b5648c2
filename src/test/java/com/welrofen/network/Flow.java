package com.welrofen.network;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.WelActivity;
import com.braredex.flight.ui.activity.WelNoLoginActivity;
import com.braredex.flight.ui.activity.WelTypePasswordActivity;
import com.braredex.flight.ui.activity.WelTypePhoneActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives screens the way a user does, waiting for the server stand-in's answers. */
final class Flow {
    private Flow() {
    }

    /** Runs the main looper, its clock moving on, until the condition holds, while background requests finish. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for the activity to start another one, checks its class and returns its intent. */
    static Intent nextStarted(final Activity from, Class<? extends Activity> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for the activity to start one of this class and shows it. */
    static <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
        return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
    }

    /**
     * Logs in through the login screens with a seeded phone and password, then starts the app
     * again from its launcher, which opens the main screen.
     */
    static MainActivity startLoggedIn(String phone, String password) throws Exception {
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        WelNoLoginActivity home = open(wel, WelNoLoginActivity.class);
        click(home, R.id.login);
        WelTypePhoneActivity phoneScreen = open(home, WelTypePhoneActivity.class);
        type(phoneScreen, R.id.phone, phone);
        click(phoneScreen, R.id.action);
        WelTypePasswordActivity passwordScreen = open(phoneScreen, WelTypePasswordActivity.class);
        type(passwordScreen, R.id.password, password);
        click(passwordScreen, R.id.action);
        nextStarted(home, MainActivity.class);
        return open(Robolectric.buildActivity(WelActivity.class).setup().get(), MainActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        TextView view = (TextView) activity.findViewById(id);
        assertReachable(view);
        view.setText(text);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view as a finger would: it must be seen and reached first. */
    static void click(View view) {
        assertReachable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to the row at this position, as a finger would, and returns the row it lays out. */
    static View row(AbsListView list, int position) throws Exception {
        list.setSelection(position);
        waitUntil(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the list's row at this position as a finger would: scrolled to, laid out and reached first. */
    static void clickItem(AbsListView list, int position) throws Exception {
        View row = row(list, position);
        assertReachable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertReachable(View view) {
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idle();
        if (!reachable(view)) {
            fail((view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()))
                    + " can't be seen or reached");
        }
    }

    /**
     * Whether a user can see and so tap the view: shown, with a size, and inside the screen or
     * inside a scrolling parent that shows. A pager only lets the user reach what lies beside it.
     */
    static boolean reachable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0) {
            return true;
        }
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            boolean pager = parent instanceof ViewPager;
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView
                    || parent instanceof RecyclerView || pager) {
                if (!parent.getGlobalVisibleRect(rect) || rect.width() == 0 || rect.height() == 0) {
                    return false;
                }
                if (!pager) {
                    return true;
                }
                int[] at = new int[2];
                int[] parentAt = new int[2];
                view.getLocationInWindow(at);
                parent.getLocationInWindow(parentAt);
                return at[1] < parentAt[1] + parent.getHeight() && at[1] + view.getHeight() > parentAt[1];
            }
        }
        return false;
    }
}
