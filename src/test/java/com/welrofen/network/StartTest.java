/*
 * Checks the logged-out start. The launcher intent targets WelActivity, which starts nothing at
 * first. After two seconds it starts WelNoLoginActivity and finishes itself, and that screen has
 * both a login view and a register view. The main looper is advanced by hand, so the hand-off can
 * be checked both before and after it happens.
 */
package com.welrofen.network;

import android.content.Intent;
import android.os.Looper;

import com.braredex.flight.ui.activity.WelActivity;
import com.braredex.flight.ui.activity.WelNoLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherLoggedOutOpensLoginScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelActivity.class.getName(), launch.getComponent().getClassName());

        WelActivity wel = Robolectric.buildActivity(WelActivity.class, launch).setup().get();
        // the welcome screen shows for two seconds without holding up the main thread
        assertNull(shadowOf(wel).getNextStartedActivity());
        // Advancing the main looper's clock by two seconds runs the posted hand-off that the
        // previous assertion showed had not yet run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(wel).getNextStartedActivity();
        assertEquals(WelNoLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(wel.isFinishing());

        WelNoLoginActivity login = Robolectric.buildActivity(WelNoLoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.login));
        assertNotNull(login.findViewById(R.id.register));
    }
}
