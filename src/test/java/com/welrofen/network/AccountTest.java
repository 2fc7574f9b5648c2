package com.welrofen.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.flight.activitys.MeYuEActivity;
import com.braredex.flight.activitys.MeYuEPasswordChangActivity;
import com.braredex.flight.activitys.MeYuEPasswordSettingActivity;
import com.braredex.flight.activitys.ResetPayPasswordActivity;
import com.braredex.flight.activitys.YuEXqActivity;
import com.braredex.flight.activitys.ZhuanChu0Activity;
import com.braredex.flight.activitys.ZhuanChu1Activity;
import com.braredex.flight.activitys.ZhuanChu2Activity;
import com.braredex.flight.activitys.ZhuanRuActivity;
import com.braredex.flight.dialog.PasswordDialog;
import com.braredex.flight.ui.activity.CouponActivity;
import com.braredex.flight.ui.activity.FlightSelectPassengerActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.SettingAboutUsActivity;
import com.braredex.flight.ui.activity.SettingActivity;
import com.braredex.flight.ui.activity.SettingFeedBackActivity;
import com.braredex.flight.ui.activity.UserEditInfoActivity;
import com.braredex.flight.ui.activity.UserForgetLoginPasswordActivity;
import com.braredex.flight.ui.activity.UserSecuritySettingActivity;
import com.braredex.flight.ui.activity.WelNoLoginActivity;
import com.braredex.flight.ui.fragment.Page3Fragment;
import com.braredex.flight.util.Md5Utils;
import com.braredex.flight.util.UserUtils;
import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import server.StubServer;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.nextStarted;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab: settings and log out, feedback, profile, the wallet (balance, pay password, top-up, withdrawal). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * The main screen after a login; once the user info is in, the login screens open the main
     * screen once more (their login event), and those starts are taken here.
     */
    private static MainActivity loggedIn() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        // Tests read UserUtils.getUserInfo right after this returns, so the wait keeps them from
        // seeing null while the user info is still on its way.
        waitUntil(() -> UserUtils.getUserInfo() != null);
        return main;
    }

    private static Page3Fragment myTab(MainActivity main) {
        // Scans every attached fragment and takes the first Page3Fragment; if none is attached,
        // the AssertionError below fails the test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Page3Fragment) {
                return (Page3Fragment) fragment;
            }
        }
        throw new AssertionError("no my tab");
    }

    /** Shows the my tab and taps one of its entries. */
    private static void tap(MainActivity main, int id) {
        // The tab is shown first because Flow.click fails on any view that can't be seen or
        // reached.
        MainScreenTest.showTab(main, 3);
        click(myTab(main).getView().findViewById(id));
    }

    private static String text(Activity activity, int id) {
        // The id must belong to a TextView; any other view fails here with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws Exception {
        // Only the latest toast counts; if the expected text is already the latest when the wait
        // starts, the wait returns at once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject wallet() {
        // Looked up on each call, so every check sees the store as it is at that moment, after the
        // action before it.
        return StubServer.store().find("wallets", "userId", "10001");
    }

    @Test
    public void settingsLeadOnAndLogOutEndsTheSession() throws Exception {
        MainActivity main = loggedIn();
        // Read before logging out, so the server session can still be looked up afterwards.
        String token = UserUtils.getLoginInfo().access_token;
        tap(main, R.id.setting);
        SettingActivity settings = open(main, SettingActivity.class);
        click(settings, R.id.about_us);
        assertEquals("4.1.0", text(open(settings, SettingAboutUsActivity.class), R.id.version));
        click(settings, R.id.used_passenger);
        // Only the start is checked; the passenger screen is never built.
        nextStarted(settings, FlightSelectPassengerActivity.class);
        click(settings, R.id.security_setting);
        UserSecuritySettingActivity security = open(settings, UserSecuritySettingActivity.class);
        click(security, R.id.change_password);
        UserForgetLoginPasswordActivity forget = open(security, UserForgetLoginPasswordActivity.class);
        // Only the digits are compared, whatever spacing or other characters the field shows
        // around the number.
        assertEquals("13800138000", text(forget, R.id.phone).replaceAll("[^0-9]", ""));

        click(settings, R.id.log_out);
        Intent login = nextStarted(settings, WelNoLoginActivity.class);
        // CLEAR_TASK on the login start drops the back stack, so Back can't return to a logged-in
        // screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserUtils.isLoggedIn());
        assertNull(UserUtils.getUserInfo());
        assertNull(StubServer.store().sessionUser(token));
    }

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() throws Exception {
        MainActivity main = loggedIn();
        tap(main, R.id.feedback);
        SettingFeedBackActivity feedback = open(main, SettingFeedBackActivity.class);
        // Submit starts disabled while the content is empty.
        assertFalse(feedback.findViewById(R.id.submit_feedback).isEnabled());

        // Text made only of spaces is refused on submit with a toast, and the screen stays open.
        type(feedback, R.id.content, "   ");
        click(feedback, R.id.submit_feedback);
        waitForToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.content, "订单页加载很慢");
        // The counter shows the length over the 300 limit; this text has seven characters, which
        // gives 7/300.
        assertEquals("7/300", text(feedback, R.id.num_of_content));
        click(feedback, R.id.submit_feedback);
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = StubServer.store().collection("feedbacks");
        // Exactly one record means the earlier whitespace attempt stored nothing.
        assertEquals(1, stored.size());
        assertEquals("订单页加载很慢", stored.get(0).get("content").getAsString());
        assertEquals("10001", stored.get(0).get("userId").getAsString());
    }

    @Test
    public void profileNameSexAndPictureAreSavedAndShownOnTheMyTab() throws Exception {
        MainActivity main = loggedIn();
        tap(main, R.id.edit_user);
        UserEditInfoActivity edit = open(main, UserEditInfoActivity.class);

        // A real 40x40 PNG is written, so the upload carries actual image bytes.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        me.nereo.multi_image_selector.a_2.setNextPick(Collections.singletonList(picture.getPath()));
        click(edit, R.id.set_avatar);
        // The wait ends once avatarUrl holds an address containing Upload/file, which is the
        // address fetched over HTTP at the end.
        waitUntil(() -> edit.avatarUrl != null && edit.avatarUrl.contains("Upload/file"));

        click(edit, R.id.set_sex);
        AlertDialog sexDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Flow.clickItem(sexDialog.getListView(), 1);
        type(edit, R.id.name, "张小伟");
        click(edit, R.id.tv_right);
        // Saving is done once the edit screen finishes.
        waitUntil(edit::isFinishing);

        // The my tab in the same main screen shows the new name without being rebuilt.
        assertEquals("张小伟", ((TextView) myTab(main).getView().findViewById(R.id.username)).getText().toString());
        // Both pictures are awaited, so that no image load is left running after the test.
        waitForPicture((ImageView) myTab(main).getView().findViewById(R.id.avatar));
        waitForPicture((ImageView) edit.findViewById(R.id.avatar));
        JsonObject user = StubServer.store().find("users", "id", "10001");
        assertEquals("1", user.get("sex").getAsString());
        assertEquals(edit.avatarUrl, user.get("profileimgurl").getAsString());
        assertEquals("1", UserUtils.getUserInfo().sex);
        HttpURLConnection connection = (HttpURLConnection) new URL(edit.avatarUrl).openConnection(Proxy.NO_PROXY);
        try (InputStream in = connection.getInputStream()) {
            // A PNG was uploaded, yet the served content type is expected to be image/jpeg, and at
            // least one byte must be readable.
            assertEquals("image/jpeg", connection.getContentType());
            assertTrue(in.read() != -1);
        }
    }

    @Test
    public void balanceAndItsDetailComeFromTheServer() throws Exception {
        MainActivity main = loggedIn();
        tap(main, R.id.coupon);
        // Only the coupon start is checked; that screen is never built, and the next tap shows the
        // my tab again.
        nextStarted(main, CouponActivity.class);
        tap(main, R.id.my_balance);
        MeYuEActivity wallet = open(main, MeYuEActivity.class);
        // 1280.50 is the seeded balance; the wait covers the balance request.
        waitUntil(() -> "1280.50".equals(text(wallet, R.id.money)));
        // No pay password is seeded here, so the entry reads set_password.
        assertEquals(wallet.getString(R.string.set_password), text(wallet, R.id.setting_password));

        click(wallet, R.id.mingxi);
        YuEXqActivity detail = open(wallet, YuEXqActivity.class);
        ListView list = (ListView) detail.findViewById(R.id.listView1);
        // Three detail records are expected; row 0 is built through the adapter directly, without
        // laying it out in the list.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("消费", ((TextView) newest.findViewById(R.id.action)).getText().toString());
        assertEquals("-300.00", ((TextView) newest.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void topUpThroughAlipayIsNotPaid() throws Exception {
        MainActivity main = loggedIn();
        tap(main, R.id.my_balance);
        MeYuEActivity wallet = open(main, MeYuEActivity.class);
        waitUntil(() -> "1280.50".equals(text(wallet, R.id.money)));
        click(wallet, R.id.zhuanru);
        ZhuanRuActivity topUp = open(wallet, ZhuanRuActivity.class);
        type(topUp, R.id.jinge, "100");
        click(topUp, R.id.zhuanru);
        waitForToast(topUp.getString(R.string.toast16_text_ZhuanRuActivity));
        // get(0) expects the top-up's record to be the first in the recharges collection.
        JsonObject recharge = StubServer.store().collection("recharges").get(0);
        assertEquals("unpaid", recharge.get("state").getAsString());
        assertEquals("alipay", recharge.get("method").getAsString());
        // The recharge is stored as unpaid, so the balance stays at 1280.50.
        assertEquals("1280.50", wallet().get("balance").getAsString());
    }

    @Test
    public void payPasswordSetThenAskedForAWithdrawal() throws Exception {
        MainActivity main = loggedIn();
        tap(main, R.id.my_balance);
        // The wallet screen is built with its own controller rather than by open, so the test can
        // pause and resume it later.
        ActivityController<MeYuEActivity> controller = Robolectric.buildActivity(MeYuEActivity.class,
                nextStarted(main, MeYuEActivity.class)).setup();
        MeYuEActivity wallet = controller.get();
        waitUntil(() -> "1280.50".equals(text(wallet, R.id.money)));

        click(wallet, R.id.setting_password);
        MeYuEPasswordSettingActivity setting = open(wallet, MeYuEPasswordSettingActivity.class);
        type(setting, R.id.password1, "123456");
        type(setting, R.id.password2, "123456");
        click(setting, R.id.wancheng);
        waitUntil(setting::isFinishing);
        assertEquals(Md5Utils.md5("123456"), wallet().get("payPassword").getAsString());
        // Pausing and resuming lets the wallet screen read the password state again; the wait then
        // expects the change_password label.
        controller.pause().resume();
        waitUntil(() -> wallet.getString(R.string.change_password).equals(text(wallet, R.id.setting_password)));

        click(wallet, R.id.zhuanchu);
        ZhuanChu0Activity way = open(wallet, ZhuanChu0Activity.class);
        click(way, R.id.queding);
        ZhuanChu1Activity withdraw = open(way, ZhuanChu1Activity.class);
        assertEquals("1280.50", text(withdraw, R.id.yue));
        click(withdraw, R.id.name);
        // The withdrawal account is entered on its own screen, opened from the name field.
        ZhuanChu2Activity account = open(withdraw, ZhuanChu2Activity.class);
        type(account, R.id.zhanghao, "zhangwei@example.com");
        type(account, R.id.name, "张伟");
        click(account, R.id.tijiao);
        waitUntil(account::isFinishing);
        // The account typed on that screen comes back into the withdrawal's name field once that
        // screen finishes.
        assertEquals("zhangwei@example.com", text(withdraw, R.id.name));

        type(withdraw, R.id.out_jinge, "200");
        click(withdraw, R.id.tijiao);
        enterPayPassword("654321");
        waitForToast("支付密码错误");
        // A wrong pay password leaves the balance untouched.
        assertEquals("1280.50", wallet().get("balance").getAsString());

        // enterPayPassword checks that the newest dialog is showing, so this second tap must open
        // a new PasswordDialog.
        click(withdraw, R.id.tijiao);
        enterPayPassword("123456");
        waitForToast("提现申请已提交");
        nextStarted(withdraw, MeYuEActivity.class);
        // 1280.50 minus the 200 withdrawn gives 1080.50, and the withdrawal record stores the
        // amount as 200.00.
        assertEquals("1080.50", wallet().get("balance").getAsString());
        assertEquals("200.00", StubServer.store().collection("withdrawals").get(0).get("amount").getAsString());
    }

    @Test
    public void payPasswordChangedWithTheOldOneAndResetWithACodeToTheOwnPhone() throws Exception {
        // The password is set in the store before login, so the wallet screen opens with one
        // already set and shows change_password.
        wallet().addProperty("payPassword", Md5Utils.md5("111111"));
        MainActivity main = loggedIn();
        tap(main, R.id.my_balance);
        MeYuEActivity wallet = open(main, MeYuEActivity.class);
        waitUntil(() -> wallet.getString(R.string.change_password).equals(text(wallet, R.id.setting_password)));

        click(wallet, R.id.setting_password);
        MeYuEPasswordChangActivity change = open(wallet, MeYuEPasswordChangActivity.class);
        type(change, R.id.password1, "222222");
        type(change, R.id.password2, "333333");
        type(change, R.id.password3, "333333");
        click(change, R.id.wancheng);
        // The two new passwords match but the old one is wrong, so the change is refused.
        waitForToast("原支付密码错误");
        // Only the old password is retyped; the two new fields still hold 333333.
        type(change, R.id.password1, "111111");
        click(change, R.id.wancheng);
        waitUntil(change::isFinishing);
        assertEquals(Md5Utils.md5("333333"), wallet().get("payPassword").getAsString());

        click(wallet, R.id.forget_password);
        ResetPayPasswordActivity reset = open(wallet, ResetPayPasswordActivity.class);
        type(reset, R.id.phone, "13900000000");
        click(reset, R.id.getyzm);
        // A phone other than the logged-in user's is refused with this toast.
        waitForToast("手机号与当前账号不符");
        type(reset, R.id.phone, "13800138000");
        click(reset, R.id.getyzm);
        waitUntil(() -> StubServer.lastCode("13800138000") != null);
        type(reset, R.id.yanzhengma, StubServer.lastCode("13800138000"));
        type(reset, R.id.payword, "444444");
        type(reset, R.id.rePayword, "444444");
        click(reset, R.id.queding);
        waitUntil(reset::isFinishing);
        assertEquals(Md5Utils.md5("444444"), wallet().get("payPassword").getAsString());
    }

    /** Waits for the picture to be loaded (or to fail), so that no load ends after the test. */
    private static void waitForPicture(ImageView view) throws Exception {
        // Glide keeps its Request in the view's tag; a failed load ends the wait as well as a
        // finished one.
        waitUntil(() -> view.getTag() instanceof Request
                && (((Request) view.getTag()).isComplete() || ((Request) view.getTag()).isFailed()));
    }

    /** The withdrawal asks for the pay password in its dialog. */
    private static void enterPayPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is of another kind, for example an error dialog shown in
        // place of the password prompt.
        assertTrue(dialog instanceof PasswordDialog);
        assertTrue(dialog.isShowing());
        GridPasswordView grid = (GridPasswordView) dialog.findViewById(R.id.pswView);
        assertNotNull(grid);
        // setPassword fills the grid in one step instead of typing each digit.
        grid.setPassword(password);
        click(dialog.findViewById(R.id.queding));
        // Runs the work that the confirm tap posted before the caller starts waiting for its
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
