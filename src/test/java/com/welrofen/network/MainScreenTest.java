/*
 * Robolectric tests that drive the logged-in main screen: its tab pager, the unread count and
 * message list, the chat entry behind a storage permission, and taps on push notifications. Each
 * test starts from Flow.startLoggedIn. It finds tabs by walking the bottom bar's view tree and
 * reads a tab's views only once tab() sees that fragment's view created. A screen started by
 * another is caught as an intent with nextStarted or open and then built with Robolectric from
 * that intent, so a chain of screens is followed one hop at a time. The push test shares the
 * application's started-activity queue with tapPush and uses a lifecycle listener to send every
 * started screen to the background.
 */
package com.welrofen.network;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.flight.data.MessageBean;
import com.braredex.flight.receiver.ClickReceiver;
import com.braredex.flight.ui.activity.CustomizedMQConversationActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.UserMessageActivity;
import com.braredex.flight.ui.activity.WebViewActivity;
import com.braredex.flight.ui.activity.WelActivity;
import com.braredex.flight.ui.fragment.Page1Fragment;
import com.braredex.flight.ui.fragment.Page2Fragment;
import com.braredex.flight.ui.fragment.Page3Fragment;
import com.braredex.flight.ui.fragment.Page4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.nextStarted;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's own jobs: tabs, unread messages and the message list, the service chat, pushes, web pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    /**
     * The one permission the chat entry asks for, kept as an array because both the recorded
     * request and grantPermissions take arrays.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The pager holds the four tab pages; its current item is how these tests tell which tab is
     * showing.
     */
    private static ViewPager pager(MainActivity main) {
        return (ViewPager) main.findViewById(R.id.viewPager);
    }

    /**
     * Polls the fragment manager until an instance of type has its view created, then returns it;
     * getView() is null before that, so looking up a child view earlier would throw. If several
     * fragments match, the first in the manager's list wins. The one-element array lets the lambda
     * hand the match out, since it may only capture effectively final locals.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** Taps the bottom bar's tab at this position, as a user does to see that page. */
    static void showTab(MainActivity main, int position) {
        // Tabs are indexed in depth-first child order of the bar's clickable views.
        List<View> tabs = new ArrayList<>();
        bottomTabs(main.findViewById(R.id.bottom_navigation_bar), tabs);
        click(tabs.get(position));
        // Proves the tap switched pages: showTab(main, 3) expects pager item 3.
        assertEquals(position, pager(main).getCurrentItem());
    }

    /** The bar's tabs are the views in it that take a tap. */
    private static void bottomTabs(View view, List<View> tabs) {
        // A clickable view is taken whole and its children are not searched, so clickable views
        // inside a tab never add extra positions.
        if (view.hasOnClickListeners()) {
            tabs.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bottomTabs(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    /**
     * The unread badge sits in the Page3Fragment page, so this waits for that page's view first.
     */
    private static TextView unreadCount(MainActivity main) throws Exception {
        return (TextView) tab(main, Page3Fragment.class).getView().findViewById(R.id.un_read_message_num);
    }

    @Test
    public void loggedInStartShowsTheTabsAndTheUnreadCount() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");

        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager(main).getAdapter();
        // Four pages, in exactly this class order; showTab positions below rely on it, e.g.
        // position 3 is Page3Fragment and 2 is Page1Fragment.
        assertEquals(4, tabs.getCount());
        Class<?>[] order = {Page2Fragment.class, Page4Fragment.class, Page1Fragment.class, Page3Fragment.class};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], tabs.getItem(i).getClass());
        }
        assertEquals(0, pager(main).getCurrentItem());
        TextView unread = unreadCount(main);
        // The badge stays hidden until the unread count arrives, then shows 2 for this account.
        waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());
        // The update check and the location reach only stand-ins; the screen stays.
        assertFalse(main.isFinishing());
    }

    @Test
    public void openingMessagesMarksThemReadAndOpensTheirPage() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        TextView unread = unreadCount(main);
        waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        // Position 3 is the Page3Fragment page, which holds the new-message entry.
        showTab(main, 3);
        click(tab(main, Page3Fragment.class).getView().findViewById(R.id.new_message));
        UserMessageActivity messages = open(main, UserMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list);
        // The list fills asynchronously; this account has three messages, checked by their first
        // and last titles.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("接送机服务上线", message(list, 0).title);
        assertEquals("出票成功", message(list, 2).title);

        // The first message only becomes read on a tap; the test checks for no screen here.
        Flow.clickItem(list, 0);
        waitUntil(() -> "1".equals(message(list, 0).is_read));
        Flow.clickItem(list, 1);
        // The second message opens a web page whose url is the web app base plus the activity path
        // with id=1.
        Intent page = nextStarted(messages, WebViewActivity.class);
        assertEquals(ApiEndpoints.webappBaseUrl + "activity/index.html?id=1", page.getStringExtra("url"));
        waitUntil(() -> "1".equals(message(list, 1).is_read));
        // The main screen counts again: nothing is left unread.
        waitUntil(() -> unread.getVisibility() == View.GONE);

        // The web screen built from that same intent loads the url unchanged and sets its own
        // title.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("优选房源", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Adapter items are the MessageBean rows themselves, so read state and title can be checked
     * directly.
     */
    private static MessageBean message(ListView list, int position) {
        return (MessageBean) list.getAdapter().getItem(position);
    }


    @Test
    public void sentChatMessagesAreListedWhenTheChatReopens() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        showTab(main, 1);
        View consultation = tab(main, Page4Fragment.class).getView().findViewById(R.id.online_consultation);

        // Storage permission first: asked for, and the chat opens once it is granted.
        click(consultation);
        // The request must use code 1, because the result is delivered under code 1 below.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Robolectric records a permission request as a started activity with this action; reading
        // it here also takes it off the queue, so nextStarted below finds the chat screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The result callback is invoked directly with a granted result, after the shadow app
        // holds the permission, so the activity's permission check and callback agree.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent chatIntent = nextStarted(main, CustomizedMQConversationActivity.class);
        // The chat intent carries a serialized map of client details taken from the logged-in
        // account.
        Map<?, ?> client = (Map<?, ?>) chatIntent.getSerializableExtra("clientInfo");
        assertEquals("10001", client.get("userid"));
        assertEquals("张伟", client.get("name"));
        CustomizedMQConversationActivity chat = Robolectric.buildActivity(CustomizedMQConversationActivity.class, chatIntent).setup().get();
        type(chat, R.id.input_et, "请问学生票可以改签吗？");
        click(chat, R.id.send_text_btn);
        // A second send right after the first, with the input already emptied, must add nothing:
        // only two entries are expected on reopening.
        click(chat, R.id.send_text_btn);
        type(chat, R.id.input_et, "航班是下周三的");
        click(chat, R.id.send_text_btn);
        chat.finish();

        // The permission is already granted, so this tap opens the chat directly, with no request.
        click(consultation);
        CustomizedMQConversationActivity again = open(main, CustomizedMQConversationActivity.class);
        ListView list = (ListView) again.findViewById(R.id.messages_lv);
        // The reopened chat is a new activity instance, so its two entries come from history kept
        // beyond the finished one.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("请问学生票可以改签吗？", list.getAdapter().getItem(0));
        assertEquals("航班是下周三的", list.getAdapter().getItem(1));
    }

    @Test
    public void pushesBecomeNotificationsThatOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the main screen starts, so that screen is in the list too.
        List<Activity> shown = startedScreens(app);
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");

        // msgType 1: the orders tab of the running main screen.
        Intent target = tapPush(app, "{\"aps\":{\"alert\":\"您的订单已出票\",\"sound\":\"default\",\"badge\":1},\"msgType\":1}");
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        // A tap on a running app reaches the existing main screen through onNewIntent, which moves
        // the pager to item 2.
        new Instrumentation().callActivityOnNewIntent(main, target);
        assertEquals(2, pager(main).getCurrentItem());
        // The same tap starting a fresh main screen opens it on the orders tab too.
        assertEquals(2, pager(Robolectric.buildActivity(MainActivity.class, target).setup().get()).getCurrentItem());

        // msgType 100: its page on the stand-in's web address.
        String link = ApiEndpoints.webappBaseUrl + "activity/index.html?id=1";
        target = tapPush(app, "{\"aps\":{\"alert\":\"开学季优选房源\"},\"msgType\":100,\"link\":\"" + link + "\"}");
        assertEquals(WebViewActivity.class.getName(), target.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, target).setup().get();
        // The loaded url gets "&from=mobileclient" appended; the link already holds "?id=1", hence
        // "&".
        assertEquals(link + "&from=mobileclient", shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());

        // An ad push (linktype 2) with no task list to look at still shows; its tap opens the message list.
        target = tapPush(app, "{\"aps\":{\"alert\":\"开学季优选房源\"},\"linktype\":2,\"adlink\":\"" + link + "\"}");
        assertEquals(UserMessageActivity.class.getName(), target.getComponent().getClassName());

        // msgType 100 with the app closed (no screen of it started): the launcher screen starts the
        // main screen, which opens the page.
        Instrumentation android = new Instrumentation();
        // Iterates over a copy because each stop call reaches onActivityStopped, which removes the
        // screen from shown while the loop runs.
        for (Activity screen : new ArrayList<>(shown)) {
            android.callActivityOnPause(screen);
            android.callActivityOnStop(screen);
        }
        target = tapPush(app, "{\"aps\":{\"alert\":\"开学季优选房源\"},\"msgType\":100,\"link\":\"" + link + "\"}");
        // With no screen started, the same msgType 100 tap now targets WelActivity instead of
        // WebViewActivity.
        assertEquals(WelActivity.class.getName(), target.getComponent().getClassName());
        MainActivity started = open(Robolectric.buildActivity(WelActivity.class, target).setup().get(), MainActivity.class);
        web = Robolectric.buildActivity(WebViewActivity.class, nextStarted(started, WebViewActivity.class)).setup().get();
        // On this cold-start path the page url ends with "&from=demoapp", not the suffix used when
        // the app is running.
        assertEquals(link + "&from=demoapp", shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    /** The app's screens between their start and stop, as they come and go. */
    private static List<Activity> startedScreens(Application app) {
        // The list stays live: a screen is added on start and removed on stop, so after a stop it
        // reflects what is still visible.
        List<Activity> started = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) { started.add(activity); }
            public void onActivityStopped(Activity activity) { started.remove(activity); }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        return started;
    }

    /** Sends a LeanCloud push, taps its notification and returns the screen ClickReceiver starts. */
    private static Intent tapPush(Application app, String data) throws Exception {
        // getNextStartedActivity removes each intent it returns, so looping to null empties the
        // queue of anything started before.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the tap starts
        }
        // The push payload travels as a JSON string under this extra of a plain broadcast.
        Intent push = new Intent("com.welrofen.action");
        push.putExtra("com.avos.avoscloud.Data", data);
        app.sendBroadcast(push);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        // The assignment inside the condition keeps the notification found under id 10086 for use
        // after the wait.
        waitUntil(() -> (shown[0] = shadowOf(notifications).getNotification(10086)) != null);
        // Clearing all notifications keeps the next push's poll from finding this one again.
        notifications.cancelAll();
        Intent click = shadowOf(shown[0].contentIntent).getSavedIntent();
        assertEquals(ClickReceiver.class.getName(), click.getComponent().getClassName());
        // The tap is a broadcast to ClickReceiver, not a direct screen start; sending it makes the
        // receiver choose and start the screen.
        assertTrue(shadowOf(shown[0].contentIntent).isBroadcast());
        shown[0].contentIntent.send();
        Intent[] started = new Intent[1];
        // The receiver may start its screen after send() returns, so this polls the now-empty
        // queue.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }
}
