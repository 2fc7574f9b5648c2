/*
 * Drives airport-transfer bookings through their screens and checks what reaches StubServer's
 * store. Each private helper covers one step: opening the transfer screen from the logged-in main
 * screen, picking a place, an airport or a time, or filling the car order. Each picker is opened
 * from a field of the transfer screen and writes its choice back into that field, so the helpers
 * must follow the screen's order. One test books a pick-up from a seeded flight order through
 * payment and the price breakdown. Another checks the refusals for a missing airport, place or
 * phone. The last books a drop-off and restores it from the screen's search history.
 */
package com.welrofen.network;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braredex.flight.data.MyFlightResult;
import com.braredex.flight.ui.activity.BookCarActivity;
import com.braredex.flight.ui.activity.CountryCodeSelectActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.OrderPayActivity;
import com.braredex.flight.ui.activity.TransportActivity;
import com.braredex.flight.ui.activity.TransportMyFlightActivity;
import com.braredex.flight.ui.activity.TransportOrderActivity;
import com.braredex.flight.ui.activity.TransportOrderPriceActivity;
import com.braredex.flight.ui.activity.TransportPaySuccessActivity;
import com.braredex.flight.ui.activity.TransportSelectAirportActivity;
import com.braredex.flight.ui.activity.TransportSelectPlaceActivity;
import com.braredex.flight.ui.activity.TransportUseCarInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import payprovider.PayProvider;
import server.Store;
import server.StubServer;

import static com.welrofen.network.Flow.click;
import static com.welrofen.network.Flow.nextStarted;
import static com.welrofen.network.Flow.open;
import static com.welrofen.network.Flow.type;
import static com.welrofen.network.Flow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Airport transfer: a pick-up booked from the find tab, and the refusals of its screens. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends AppTest {

    /**
     * The pick-up test sets the payment answer to paid, and resetting it after every test keeps
     * that answer from carrying into later tests.
     */
    @After
    public void notPaidAgain() {
        PayProvider.answerPaid(false);
    }

    /** The find tab's transfer guide, then its booking button. */
    private static TransportActivity openTransport() throws Exception {
        MainActivity main = Flow.startLoggedIn("13800138000", "123456");
        MainScreenTest.showTab(main, 1);
        click(main, R.id.raiders_car);
        BookCarActivity guide = open(main, BookCarActivity.class);
        click(guide, R.id.book_btn);
        return open(guide, TransportActivity.class);
    }

    /** A flight order of user 10001 (Orders.create's record form) landing at Beijing in three days. */
    private static void addFlightOrder() {
        // The order is written straight into the store so that the my-flights list has an entry.
        // Its id comes from the store's counter for orders, and the order number is built from
        // that id.
        Store store = StubServer.store();
        JsonObject segment = new JsonObject();
        segment.addProperty("flightNumber", "MU5101");
        segment.addProperty("depAirport", "PVG");
        segment.addProperty("arrAirport", "PEK");
        segment.addProperty("depCity", "SHA");
        segment.addProperty("arrCity", "BJS");
        segment.addProperty("depCityZh", "上海");
        segment.addProperty("arrCityZh", "北京");
        // Both flight times use the first ten characters of Store.daysFromNow(3), the same prefix
        // the pick-up test expects in the order's carTime.
        segment.addProperty("depTime", Store.daysFromNow(3).substring(0, 10) + " 08:00:00");
        segment.addProperty("arrTime", Store.daysFromNow(3).substring(0, 10) + " 10:20:00");
        JsonObject flight = new JsonObject();
        flight.addProperty("fromCity", "SHA");
        flight.addProperty("toCity", "BJS");
        flight.add("fromSegments", new JsonArray());
        flight.getAsJsonArray("fromSegments").add(segment);
        JsonObject order = new JsonObject();
        order.add("flight", flight);
        order.addProperty("mobile", "13800138000");
        order.addProperty("id", store.nextId("orders"));
        order.addProperty("orderNo", "NO" + order.get("id").getAsString());
        order.addProperty("userId", "10001");
        order.addProperty("kind", "flight");
        order.addProperty("state", "unpaid");
        order.addProperty("price", 1280.0);
        order.addProperty("createTime", Store.now());
        store.collection("orders").add(order);
    }

    private static String text(android.app.Activity activity, int id) {
        // This throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the laid-out row of a picker list whose rows carry their own click listener. */
    private static void pickRow(ListView list, int position) throws Exception {
        // getChildAt reaches only the row views already laid out, not adapter items, so the wait
        // is on the child count rather than on the adapter.
        waitUntil(() -> list.getChildCount() > position);
        click(list.getChildAt(position));
    }

    /** Picks the use time through the date and time dialogs: 11:00, three days from now. */
    private static void pickTime(TransportActivity transport) {
        click(transport, R.id.select_time);
        // The cast expects the latest dialog to be the date picker opened by the tap on
        // select_time.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // Calendar months are zero-based, which is also what updateDate takes, so the month passes
        // straight through.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the work posted by the positive button, so the time dialog is showing before
        // getLatestDialog is read. The second idle lets the chosen time reach the screen.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(11, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches places in the place picker opened from the field and takes the first one found. */
    private static void pickPlace(TransportActivity transport, int field, String key) throws Exception {
        click(transport, field);
        TransportSelectPlaceActivity places = open(transport, TransportSelectPlaceActivity.class);
        type(places, R.id.search_text, key);
        ListView list = (ListView) places.findViewById(R.id.chufadi_listview);
        // Waiting on the adapter shows that search results have arrived, and pickRow then waits
        // until the first row is laid out.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        pickRow(list, 0);
    }

    /** Fills the car-order form opened by the search with a name and the phone, and commits it. */
    private static TransportUseCarInfoActivity orderCar(TransportActivity transport, String phone) throws Exception {
        TransportUseCarInfoActivity carInfo = open(transport, TransportUseCarInfoActivity.class);
        // The form is filled only after the price reply has set carPriceData.
        waitUntil(() -> carInfo.carPriceData != null);
        type(carInfo, R.id.name, "张伟");
        type(carInfo, R.id.phone, phone);
        click(carInfo, R.id.commit_order);
        return carInfo;
    }

    /** Searches "首都" in the airport picker opened from the field and takes the first airport found. */
    private static void pickAirport(TransportActivity transport, int field) throws Exception {
        click(transport, field);
        TransportSelectAirportActivity airports = open(transport, TransportSelectAirportActivity.class);
        type(airports, R.id.search_text, "首都");
        ListView found = (ListView) airports.findViewById(R.id.listView4);
        // The search must produce exactly two airports, and the callers assert that the first row
        // becomes terminal T3 in the field.
        waitUntil(() -> found.getAdapter().getCount() == 2);
        pickRow(found, 0);
    }

    /**
     * Great-circle distance by the haversine formula, using a mean Earth radius of 6371 km. For
     * the T3-to-place points used below, it gives about 24.8 km.
     */
    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    @Test
    public void pickupFromMyFlightIsOrderedAtTheRoutePrice() throws Exception {
        addFlightOrder();
        TransportActivity transport = openTransport();
        click(transport, R.id.my_flight);
        TransportMyFlightActivity myFlights = open(transport, TransportMyFlightActivity.class);
        ListView flights = (ListView) myFlights.findViewById(R.id.my_hangban_listview);
        // Both conditions must hold: the adapter must contain the flight, and the list must have
        // laid out at least that many rows before the row is clicked.
        waitUntil(() -> position(flights, "MU5101") >= 0 && flights.getChildCount() > position(flights, "MU5101"));
        int at = position(flights, "MU5101");
        Flow.clickItem(flights, at);
        // Picking the flight fills the start place with its arrival terminal, and waiting on that
        // text confirms that the reply has been applied.
        waitUntil(() -> text(transport, R.id.start_place).equals("北京首都国际机场T3"));
        assertEquals("MU5101", text(transport, R.id.flight_num));

        // a search cleared before its reply comes leaves the place list empty
        click(transport, R.id.arrive_place);
        TransportSelectPlaceActivity cleared = open(transport, TransportSelectPlaceActivity.class);
        type(cleared, R.id.search_text, "清华");
        ((TextView) cleared.findViewById(R.id.search_text)).setText("");
        // A wall-clock wait of 1.5 seconds gives the reply to the typed search time to arrive. The
        // empty list then shows that the reply was dropped, not that it was still on its way.
        long replied = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > replied);
        assertEquals(0, ((ListView) cleared.findViewById(R.id.chufadi_listview)).getAdapter().getCount());
        // Finishing this picker means the next pickPlace opens a fresh picker from the field.
        cleared.finish();
        pickPlace(transport, R.id.arrive_place, "清华");
        assertEquals("北京市海淀区双清路30号", text(transport, R.id.arrive_place));
        // the chosen place goes to the history (its JSON rides in the query)
        waitUntil(() -> StubServer.store().collection("carPlaceHistory").size() == 1);
        pickTime(transport);
        click(transport, R.id.search);
        TransportUseCarInfoActivity carInfo = open(transport, TransportUseCarInfoActivity.class);
        waitUntil(() -> carInfo.carPriceData != null);
        // Economy car: 120 + 4 a road kilometre, the road 1.25 times the line from terminal T3 to the place.
        double km = Math.round(kilometres(40.0517, 116.6110, 40.0036, 116.3267) * 1.25 * 10) / 10.0;
        // Worked through: the straight line is about 24.8 km, and 24.8 × 1.25 is about 30.99.
        // Rounded to one decimal that is 31.0 km, so the price is 120 + 4 × 31.0 = 244.
        long price = Math.round(120 + 4 * km);
        assertEquals(String.valueOf(price), text(carInfo, R.id.mTatolPrice));

        type(carInfo, R.id.name, "张伟");
        type(carInfo, R.id.phone, "7700900123");
        click(carInfo, R.id.quhaoNum);
        CountryCodeSelectActivity codes = open(carInfo, CountryCodeSelectActivity.class);
        // Searching by country name and taking the first match must set the code field to +44,
        // which the order then stores as its countryCode.
        type(codes, R.id.country_code_search, "United Kingdom");
        ListView codeList = (ListView) codes.findViewById(R.id.listView);
        Flow.clickItem(codeList, 0);
        assertEquals("+44", text(carInfo, R.id.quhaoNum));
        click(carInfo, R.id.commit_order);
        // The pay intent carries orderType 1 and the new order's id. The test looks that id up in
        // the store to check every field the form sent.
        Intent pay = nextStarted(carInfo, OrderPayActivity.class);
        assertEquals(1, pay.getIntExtra("orderType", -1));
        JsonObject order = StubServer.store().find("orders", "id", pay.getStringExtra("orderId"));
        assertEquals("transport", order.get("kind").getAsString());
        assertEquals("10001", order.get("userId").getAsString());
        assertEquals(price, order.get("price").getAsLong());
        assertEquals("MU5101", order.get("flightNumber").getAsString());
        assertEquals("PEK", order.get("depAirportcode").getAsString());
        assertEquals("北京市海淀区双清路30号", order.get("arrAddress").getAsString());
        // The time is the one picked by pickTime: 11:00 on the day three days from now, stored
        // with seconds.
        assertEquals(Store.daysFromNow(3).substring(0, 10) + " 11:00:00", order.get("carTime").getAsString());
        assertEquals("+44", order.get("countryCode").getAsString());
        assertEquals("7700900123", order.get("mobile").getAsString());
        assertEquals("economy", order.getAsJsonObject("carInfo").get("vehicleType").getAsString());

        // paid with Alipay (0.6%), the price breakdown shows the fee charged and the total with it
        OrderPayActivity payScreen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        // The pay screen is built by hand from the captured intent, and payment starts only after
        // its order reply has set transportOrder.
        waitUntil(() -> payScreen.transportOrder != null);
        // Setting this before tapping pay makes the provider report success, which leads to the
        // success screen.
        PayProvider.answerPaid(true);
        click(payScreen, R.id.pay_ali);
        click(payScreen, R.id.pay);
        TransportPaySuccessActivity done = open(payScreen, TransportPaySuccessActivity.class);
        click(done, R.id.check_order_detail);
        TransportOrderActivity detail = open(done, TransportOrderActivity.class);
        waitUntil(() -> text(detail, R.id.price).startsWith("¥"));
        click(detail, R.id.price_detail);
        TransportOrderPriceActivity breakdown = open(detail, TransportOrderPriceActivity.class);
        // The fee is 0.6% rounded to cents: 244 × 0.6 = 146.4, which rounds to 146, and 146 / 100
        // gives 1.46. The breakdown then shows ¥1.46 and a total of 245.46.
        double fee = Math.round(price * 0.6) / 100.0;
        assertEquals(String.format("¥%.2f", fee), text(breakdown, R.id.service_price));
        assertEquals(String.format("%.2f", price + fee), text(breakdown, R.id.tv_total_price));
    }

    @Test
    public void noAirportNoPlaceAndEmptyPhoneAreRefused() throws Exception {
        // Compared with the count taken at the end, this proves that none of the refused steps
        // stored a transport order.
        int transportOrders = countTransportOrders();
        TransportActivity transport = openTransport();
        type(transport, R.id.flight_num, "CA1234");
        pickTime(transport);
        click(transport, R.id.search);
        // A flight number and a time are set but no airport, so the search is refused with this
        // toast.
        assertEquals(transport.getString(R.string.text6_activity_pick_up_airport), ShadowToast.getTextOfLatestToast());

        pickAirport(transport, R.id.start_place);
        assertEquals("北京首都国际机场T3", text(transport, R.id.start_place));
        click(transport, R.id.search);
        // With the airport now chosen but no place yet, the search is refused with a different
        // toast.
        assertEquals(transport.getString(R.string.text7_activity_pick_up_airport), ShadowToast.getTextOfLatestToast());

        pickPlace(transport, R.id.arrive_place, "国贸");
        click(transport, R.id.search);
        // With airport and place set, the search opens the car form, but committing it with an
        // empty phone is refused.
        TransportUseCarInfoActivity carInfo = orderCar(transport, "");
        assertEquals(carInfo.getString(R.string.jpdingdan_hint8), ShadowToast.getTextOfLatestToast());
        assertEquals(transportOrders, countTransportOrders());
    }

    @Test
    public void dropOffBookedAndTheScreenOpenedAgainOffersItsSearch() throws Exception {
        TransportActivity transport = openTransport();
        // The second radio button selects drop-off, which swaps the roles of the fields. The
        // airport goes into arrive_place, the address goes into start_place, and the order is
        // stored with orderType "2".
        click(transport, R.id.transport_type2);
        type(transport, R.id.flight_num, "CA1234");
        pickAirport(transport, R.id.arrive_place);
        assertEquals("北京首都国际机场T3", text(transport, R.id.arrive_place));
        pickPlace(transport, R.id.start_place, "国贸");
        assertEquals("北京市朝阳区建国门外大街1号", text(transport, R.id.start_place));
        pickTime(transport);
        click(transport, R.id.search);
        TransportUseCarInfoActivity carInfo = orderCar(transport, "13800138000");
        Intent pay = nextStarted(carInfo, OrderPayActivity.class);
        JsonObject order = StubServer.store().find("orders", "id", pay.getStringExtra("orderId"));
        assertEquals("2", order.get("orderType").getAsString());
        assertEquals("PEK", order.get("arrAirportcode").getAsString());
        assertEquals("北京市朝阳区建国门外大街1号", order.get("depAddress").getAsString());
        // The total stored with the order must equal the price text shown on the car form.
        assertEquals(text(carInfo, R.id.mTatolPrice), order.get("totalPrice").getAsString());

        // opened again, the screen lists the search after its fixed first child and restores it when tapped
        TransportActivity again = Robolectric.buildActivity(TransportActivity.class, transport.getIntent()).setup().get();
        ViewGroup history = (ViewGroup) again.findViewById(R.id.history_text_layout);
        // Child 0 is the fixed first entry, and child 1 is the search made by this test.
        assertEquals(2, history.getChildCount());
        click(history.getChildAt(1));
        assertEquals(R.id.transport_type2, ((RadioGroup) again.findViewById(R.id.transport_select_layout)).getCheckedRadioButtonId());
        assertEquals("CA1234", text(again, R.id.flight_num));
        assertEquals("北京市朝阳区建国门外大街1号", text(again, R.id.start_place));
        pickTime(again);
        // After it is picked again, the time field shows the date and 11:00 without seconds,
        // unlike the stored carTime.
        assertEquals(Store.daysFromNow(3).substring(0, 10) + " 11:00", text(again, R.id.time));
    }

    /**
     * Counts the stored orders whose kind is transport. Every order in the collection needs a
     * kind, or getAsString is called on null and throws.
     */
    private static int countTransportOrders() {
        int n = 0;
        for (JsonObject order : StubServer.store().collection("orders")) {
            n += "transport".equals(order.get("kind").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the adapter index of the first FlightListEntity with the given flight number, or -1
     * if there is none. Items of any other type are skipped.
     */
    private static int position(ListView flights, String flightNumber) {
        for (int i = 0; i < flights.getAdapter().getCount(); i++) {
            Object flight = flights.getAdapter().getItem(i);
            if (flight instanceof MyFlightResult.FlightListEntity && flightNumber.equals(((MyFlightResult.FlightListEntity) flight).flightNumber)) {
                return i;
            }
        }
        return -1;
    }
}
