package com.welrofen.network;


import com.braredex.flight.data.ThreePartLoginUserInfo;
import com.braredex.flight.event.AuthInvalidEvent;
import com.braredex.flight.ui.activity.CountryCodeSelectActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.UserForgetLoginPasswordActivity;
import com.braredex.flight.ui.activity.UserProtocolActivity;
import com.braredex.flight.ui.activity.UserResetLoginPasswordActivity;
import com.braredex.flight.ui.activity.WelActivity;
import com.braredex.flight.ui.activity.WelNoLoginActivity;
import com.braredex.flight.ui.activity.WelTypePasswordActivity;
import com.braredex.flight.ui.activity.WelTypePhoneActivity;
import com.braredex.flight.ui.activity.WelTypeVerifyNumActivity;
import com.braredex.flight.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.nextStarted;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start and login: register, log in, reset the password, WeChat binding, relaunch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private WelNoLoginActivity launch() throws Exception {
        // The launcher screen opens the not-logged-in home on its own, with no tap.
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        return open(wel, WelNoLoginActivity.class);
    }

    private WelTypePasswordActivity passwordScreen(WelNoLoginActivity home, String phone) throws Exception {
        // Login and registration share the phone screen; the entry tapped here decides that it
        // goes on to the password screen and not the code screen.
        click(home, R.id.login);
        WelTypePhoneActivity phoneScreen = open(home, WelTypePhoneActivity.class);
        type(phoneScreen, R.id.phone, phone);
        click(phoneScreen, R.id.action);
        return open(phoneScreen, WelTypePasswordActivity.class);
    }

    /** Register: the phone is sent, and the server issues a code for it. */
    private WelTypeVerifyNumActivity codeScreen(WelNoLoginActivity home, String phone) throws Exception {
        click(home, R.id.register);
        WelTypePhoneActivity phoneScreen = open(home, WelTypePhoneActivity.class);
        type(phoneScreen, R.id.phone, phone);
        click(phoneScreen, R.id.action);
        // Callers read lastCode right after this returns, without any wait.
        return open(phoneScreen, WelTypeVerifyNumActivity.class);
    }

    @Test
    public void registerWithCodeAndPasswordOpensMain() throws Exception {
        WelNoLoginActivity home = launch();
        WelTypeVerifyNumActivity codeScreen = codeScreen(home, "13900001111");
        type(codeScreen, R.id.verify_num, StubServer.lastCode("13900001111"));
        click(codeScreen, R.id.action);
        WelTypePasswordActivity passwordScreen = open(codeScreen, WelTypePasswordActivity.class);
        type(passwordScreen, R.id.password, "secret1");
        click(passwordScreen, R.id.action);

        // Main is started from the home screen at the bottom of the stack, not from the password
        // screen.
        nextStarted(home, MainActivity.class);
        assertTrue(UserUtils.isLoggedIn());
        assertEquals("13900001111", UserUtils.getUserInfo().phone);
    }

    @Test
    public void registerWithWrongCodeIsRefused() throws Exception {
        WelNoLoginActivity home = launch();
        WelTypeVerifyNumActivity codeScreen = codeScreen(home, "13900002222");
        String code = StubServer.lastCode("13900002222");
        // A code different from the issued one is typed: 000000, or 111111 when the issued code
        // happens to be 000000.
        type(codeScreen, R.id.verify_num, code.equals("000000") ? "111111" : "000000");
        click(codeScreen, R.id.action);
        // The wrong code is only refused at the password step, so the flow still reaches the
        // password screen.
        WelTypePasswordActivity passwordScreen = open(codeScreen, WelTypePasswordActivity.class);
        type(passwordScreen, R.id.password, "secret1");
        click(passwordScreen, R.id.action);

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLoggedIn());
        // The refusal leaves the password screen open.
        assertFalse(passwordScreen.isFinishing());
    }

    @Test
    public void emptyPhoneCannotGoOn() throws Exception {
        WelNoLoginActivity home = launch();
        click(home, R.id.login);
        WelTypePhoneActivity phoneScreen = open(home, WelTypePhoneActivity.class);
        assertFalse(phoneScreen.findViewById(R.id.action).isEnabled());
        // Typing and then clearing checks that the button follows the text, not only its starting
        // state.
        type(phoneScreen, R.id.phone, "1");
        type(phoneScreen, R.id.phone, "");
        assertFalse(phoneScreen.findViewById(R.id.action).isEnabled());
    }

    @Test
    public void loginWithPasswordSavesLoginAndOpensMain() throws Exception {
        WelNoLoginActivity home = launch();
        WelTypePasswordActivity passwordScreen = passwordScreen(home, "13800138000");
        type(passwordScreen, R.id.password, "123456");
        click(passwordScreen, R.id.action);

        nextStarted(home, MainActivity.class);
        assertTrue(UserUtils.isLoggedIn());
        assertEquals("张伟", UserUtils.getUserInfo().nickname);
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        WelNoLoginActivity home = launch();
        WelTypePasswordActivity passwordScreen = passwordScreen(home, "13800138000");
        type(passwordScreen, R.id.password, "654321");
        click(passwordScreen, R.id.action);

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLoggedIn());
    }

    @Test
    public void forgotPasswordResetsItAndLogsIn() throws Exception {
        WelNoLoginActivity home = launch();
        WelTypePasswordActivity passwordScreen = passwordScreen(home, "13800138000");
        click(passwordScreen, R.id.forger_password);
        UserForgetLoginPasswordActivity forget = open(passwordScreen, UserForgetLoginPasswordActivity.class);
        // No phone is typed here; the code is expected for the phone already entered on the login
        // path.
        click(forget, R.id.get_verify_num);
        waitUntil(() -> StubServer.lastCode("13800138000") != null);
        type(forget, R.id.verify_num, StubServer.lastCode("13800138000"));
        click(forget, R.id.action);
        UserResetLoginPasswordActivity reset = open(forget, UserResetLoginPasswordActivity.class);
        type(reset, R.id.new_password, "newpass1");
        type(reset, R.id.confirm_password, "newpass1");
        click(reset, R.id.confirm);

        // The reset screen sends the user back to the not-logged-in home, and the new password
        // then goes through a full login.
        WelNoLoginActivity login = open(reset, WelNoLoginActivity.class);
        WelTypePasswordActivity again = passwordScreen(login, "13800138000");
        type(again, R.id.password, "newpass1");
        click(again, R.id.action);
        // Only the login state is awaited, not the start of a main screen.
        waitUntil(UserUtils::isLoggedIn);
    }

    @Test
    public void countryCodeSelectionFillsThePhoneScreen() throws Exception {
        WelNoLoginActivity home = launch();
        click(home, R.id.login);
        WelTypePhoneActivity phoneScreen = open(home, WelTypePhoneActivity.class);
        click(phoneScreen, R.id.country_code);
        CountryCodeSelectActivity select = open(phoneScreen, CountryCodeSelectActivity.class);
        // The search is expected to leave the United Kingdom as row 0 of the list.
        type(select, R.id.country_code_search, "United Kingdom");
        android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.listView);
        Flow.clickItem(list, 0);
        // The picked code is written back into the phone screen that opened the selection.
        assertEquals("+44", ((android.widget.TextView) phoneScreen.findViewById(R.id.country_code)).getText().toString());
        assertTrue(select.isFinishing());
    }

    @Test
    public void userProtocolOpensFromThePasswordScreen() throws Exception {
        WelNoLoginActivity home = launch();
        WelTypePasswordActivity passwordScreen = passwordScreen(home, "13800138000");
        android.widget.TextView agree = (android.widget.TextView) passwordScreen.findViewById(R.id.tv_agree);
        // The protocol link is a ClickableSpan inside the agreement text; the first span is
        // invoked directly, after checking the text itself can be reached.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) agree.getText())
                .getSpans(0, agree.getText().length(), android.text.style.ClickableSpan.class);
        Flow.assertReachable(agree);
        spans[0].onClick(agree);
        UserProtocolActivity protocol = open(passwordScreen, UserProtocolActivity.class);
        android.webkit.WebView webView = (android.webkit.WebView) protocol.findViewById(R.id.webView);
        // Only the end of the loaded address is checked, so the base address in front of it is not
        // pinned.
        assertTrue(org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl().endsWith("flight-user-agreement.html"));
    }

    @Test
    public void wechatBindPhoneWithCodeLogsIn() throws Exception {
        WelNoLoginActivity home = launch();
        // WeChat is not installed here, so its login entry is not offered; the binding is started
        // as WeChat's answer would start it.
        assertFalse(CustomApplication.instance.wxApi.isWXAppInstalled());
        assertEquals(android.view.View.INVISIBLE, home.findViewById(R.id.wechat_login).getVisibility());

        ThreePartLoginUserInfo wechatUser = new ThreePartLoginUserInfo();
        wechatUser.provider = "wechat";
        wechatUser.openid = "wx-open-1";
        wechatUser.access_token = "wx-token";
        wechatUser.nickname = "Wei";
        WelTypePhoneActivity phoneScreen = Robolectric.buildActivity(WelTypePhoneActivity.class,
                WelTypePhoneActivity.createIntent(home, 1, wechatUser)).setup().get();
        type(phoneScreen, R.id.phone, "13900003333");
        click(phoneScreen, R.id.action);
        WelTypeVerifyNumActivity codeScreen = open(phoneScreen, WelTypeVerifyNumActivity.class);
        type(codeScreen, R.id.verify_num, StubServer.lastCode("13900003333"));
        click(codeScreen, R.id.action);

        // Binding ends at a main screen started from home, and the user info carries the bound
        // phone.
        nextStarted(home, MainActivity.class);
        assertTrue(UserUtils.isLoggedIn());
        assertEquals("13900003333", UserUtils.getUserInfo().phone);
    }

    @Test
    public void relaunchLoggedInOpensMainAndInvalidLoginReturnsToLogin() throws Exception {
        // startLoggedIn ends by starting the launcher again, which opens main directly because the
        // login is saved.
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        // Main answers this event on the default bus by starting the not-logged-in home and
        // dropping the saved login.
        EventBus.getDefault().post(new AuthInvalidEvent());
        nextStarted(main, WelNoLoginActivity.class);
        assertFalse(UserUtils.isLoggedIn());
    }
}
