// Stand-in for the app's backend: the airport transfer paths (airports, places, price, car orders) of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Airports ("carAirports", one record a terminal), places ("carPlaces") and car types ("carTypes")
 * come from stubs/server/seed/transfer.json. The searches and the choices a device records
 * (carAirportHistory, carPlaceHistory) are read by the pickers with fetchUrl and parsed as the
 * app's JieSongJi*Result, which count code 0 as success; the price and the order are Retrofit
 * calls (code 200). A car's price is computed from the route: baseFare + perKm * road distance.
 * The car order is stored with Orders.create (kind transport); the user's flights for a transfer
 * are read from the flight orders.
 */
final class TransferRoutes {
    static final String AIRPORTS = "carAirports";
    static final String PLACES = "carPlaces";
    static final String CAR_TYPES = "carTypes";
    static final String AIRPORT_HISTORY = "carAirportHistory";
    static final String PLACE_HISTORY = "carPlaceHistory";

    /** The pickers' readers (BaseData) count 0 as success. */
    private static final int PICKER_SUCCESS = 0;
    /** Roads are longer than the straight line between two points. */
    private static final double ROAD_FACTOR = 1.25;
    private static final double KM_PER_HOUR = 40;
    private static final double CURRENT_CITY_KM = 80;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TransferRoutes() {
    }

    static void register() {
        StubServer.route("flight", "AirTicket/car/searchAirport", TransferRoutes::searchAirport);
        StubServer.route("flight", "AirTicket/car/recordSelectAirport", TransferRoutes::recordSelectAirport);
        StubServer.route("flight", "AirTicket/car/searchArrAddress", TransferRoutes::searchPlaces);
        StubServer.route("flight", "AirTicket/car/searchCarHistory", TransferRoutes::placeHistory);
        StubServer.route("flight", "AirTicket/car/recordSelectCar", TransferRoutes::recordSelectPlace);
        StubServer.route("flight", "airTicket/car/getTerminalLatLong", TransferRoutes::terminalLatLong);
        StubServer.route("flight", "AirTicket/car/queryCarPrice", TransferRoutes::queryCarPrice);
        StubServer.route("flight", "AirTicket/car/generateOrder", TransferRoutes::generateOrder);
    }

    // ---- airports ----

    /**
     * With a searchKey: the terminals whose airport, terminal, code or city match (airportList).
     * Without: the recommended ones (commandList), those of the city asked for or else of the
     * city nearest to latlng (currentList), and the device's earlier choices (historyList).
     */
    static Reply searchAirport(Request request, Store store) {
        JsonObject data = new JsonObject();
        JsonArray airportList = new JsonArray();
        JsonArray commandList = new JsonArray();
        JsonArray currentList = new JsonArray();
        JsonArray historyList = new JsonArray();
        String key = request.text("searchKey").toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            for (JsonObject airport : store.collection(AIRPORTS)) {
                for (String field : new String[]{"airportName", "terminalName", "airportCode", "cityName", "cityPinyin", "cityCode"}) {
                    if (UserRoutes.text(airport, field).toLowerCase(Locale.ROOT).contains(key)) {
                        airportList.add(Store.copy(airport));
                        break;
                    }
                }
            }
        } else {
            String cityCode = request.text("citycode");
            if (cityCode.isEmpty()) {
                cityCode = nearestCity(store, request.text("latlng"));
            }
            for (JsonObject airport : store.collection(AIRPORTS)) {
                if ("1".equals(UserRoutes.text(airport, "hotcity"))) {
                    commandList.add(Store.copy(airport));
                }
                if (cityCode.equalsIgnoreCase(UserRoutes.text(airport, "cityCode"))) {
                    currentList.add(Store.copy(airport));
                }
            }
            String deviceId = request.text("deviceId");
            Set<String> seen = new LinkedHashSet<>();
            List<JsonObject> history = store.collection(AIRPORT_HISTORY);
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject record = history.get(i);
                String terminal = UserRoutes.text(record, "airportCode") + "/" + UserRoutes.text(record, "terminalName");
                if (!deviceId.isEmpty() && deviceId.equals(UserRoutes.text(record, "deviceId")) && seen.add(terminal)) {
                    JsonObject airport = terminal(store, UserRoutes.text(record, "airportCode"), UserRoutes.text(record, "terminalName"));
                    if (airport != null) {
                        JsonObject entry = Store.copy(airport);
                        entry.addProperty("deviceId", deviceId);
                        entry.addProperty("custId", UserRoutes.text(record, "custId"));
                        historyList.add(entry);
                    }
                }
            }
        }
        data.add("airportList", airportList);
        data.add("commandList", commandList);
        data.add("currentList", currentList);
        data.add("historyList", historyList);
        data.add("cityList", new JsonArray());
        return Reply.okWithCode(PICKER_SUCCESS, data);
    }

    static Reply recordSelectAirport(Request request, Store store) {
        String deviceId = request.required("deviceId", "缺少设备号");
        String airportCode = request.required("airportCode", "请选择机场");
        String terminalName = request.text("terminalName");
        if (terminal(store, airportCode, terminalName) == null) {
            throw ApiError.notFound("机场不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId(AIRPORT_HISTORY));
        record.addProperty("deviceId", deviceId);
        record.addProperty("custId", custId(request, store));
        record.addProperty("airportCode", airportCode);
        record.addProperty("terminalName", terminalName);
        record.addProperty("src", request.text("src"));
        record.addProperty("createTime", Store.now());
        store.collection(AIRPORT_HISTORY).add(record);
        return Reply.okWithCode(PICKER_SUCCESS, null);
    }

    /** The terminal's position as the flight order detail asks for it before opening a transfer. */
    static Reply terminalLatLong(Request request, Store store) {
        JsonObject airport = terminal(store, request.required("airportCode", "缺少机场"), request.text("terminalName"));
        if (airport == null) {
            throw ApiError.notFound("机场不存在");
        }
        double[] point = point(gpsOf(airport));
        JsonObject data = new JsonObject();
        data.addProperty("latitude", String.valueOf(point[0]));
        data.addProperty("longitude", String.valueOf(point[1]));
        return Reply.ok(data);
    }

    // ---- places ----

    /** Places whose name or address holds the searchKey, within the city when one is given. */
    static Reply searchPlaces(Request request, Store store) {
        String key = request.required("searchKey", "请输入地址").toLowerCase(Locale.ROOT);
        String cityCode = request.text("cityCode");
        JsonArray places = new JsonArray();
        for (JsonObject place : store.collection(PLACES)) {
            if (!cityCode.isEmpty() && !cityCode.equalsIgnoreCase(UserRoutes.text(place, "cityCode"))) {
                continue;
            }
            if (UserRoutes.text(place, "name").toLowerCase(Locale.ROOT).contains(key)
                    || UserRoutes.text(place, "vicinity").toLowerCase(Locale.ROOT).contains(key)) {
                JsonObject entry = Store.copy(place);
                entry.addProperty("id", UserRoutes.text(place, "placeId"));
                places.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("places", places);
        data.add("carHistoryList", new JsonArray());
        return Reply.okWithCode(PICKER_SUCCESS, data);
    }

    /** The places this device chose before for the transfer type, newest first, each once. */
    static Reply placeHistory(Request request, Store store) {
        String deviceId = request.required("deviceId", "缺少设备号");
        String carType = request.text("carType");
        JsonArray list = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> history = store.collection(PLACE_HISTORY);
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject record = history.get(i);
            if (deviceId.equals(UserRoutes.text(record, "deviceId")) && carType.equals(UserRoutes.text(record, "carType"))
                    && seen.add(UserRoutes.text(record, "name") + "/" + UserRoutes.text(record, "vicinity"))) {
                list.add(Store.copy(record));
            }
        }
        JsonObject data = new JsonObject();
        data.add("places", new JsonArray());
        data.add("carHistoryList", list);
        return Reply.okWithCode(PICKER_SUCCESS, data);
    }

    static Reply recordSelectPlace(Request request, Store store) {
        String deviceId = request.required("deviceId", "缺少设备号");
        JsonObject place;
        try {
            JsonElement parsed = new JsonParser().parse(request.required("placeInfo", "请选择地点"));
            place = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            place = null;
        }
        if (place == null || UserRoutes.text(place, "vicinity").isEmpty() || point(UserRoutes.text(place, "lat") + "," + UserRoutes.text(place, "lng")) == null) {
            throw ApiError.badRequest("地点信息不完整");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId(PLACE_HISTORY));
        record.addProperty("custId", custId(request, store));
        record.addProperty("deviceId", deviceId);
        record.addProperty("carType", request.text("carType"));
        record.addProperty("src", request.text("src"));
        for (String field : new String[]{"name", "vicinity", "lat", "lng", "placeId"}) {
            record.addProperty(field, UserRoutes.text(place, field));
        }
        record.addProperty("createTime", Store.now());
        store.collection(PLACE_HISTORY).add(record);
        return Reply.okWithCode(PICKER_SUCCESS, null);
    }

    // ---- the user's flights ----

    /**
     * The signed-in user's flight orders that are still to fly, as the transfer asks for them:
     * for a pick-up ("1") the flight that lands, for a drop-off the flight that takes off, one an
     * outbound or return journey.
     */
    static Reply myFlights(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        boolean pickup = "1".equals(request.text("type"));
        String now = Store.now();
        JsonArray flights = new JsonArray();
        for (JsonObject order : store.collection("orders")) {
            if (!Orders.FLIGHT.equals(UserRoutes.text(order, "kind")) || !UserRoutes.text(user, "id").equals(UserRoutes.text(order, "userId"))
                    || isClosed(UserRoutes.text(order, "state")) || !order.has("flight") || !order.get("flight").isJsonObject()) {
                continue;
            }
            JsonObject flight = order.getAsJsonObject("flight");
            for (String journey : new String[]{"fromSegments", "retSegments"}) {
                if (!flight.has(journey) || !flight.get(journey).isJsonArray() || flight.getAsJsonArray(journey).size() == 0) {
                    continue;
                }
                JsonArray segments = flight.getAsJsonArray(journey);
                JsonObject first = segments.get(0).getAsJsonObject();
                JsonObject last = segments.get(segments.size() - 1).getAsJsonObject();
                JsonObject segment = pickup ? last : first;
                if ((pickup ? UserRoutes.text(last, "arrTime") : UserRoutes.text(first, "depTime")).compareTo(now) < 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("flightNumber", UserRoutes.text(segment, "flightNumber"));
                entry.addProperty("depCity", cityName(first, "dep"));
                entry.addProperty("depCitycode", UserRoutes.text(first, "depCity"));
                entry.addProperty("arrCity", cityName(last, "arr"));
                entry.addProperty("arrCitycode", UserRoutes.text(last, "arrCity"));
                entry.addProperty("depTime", UserRoutes.text(segment, "depTime"));
                entry.addProperty("arrTime", UserRoutes.text(segment, "arrTime"));
                entry.addProperty("mobile", UserRoutes.text(order, "mobile"));
                if (order.has("passengers") && order.get("passengers").isJsonArray() && order.getAsJsonArray("passengers").size() > 0) {
                    JsonObject passenger = order.getAsJsonArray("passengers").get(0).getAsJsonObject();
                    entry.addProperty("surname", UserRoutes.text(passenger, "surname"));
                    entry.addProperty("givenname", UserRoutes.text(passenger, "givenname"));
                }
                flights.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("flightList", flights);
        return Reply.ok(data);
    }

    private static boolean isClosed(String state) {
        String s = state.toLowerCase(Locale.ROOT);
        return s.startsWith("cancel") || s.startsWith("refund") || s.startsWith("delete") || s.startsWith("closed");
    }

    private static String cityName(JsonObject segment, String side) {
        String zh = UserRoutes.text(segment, side + "CityZh");
        return zh.isEmpty() ? UserRoutes.text(segment, side + "City") : zh;
    }

    // ---- price and order ----

    /** The price of each car type for the route from startGps to endGps at the use time. */
    static Reply queryCarPrice(Request request, Store store) {
        JsonObject data = new JsonObject();
        data.add("cars", cars(store, request.text("orderType"), request.text("startGps"), request.text("endGps"),
                request.text("airportCode"), request.text("useTime")));
        return Reply.ok(data);
    }

    static Reply generateOrder(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String orderType = request.text("orderType");
        JsonArray cars = cars(store, orderType, request.text("startGps"), request.text("endGps"),
                request.text("airportCode"), request.text("carTime"));
        String name = request.required("name", "请填写乘车人姓名");
        String mobile = request.required("mobile", "请填写联系电话");
        if (!Store.phoneKey(mobile).equals(mobile.replace(" ", "")) || mobile.replace(" ", "").length() < 6) {
            throw ApiError.badRequest("请填写正确的联系电话");
        }
        if (!request.text("countryCode").matches("\\+?[0-9]{1,4}")) {
            throw ApiError.badRequest("请选择国家区号");
        }
        JsonObject chosen;
        try {
            JsonElement parsed = new JsonParser().parse(request.required("carInfo", "请选择车型"));
            chosen = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            chosen = null;
        }
        JsonObject car = null;
        for (JsonElement element : cars) {
            if (chosen != null && UserRoutes.text(chosen, "vehicleType").equals(UserRoutes.text(element.getAsJsonObject(), "vehicleType"))) {
                car = element.getAsJsonObject();
            }
        }
        if (car == null) {
            throw ApiError.badRequest("请选择车型");
        }
        if (!String.valueOf(car.get("price").getAsInt()).equals(request.text("totalPrice"))) {
            throw ApiError.badRequest("价格已变动，请重新下单");
        }
        int adults = count(request, "adultNum");
        int children = count(request, "childNum");
        int baggage = count(request, "baggageNum");
        if (adults + children < 1 || adults + children > Integer.parseInt(UserRoutes.text(car, "seatNumber")) - 1) {
            throw ApiError.badRequest("乘车人数超出该车型座位数");
        }
        if (baggage > Integer.parseInt(UserRoutes.text(car, "luggageNumber"))) {
            throw ApiError.badRequest("行李数超出该车型行李额");
        }
        boolean pickup = "1".equals(orderType);
        JsonObject airport = terminal(store, request.text("airportCode"), null);
        JsonObject fields = new JsonObject();
        fields.addProperty("orderType", orderType);
        fields.addProperty("title", (pickup ? "接机" : "送机") + " " + UserRoutes.text(airport, "cityName"));
        fields.addProperty("flightNumber", request.text("flightNumber"));
        fields.addProperty("cityCode", UserRoutes.text(airport, "cityCode"));
        fields.addProperty("carTime", request.text("carTime"));
        fields.addProperty("depAddress", request.text("depAddress"));
        fields.addProperty("depDetailAddress", request.text("depDetailAddress"));
        fields.addProperty("arrAddress", request.text("arrAddress"));
        fields.addProperty("arrDetailAddress", request.text("arrDetailAddress"));
        fields.addProperty("depAirportcode", pickup ? UserRoutes.text(airport, "airportCode") : "");
        fields.addProperty("arrAirportcode", pickup ? "" : UserRoutes.text(airport, "airportCode"));
        fields.addProperty("startAddressPoi", request.text("startGps"));
        fields.addProperty("destAddressPoi", request.text("endGps"));
        fields.addProperty("name", name);
        fields.addProperty("mobile", mobile);
        fields.addProperty("countryCode", request.text("countryCode"));
        fields.addProperty("adultNum", String.valueOf(adults));
        fields.addProperty("childNum", String.valueOf(children));
        fields.addProperty("baggageNum", String.valueOf(baggage));
        fields.addProperty("wxuin", request.text("wechat"));
        fields.addProperty("remark", request.text("remark"));
        fields.addProperty("totalPrice", String.valueOf(car.get("price").getAsInt()));
        fields.addProperty("currencyCode", "CNY");
        fields.add("carInfo", car);
        JsonObject order = Orders.create(store, user, Orders.TRANSPORT, car.get("price").getAsInt(), fields);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", UserRoutes.text(order, "id"));
        return Reply.ok("下单成功", data);
    }

    /** Every car type priced for the route; refuses a route the cars cannot serve. */
    private static JsonArray cars(Store store, String orderType, String startGps, String endGps, String airportCode, String useTime) {
        if (!"1".equals(orderType) && !"2".equals(orderType)) {
            throw ApiError.badRequest("请选择接机或送机");
        }
        if (terminal(store, airportCode, null) == null) {
            throw ApiError.badRequest("请选择机场");
        }
        double[] start = point(startGps);
        double[] end = point(endGps);
        if (start == null || end == null) {
            throw ApiError.badRequest("请选择出发地和目的地");
        }
        Date time;
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.ROOT);
            format.setLenient(false);
            time = format.parse(useTime);
        } catch (ParseException e) {
            throw ApiError.badRequest("请选择用车时间");
        }
        if (time.getTime() < System.currentTimeMillis()) {
            throw ApiError.badRequest("用车时间须晚于当前时间");
        }
        double km = Math.round(kilometres(start, end) * ROAD_FACTOR * 10) / 10.0;
        JsonArray cars = new JsonArray();
        for (JsonObject type : store.collection(CAR_TYPES)) {
            JsonObject car = new JsonObject();
            for (String field : new String[]{"vehicleType", "carTypeId", "catTitle", "seatNumber", "luggageNumber", "luggageDesc",
                    "priceMark", "childSeatFee", "pickupFee", "isSupportChildSeat", "isMustChildSeat", "isSupportPickup"}) {
                if (type.has(field)) {
                    car.add(field, type.get(field));
                }
            }
            car.addProperty("price", (int) Math.round(type.get("baseFare").getAsDouble() + type.get("perKm").getAsDouble() * km));
            car.addProperty("distance", String.valueOf(km));
            car.addProperty("estTime", String.valueOf((int) Math.ceil(km / KM_PER_HOUR * 60)));
            cars.add(car);
        }
        return cars;
    }

    private static int count(Request request, String name) {
        try {
            return request.text(name).isEmpty() ? 0 : Integer.parseInt(request.text(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("人数或行李数有误");
        }
    }

    // ---- helpers ----

    /** The terminal of the airport, or its first terminal when none is named. */
    private static JsonObject terminal(Store store, String airportCode, String terminalName) {
        JsonObject first = null;
        for (JsonObject airport : store.collection(AIRPORTS)) {
            if (airportCode != null && !airportCode.isEmpty() && airportCode.equalsIgnoreCase(UserRoutes.text(airport, "airportCode"))) {
                if (terminalName == null || terminalName.isEmpty() || terminalName.equalsIgnoreCase(UserRoutes.text(airport, "terminalName"))) {
                    return airport;
                }
                if (first == null) {
                    first = airport;
                }
            }
        }
        return terminalName == null || terminalName.isEmpty() ? first : null;
    }

    private static String gpsOf(JsonObject airport) {
        String gps = UserRoutes.text(airport, "termialGps");
        return gps.isEmpty() ? UserRoutes.text(airport, "latitude") + "," + UserRoutes.text(airport, "longitude") : gps;
    }

    /** The city of the airport nearest to "lat,lng" when it lies within reach, else "". */
    private static String nearestCity(Store store, String latlng) {
        double[] here = point(latlng);
        String city = "";
        double best = CURRENT_CITY_KM;
        for (JsonObject airport : store.collection(AIRPORTS)) {
            double[] at = point(gpsOf(airport));
            if (here != null && at != null && kilometres(here, at) < best) {
                best = kilometres(here, at);
                city = UserRoutes.text(airport, "cityCode");
            }
        }
        return city;
    }

    /** "lat,lng" as two numbers, or null when it is not a position. */
    static double[] point(String gps) {
        if (gps == null) {
            return null;
        }
        String[] parts = gps.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The great-circle distance between two positions. */
    static double kilometres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String custId(Request request, Store store) {
        JsonObject user = store.sessionUser(request.token());
        return user == null ? "" : UserRoutes.text(user, "id");
    }
}
