/*
 * Robolectric walk from the first screen through sign-in, the four main tabs, the wallet's country
 * codes, an order detail and its cancel dialog, on a fixed 360x740dp screen with native graphics.
 * Before moving on, each screen's decor view goes through assertControlsReachable. That method
 * walks the view tree and checks each control with Flow.assertReachable, skipping hidden subtrees
 * and a pager's pages that are off to the side. The walk reuses OrderTest's helpers to reach an
 * order row.
 */
package com.welrofen.network;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.braredex.flight.activitys.MeYuEActivity;
import com.braredex.flight.activitys.PhoneQuhaoActivity;
import com.braredex.flight.activitys.ResetPayPasswordActivity;
import com.braredex.flight.ui.activity.FLightOrderDetailActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.WelActivity;
import com.braredex.flight.ui.activity.WelNoLoginActivity;
import com.braredex.flight.ui.activity.WelTypePasswordActivity;
import com.braredex.flight.ui.activity.WelTypePhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in from the start on a 360x740dp phone, drawn with native graphics: sign-in, each tab,
 * the wallet's country codes, an order row and its dialog. Every control each screen shows has a
 * size, lies on the screen or in a scrolling parent, and is tapped or typed into where the walk
 * goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {

    @Test
    public void everyControlFromTheStartCanBeSeenAndTapped() throws Exception {
        // Without a sign-in, the start screen passes on to WelNoLoginActivity.
        WelNoLoginActivity home = Flow.open(Robolectric.buildActivity(WelActivity.class).setup().get(), WelNoLoginActivity.class);
        assertControlsReachable(home.getWindow().getDecorView());
        Flow.click(home, R.id.login);
        WelTypePhoneActivity phone = Flow.open(home, WelTypePhoneActivity.class);
        assertControlsReachable(phone.getWindow().getDecorView());
        Flow.type(phone, R.id.phone, "13800138000");
        Flow.click(phone, R.id.action);
        WelTypePasswordActivity password = Flow.open(phone, WelTypePasswordActivity.class);
        assertControlsReachable(password.getWindow().getDecorView());
        Flow.type(password, R.id.password, "123456");
        Flow.click(password, R.id.action);
        // After the password, the main screen is started from the first not-signed-in screen, not
        // from the password screen.
        Flow.nextStarted(home, MainActivity.class);

        // A second start screen, now signed in, goes straight to the main screen.
        MainActivity main = Flow.open(Robolectric.buildActivity(WelActivity.class).setup().get(), MainActivity.class);
        for (int tab = 0; tab < 4; tab++) {
            MainScreenTest.showTab(main, tab);
            assertControlsReachable(main.getWindow().getDecorView());
        }
        // The wallet's way to the country codes, whose list is a control too.
        Flow.click(main, R.id.my_balance);
        MeYuEActivity wallet = Flow.open(main, MeYuEActivity.class);
        // The wallet sets its forget-password listener only after loading, so it is checked once
        // that listener exists.
        Flow.waitUntil(() -> wallet.findViewById(R.id.forget_password).hasOnClickListeners());
        assertControlsReachable(wallet.getWindow().getDecorView());
        Flow.click(wallet, R.id.forget_password);
        ResetPayPasswordActivity reset = Flow.open(wallet, ResetPayPasswordActivity.class);
        assertControlsReachable(reset.getWindow().getDecorView());
        Flow.click(reset, R.id.phone_quhao);
        PhoneQuhaoActivity codes = Flow.open(reset, PhoneQuhaoActivity.class);
        assertControlsReachable(codes.getWindow().getDecorView());
        // Picking the first country code closes the list and returns to the reset screen.
        Flow.clickItem((ListView) codes.findViewById(R.id.listView), 0);

        Flow.click(OrderTest.row(OrderTest.ordersTab(main), "20001").findViewById(R.id.card_view));
        FLightOrderDetailActivity detail = Flow.open(main, FLightOrderDetailActivity.class);
        View cancel = detail.findViewById(R.id.cancel_order);
        Flow.waitUntil(() -> cancel.getVisibility() == View.VISIBLE);
        assertControlsReachable(detail.getWindow().getDecorView());
        Flow.click(cancel);
        // The cancel dialog has its own window, so its decor view is walked on its own.
        assertControlsReachable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Checks each shown control: a view that takes a tap, a text field, a check box or a list with
     * rows; of a pager only its current page.
     */
    private static void assertControlsReachable(View view) {
        // Views that are invisible or gone are skipped with all their children, since nothing in
        // them can be seen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list counts as a control only when it has rows; an empty AdapterView, or a
        // RecyclerView without an adapter or items, is not checked itself.
        boolean filledList = view instanceof AdapterView && ((AdapterView<?>) view).getCount() > 0
                || view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0;
        if (view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton || filledList) {
            Flow.assertReachable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Of a pager's children, only the one whose left edge equals the pager's scroll
                // offset is walked: that is the page on screen, and the others lie beside it.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    assertControlsReachable(child);
                }
            }
        }
    }
}
