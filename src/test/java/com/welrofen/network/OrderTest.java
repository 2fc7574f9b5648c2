/*
 * Checks the orders tab and the pay flow end to end: listing, detail screens, cancel, refund,
 * delete, coupons, fees and each way to pay. Most tests log in as the seeded user, find an order's
 * row on the orders tab through the row helper and follow the screens it opens, checking both the
 * views and the order stored in StubServer. The row helper reads the tab adapter's private list
 * through reflection and maps each order id to its adapter position. PayProvider's answer is
 * shared static state, so a test that sets it to paid has it reset afterwards. Some pay screens
 * are built straight from the intent that was started, and their answers are passed back by hand.
 */
package com.welrofen.network;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.flight.data.FlightOrderListData;
import com.braredex.flight.network.ApiException;
import com.braredex.flight.ui.activity.CouponActivity;
import com.braredex.flight.ui.activity.FLightOrderDetailActivity;
import com.braredex.flight.ui.activity.FLightPaySuccessActivity;
import com.braredex.flight.ui.activity.FlightBookingActivity;
import com.braredex.flight.ui.activity.FlightOrderPriceActivity;
import com.braredex.flight.ui.activity.RentOrderDetailActivity;
import com.braredex.flight.ui.activity.RentOrderPriceActivity;
import com.braredex.flight.ui.activity.SellHouseOrderDetailActivity;
import com.braredex.flight.ui.activity.TransportOrderPriceActivity;
import com.braredex.flight.ui.activity.TransportPaySuccessActivity;
import com.braredex.flight.ui.activity.HousePaySuccessActivity;
import com.braredex.flight.wxapi.WXPayEntryActivity;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.OrderPayActivity;
import com.braredex.flight.ui.activity.TransportActivity;
import com.braredex.flight.ui.activity.TransportOrderActivity;
import com.braredex.flight.ui.fragment.Page1Fragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import payprovider.PayProvider;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Orders and pay: the orders tab, details, cancel, refund, pay with a coupon. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /**
     * Sets the pay provider back to answering not paid after every test;
     * unpaidAnswerLeavesOrderUnpaid never calls answerPaid and relies on this.
     */
    @After
    public void notPaidAgain() {
        PayProvider.answerPaid(false);
    }

    /**
     * A flight order is opened, shown without its email and cancelled, and the refreshed list then
     * shows it as cancelled.
     */
    @Test
    public void orderListedOpenedAndCancelled() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        final Page1Fragment orders = ordersTab(main);
        // the seeded user's nine orders of the four kinds; another user's order is not listed
        assertEquals(9, listed(orders).size());
        // The first listed order is a flight ticket order.
        assertEquals(FlightOrderListData.TicketOrdersBean.class, listed(orders).get(0).getClass());

        // The row is taken before the email is removed; the detail reads the store when it opens,
        // so the change reaches the detail and not the list.
        View row = row(orders, "20001");
        order("20001").remove("email");
        Flow.click(row.findViewById(R.id.card_view));
        final FLightOrderDetailActivity detail = Flow.open(main, FLightOrderDetailActivity.class);
        final View cancel = detail.findViewById(R.id.cancel_order);
        Flow.waitUntil(() -> cancel.getVisibility() == View.VISIBLE);
        // without an email only its own row is hidden
        assertTrue(detail.findViewById(R.id.phone).isShown());
        assertFalse(detail.findViewById(R.id.email).isShown());
        assertEquals("+86 13900000001", text(detail, R.id.adviser_phone));
        Flow.click(detail, R.id.cancel_order);
        // The cancel asks for confirmation, and the dialog's positive button sends it.
        positiveButton();
        // The cancel button hides only after the server has accepted the cancel.
        Flow.waitUntil(() -> cancel.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.flight_order_status5), text(detail, R.id.orderStatus));
        assertEquals("cancelled", order("20001").get("state").getAsString());
        Flow.click(detail, R.id.check_price_detail);
        Flow.open(detail, FlightOrderPriceActivity.class);

        // onResume is called directly so that the tab reloads, because the detail screen was
        // opened over it and never closed.
        orders.onResume();
        Flow.waitUntil(() -> detail.getString(R.string.flight_order_status5).equals(
                ((TextView) row(orders, "20001").findViewById(R.id.order_status)).getText().toString()));
    }

    /**
     * A paid transfer order can be refunded through its detail screen; calls made straight to the
     * API then show the server refusing a refund of an unpaid order, a cancel of a paid one and
     * the detail of another user's order.
     */
    @Test
    public void refundAppliedOnlyForPaidOrders() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Page1Fragment orders = ordersTab(main);
        View row = row(orders, "20005");
        assertEquals("送机", ((TextView) row.findViewById(R.id.order_info)).getText().toString());
        Flow.click(row.findViewById(R.id.card_view));
        final TransportOrderActivity detail = Flow.open(main, TransportOrderActivity.class);
        final View refund = detail.findViewById(R.id.refund_layout);
        Flow.waitUntil(() -> refund.getVisibility() == View.VISIBLE);
        // without a WeChat id only its own row is hidden
        assertTrue(detail.findViewById(R.id.price).isShown());
        assertFalse(detail.findViewById(R.id.wechat_num).isShown());
        Flow.click(detail, R.id.apply_refund);
        positiveButton();
        Flow.waitUntil(() -> refund.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.transport_order_status5), text(detail, R.id.order_status));
        assertEquals("refunding", order("20005").get("state").getAsString());
        Flow.click(detail, R.id.price_detail);
        TransportOrderPriceActivity price = Flow.open(detail, TransportOrderPriceActivity.class);
        // No coupon was used on this order, so its price breakdown hides the coupon row.
        assertEquals(View.GONE, price.findViewById(R.id.coupon_layout).getVisibility());

        // an unpaid order has nothing to refund, and a paid one can't be cancelled
        assertRefused("该订单不能申请退款", () -> CustomApplication.instance.apiClient.flightApi.applyOrderRefund("20001").toBlocking().first());
        assertRefused("该订单不能取消", () -> CustomApplication.instance.apiClient.flightApi.cancelOrder("20002").toBlocking().first());
        // another user's order is not found
        assertRefused("订单不存在", () -> CustomApplication.instance.apiClient.flightApi.getFlightOrderDetail("20010").toBlocking().first());
    }

    /**
     * Order 20004 is an unpaid transfer; its row shows the pay action.
     */
    @Test
    public void unpaidAnswerLeavesOrderUnpaid() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Page1Fragment orders = ordersTab(main);
        View row = row(orders, "20004");
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_action_layout).getVisibility());
        Flow.click(row.findViewById(R.id.order_action));
        Intent intent = Flow.nextStarted(main, OrderPayActivity.class);
        assertEquals("20004", intent.getStringExtra("orderId"));
        // The pay screen is told the order's kind through orderType, which is 1 for this transfer.
        assertEquals(1, intent.getIntExtra("orderType", -1));
        // The pay screen is built straight from the started intent rather than with Flow.open.
        final OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // transportOrder is set once the pay screen has loaded the order, so paying before that
        // would find nothing to pay.
        Flow.waitUntil(() -> pay.transportOrder != null);
        Flow.click(pay, R.id.pay_ali);
        Flow.click(pay, R.id.pay);
        final String notPaid = pay.getString(R.string.pay_not_paid);
        Flow.waitUntil(() -> notPaid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", order("20004").get("state").getAsString());
        // A not-paid answer starts no success screen and leaves the pay screen open, so the user
        // can try again.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(!pay.isFinishing());
    }

    /**
     * Coupon choice and the price that follows from it. Flight order 20001 costs 1280. The 100
     * coupon is picked by default, giving 1180; the other usable coupon takes off 50, giving 1230.
     * Paying at 1230 marks coupon 30002 used ("1") and leaves 30001 unused ("0"), so 30002 is the
     * 50 coupon.
     */
    @Test
    public void couponChosenAndPaidAtLoweredPrice() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Page1Fragment orders = ordersTab(main);
        Flow.click(row(orders, "20001").findViewById(R.id.order_action));
        final OrderPayActivity pay = Flow.open(main, OrderPayActivity.class);
        Flow.waitUntil(() -> pay.flightOrder != null);
        // the larger usable coupon is chosen first; the expired and the used ones are not offered
        assertEquals("1180.00", text(pay, R.id.pay_price));

        Flow.click(pay, R.id.coupon_layout);
        CouponActivity coupons = Flow.open(pay, CouponActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        Flow.clickItem(list, 1);
        assertEquals("1230.00", text(pay, R.id.pay_price));
        // going back to the first coupon, not the list's last, names it as chosen
        Flow.click(pay, R.id.coupon_layout);
        // Each choice opens a new coupon screen, picks a row and returns to the pay screen.
        Flow.clickItem((ListView) Flow.open(pay, CouponActivity.class).findViewById(R.id.list), 0);
        assertEquals(pay.getString(R.string.pay_coupon, "机票", "100"), text(pay, R.id.pay_flight_coupon));
        Flow.click(pay, R.id.coupon_layout);
        Flow.clickItem((ListView) Flow.open(pay, CouponActivity.class).findViewById(R.id.list), 1);
        assertEquals("1230.00", text(pay, R.id.pay_price));
        // the price breakdown shows the coupon's row, and no fee row before a way to pay is chosen
        Flow.click(pay, R.id.price_layout);
        // The breakdown opens as a popup window, which is read through the application's shadow.
        View breakdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(breakdown.findViewById(R.id.coupon_price).isShown());
        assertFalse(breakdown.findViewById(R.id.service_price).isShown());

        PayProvider.answerPaid(true);
        Flow.click(pay, R.id.pay_ali);
        Flow.click(pay, R.id.pay);
        Intent success = Flow.nextStarted(pay, FLightPaySuccessActivity.class);
        JsonObject order = order("20001");
        assertEquals("paid", order.get("state").getAsString());
        assertEquals(1230.0, order.get("paidAmount").getAsDouble(), 0.001);
        assertEquals("1", coupon("30002").get("status").getAsString());
        assertEquals("0", coupon("30001").get("status").getAsString());

        FLightPaySuccessActivity done = Robolectric.buildActivity(FLightPaySuccessActivity.class, success).setup().get();
        // as after a booking begun on the first tab, the main screen under the pay screens shows that tab
        ViewPager tabs = (ViewPager) main.findViewById(R.id.viewPager);
        // Moving the pager to the first tab before the success screen returns makes the later
        // check of tab 2 meaningful.
        tabs.setCurrentItem(0);
        Flow.click(done, R.id.tv_right);
        Intent back = Flow.nextStarted(done, MainActivity.class);
        // the main screen is singleTask: the running one takes the intent between a pause and a resume
        Instrumentation android = new Instrumentation();
        android.callActivityOnPause(main);
        android.callActivityOnNewIntent(main, back);
        android.callActivityOnResume(main);
        assertEquals(2, tabs.getCurrentItem());
    }

    /**
     * The fee is computed as a number and then formatted in the default locale, so Germany's comma
     * decimal must show as 1187,08 and not fall back to a point.
     */
    @Test
    public void weChatFeeOfAFlightOrderIsAddedUnderACommaDecimalLocale() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Flow.click(row(ordersTab(main), "20001").findViewById(R.id.order_action));
        final OrderPayActivity pay = Flow.open(main, OrderPayActivity.class);
        Flow.waitUntil(() -> pay.flightOrder != null);
        // The default locale is restored in finally so that a failure here cannot leave German
        // formats for later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 1280 less the 100 coupon, plus WeChat's 0.6% of that (7.08), shown in the locale's form
            Flow.click(pay, R.id.pay_wechat);
            assertEquals("1187,08", text(pay, R.id.pay_price));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * The drop-off time is four hours before departure: 08:30 less 4 hours is 04:30 on the same
     * day.
     */
    @Test
    public void airportTransferOfAFlightOrderDropsOffFourHoursBeforeDeparture() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Flow.click(row(ordersTab(main), "20001").findViewById(R.id.card_view));
        FLightOrderDetailActivity detail = Flow.open(main, FLightOrderDetailActivity.class);
        // the order is loaded once its cancel button shows; the entry itself shows from the start
        Flow.waitUntil(() -> detail.findViewById(R.id.cancel_order).isShown());
        Flow.click(detail, R.id.airport_transfer);
        // CA173 leaves Beijing at 2027-03-01 08:30 (its terminals are known, so the times are filled in)
        TransportActivity transport = Flow.open(detail, TransportActivity.class);
        // transport_type2 is the drop-off option.
        Flow.click(transport, R.id.transport_type2);
        assertEquals("2027-03-01 04:30", text(transport, R.id.time));
    }

    /**
     * Order 20003 is cancelled, so a long press on its card offers delete and no detail is opened.
     */
    @Test
    public void longPressOnACancelledOrderOffersDeleteAndOpensNoDetail() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        View card = row(ordersTab(main), "20003").findViewById(R.id.card_view);
        Flow.assertReachable(card);
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling the main looper for twice the long-press timeout lets the long-press callback
        // fire before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
        // The up event keeps the down time, so the two events form one gesture.
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's first item is the delete option.
        assertEquals(main.getString(R.string.delete), dialog.getListView().getAdapter().getItem(0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * UnionPay pays a transfer; the success screen leads to the order's detail over the orders
     * tab, and a pull-down refresh shows the order as paid.
     */
    @Test
    public void unionPayPaidTransferOpensItsSuccessAndTheRefreshedListShowsItPaid() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        final Page1Fragment orders = ordersTab(main);
        Flow.click(row(orders, "20004").findViewById(R.id.order_action));
        final OrderPayActivity pay = Flow.open(main, OrderPayActivity.class);
        Flow.waitUntil(() -> pay.transportOrder != null);
        PayProvider.answerPaid(true);
        Flow.click(pay, R.id.pay_unipay);
        Flow.click(pay, R.id.pay);
        // UnionPay's screen answers to the pay screen's onActivityResult
        Intent unionPay = Flow.nextStarted(pay, com.unionpay.uppay.PayActivity.class);
        Activity provider = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, unionPay).setup().get();
        // The provider's result code and intent are handed back to the pay screen as if UnionPay
        // had returned to it.
        shadowOf(pay).receiveResult(unionPay, shadowOf(provider).getResultCode(), shadowOf(provider).getResultIntent());
        Intent success = Flow.nextStarted(pay, TransportPaySuccessActivity.class);
        assertEquals("paid", order("20004").get("state").getAsString());
        assertEquals("unionpay", order("20004").get("payMethod").getAsString());

        TransportPaySuccessActivity done = Robolectric.buildActivity(TransportPaySuccessActivity.class, success).setup().get();
        // The success screen fills the order number into its string resource.
        assertEquals(done.getString(R.string.pay_success_order_num, "20004"), text(done, R.id.order_num));
        Flow.click(done, R.id.check_order_detail);
        // the detail over the orders tab (the two starts come out last first)
        assertEquals("20004", Flow.nextStarted(done, TransportOrderActivity.class).getStringExtra("orderId"));
        assertEquals(2, Flow.nextStarted(done, MainActivity.class).getIntExtra("position", -1));

        // pulled down, the orders tab loads again (the whole list: the app asks for no pages)
        final PtrClassicFrameLayout frame = (PtrClassicFrameLayout) orders.getView().findViewById(R.id.listViewFrame);
        // autoRefresh goes through the same load as a pull-down, so the wait lasts until the frame
        // stops refreshing.
        frame.autoRefresh();
        Flow.waitUntil(() -> !frame.isRefreshing());
        assertEquals(main.getString(R.string.transport_order_status1),
                ((TextView) row(orders, "20004").findViewById(R.id.order_status)).getText().toString());
    }

    /**
     * WeChat pays a rent order; its success screen names the adviser and leads to the orders tab
     * and to the order's detail.
     */
    @Test
    public void weChatPaidRentOpensTheHouseSuccess() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Flow.click(row(ordersTab(main), "20006").findViewById(R.id.order_action));
        final OrderPayActivity pay = Flow.open(main, OrderPayActivity.class);
        Flow.waitUntil(() -> pay.rentOrder != null);
        PayProvider.answerPaid(true);
        Flow.click(pay, R.id.pay_wechat);
        Flow.click(pay, R.id.pay);
        // WeChat answers to the app's WXPayEntryActivity, which hands the answer to the pay screen
        Robolectric.buildActivity(WXPayEntryActivity.class, Flow.nextStarted(pay, WXPayEntryActivity.class)).setup();
        Intent success = Flow.nextStarted(pay, HousePaySuccessActivity.class);
        assertEquals("paid", order("20006").get("state").getAsString());
        assertEquals("wechat", order("20006").get("payMethod").getAsString());

        HousePaySuccessActivity done = Robolectric.buildActivity(HousePaySuccessActivity.class, success).setup().get();
        assertEquals(done.getString(R.string.adviser_rent_hint, "陈顾问", "+8613900000002"), text(done, R.id.service_hint));
        Flow.click(done, R.id.tv_right);
        assertEquals(2, Flow.nextStarted(done, MainActivity.class).getIntExtra("position", -1));
        Flow.click(done, R.id.check_order_detail);
        assertEquals("20006", Flow.nextStarted(done, RentOrderDetailActivity.class).getStringExtra("orderId"));
        // The detail is started together with the main screen, and this call takes that second
        // start.
        Flow.nextStarted(done, MainActivity.class);
    }

    /**
     * A rent order's detail shows its pay state and adviser, and a sale order is cancelled and
     * then deleted, after which the reloaded tab lists 8 of the 9 orders.
     */
    @Test
    public void houseOrdersShownCancelledAndDeleted() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Page1Fragment orders = ordersTab(main);
        Flow.click(row(orders, "20006").findViewById(R.id.card_view));
        final RentOrderDetailActivity rent = Flow.open(main, RentOrderDetailActivity.class);
        // The pay button shows only once the rent order has loaded.
        Flow.waitUntil(() -> rent.findViewById(R.id.pay).getVisibility() == View.VISIBLE);
        assertEquals(rent.getString(R.string.constant_type0_jipiao_pay_result), text(rent, R.id.tv_order_status));
        assertEquals("陈顾问", text(rent, R.id.adviser_name));
        Flow.click(rent, R.id.price_layout);
        Flow.open(rent, RentOrderPriceActivity.class);

        Flow.click(row(orders, "20009").findViewById(R.id.card_view));
        final SellHouseOrderDetailActivity sell = Flow.open(main, SellHouseOrderDetailActivity.class);
        final String cancelled = sell.getString(R.string.flight_order_status5);
        Flow.waitUntil(() -> sell.getString(R.string.watit_deal).equals(text(sell, R.id.tv_order_status)));
        Flow.click(sell, R.id.cancel_order);
        positiveButton();
        Flow.waitUntil(() -> cancelled.equals(text(sell, R.id.tv_order_status)));
        assertEquals("cancelled", order("20009").get("state").getAsString());
        Flow.click(sell, R.id.delete_order);
        // Deleting closes the detail screen.
        Flow.waitUntil(sell::isFinishing);
        assertEquals("deleted", order("20009").get("state").getAsString());
        orders.onResume();
        Flow.waitUntil(() -> listed(orders).size() == 8);
    }

    /**
     * The store is changed before login so that the tab's first load sees 20003 as unpaid with
     * orderStatus 10; its card then starts the booking screen with the order id instead of the
     * detail.
     */
    @Test
    public void unfinishedFlightBookingOpensBooking() throws Exception {
        order("20003").addProperty("state", "unpaid");
        order("20003").addProperty("orderStatus", 10);
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        Page1Fragment orders = ordersTab(main);
        Flow.click(row(orders, "20003").findViewById(R.id.card_view));
        assertEquals("20003", Flow.nextStarted(main, FlightBookingActivity.class).getStringExtra("orderId"));
    }

    // ---- helpers ----

    static Page1Fragment ordersTab(MainActivity main) throws Exception {
        // The orders tab is pager position 2.
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        Page1Fragment orders = null;
        // If more than one orders fragment is attached, the last one found is kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Page1Fragment) {
                orders = (Page1Fragment) fragment;
            }
        }
        final Page1Fragment tab = orders;
        // Waits for the fragment, its view and a non-empty list, so callers can read rows straight
        // away; if the list stays empty, the wait never succeeds.
        Flow.waitUntil(() -> tab != null && tab.getView() != null && !listed(tab).isEmpty());
        return tab;
    }

    /** The orders the tab's adapter shows (the adapter class is the fragment's own). */
    @SuppressWarnings("unchecked")
    static List<Object> listed(Page1Fragment orders) throws Exception {
        // The adapter's private field named orders is read through reflection, so renaming that
        // field breaks every helper built on this one.
        RecyclerView.Adapter adapter = ((RecyclerView) orders.getView().findViewById(R.id.order_list)).getAdapter();
        Field field = adapter.getClass().getDeclaredField("orders");
        field.setAccessible(true);
        // The field's own list is returned, not a copy, so its size changes when the tab reloads;
        // callers that compare counts take the size before they refresh.
        return (List<Object>) field.get(adapter);
    }

    /** The order's row as the orders tab lays it out, scrolled into view. */
    static View row(Page1Fragment orders, String orderId) throws Exception {
        // The orders tab is shown first so that the RecyclerView can lay out rows.
        MainScreenTest.showTab((MainActivity) orders.getActivity(), 2);
        RecyclerView list = (RecyclerView) orders.getView().findViewById(R.id.order_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<Object> listed = listed(orders);
        for (int i = 0; i < listed.size(); i++) {
            Object order = listed.get(i);
            // Each of the four order kinds keeps its id in its own field, and any other type fails
            // the cast to the sale order bean.
            String id = order instanceof FlightOrderListData.TicketOrdersBean ? ((FlightOrderListData.TicketOrdersBean) order).orderId
                    : order instanceof FlightOrderListData.CarOrdersBean ? ((FlightOrderListData.CarOrdersBean) order).orderId
                    : order instanceof FlightOrderListData.HouseOrdersBean ? ((FlightOrderListData.HouseOrdersBean) order).orderId
                    : ((FlightOrderListData.SellHouseOrdersBean) order).order_id;
            if (orderId.equals(id)) {
                // The row for listed order i sits at adapter position i + 1, one past its index in
                // the list.
                final int position = i + 1;
                list.scrollToPosition(position);
                // scrollToPosition binds the row only on the next layout pass, so the wait lasts
                // until the view holder exists.
                Flow.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // fail throws, so the null return is never reached.
        fail("order " + orderId + " not listed");
        return null;
    }

    private static void positiveButton() {
        // Takes the most recent dialog, which is the confirmation that the last click opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Flow.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject order(String id) {
        // Returns the stored object itself, so editing it, as the tests do before login, changes
        // what the server answers.
        return StubServer.store().find("orders", "id", id);
    }

    private static JsonObject coupon(String id) {
        return StubServer.store().find("coupons", "id", id);
    }

    /**
     * Only an ApiException with exactly this message passes. If the call returns, fail's
     * AssertionError is not an ApiException and escapes the catch, and any other exception also
     * passes through to fail the test.
     */
    private static void assertRefused(String message, Runnable call) {
        try {
            call.run();
            fail("not refused: " + message);
        } catch (ApiException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
