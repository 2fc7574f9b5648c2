/*
 * Drives the app's house screens end to end under Robolectric, checking each outcome both on
 * screen and in the StubServer store. Each test logs in, moves through the screens with the Flow
 * helpers and waits on asynchronous loads with waitUntil before reading views. The search, filter
 * and booking helpers build on one another, so a booking test starts from a filled-in booking
 * form. Orders already in the store are recorded before each test, so ordersOf returns only the
 * orders that test created. Row lookups inflate adapter rows and match their joined TextView
 * texts, so a row is found by its wording rather than its position.
 */
package com.welrofen.network;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.flight.model.HouseInfoResult;
import com.braredex.flight.ui.activity.BookRentActivity;
import com.braredex.flight.ui.activity.BrokerActivity;
import com.braredex.flight.ui.activity.CompanyListActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.MapDetailActivity;
import com.braredex.flight.ui.activity.OrderBusinessListActivity;
import com.braredex.flight.ui.activity.RecordSingleActivity;
import com.braredex.flight.ui.activity.RentActivity;
import com.braredex.flight.ui.activity.RentRecordSingleActivity;
import com.braredex.flight.ui.activity.SellHouseDetailActivity;
import com.braredex.flight.ui.activity.SellHouseListActivity;
import com.braredex.flight.ui.activity.SellHouseOrderDetailActivity;
import com.braredex.flight.ui.activity.RentBookingActivity;
import com.braredex.flight.ui.activity.RentApartmentDetailActivity;
import com.braredex.flight.ui.activity.RentFilterHouseActivity;
import com.braredex.flight.ui.activity.RentHouseDetailActivity;
import com.braredex.flight.ui.activity.RentHouseFacilityActivity;
import com.braredex.flight.ui.activity.RentHouseMapActivity;
import com.braredex.flight.ui.activity.RentOtherInfoActivity;
import com.braredex.flight.ui.activity.RentOrderDetailActivity;
import com.braredex.flight.ui.activity.RentSearchActivity;
import com.braredex.flight.ui.activity.SubmitSuccessActivity;
import com.braredex.flight.ui.activity.WebViewActivity;
import com.braredex.flight.ui.fragment.Page1Fragment;
import com.braredex.flight.ui.fragment.Page2Fragment;
import com.braredex.flight.ui.fragment.Page3Fragment;
import com.braredex.flight.ui.fragment.Page4Fragment;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.nextStarted;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Houses: rent search, filter, detail and booking; orders recorded for a client; houses for sale; the find tab's lists. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest extends AppTest {

    /**
     * Ids of the orders the store holds before a test runs; JUnit makes a new instance for every
     * test, so the set never carries ids over from another test.
     */
    private final Set<String> seeded = new HashSet<>();

    /**
     * Runs before each test body, so orders made by an earlier test's login or seed step are never
     * counted as this test's own.
     */
    @Before
    public void noteSeededOrders() {
        for (JsonObject order : StubServer.store().collection("orders")) {
            seeded.add(order.get("id").getAsString());
        }
    }

    /**
     * Every test except the partner one uses this account; its user id is "10001" in the stored
     * orders.
     */
    private static MainActivity login() throws Exception {
        return Flow.startLoggedIn("13800138000", "123456");
    }

    /**
     * Returns the first attached fragment of the type and fails the test with an AssertionError if
     * none is attached, so a tab that was never created shows up as a clear failure.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void clickTab(MainActivity main, Class<? extends Fragment> type, int id) {
        // The list gives each tab's pager position: Page2 is 0, Page4 is 1, Page1 is 2 and Page3
        // is 3, which matches OrderTest.ordersTab moving the pager to 2 for the orders tab. The
        // tab is shown first so that its view is laid out before the click.
        MainScreenTest.showTab(main, Arrays.asList(Page2Fragment.class, Page4Fragment.class, Page1Fragment.class, Page3Fragment.class).indexOf(type));
        click(tab(main, type).getView().findViewById(id));
    }

    /** Scrolls the list to the row whose text holds the words, as a finger would, and taps the row laid out there. */
    private static void tapRow(Activity activity, int listId, String words) throws Exception {
        // The list fills asynchronously, so the search for the row is repeated until some row's
        // text holds the words.
        final ListView list = (ListView) activity.findViewById(listId);
        waitUntil(() -> position(list, words) >= 0);
        // position is recomputed here rather than reused from inside the wait, and Flow.row lays
        // that row out before the tap.
        click(Flow.row(list, position(list, words)));
    }

    /**
     * Each row is inflated afresh with no recycled view, so the match reads the adapter's current
     * data rather than what is on screen; it returns the first matching index, or -1 when none
     * matches.
     */
    private static int position(ListView list, String words) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(words)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Joins the texts of every row, so a test can check that a word appears anywhere in the list
     * or has left it.
     */
    private static String listTexts(ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return all.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects TextView texts depth first, each followed by '|', so words cannot match across the
     * boundary between two views; Buttons and EditTexts count because they are TextViews, and
     * views of any other kind add nothing.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The orders of the user and kind that the test made (the seeded ones left out). */
    private List<JsonObject> ordersOf(String userId, String kind) {
        // Filters on user, kind and newness together; in these tests kind is "rent" or "sell".
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : StubServer.store().collection("orders")) {
            // Every stored order must carry userId, kind and id, since get would return null and
            // getAsString would throw on a missing field.
            if (userId.equals(order.get("userId").getAsString()) && kind.equals(order.get("kind").getAsString())
                    && !seeded.contains(order.get("id").getAsString())) {
                found.add(order);
            }
        }
        return found;
    }

    /** From the home tab to the houses near a school. */
    private RentSearchActivity searchSydney(MainActivity main) throws Exception {
        // The rent entry sits on the home tab, Page2.
        clickTab(main, Page2Fragment.class, R.id.home_rent);
        BookRentActivity book = open(main, BookRentActivity.class);
        click(book, R.id.book_btn);
        RentSearchActivity search = open(book, RentSearchActivity.class);
        type(search, R.id.search_et, "sydney");
        // Choosing the school starts the house search for it.
        tapRow(search, R.id.school_list, "University of Sydney");
        final ListView houses = (ListView) search.findViewById(R.id.list);
        // The search is done once three houses are listed and the filter button is visible;
        // waiting for both keeps a later click on tv_right from reaching a button that is still
        // hidden.
        waitUntil(() -> houses.getAdapter().getCount() == 3 && search.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        return search;
    }

    /** The houses near a school, narrowed by the filter to furnished houses. */
    private RentSearchActivity searchSydneyFurnished(MainActivity main) throws Exception {
        RentSearchActivity search = searchSydney(main);
        final ListView houses = (ListView) search.findViewById(R.id.list);
        // Reuses the list looked up before the filter opens, since the filter screen returns to
        // this same search screen and its adapter.
        click(search, R.id.tv_right);
        RentFilterHouseActivity filter = open(search, RentFilterHouseActivity.class);
        // The two toggles leave one of the three houses, which the wait below checks.
        click(filter, R.id.apt);
        click(filter, R.id.furnishing);
        click(filter, R.id.btn_view_house);
        waitUntil(() -> houses.getAdapter().getCount() == 1);
        return search;
    }

    /** From the furnished houses near the school to the booking of the Glebe house, the guest's contacts filled in. */
    private RentBookingActivity glebeBooking(MainActivity main) throws Exception {
        RentSearchActivity search = searchSydneyFurnished(main);
        tapRow(search, R.id.list, "Glebe two-bedroom house");
        RentHouseDetailActivity detail = open(search, RentHouseDetailActivity.class);
        final TextView price = (TextView) detail.findViewById(R.id.house_price);
        // The price text appears only once the detail has loaded, so waiting for it keeps the
        // booking button from being clicked on an empty page.
        waitUntil(() -> "A$600/周".equals(price.getText().toString()));
        click(detail, R.id.action);
        RentBookingActivity booking = open(detail, RentBookingActivity.class);
        // The contact fields are filled here, and the dates, length and budget are left to each
        // test so that each can check its own refusals.
        type(booking, R.id.name, "张伟");
        type(booking, R.id.phone, "13800138000");
        type(booking, R.id.email, "zhangwei@example.com");
        type(booking, R.id.wechat, "zw1996");
        return booking;
    }

    /**
     * Walks through one booking's refusals before it succeeds. A length of 6.5 is refused on the
     * device with the app's own string and no request; a start date the server rejects comes back
     * as the server's toast; and the third try stores one order. The stored price of 2400 is 600 a
     * week times the 4 weeks entered, and the span from 2030-09-01 to 2030-09-29 is those 28 days.
     */
    @Test
    public void searchFilterAndBookAHouse() throws Exception {
        MainActivity main = login();
        RentBookingActivity booking = glebeBooking(main);
        // A valid date, so the only fault in this first try is the fractional length.
        type(booking, R.id.rent_start_time, "2030-9-1");
        type(booking, R.id.rent_time, "6.5");
        type(booking, R.id.rent_budget, "600");
        click(booking, R.id.apply);
        assertEquals(booking.getString(R.string.input_rent_time), ShadowToast.getTextOfLatestToast());
        assertTrue(ordersOf("10001", "rent").isEmpty());
        // a start date the server refuses keeps the form open with what was entered
        type(booking, R.id.rent_start_time, "2030-13-45");
        type(booking, R.id.rent_time, "4");
        click(booking, R.id.apply);
        waitUntil(() -> "入住时间格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(booking.isFinishing());
        assertTrue(ordersOf("10001", "rent").isEmpty());
        // Only the date is corrected; the length of 4 typed before is kept, which shows the failed
        // request left the form as it was.
        type(booking, R.id.rent_start_time, "2030-9-1");
        click(booking, R.id.apply);

        nextStarted(booking, SubmitSuccessActivity.class);
        List<JsonObject> orders = ordersOf("10001", "rent");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(2400, order.get("price").getAsDouble(), 0.001);
        assertEquals("101", order.get("hid").getAsString());
        assertEquals("2030-09-01 00:00:00", order.get("fromdate").getAsString());
        assertEquals("2030-09-29 00:00:00", order.get("todate").getAsString());
        assertEquals("unpaid", order.get("state").getAsString());

        // the booking is listed in the orders tab, and its row opens the rent order's detail
        final Page1Fragment ordersTab = OrderTest.ordersTab(main);
        // The count is taken before the refresh so that the wait can look for exactly one more
        // listed order.
        final int listed = OrderTest.listed(ordersTab).size();
        // Calling onResume directly makes the orders tab load its list again, since it does not
        // reload on its own while the main screen stays open.
        ordersTab.onResume();
        waitUntil(() -> OrderTest.listed(ordersTab).size() == listed + 1);
        click(OrderTest.row(ordersTab, order.get("id").getAsString()).findViewById(R.id.card_view));
        open(main, RentOrderDetailActivity.class);
    }

    /**
     * The length is entered but the start date is not, so the refusal comes from the missing date
     * before any request is sent.
     */
    @Test
    public void bookingWithoutDatesIsRefused() throws Exception {
        MainActivity main = login();
        RentBookingActivity booking = glebeBooking(main);
        type(booking, R.id.rent_time, "4");
        click(booking, R.id.apply);

        assertEquals(booking.getString(R.string.input_start_time), ShadowToast.getTextOfLatestToast());
        assertTrue(ordersOf("10001", "rent").isEmpty());
    }

    /** A room of an apartment booked from its detail, with the broker, facilities, map and other wishes on the way. */
    @Test
    public void bookARoomOfAnApartment() throws Exception {
        // The apartment's detail is opened from the same search as the house, without the
        // furnished filter.
        MainActivity main = login();
        RentSearchActivity search = searchSydney(main);
        tapRow(search, R.id.list, "Iglu Central student apartments");
        RentApartmentDetailActivity detail = open(search, RentApartmentDetailActivity.class);
        final ListView rooms = (ListView) detail.findViewById(R.id.room_list_view);
        // The room list's adapter is set only when the detail loads, so the null check comes
        // first; two rooms are expected.
        waitUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 2);

        click(detail, R.id.apartment_name);
        BrokerActivity broker = open(detail, BrokerActivity.class);
        assertEquals("Grace Wang", text(broker, R.id.broker_name));
        assertEquals("grace_rent", text(broker, R.id.wechat_num));
        // The call starts a tel: intent that is checked here but never opened.
        click(broker, R.id.overseas_call);
        assertEquals("tel:+61290000001", shadowOf(broker).getNextStartedActivity().getData().toString());
        click(detail, R.id.facility_layout);
        RentHouseFacilityActivity facilities = open(detail, RentHouseFacilityActivity.class);
        // Each facility grid holds one entry.
        assertEquals(1, ((android.widget.GridView) facilities.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(1, ((android.widget.GridView) facilities.findViewById(R.id.list2)).getAdapter().getCount());

        // the map's route and venues reach only the stand-in: the venue search ends and the map stays usable
        waitUntil(() -> detail.findViewById(R.id.tv_view_map).hasOnClickListeners());
        click(detail, R.id.tv_view_map);
        RentHouseMapActivity map = open(detail, RentHouseMapActivity.class);
        click(map, R.id.iv_open);
        android.support.v7.widget.RecyclerView venues = (android.support.v7.widget.RecyclerView) map.findViewById(R.id.rv_open);
        // The wait lasts until the fourth venue row has been laid out before it is tapped.
        waitUntil(() -> venues.findViewHolderForAdapterPosition(3) != null);
        // Taking the last dialog before the tap lets the next assertion tell a new progress dialog
        // apart from an older one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(venues.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_map));
        final android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != null && progress != before);
        // The test passes only if the progress dialog closes once its search ends, which shows the
        // screen is not left blocked.
        waitUntil(() -> !progress.isShowing());

        // The second room's book button, which the stored roomtitle confirms as the room that was
        // booked.
        click(rooms.getChildAt(1).findViewById(R.id.yuding));
        RentBookingActivity booking = open(detail, RentBookingActivity.class);
        type(booking, R.id.name, "张伟");
        type(booking, R.id.phone, "13800138000");
        type(booking, R.id.email, "zhangwei@example.com");
        type(booking, R.id.wechat, "zw1996");
        type(booking, R.id.rent_start_time, "2030-9-1");
        type(booking, R.id.rent_time, "10");
        type(booking, R.id.rent_budget, "300");
        click(booking, R.id.rent_other_demand);
        RentOtherInfoActivity other = open(booking, RentOtherInfoActivity.class);
        assertEquals("其他信息", text(other, R.id.title));
        click(other, R.id.separate_bathroom);
        click(other, R.id.quiet_area);
        type(other, R.id.et_other_info, "需要书桌");
        click(other, R.id.tv_right);
        // The booking form's other-wishes line is updated once the wishes screen returns with two
        // items chosen.
        waitUntil(() -> "已选择2项".equals(text(booking, R.id.rent_other_demand)));
        click(booking, R.id.apply);

        nextStarted(booking, SubmitSuccessActivity.class);
        List<JsonObject> orders = ordersOf("10001", "rent");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        // The expected 3000 is the 10 weeks entered times 300.
        assertEquals(3000, order.get("price").getAsDouble(), 0.001);
        assertEquals("Twin share", order.get("roomtitle").getAsString());
        // The two chosen wishes are joined with ';' in the order they were tapped, and the free
        // text is stored apart from them in notes.
        assertEquals("Separate bathroom;Quiet area", order.get("stayDemand").getAsString());
        assertEquals("需要书桌", order.get("notes").getAsString());
    }

    /** A partner checks the client and records the order for them; an empty name and a WeChat id taken by another client are refused. */
    @Test
    public void recordAnOrderForAClient() throws Exception {
        // A partner account with user id "20001"; the record-order entry on Page3 is shown only to
        // it and only once the account has loaded.
        MainActivity main = Flow.startLoggedIn("13900020001", "partner2017");
        waitUntil(() -> main.findViewById(R.id.record_single).getVisibility() == View.VISIBLE);
        clickTab(main, Page3Fragment.class, R.id.record_single);
        RecordSingleActivity record = open(main, RecordSingleActivity.class);
        type(record, R.id.customer_phone, "13911112222");
        type(record, R.id.customer_wechat, "client_li");
        click(record, R.id.next_action);
        RentRecordSingleActivity form = open(record, RentRecordSingleActivity.class);

        // Submitting with no name is refused on the device first.
        click(form, R.id.submit_apply);
        assertEquals(form.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());

        type(form, R.id.customer_name, "李雷");
        click(form, R.id.customer_school);
        RentSearchActivity schools = open(form, RentSearchActivity.class);
        type(schools, R.id.search_et, "toronto");
        tapRow(schools, R.id.school_list, "University of Toronto");
        // The school screen finishes by itself once a row is picked and returns the school to the
        // form, which stores schoolId "s3".
        assertTrue(schools.isFinishing());
        type(form, R.id.customer_start_time, "2030-9-1");
        click(form, R.id.customer_rent_type);
        ListView types = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second rent type in the dialog, which is stored as houseType "4".
        Flow.clickItem(types, 1);
        type(form, R.id.customer_price, "1500");
        // a start date the server refuses keeps the form open with what was entered
        type(form, R.id.customer_start_time, "2030-13-45");
        click(form, R.id.submit_apply);
        waitUntil(() -> "入住时间格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The store held no records before this test, so an empty collection proves the refused
        // submit stored nothing.
        assertTrue(StubServer.store().collection("handOrders").isEmpty());
        type(form, R.id.customer_start_time, "2030-9-1");
        click(form, R.id.submit_apply);

        nextStarted(form, SubmitSuccessActivity.class);
        List<JsonObject> records = StubServer.store().collection("handOrders");
        assertEquals(1, records.size());
        JsonObject stored = records.get(0);
        assertEquals("20001", stored.get("recorderId").getAsString());
        assertEquals("s3", stored.get("schoolId").getAsString());
        assertEquals("4", stored.get("houseType").getAsString());
        // The start date typed without leading zeros is stored padded, as 2030-09-01.
        assertEquals("2030-09-01", stored.get("fromDate").getAsString());
        assertEquals("13911112222", stored.get("mobile").getAsString());

        clickTab(main, Page3Fragment.class, R.id.record_single);
        RecordSingleActivity again = open(main, RecordSingleActivity.class);
        type(again, R.id.customer_phone, "13933334444");
        // A new phone number with the WeChat id the first record used; the server refuses the
        // WeChat id at the check step, and the screen stays open.
        type(again, R.id.customer_wechat, "client_li");
        click(again, R.id.next_action);
        waitUntil(() -> "您录入的微信号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void houseInfoParsesWithItsMoreLinksAsAList() {
        String reply = "{\"code\":0,\"data\":{\"morelink_en\":[],\"title\":\"Parramatta\"}}";
        assertEquals("Parramatta", new Gson().fromJson(reply, HouseInfoResult.class).data.title);
    }

    /**
     * Twenty deep copies of the first sale house, with ids 100 to 119, are added before login so
     * that the list's first load finds more than one page.
     */
    @Test
    public void saleListLoadsItsNextPage() throws Exception {
        // 22 houses: a full first page of 20, then the last two
        List<JsonObject> houses = StubServer.store().collection("sellHouses");
        for (int i = 0; i < 20; i++) {
            // The copy goes through JSON and back so that setting its id leaves the original house
            // untouched.
            JsonObject house = new Gson().fromJson(houses.get(0).toString(), JsonObject.class);
            house.addProperty("id", String.valueOf(100 + i));
            houses.add(house);
        }
        MainActivity main = login();
        clickTab(main, Page2Fragment.class, R.id.home_sell);
        SellHouseListActivity sale = open(main, SellHouseListActivity.class);
        ListView list = (ListView) sale.findViewById(R.id.list);
        // The first page holds 20 houses.
        waitUntil(() -> list.getAdapter().getCount() == 20);
        // scrolled to the end, the list asks for more
        Flow.row(list, 19);
        ((PtrFrameLayout) sale.findViewById(R.id.list_view_frame)).loadMore();
        // The page size of 20 means the last page holds the two houses left over after the first
        // 20.
        waitUntil(() -> list.getAdapter().getCount() > 20);
        assertEquals(22, list.getAdapter().getCount());
    }

    /**
     * A consultation on a house for sale is stored at once as a "sell" order and opens the success
     * screen, which names the adviser and leads to the orders tab, position 2, where the new
     * order's detail can be opened.
     */
    @Test
    public void sendASaleConsultation() throws Exception {
        MainActivity main = login();
        clickTab(main, Page2Fragment.class, R.id.home_sell);
        SellHouseListActivity list = open(main, SellHouseListActivity.class);
        tapRow(list, R.id.list, "Parramatta two-bedroom apartment");
        SellHouseDetailActivity detail = open(list, SellHouseDetailActivity.class);
        final TextView title = (TextView) detail.findViewById(R.id.house_title);
        waitUntil(() -> "Parramatta two-bedroom apartment".equals(title.getText().toString()));
        click(detail, R.id.mmediate_consultation);

        SubmitSuccessActivity success = open(detail, SubmitSuccessActivity.class);
        assertEquals("Kevin Liu", ((TextView) success.findViewById(R.id.customer_service_name)).getText().toString());
        List<JsonObject> orders = ordersOf("10001", "sell");
        assertEquals(1, orders.size());
        assertEquals(65000, orders.get(0).get("price").getAsDouble(), 0.001);
        assertEquals("S201", orders.get(0).get("sku").getAsString());
        assertEquals("13800138000", orders.get(0).get("order_tel").getAsString());
        click(success, R.id.view_order_detail);
        assertEquals(2, nextStarted(success, MainActivity.class).getIntExtra("position", -1));

        // the consultation is listed in the orders tab, and its row shows the stored order
        final Page1Fragment ordersTab = OrderTest.ordersTab(main);
        final int listed = OrderTest.listed(ordersTab).size();
        ordersTab.onResume();
        waitUntil(() -> OrderTest.listed(ordersTab).size() == listed + 1);
        click(OrderTest.row(ordersTab, orders.get(0).get("id").getAsString()).findViewById(R.id.card_view));
        final SellHouseOrderDetailActivity order = open(main, SellHouseOrderDetailActivity.class);
        waitUntil(() -> "Parramatta two-bedroom apartment".equals(text(order, R.id.title1)));
        assertEquals("1 Smith St, Parramatta NSW", text(order, R.id.address));
        assertEquals("Kevin Liu", text(order, R.id.adviser_name));
        assertEquals("kevin_estate", text(order, R.id.wechat_num));
        // The phone text begins with some prefix before the number, so only its end is compared.
        assertTrue(text(order, R.id.phone).endsWith(" 13800138000"));
    }

    /**
     * The screens nothing opens, opened with the extras they read: the rent screen, and the map
     * around a house, whose page asks for the places near it; they reach only the stand-in, and
     * the screen stays usable.
     */
    @Test
    public void screensNothingOpensWorkWithTheirExtras() throws Exception {
        // The login is needed for the account state these screens read, even though the returned
        // main screen is not used.
        login();
        RentActivity rent = Robolectric.buildActivity(RentActivity.class).setup().get();
        assertEquals("租房", text(rent, R.id.title));

        // Each coordinate pair goes to the intent in the order these arrays give, along with a
        // distance string and the two place names the map page shows.
        MapDetailActivity map = Robolectric.buildActivity(MapDetailActivity.class, MapDetailActivity.createIntent(rent,
                new double[]{151.2040, -33.8840}, new double[]{151.1872, -33.8886}, "1.8", "Iglu Central student apartments", "University of Sydney")).setup().get();
        jsbridge.BridgeWebView page = (jsbridge.BridgeWebView) map.findViewById(R.id.webView);
        assertEquals("file:///android_asset/google-around-map.html", shadowOf(page).getLastLoadedUrl());
        // receive returns true when the page's mapLoaded call reaches a handler on the map screen.
        assertTrue(page.receive("mapLoaded", "", null));
        // The selected place type is shown in red: bus is selected at first, and tapping bank
        // moves the red from bus to bank.
        final int red = map.getResources().getColor(R.color.red);
        assertEquals(red, ((TextView) map.findViewById(R.id.tv_type_bus)).getCurrentTextColor());
        click(map, R.id.ll_type_bank);
        assertEquals(red, ((TextView) map.findViewById(R.id.tv_type_bank)).getCurrentTextColor());
        assertFalse(red == ((TextView) map.findViewById(R.id.tv_type_bus)).getCurrentTextColor());
        assertTrue(map.findViewById(R.id.tv_house_location).hasOnClickListeners());
    }

    /** The find tab's order-business list, narrowed to a city found by the search. */
    @Test
    public void orderBusinessListSearchedByCity() throws Exception {
        // The view-more entry sits on the find tab, Page4.
        MainActivity main = login();
        clickTab(main, Page4Fragment.class, R.id.view_more);
        OrderBusinessListActivity list = open(main, OrderBusinessListActivity.class);
        final ListView orders = (ListView) list.findViewById(R.id.list);
        // Both of the two names checked here are listed before the search, so that the later check
        // can tell that one of them was dropped.
        waitUntil(() -> listTexts(orders).contains("Lucy") && listTexts(orders).contains("Amy"));

        click(list, R.id.search_tv);
        type(list, R.id.search_et, "toronto");
        // Picking the city row from the search suggestions filters the list to that city.
        tapRow(list, R.id.spoken_list, "Toronto");
        waitUntil(() -> !listTexts(orders).contains("Amy"));
        assertTrue(listTexts(orders).contains("Lucy"));
    }

    /** Branch offices open for appointments, and an appointment at one of them. */
    @Test
    public void appointmentAtABranchOffice() throws Exception {
        // The company entry is also on the find tab.
        MainActivity main = login();
        clickTab(main, Page4Fragment.class, R.id.come_company);
        CompanyListActivity companies = open(main, CompanyListActivity.class);
        final ListView offices = (ListView) companies.findViewById(R.id.list);
        waitUntil(() -> offices.getAdapter() != null && offices.getAdapter().getCount() == 2);
        // The store holds a third office, which the list leaves out.
        assertFalse(listTexts(offices).contains("Melbourne office"));
        // The second office in the list is stored as officeId "2".
        Flow.clickItem(offices, 1);

        android.support.v7.app.AlertDialog form = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.appointment_name)).setText("张伟");
        ((TextView) form.findViewById(R.id.appointment_phone)).setText("13800138000");
        // A name and a phone with no time are refused by the dialog, which stays open, so the same
        // dialog is filled in and submitted again.
        click(form.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(companies.getString(R.string.company_appointment_incomplete), ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.appointment_time)).setText("2030-09-01 10:00");
        click(form.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The dialog closes only after the appointment is accepted.
        waitUntil(() -> !form.isShowing());
        List<JsonObject> appointments = StubServer.store().collection("appointments");
        assertEquals(1, appointments.size());
        assertEquals("2", appointments.get(0).get("officeId").getAsString());
        assertEquals("2030-09-01 10:00", appointments.get(0).get("appointment_time").getAsString());
    }

    /** The house page's bridge call opens the house it names. */
    @Test
    public void housePageOpensTheHouseDetail() throws Exception {
        login();
        // A house page of the web app for one school; the bridge below stands in for that page's
        // own call.
        String url = ApiEndpoints.webappBaseUrl + "house/?schoolId=s1";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url, "")).setup().get();
        jsbridge.BridgeWebView page = (jsbridge.BridgeWebView) web.findViewById(R.id.webView1);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The data names the house by hid 101, the hid the first test's booking stored, and
        // receive returns true when a handler for the call is registered.
        assertTrue(page.receive("houseDetailFromWebApp", "{\"type\":1,\"hid\":101}", new jsbridge.CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
            }
        }));

        RentHouseDetailActivity detail = open(web, RentHouseDetailActivity.class);
        final TextView title = (TextView) detail.findViewById(R.id.title);
        // The title loads asynchronously on the detail screen that opened.
        waitUntil(() -> "Glebe two-bedroom house".equals(title.getText().toString()));
    }
}
