package com.welrofen.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.WelActivity;
import com.braredex.flight.ui.activity.WelNoLoginActivity;
import com.braredex.flight.ui.activity.WelTypePasswordActivity;
import com.braredex.flight.ui.activity.WelTypePhoneActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives screens the way a user does, waiting for the server stand-in's answers. */
final class Flow {
    private Flow() {
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
        assertNotNull(view);
        view.setText(text);
    }

    static void click(Activity activity, int id) {
        assertNotNull(activity.findViewById(id));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
