/*
 * Robolectric tests that drive the flight screens as a user would, from the logged-in main screen
 * through search, filtering, passengers and booking, and check both the views and the records in
 * StubServer's store. Each test reaches a screen by tapping in the screen before it, popping that
 * screen's started intent and building the next activity from it, so screens come up strictly in
 * order. Private activity state is read by reflection, and waits are done by running the main
 * looper through Flow.waitUntil until a condition holds. Popped intents are consumed, so a
 * screen's intent can be taken only once.
 */
package com.welrofen.network;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braredex.flight.activitys.JiPiaoXiangQingActivity;
import com.braredex.flight.data.FlightData;
import com.braredex.flight.model.JPCityResult;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.data.SearchParamBean;
import com.andexert.calendarlistview.library.DayPickerView;
import com.braredex.flight.ui.activity.BookFlightActivity;
import com.braredex.flight.ui.activity.DisclaimerActivity;
import com.braredex.flight.ui.activity.FLightOrderDetailActivity;
import com.braredex.flight.ui.activity.FlightDetailActivity;
import com.braredex.flight.ui.activity.FlightExplain1Activity;
import com.braredex.flight.ui.activity.FlightExplain2Activity;
import com.braredex.flight.ui.activity.FlightOrderPriceActivity;
import com.braredex.flight.ui.activity.FlightProtocol2Activity;
import com.braredex.flight.ui.activity.FlightProtocolActivity;
import com.braredex.flight.ui.activity.FlightSelectTimeActivity;
import com.braredex.flight.ui.activity.FlightActivity;
import com.braredex.flight.ui.activity.FlightAddPassengerActivity;
import com.braredex.flight.ui.activity.FlightBookingActivity;
import com.braredex.flight.ui.activity.FlightEditPassengerActivity;
import com.braredex.flight.ui.activity.FlightRobotServiceActivity;
import com.braredex.flight.ui.activity.FlightSearchListActivity;
import com.braredex.flight.ui.activity.FlightSelectCityActivity;
import com.braredex.flight.ui.activity.FlightSelectInsuranceActivity;
import com.braredex.flight.ui.activity.FlightSelectPassengerActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.NationalitySelectActivity;
import com.braredex.flight.ui.activity.OrderPayActivity;
import com.braredex.flight.ui.activity.SubmitSuccessActivity;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import server.StubServer;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flights: search, filter and sort, passengers, booking, and the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class FlightTest extends AppTest {

    /**
     * Builds and runs the activity through create, start, resume and visible with the given
     * intent, so its views are laid out before any tap.
     */
    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        return activity;
    }

    /** Home tab → find tab's flight entry → BookFlightActivity → FlightActivity. */
    private FlightActivity flightScreen() throws Exception {
        // Logs in with the seeded account, so StubServer already knows the phone and the password.
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        // Switches the main screen to the tab at index 1, where the flight entry sits.
        MainScreenTest.showTab(main, 1);
        click(main, R.id.raiders_flight);
        BookFlightActivity book = show(main, BookFlightActivity.class);
        click(book, R.id.book_btn);
        // Unlike show, Flow.open fails if the very next started screen is not FlightActivity.
        return open(book, FlightActivity.class);
    }

    /** Searches the route shown and waits for the list. */
    private FlightSearchListActivity search(FlightActivity flight) throws Exception {
        click(flight, R.id.search);
        final FlightSearchListActivity list = show(flight, FlightSearchListActivity.class);
        // The search is only treated as done once the private flightList field is non-null, since
        // every later assertion reads the shown results from it.
        waitUntil(() -> field(list, "flightList") != null);
        return list;
    }

    /**
     * The cast to T is unchecked, so a caller expecting the wrong type gets a ClassCastException
     * where it uses the value, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so a field declared in a base
        // activity is found too. The most derived declaration wins.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** Taps a row of the result list where it shows on the default screen (320x470 dp). */
    private static void pick(RecyclerView recycler, int position) throws Exception {
        // The holder lookup only finds a row that is already bound and laid out, so the position
        // must lie within the rows shown on screen.
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(row.getHeight() > 0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Aims at the row's centre in window coordinates. A row at (0, 200) sized 320x80 is hit at
        // (160, 240).
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        // Sending the events to the root view lets the whole hierarchy route the touch, unlike
        // performClick, so a row hidden under another view does not get the tap.
        View window = row.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down so the pair reads as a short tap, not a
        // long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The result list keeps a real height at the default screen and its first row can be reached. */
    private static void assertRowsShown(FlightSearchListActivity list) {
        // Lets the list's animations finish before its size is measured.
        later();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.flight_search_list);
        assertTrue(recycler.getHeight() > 0);
        assertNotNull(recycler.getChildAt(0));
        // Asks Flow.reachable whether the first row is visible on screen or within a visible
        // scrolling parent, not merely laid out.
        assertTrue(Flow.reachable(recycler.getChildAt(0)));
    }

    private static PopupWindow latestPopup() {
        // Returns the most recent popup, so reading it straight after a click gets the one that
        // click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lets the clock run on for the screens' animations. */
    private static void later() {
        // Advances the main looper's clock by 600 ms and runs every task that falls due in that
        // span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    private static void idle() {
        // Runs the tasks already due without moving the clock on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void searchFromFindTabListsOnlyTheRouteAndDateAndAFilterNarrowsIt() throws Exception {
        FlightActivity flight = flightScreen();
        // The screen's private search parameters give the departure date the results must match.
        SearchParamBean param = field(flight, "searchParam");
        String date = DateUtils.formatTime(param.getStartTime(), "yyyy-MM-dd");
        FlightSearchListActivity list = search(flight);

        List<FlightData.ListBean> shown = field(list, "flightList");
        // Exactly two results for the default route and date.
        assertEquals(2, shown.size());
        for (FlightData.ListBean bean : shown) {
            // The first segment's departure city and the last segment's arrival city are checked,
            // so a flight that changes planes still counts as being on the route.
            assertEquals("北京", bean.fromSegments.get(0).depCityZh);
            assertEquals("洛杉矶", bean.fromSegments.get(bean.fromSegments.size() - 1).arrCityZh);
            // Departure times begin with the date as yyyy-MM-dd, so a prefix match checks the day.
            assertTrue(bean.fromDepTime.startsWith(date));
        }

        // the sort by price puts the cheaper flight first
        click(list, R.id.sort_layout);
        // The popup's content holds the sort options inside its first child, and option 1 is the
        // price sort.
        ViewGroup sorts = (ViewGroup) ((ViewGroup) latestPopup().getContentView()).getChildAt(0);
        click(sorts.getChildAt(1));
        shown = field(list, "flightList");
        assertEquals("UA888", shown.get(0).fromSegments.get(0).flightNumber);
        assertRowsShown(list);

        // the next day, chosen in the calendar, is searched again and sorted the same way
        click(list, R.id.select_day1);
        FlightSelectTimeActivity time = show(list, FlightSelectTimeActivity.class);
        // The next day is derived from the searched start time, so month and year boundaries are
        // handled by Calendar.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(param.getStartTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((DayPickerView) time.findViewById(R.id.pickerView)).selectDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Both conditions must hold: the calendar screen has finished and the new search has
        // returned three flights. Each poll also runs 600 ms of animation time.
        waitUntil(() -> {
            later();
            return time.isFinishing() && ((List<?>) field(list, "flightList")).size() == 3;
        });
        shown = field(list, "flightList");
        assertEquals("MU5112", shown.get(0).fromSegments.get(0).flightNumber);
        for (FlightData.ListBean bean : shown) {
            assertTrue(bean.fromDepTime.startsWith(DateUtils.formatTime(day.getTimeInMillis(), "yyyy-MM-dd")));
        }

        click(list, R.id.filter_layout);
        PopupWindow board = latestPopup();
        View content = board.getContentView();
        click(content.findViewById(R.id.fight_company));
        ListView options = (ListView) content.findViewById(R.id.multi_choice_lv);
        // -1 marks "not found", and the loop keeps the last matching index.
        int airChina = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("中国国际航空".equals(options.getAdapter().getItem(i))) {
                airChina = i;
            }
        }
        // Requiring an index above 0 also rejects a match at the first option, so the airline must
        // appear among the later options.
        assertTrue(airChina > 0);
        Flow.clickItem(options, airChina);
        // The filter is applied only on the enter button, and the list is read straight
        // afterwards.
        click(content.findViewById(R.id.enter));

        shown = field(list, "flightList");
        // Of the three flights, just one belongs to the chosen airline.
        assertEquals(1, shown.size());
        assertEquals("CA987", shown.get(0).fromSegments.get(0).flightNumber);

        // the business cabin is searched again; the list still shows its rows
        click(list, R.id.flight_space_filter_layout);
        ViewGroup cabins = (ViewGroup) ((ViewGroup) latestPopup().getContentView()).getChildAt(0);
        // Option 1 of the cabin popup is the business cabin. Choosing it starts a new search.
        click(cabins.getChildAt(1));
        View loading = list.findViewById(R.id.loading_layout);
        // The loading layout is gone once the new results are in, so the list is read only after
        // that.
        waitUntil(() -> loading.getVisibility() == View.GONE);
        shown = field(list, "flightList");
        assertEquals("CA987", shown.get(0).fromSegments.get(0).flightNumber);
        assertRowsShown(list);
    }

    @Test
    public void citySelectionRefusesTwoChineseCitiesAndSearchRefusesTheSameCity() throws Exception {
        FlightActivity flight = flightScreen();
        click(flight, R.id.arrive_layout);
        // The arrival city is picked on the city selection screen.
        FlightSelectCityActivity arrive = show(flight, FlightSelectCityActivity.class);
        click(arrive, R.id.search_hint);
        type(arrive, R.id.flight_city_search, "上海");
        final ViewGroup results = (ViewGroup) arrive.findViewById(R.id.search_result_content);
        // Exactly one search result is expected before it is tapped.
        waitUntil(() -> results.getChildCount() == 1);
        click(results.getChildAt(0));
        assertEquals("出发城市和到达城市不能都在国内", toast());
        // The refusal leaves the selection screen open, so the arrival city keeps its earlier
        // value.
        assertFalse(arrive.isFinishing());

        // where the main screen last located the user (Los Angeles), with location allowed
        PreferenceUtils.put(flight, ApiEndpoints.coordinateType, "34.06,-118.25");
        // Without this permission the location row would not be filled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(flight, R.id.start_layout);
        FlightSelectCityActivity start = show(flight, FlightSelectCityActivity.class);
        final TextView located = (TextView) start.findViewById(R.id.location_result);
        // The located city name appears once the stored coordinates are resolved.
        waitUntil(() -> "洛杉矶".equals(located.getText().toString()));
        click(located);
        assertTrue(start.isFinishing());
        // Picking the located city closes the screen and sets the departure code.
        assertEquals("LAX", ((TextView) flight.findViewById(R.id.start_three_code)).getText().toString());

        // The departure city is now the same as the default arrival city, Los Angeles, as the
        // first test shows. So the list screen starts, but the search is refused with a toast.
        click(flight, R.id.search);
        show(flight, FlightSearchListActivity.class);
        waitUntil(() -> "出发城市和到达城市不能相同".equals(toast()));
    }

    @Test
    public void passengerAddedAndFlightBookedToAStoredOrder() throws Exception {
        FlightSearchListActivity list = search(flightScreen());
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.flight_search_list);
        // Row 1 is the connecting flight, reached by a real touch on the list.
        pick(recycler, 1);
        FlightAddPassengerActivity add = show(list, FlightAddPassengerActivity.class);
        // the flight's legs and its rules
        ViewGroup legs = (ViewGroup) add.findViewById(R.id.go_flight_info1);
        // Two legs are shown, and the second leg carries its own flight number.
        assertEquals(2, legs.getChildCount());
        assertEquals("UA1156", text(legs.getChildAt(1), R.id.flight_num));
        click(add, R.id.checked_baggage_money);
        FlightExplain1Activity rules = show(add, FlightExplain1Activity.class);
        // The baggage rules screen lists two entries in its first section.
        assertEquals(2, ((ViewGroup) rules.findViewById(R.id.flight_explain11)).getChildCount());

        click(add, R.id.add_passenger_btn);
        FlightEditPassengerActivity simple = show(add, FlightEditPassengerActivity.class);
        type(simple, R.id.et_last_name, "WANG");
        type(simple, R.id.et_first_name, "FANG");
        click(simple, R.id.man);
        click(simple, R.id.tv_right);
        // The new passenger shows up in the screen's list only after the server has saved it, and
        // the store then holds exactly one record.
        waitUntil(() -> add.passengers.size() == 1);
        assertEquals(1, StubServer.store().collection("passengers").size());
        // Ticking the man button is stored as gender "M".
        assertEquals("M", StubServer.store().collection("passengers").get(0).get("gender").getAsString());

        click(add, R.id.submit_passenger);
        SubmitSuccessActivity success = show(add, SubmitSuccessActivity.class);
        click(success, R.id.view_order_detail);
        Intent bookingIntent = null;
        // At most two started screens are popped looking for the booking screen. Any other screen
        // popped here is discarded, and if neither is the booking screen the assertion below
        // fails.
        for (int i = 0; i < 2 && bookingIntent == null; i++) {
            Intent next = nextAny(success);
            if (next.getComponent().getClassName().equals(FlightBookingActivity.class.getName())) {
                bookingIntent = next;
            }
        }
        assertNotNull(bookingIntent);
        final FlightBookingActivity booking = build(FlightBookingActivity.class, bookingIntent);
        // The booking screen loads its order in the background, so its views are checked only
        // after the private order field is set.
        waitUntil(() -> field(booking, "order") != null);
        final View submit = booking.findViewById(R.id.bt_submit_order);
        // Submit starts off disabled because the passenger lacks documents.
        assertFalse(submit.isEnabled());
        // unticking and ticking the agreement again leaves submit off while the passenger is incomplete
        click(booking, R.id.tv_agree);
        // Tapping the agreement twice returns it to where it started, and submit still stays off.
        click(booking, R.id.tv_agree);
        assertFalse(submit.isEnabled());

        // the passenger's documents are filled in from the booking
        ViewGroup passengers = (ViewGroup) booking.findViewById(R.id.layout_passenger);
        click(passengers.getChildAt(0));
        FlightEditPassengerActivity full = show(booking, FlightEditPassengerActivity.class);
        // The gender chosen when the passenger was added is preselected on the full edit form.
        assertEquals(R.id.man, ((RadioGroup) full.findViewById(R.id.sex_group)).getCheckedRadioButtonId());
        fillDocuments(full, "E12345678");
        click(full, R.id.tv_right);
        // Filling in the documents is what enables submit.
        waitUntil(submit::isEnabled);

        // the flight's detail, rules, change of planes and the two agreements
        click(booking, R.id.layout_flight_info);
        FlightDetailActivity detail = show(booking, FlightDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_transfer).getVisibility());
        click(booking, R.id.tv_flight_explain1);
        rules = show(booking, FlightExplain1Activity.class);
        // The booking's rules screen lists one entry in its second section, unlike the two entries
        // of the first section seen earlier.
        assertEquals(1, ((ViewGroup) rules.findViewById(R.id.flight_explain12)).getChildCount());
        click(booking, R.id.tv_flight_explain2);
        FlightExplain2Activity transfer = show(booking, FlightExplain2Activity.class);
        assertEquals(1, ((ViewGroup) transfer.findViewById(R.id.hint_layout)).getChildCount());
        TextView agree = (TextView) booking.findViewById(R.id.tv_agree);
        // The agreement text carries two clickable spans. Span 0 opens the first protocol screen
        // and span 1 the second.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        links[0].onClick(agree);
        show(booking, FlightProtocolActivity.class);
        links[1].onClick(agree);
        show(booking, FlightProtocol2Activity.class);

        click(booking, R.id.layout_insurance);
        FlightSelectInsuranceActivity insurance = show(booking, FlightSelectInsuranceActivity.class);
        ViewGroup boxes = (ViewGroup) insurance.findViewById(R.id.insurance_layout);
        // Box 1 is the travel insurance, costing 20.
        click(boxes.getChildAt(1));
        assertTrue(((CheckBox) boxes.getChildAt(1)).isChecked());
        click(insurance, R.id.tv_right);
        click(booking, R.id.layout_price);
        ViewGroup breakdown = (ViewGroup) latestPopup().getContentView().findViewById(R.id.layout);
        // The price breakdown has three rows. The first row is the fare plus tax before insurance:
        // 4390 + 1260 = 5650.
        assertEquals(3, breakdown.getChildCount());
        assertEquals("¥5650", text(breakdown.getChildAt(0), R.id.price));
        latestPopup().dismiss();

        type(booking, R.id.name, "王芳");
        type(booking, R.id.email, "wangfang@example.com");
        click(booking, R.id.bt_submit_order);
        Intent pay;
        // Loops until the payment screen starts, discarding any other screens. If none comes,
        // waitUntil fails after its timeout.
        do {
            pay = nextAny(booking);
        } while (!pay.getComponent().getClassName().equals(OrderPayActivity.class.getName()));

        // The last order in the store is the one just submitted.
        JsonObject order = StubServer.store().collection("orders").get(StubServer.store().collection("orders").size() - 1);
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("orderId"));
        assertEquals("flight", order.get("kind").getAsString());
        // The status code is whatever the server set on submission.
        assertEquals(12, order.get("orderStatus").getAsInt());
        // UA888 economy: fare 4390 + tax 1260, with the travel insurance (20)
        assertEquals("5670", order.get("totalPrice").getAsString());
        // price is stored as a number and totalPrice as a string. Both are 5650 plus 20 for
        // insurance.
        assertEquals(5670.0, order.get("price").getAsDouble(), 0.01);
        // The card number is the one typed in fillDocuments.
        assertEquals("E12345678", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("cardNum").getAsString());
        assertEquals("+86", order.get("countryCode").getAsString());

        // opened again (as a push about the order does), the submitted order shows its detail and price breakdown
        FlightBookingActivity again = build(FlightBookingActivity.class, FlightBookingActivity.newIntent(booking, order.get("id").getAsString()));
        FLightOrderDetailActivity orderDetail = show(again, FLightOrderDetailActivity.class);
        // The detail screen's phone fields are read only after its private orderData is set.
        waitUntil(() -> field(orderDetail, "orderData") != null);
        assertEquals("+86 13800138000", text(orderDetail.findViewById(android.R.id.content), R.id.phone));
        assertEquals("+86 13900009001", text(orderDetail.findViewById(android.R.id.content), R.id.adviser_phone));
        click(orderDetail, R.id.check_price_detail);
        FlightOrderPriceActivity price = show(orderDetail, FlightOrderPriceActivity.class);
        assertEquals("¥5650", text(((ViewGroup) price.findViewById(R.id.flight_price_layout)).getChildAt(0), R.id.price));
        assertEquals(View.VISIBLE, price.findViewById(R.id.insurance2_layout).getVisibility());
        // The price screen shows the total with two decimals.
        assertEquals("5670.00", text(price.findViewById(android.R.id.content), R.id.tv_total_price));
    }

    @Test
    public void submitWithoutPassengerAndABadIdNumberAreRefused() throws Exception {
        // The order count before the test, so a refused submit can be shown to add none.
        int orders = StubServer.store().collection("orders").size();
        FlightSearchListActivity list = search(flightScreen());
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.flight_search_list);
        // Row 0 is picked, and no passenger has been added yet.
        pick(recycler, 0);
        FlightAddPassengerActivity add = show(list, FlightAddPassengerActivity.class);
        click(add, R.id.submit_passenger);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal comes as a dialog, and the store keeps the same number of orders.
        assertEquals("请至少选择一个成人", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(orders, StubServer.store().collection("orders").size());

        // common passengers: a passport number with a sign in it is refused by the server
        Activity manage = build(FlightSelectPassengerActivity.class, FlightSelectPassengerActivity.newIntent(add));
        click(manage, R.id.tv_add);
        FlightEditPassengerActivity edit = show(manage, FlightEditPassengerActivity.class);
        type(edit, R.id.et_last_name, "LI");
        type(edit, R.id.et_first_name, "LEI");
        // A number containing a sign reaches the server, which refuses it with a toast and stores
        // nothing.
        fillDocuments(edit, "E123#45");
        click(edit, R.id.tv_right);
        waitUntil(() -> "证件号码格式不正确".equals(toast()));
        assertTrue(StubServer.store().collection("passengers").isEmpty());
        click(edit, R.id.tv_liability);
        show(edit, DisclaimerActivity.class);
        click(edit, R.id.nationality);
        NationalitySelectActivity hot = show(edit, NationalitySelectActivity.class);
        // the third hot country, after the grid's three spacers
        click(((ViewGroup) hot.findViewById(R.id.hot_nationality_layout)).getChildAt(3 + 2));
        assertEquals("中国香港", ((TextView) edit.findViewById(R.id.nationality)).getText().toString());

        // saved with a good number, listed, and deleted with a long press
        type(edit, R.id.certificate_num, "E1234567");
        click(edit, R.id.tv_right);
        ListView saved = (ListView) manage.findViewById(R.id.lv_passenger);
        waitUntil(() -> saved.getAdapter().getCount() == 1);
        // The chosen hot country is stored with nationalityno "HK".
        assertEquals("HK", StubServer.store().collection("passengers").get(0).get("nationalityno").getAsString());
        // The long press is simulated by calling the listener directly for position 0, with no row
        // view.
        saved.getOnItemLongClickListener().onItemLongClick(saved, null, 0, 0);
        // Item 0 of the long-press dialog deletes the passenger, which empties both the list and
        // the store.
        Flow.clickItem(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        waitUntil(() -> saved.getAdapter().getCount() == 0);
        assertTrue(StubServer.store().collection("passengers").isEmpty());
    }

    @Test
    public void bookingAssistantTakesThePassengerCountAndBooksTheFlight() throws Exception {
        FlightSearchListActivity list = search(flightScreen());
        List<FlightData.ListBean> shown = field(list, "flightList");
        // The assistant screen gets the first result as its flight.
        Intent intent = new Intent(list, FlightRobotServiceActivity.class).putExtra("flightData", shown.get(0));
        // Kept as a controller so the screen can be destroyed at the end.
        ActivityController<FlightRobotServiceActivity> robotScreen = Robolectric.buildActivity(FlightRobotServiceActivity.class, intent).setup();
        final FlightRobotServiceActivity robot = robotScreen.get();
        type(robot, R.id.et_enter, "1");
        ((TextView) robot.findViewById(R.id.et_enter)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(1, robot.passengerCount);

        click(robot, R.id.bt_manual);
        FlightEditPassengerActivity simple = show(robot, FlightEditPassengerActivity.class);
        type(simple, R.id.et_last_name, "ZHAO");
        type(simple, R.id.et_first_name, "LEI");
        click(simple, R.id.tv_right);
        // orderId is set once the assistant has booked with the manually added passenger.
        waitUntil(() -> robot.orderId != null);
        JsonObject order = StubServer.store().find("orders", "id", robot.orderId);
        assertEquals("ZHAO", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("surname").getAsString());
        // The order's total equals the price the search list sorted the flight by.
        assertEquals(shown.get(0).showSortPrice, Integer.parseInt(order.get("totalPrice").getAsString()));

        // for the one-way UA888 with a change of planes, the summary names where it stops
        ActivityController<FlightRobotServiceActivity> connecting = Robolectric.buildActivity(FlightRobotServiceActivity.class,
                new Intent(list, FlightRobotServiceActivity.class).putExtra("flightData", shown.get(1))).setup();
        RecyclerView messages = (RecyclerView) connecting.get().findViewById(R.id.rc_content);
        // The first message is checked once at least one message has been laid out.
        waitUntil(() -> messages.getChildCount() > 0);
        assertTrue(text(messages.getChildAt(0), R.id.text).contains("将在旧金山停留"));
        // closed, the screens stop their timed intro texts, which would otherwise reach later tests
        robotScreen.destroy();
        // Both controllers are destroyed so neither screen's timers outlive the test.
        connecting.destroy();
    }

    @Test
    public void olderFlightDetailShowsARoundTripWithoutItsReturnSegments() {
        // An entity with one outbound segment and an empty return list.
        FlightEntity flight = new FlightEntity();
        FlightEntity.FromSegmentsEntity segment = new FlightEntity.FromSegmentsEntity();
        segment.depTime = "2026-12-20 08:00:00";
        segment.arrTime = "2026-12-20 10:20:00";
        flight.fromSegments = new ArrayList<>(Collections.singletonList(segment));
        flight.retSegments = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiPiaoXiangQingActivity.class)
                .putExtra("object", flight).putExtra("object1", "1");
        // With extra "object1" set to "1", the huicheng_layout view is shown even though there are
        // no return segments.
        assertTrue(build(JiPiaoXiangQingActivity.class, intent).findViewById(R.id.huicheng_layout).isShown());
    }

    @Test
    public void cityListTakesTheRegionTypeAsText() {
        // regionType arrives as a JSON string, and Gson must map it to the model without error.
        String reply = "{\"code\":0,\"data\":{\"hotcityList\":[],\"regionType\":\"CITY\"}}";
        assertEquals("CITY", new Gson().fromJson(reply, JPCityResult.class).getData().getRegionType());
    }

    /**
     * Fills in birthday, card number and validity, then nationality via search. Callers tap save
     * themselves afterwards.
     */
    private void fillDocuments(FlightEditPassengerActivity edit, String cardNum) throws Exception {
        type(edit, R.id.birthday, "1998-03-15");
        type(edit, R.id.certificate_num, cardNum);
        type(edit, R.id.certificate_validity, "2030-01-01");
        click(edit, R.id.nationality);
        NationalitySelectActivity nationality = show(edit, NationalitySelectActivity.class);
        click(nationality, R.id.search_hint);
        type(nationality, R.id.nationality_search, "China");
        // The first search result for "China" is taken.
        click(((ViewGroup) nationality.findViewById(R.id.search_result_content)).getChildAt(0));
        idle();
        // The nationality screen hands its choice back to the edit form, whose nationality field
        // must no longer be empty.
        assertTrue(((TextView) edit.findViewById(R.id.nationality)).getText().length() > 0);
    }

    /** Like Flow.open, passing over screens that other parts of the app started meanwhile. */
    private <T extends Activity> T show(Activity from, Class<T> expected) throws Exception {
        // Every started screen that is not of the expected class is consumed and skipped.
        Intent next;
        do {
            next = nextAny(from);
        } while (!next.getComponent().getClassName().equals(expected.getName()));
        return build(expected, next);
    }

    private static Intent nextAny(Activity from) throws Exception {
        // A one-slot array lets the lambda hand the popped intent back out.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call takes one started
        // screen and the wait lasts until one exists.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
