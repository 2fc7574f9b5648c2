/*
 * Robolectric tests that follow a user through the partner programme: applying, the income screen
 * with its order and customer lists, adding withdrawal accounts, and withdrawing. startAs blocks
 * until UserUtils holds both the user info and the partner application result, which the
 * apply_cooperation entry needs to pick its target. openIncome builds on it: login, tab 3, that
 * entry, then a wait until the income screen's incomeResult is filled. Tests assert on public
 * fields of the activities and read server-side state through StubServer, both its last issued
 * verification code and its stored orders.
 */
package com.welrofen.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braredex.flight.ui.activity.AssociatedUsersActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.PromotionAddAlipayActivity;
import com.braredex.flight.ui.activity.PromotionAddPriceActivity;
import com.braredex.flight.ui.activity.PromotionAddPriceSuccessActivity;
import com.braredex.flight.ui.activity.PromotionAddUnionpay1Activity;
import com.braredex.flight.ui.activity.PromotionAddUnionpay2Activity;
import com.braredex.flight.ui.activity.PromotionAddWithdrawWayActivity;
import com.braredex.flight.ui.activity.PromotionApplyWithdrawActivity;
import com.braredex.flight.ui.activity.PromotionIncomeActivity;
import com.braredex.flight.ui.activity.PromotionTransactionDetailActivity;
import com.braredex.flight.ui.activity.PromotionTransactionListActivity;
import com.braredex.flight.ui.activity.PromotionUnpayListActivity;
import com.braredex.flight.ui.activity.UserApplyCooperationActivity;
import com.braredex.flight.ui.activity.UserApplyCooperationResultActivity;
import com.braredex.flight.ui.activity.WithdrawalsRecordActivity;
import com.braredex.flight.ui.activity.WithdrawalsRecordRulesActivity;
import com.braredex.flight.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.nextStarted;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Partner programme: apply, income and customers, withdrawal accounts and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends AppTest {
    /**
     * Partner account whose customers' orders produce the income figures asserted below.
     */
    private static final String PARTNER = "13900020001";
    private static final String PARTNER_PASSWORD = "partner2017";

    /** Logs in and waits until the main screen has read the user's partner application. */
    private static MainActivity startAs(String phone, String password) throws Exception {
        MainActivity main = Flow.startLoggedIn(phone, password);
        // Both values are needed: with no application info the entry opens the apply screen, and
        // with info it opens the application's state instead.
        waitUntil(() -> UserUtils.getUserInfo() != null && UserUtils.getApplyCooperationResult() != null);
        return main;
    }

    private static PromotionIncomeActivity openIncome() throws Exception {
        MainActivity main = startAs(PARTNER, PARTNER_PASSWORD);
        MainScreenTest.showTab(main, 3);
        click(main, R.id.apply_cooperation);
        PromotionIncomeActivity income = open(main, PromotionIncomeActivity.class);
        // incomeResult stays null until the income data arrives; later asserts read its fields
        // directly.
        waitUntil(() -> income.incomeResult != null);
        return income;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Works for any AdapterView, so ListViews and grids can be counted alike.
     */
    private static int count(Activity activity, int listId) {
        return ((AdapterView<?>) activity.findViewById(listId)).getAdapter().getCount();
    }

    private static void waitForToast(String message) throws Exception {
        // Only the latest toast is compared, so a wait is met at once if the same text was already
        // the latest.
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the withdraw screen from the income header, with the accounts the stand-in holds. */
    private static PromotionApplyWithdrawActivity openWithdraw(PromotionIncomeActivity income) throws Exception {
        // Once a withdrawal account exists this entry opens the withdraw screen; before that it
        // opens the add-account screen instead.
        click(income, R.id.apply_withdraw);
        return open(income, PromotionApplyWithdrawActivity.class);
    }

    private static void submitWithdraw(PromotionApplyWithdrawActivity screen, String amount, String password) {
        // Each submission types both fields again, replacing what an earlier attempt left in them.
        type(screen, R.id.withdraw_amount, amount);
        type(screen, R.id.withdraw_password, password);
        click(screen, R.id.submit);
    }

    @Test
    public void applyForPartnershipShowsTheApplicationUnderReview() throws Exception {
        MainActivity main = startAs("13800138000", "123456");
        // A non-partner starts with no application info, so the entry leads to the apply form.
        assertNull(UserUtils.getApplyCooperationResult().info);
        MainScreenTest.showTab(main, 3);
        click(main, R.id.apply_cooperation);
        UserApplyCooperationActivity apply = open(main, UserApplyCooperationActivity.class);

        type(apply, R.id.email, "not-an-email");
        // A malformed email is refused by toast and no screen opens.
        click(apply, R.id.action);
        assertEquals(apply.getString(R.string.error_email), ShadowToast.getTextOfLatestToast());

        type(apply, R.id.email, "zhangwei@example.com");
        type(apply, R.id.remark, "悉尼留学生会");
        click(apply, R.id.action);
        UserApplyCooperationResultActivity result = open(apply, UserApplyCooperationResultActivity.class);
        String reviewing = result.getString(R.string.apply_cooperation_status_reviewing);
        waitUntil(() -> reviewing.equals(text(result, R.id.status)));
        // The remark typed into the form is stored with the application the app now holds.
        assertEquals("悉尼留学生会", UserUtils.getApplyCooperationResult().info.sp_remark);

        // The same entry now leads to the application's state.
        waitUntil(() -> UserUtils.getApplyCooperationResult().info != null);
        click(main, R.id.apply_cooperation);
        nextStarted(main, UserApplyCooperationResultActivity.class);
    }

    @Test
    public void partnerIncomeShowsTotalsOrdersAndCustomers() throws Exception {
        PromotionIncomeActivity income = openIncome();
        // Paid orders of the customers: flight +200 at 50%, rent 4000 at 5%, transfer 300 at 10%.
        assertEquals("330.00", income.incomeResult.totalAmount);
        // Nothing has been withdrawn yet, so the available amount equals the total.
        assertEquals("330.00", income.incomeResult.withdrawAmount);
        assertEquals("3", income.incomeResult.paidCount);
        assertEquals("3", income.incomeResult.unpaidCount);
        assertEquals(3, income.incomeResult.customerCount);
        // Six entries: the three paid plus the three unpaid orders.
        assertEquals(6, income.incomeList.size());
        // The balance label has text before the figure, hence endsWith.
        assertTrue(text(income, R.id.income_balance).endsWith("330.00"));

        click(income, R.id.paied_num);
        PromotionTransactionListActivity paid = open(income, PromotionTransactionListActivity.class);
        waitUntil(() -> paid.paidEntities.size() == 3);
        ListView rows = (ListView) paid.findViewById(R.id.list);
        click(Flow.row(rows, 0));
        Intent detail = nextStarted(paid, PromotionTransactionDetailActivity.class);
        assertEquals("30001", detail.getStringExtra("orderId"));
        // The first paid row is order 30001 with source type 2, which opens as a flight order.
        assertEquals("2", detail.getStringExtra("order_src_type"));
        // a customer's paid flight order and rent order open with their details
        PromotionTransactionDetailActivity flight = Robolectric.buildActivity(PromotionTransactionDetailActivity.class, detail).setup().get();
        waitUntil(() -> "悉尼-上海|MU562".equals(text(flight, R.id.go_flight_info)));
        // Its share is 200 at 50% = 100.00.
        assertEquals("+ ¥100.00", text(flight, R.id.income));
        click(Flow.row(rows, 2));
        Intent rentDetail = nextStarted(paid, PromotionTransactionDetailActivity.class);
        // The third paid row has source type 1 and opens as a rent order.
        assertEquals("1", rentDetail.getStringExtra("order_src_type"));
        PromotionTransactionDetailActivity rent = Robolectric.buildActivity(PromotionTransactionDetailActivity.class, rentDetail).setup().get();
        waitUntil(() -> "韩梅梅".equals(text(rent, R.id.first_content1)));
        assertEquals("2017-09-01", text(rent, R.id.from_date));

        click(income, R.id.unpaied_num);
        PromotionUnpayListActivity unpaid = open(income, PromotionUnpayListActivity.class);
        waitUntil(() -> unpaid.unpaidEntities.size() == 3);

        click(income, R.id.related_num);
        AssociatedUsersActivity users = open(income, AssociatedUsersActivity.class);
        // Two customers are listed at first; the unregistered tab holds the third, so 2 + 1
        // matches customerCount 3.
        waitUntil(() -> users.users.size() == 2);
        click(users, R.id.unregistered_tab);
        waitUntil(() -> users.users.size() == 1 && "13900020009".equals(users.users.get(0).phone));
        assertEquals("未注册(1)", text(users, R.id.unregistered_tab));

        click(income, R.id.iv);
        // The search field is reached through the popup opened by the more icon.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_search));
        type(income, R.id.search_et, "13900020003");
        // Searching one phone number narrows one list to a single row and the other to two.
        waitUntil(() -> count(income, R.id.ll_row_two) == 1 && count(income, R.id.ll_row_one) == 2);
    }

    @Test
    public void alipayAccountWithTheIssuedCodeTakesAWithdrawalThatLowersTheIncome() throws Exception {
        PromotionIncomeActivity income = openIncome();
        click(income, R.id.apply_withdraw);
        PromotionAddWithdrawWayActivity way = open(income, PromotionAddWithdrawWayActivity.class);
        click(way, R.id.add_alipay_account);
        PromotionAddAlipayActivity alipay = open(way, PromotionAddAlipayActivity.class);
        type(alipay, R.id.alipay_account, "wangfang@alipay.example");
        type(alipay, R.id.mobile_num, PARTNER);
        click(alipay, R.id.get_verify_num);
        waitUntil(() -> StubServer.lastCode(PARTNER) != null);
        String code = StubServer.lastCode(PARTNER);

        // Chooses a code that surely differs from the issued one: 111111 if the issued code is
        // 000000, else 000000.
        type(alipay, R.id.verify_num, code.equals("000000") ? "111111" : "000000");
        click(alipay, R.id.complete);
        waitForToast("验证码错误");
        type(alipay, R.id.verify_num, code);
        click(alipay, R.id.complete);
        // Adding the account closes both the form and the way picker, returning to the income
        // screen.
        waitUntil(() -> alipay.isFinishing() && way.isFinishing());

        PromotionApplyWithdrawActivity withdraw = openWithdraw(income);
        // The amount field starts filled with the full available 330.00.
        assertEquals("330.00", text(withdraw, R.id.withdraw_amount));
        submitWithdraw(withdraw, "100", PARTNER_PASSWORD);
        waitUntil(withdraw::isFinishing);
        // 330.00 - 100 = 230.00 remains available, while the total earned stays 330.00.
        waitUntil(() -> "230.00".equals(income.incomeResult.withdrawAmount));
        assertEquals("330.00", income.incomeResult.totalAmount);

        click(income, R.id.iv);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.more_record));
        WithdrawalsRecordActivity record = open(income, WithdrawalsRecordActivity.class);
        waitUntil(() -> record.records.size() == 1);
        assertEquals("100.00", record.records.get(0).price);
        // The record carries withdrawal type 2 for this kind of account.
        assertEquals("2", record.records.get(0).withdrawtype);
        click(more.getContentView().findViewById(R.id.more_record_rules));
        WithdrawalsRecordRulesActivity rules = open(income, WithdrawalsRecordRulesActivity.class);
        // The rules screen shows the app's own rules string.
        assertEquals(rules.getString(R.string.withdrawals_record_rules), text(rules, R.id.rules_text));
    }

    @Test
    public void withdrawalsBeyondTheAvailableIncomeOrWithAWrongPasswordAreRefused() throws Exception {
        PromotionIncomeActivity income = openIncome();
        click(income, R.id.apply_withdraw);
        PromotionAddWithdrawWayActivity way = open(income, PromotionAddWithdrawWayActivity.class);
        click(way, R.id.add_unionpay_account);
        PromotionAddUnionpay1Activity card = open(way, PromotionAddUnionpay1Activity.class);
        type(card, R.id.name, "王芳");
        type(card, R.id.card_num, "6222021234567890");
        click(card, R.id.iv_card_bank);
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 of the bank list is the bank name the second step receives.
        Flow.clickItem(banks.getListView(), 3);
        click(card, R.id.next);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Going on needs the confirm dialog's ok; that starts step two with the card details as
        // extras.
        click(confirm.findViewById(R.id.ok));
        Intent step2 = nextStarted(card, PromotionAddUnionpay2Activity.class);
        assertEquals("中国银行", step2.getStringExtra("cardBank"));
        PromotionAddUnionpay2Activity phone = Robolectric.buildActivity(PromotionAddUnionpay2Activity.class, step2).setup().get();
        type(phone, R.id.mobile_num, PARTNER);
        click(phone, R.id.get_verify_num);
        waitUntil(() -> StubServer.lastCode(PARTNER) != null);
        type(phone, R.id.verify_num, StubServer.lastCode(PARTNER));
        click(phone, R.id.complete);
        // Finishing step two closes every screen of the add flow back to income.
        waitUntil(() -> phone.isFinishing() && card.isFinishing() && way.isFinishing());

        PromotionApplyWithdrawActivity first = openWithdraw(income);
        // Both screens load before any withdrawal, so each offers 330.00.
        PromotionApplyWithdrawActivity stale = openWithdraw(income);
        submitWithdraw(first, "330.01", PARTNER_PASSWORD);
        // 330.01 exceeds 330.00 by 0.01 and is refused on the screen, with no server call, so no
        // wait is needed.
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        submitWithdraw(first, "300", "wrong-password");
        // A wrong password is refused by the server, so this must wait for its toast.
        waitForToast("登录密码错误");
        submitWithdraw(first, "300", PARTNER_PASSWORD);
        // 330.00 - 300 = 30.00 stays available.
        waitUntil(first::isFinishing);

        // The second screen still offers 330.00; the stand-in has only 30.00 left.
        submitWithdraw(stale, "100", PARTNER_PASSWORD);
        waitForToast("提现金额不能大于可提现金额");
        waitUntil(() -> "30.00".equals(income.incomeResult.withdrawAmount));
        // The stale screen's own check passes (100 ≤ 330.00), but the server refuses because 100 >
        // 30.00, so the screen stays open.
        assertTrue(!stale.isFinishing());
    }

    /** Nothing in the program opens the add-price screen: opened with a customer's order waiting for a price, it adds one. */
    @Test
    public void partnerAddsAPriceToACustomersFlightOrder() throws Exception {
        // Only the logged-in partner state is needed, not the main screen itself.
        startAs(PARTNER, PARTNER_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionAddPriceActivity.class).putExtra("orderId", "30006");
        PromotionAddPriceActivity add = Robolectric.buildActivity(PromotionAddPriceActivity.class, intent).setup().get();
        // The order's total arrives after the screen opens.
        waitUntil(() -> "2500.00".equals(text(add, R.id.tv_total_price)));
        // the seeded order waits from the server's start: most of its 15 minutes are left
        assertTrue(text(add, R.id.tv_time_hint).contains("剩余00:1"));
        // a lone "." is no amount: the button stays off
        type(add, R.id.withdraw_num, ".");
        // The enter button enables only for a parsable amount.
        assertFalse(add.findViewById(R.id.enter).isEnabled());
        type(add, R.id.withdraw_num, "100");
        click(add, R.id.enter);
        open(add, PromotionAddPriceSuccessActivity.class);
        // The server stores the added price on order 30006, formatted with two decimals.
        assertEquals("100.00", StubServer.store().find("orders", "id", "30006").get("addPrice").getAsString());
    }
}
