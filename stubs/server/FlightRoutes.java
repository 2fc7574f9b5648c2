// Stand-in for the app's backend: the flight paths (cities, search, detail, passengers, booking) of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Cities ("cities") and flight schedules ("flightSchedules") come from seed/flights.json; a
 * search builds the flights of the asked route on the asked date from the schedules. Passengers
 * ("passengers") are kept per user. A booking is an order made with {@link Orders#create}: the
 * flight chosen, its passengers with their prices, the two insurances offered, and the state
 * the app reads as orderStatus (10 just made, 12 submitted and waiting for payment).
 */
final class FlightRoutes {
    static final int STATUS_INIT = 10;
    static final int STATUS_TO_PAY = 12;

    private static final String[] CARD_TYPES = {"PP", "GA", "TW", "TB", "HX"};
    private static final String[] CARD_NAMES = {"护照", "港澳通行证", "台湾通行证", "台胞证", "回乡证"};

    private FlightRoutes() {
    }

    static void register() {
        StubServer.route("flight", "AirTicket/city/getHotCityList", FlightRoutes::hotCities);
        StubServer.route("flight", "AirTicket/city/searchCity", FlightRoutes::searchCity);
        StubServer.route("flight", "AirTicket/city/locationMapInfo", FlightRoutes::locationCity);
        StubServer.route("flight", "AirTicket/ticket/search", FlightRoutes::search);
        StubServer.route("flight", "AirTicket/order/allow", FlightRoutes::allow);
        StubServer.route("flight", "AirTicket/passenger/getPassengerList", FlightRoutes::passengerList);
        StubServer.route("flight", "AirTicket/passenger/add", FlightRoutes::addPassenger);
        StubServer.route("flight", "AirTicket/passenger/addSimplified", FlightRoutes::addSimplifiedPassenger);
        StubServer.route("flight", "AirTicket/passenger/delete", FlightRoutes::deletePassenger);
        StubServer.route("flight", "AirTicket/flight/initOrder", FlightRoutes::initOrder);
        StubServer.route("flight", "AirTicket/flight/generateOrder", FlightRoutes::generateOrder);
    }

    // ---- cities ----

    /** The cities of the region grouped by first letter (CitysBean's fields A..Z) and the hot ones. */
    static Reply hotCities(Request request, Store store) {
        String regionType = request.text("regionType");
        JsonObject groups = new JsonObject();
        JsonArray hot = new JsonArray();
        for (JsonObject city : store.collection("cities")) {
            if (!regionType.isEmpty() && !regionType.equals(UserRoutes.text(city, "regionType"))) {
                continue;
            }
            String letter = UserRoutes.text(city, "firstLetter").toUpperCase(Locale.ROOT);
            if (!groups.has(letter)) {
                groups.add(letter, new JsonArray());
            }
            groups.getAsJsonArray(letter).add(cityBean(city));
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hot.add(cityBean(city));
            }
        }
        JsonObject data = new JsonObject();
        data.add("citys", groups);
        data.add("hotcityList", hot);
        data.addProperty("regionType", regionType);
        return Reply.ok(data);
    }

    /** Cities whose code, Chinese or English name holds the key. */
    static Reply searchCity(Request request, Store store) {
        String key = request.text("searchKey").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject city : store.collection("cities")) {
            if (!key.isEmpty() && (contains(city, "citycode", key) || contains(city, "citynameZh", key) || contains(city, "citynameEn", key))) {
                JsonObject item = cityBean(city);
                item.addProperty("flag", "city");
                item.addProperty("dispNameZn", UserRoutes.text(city, "citynameZh"));
                item.addProperty("dispNameEn", UserRoutes.text(city, "citynameEn"));
                item.addProperty("dispNameAll", UserRoutes.text(city, "citynameZh") + "(" + UserRoutes.text(city, "citycode") + ")");
                item.addProperty("dispNameAllEn", UserRoutes.text(city, "citynameEn") + "(" + UserRoutes.text(city, "citycode") + ")");
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("cityList", list);
        return Reply.ok(data);
    }

    /** The seeded city nearest to "lat,lng". */
    static Reply locationCity(Request request, Store store) {
        String[] parts = request.required("latlng", "缺少坐标").split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            throw ApiError.badRequest("坐标格式不正确");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : store.collection("cities")) {
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLng = city.get("lng").getAsDouble() - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        if (nearest == null) {
            throw ApiError.notFound("未找到所在城市");
        }
        return Reply.ok(cityBean(nearest));
    }

    private static JsonObject cityBean(JsonObject city) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"firstLetter", "citycode", "citynameZh", "citynameEn", "regionType", "countrynameZh", "countrynameEn", "countryCode"}) {
            bean.addProperty(field, UserRoutes.text(city, field));
        }
        return bean;
    }

    private static boolean contains(JsonObject city, String field, String key) {
        return UserRoutes.text(city, field).toLowerCase(Locale.ROOT).contains(key);
    }

    // ---- search ----

    /**
     * The flights from fromCity to toCity on fromDate (yyyyMMdd) in the cabin asked (Y or C); with
     * a retDate each is paired with a return flight of the same airline on that date. The whole
     * answer comes at once (asynStatus "E").
     */
    static Reply search(Request request, Store store) {
        String from = request.required("fromCity", "请选择出发城市");
        String to = request.required("toCity", "请选择到达城市");
        if (from.equalsIgnoreCase(to)) {
            throw ApiError.badRequest("出发城市和到达城市不能相同");
        }
        Date fromDate = day(request.required("fromDate", "请选择出发日期"));
        String retText = request.text("retDate");
        Date retDate = retText.isEmpty() ? null : day(retText);
        if (dayOffset(fromDate) < 0) {
            throw ApiError.badRequest("出发日期不能早于今天");
        }
        if (retDate != null && retDate.before(fromDate)) {
            throw ApiError.badRequest("返程日期不能早于出发日期");
        }
        String seatType = request.text("seatType").isEmpty() ? "Y" : request.text("seatType").toUpperCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject schedule : schedules(store, from, to, fromDate, seatType)) {
            if (retDate == null) {
                list.add(flight(store, schedule, fromDate, null, null, seatType));
                continue;
            }
            for (JsonObject back : schedules(store, to, from, retDate, seatType)) {
                if (carrierOf(back).equals(carrierOf(schedule))) {
                    list.add(flight(store, schedule, fromDate, back, retDate, seatType));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("arId", Store.md5(from + to + fromDate.getTime() + retText + seatType).substring(0, 12));
        data.addProperty("asynStatus", "E");
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * The seeded schedules of the route that fly on the day and sell the cabin: non-stop first
     * (the list's default order), then by departure time.
     */
    private static List<JsonObject> schedules(Store store, String from, String to, Date date, String seatType) {
        long offset = dayOffset(date);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject schedule : store.collection("flightSchedules")) {
            int first = schedule.get("firstDay").getAsInt();
            int last = schedule.get("lastDay").getAsInt();
            int every = Math.max(1, schedule.get("everyDays").getAsInt());
            if (UserRoutes.text(schedule, "from").equalsIgnoreCase(from) && UserRoutes.text(schedule, "to").equalsIgnoreCase(to)
                    && offset >= first && offset <= last && (offset - first) % every == 0
                    && fare(schedule, seatType) > 0) {
                found.add(schedule);
            }
        }
        Collections.sort(found, (a, b) -> a.getAsJsonArray("segments").size() != b.getAsJsonArray("segments").size()
                ? a.getAsJsonArray("segments").size() - b.getAsJsonArray("segments").size()
                : firstSegment(a).get("dep").getAsString().compareTo(firstSegment(b).get("dep").getAsString()));
        return found;
    }

    /** One list entry (FlightData.ListBean) for the schedule on the date, with its way back if any. */
    private static JsonObject flight(Store store, JsonObject out, Date outDate, JsonObject back, Date backDate, String seatType) {
        JsonObject bean = new JsonObject();
        JsonArray fromSegments = segments(store, out, outDate, seatType);
        leg(bean, "from", fromSegments, outDate);
        int adultPrice = fare(out, seatType);
        int tax = out.get("tax").getAsInt();
        boolean student = out.get("student").getAsBoolean();
        String id = UserRoutes.text(out, "id") + "-" + yyyyMMdd(outDate);
        JsonObject data = new JsonObject();
        data.addProperty("out", UserRoutes.text(out, "id"));
        data.addProperty("fromDate", yyyyMMdd(outDate));
        data.addProperty("seatType", seatType);
        if (back != null) {
            leg(bean, "ret", segments(store, back, backDate, seatType), backDate);
            adultPrice += fare(back, seatType);
            tax += back.get("tax").getAsInt();
            student = student && back.get("student").getAsBoolean();
            id += "-" + UserRoutes.text(back, "id") + "-" + yyyyMMdd(backDate);
            data.addProperty("ret", UserRoutes.text(back, "id"));
            data.addProperty("retDate", yyyyMMdd(backDate));
        } else {
            bean.add("retSegments", new JsonArray());
            bean.add("retCarrierCodes", new JsonArray());
        }
        bean.addProperty("_id", id);
        bean.addProperty("data", data.toString());
        bean.addProperty("search_key", UserRoutes.text(out, "from") + UserRoutes.text(out, "to") + yyyyMMdd(outDate));
        bean.addProperty("seatType", seatType);
        bean.addProperty("priceType", student ? 1 : 0);
        bean.addProperty("adultPrice", String.valueOf(adultPrice));
        bean.addProperty("adultTax", String.valueOf(tax));
        bean.addProperty("childPrice", String.valueOf(childFare(adultPrice)));
        bean.addProperty("childTax", String.valueOf(tax));
        bean.addProperty("sortPrice", adultPrice + tax);
        bean.addProperty("showSortPrice", adultPrice + tax);
        bean.addProperty("finalPrice", adultPrice + tax);
        bean.addProperty("maxSeats", "9");
        bean.addProperty("flightType", back == null ? 1 : 2);
        bean.addProperty("supplier_code", "STUB");
        bean.addProperty("invalid_time", Store.daysFromNow(1));
        JsonObject rule = new JsonObject();
        rule.addProperty("refund", UserRoutes.text(out, "refund"));
        rule.addProperty("endorse", UserRoutes.text(out, "endorse"));
        rule.addProperty("other", UserRoutes.text(out, "other"));
        rule.add("baggage", out.get("baggage"));
        bean.add("rule", rule);
        return bean;
    }

    /** Fills the from* or ret* fields of a list entry from its segments. */
    private static void leg(JsonObject bean, String prefix, JsonArray segments, Date date) {
        JsonObject first = segments.get(0).getAsJsonObject();
        JsonObject last = segments.get(segments.size() - 1).getAsJsonObject();
        Date dep = time(UserRoutes.text(first, "depTime"));
        Date arr = time(UserRoutes.text(last, "arrTime"));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(arr.getTime() - dep.getTime());
        bean.addProperty(prefix + "DepTime", UserRoutes.text(first, "depTime"));
        bean.addProperty(prefix + "ArrTime", UserRoutes.text(last, "arrTime"));
        bean.addProperty(prefix + "FlightTime", duration(minutes));
        bean.addProperty(prefix + "FlightTimeLong", minutes);
        bean.addProperty(prefix + "FlightDay", (int) (dayOffsetFrom(dep, arr)));
        bean.addProperty(prefix + "TransitNum", segments.size() - 1);
        bean.add(prefix + "Segments", segments);
        Set<String> carriers = new LinkedHashSet<>();
        for (JsonElement segment : segments) {
            carriers.add(UserRoutes.text(segment.getAsJsonObject(), "carrier"));
        }
        JsonArray codes = new JsonArray();
        for (String carrier : carriers) {
            codes.add(new JsonPrimitive(carrier));
        }
        bean.add(prefix + "CarrierCodes", codes);
    }

    /** The schedule's segments (SegmentsBean) with their times on the date. */
    private static JsonArray segments(Store store, JsonObject schedule, Date date, String seatType) {
        JsonArray result = new JsonArray();
        for (JsonElement element : schedule.getAsJsonArray("segments")) {
            JsonObject seg = element.getAsJsonObject();
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"flightNumber", "carrier", "carrierZh", "carrierEn", "depAirport", "depAirportZh", "depAirportEn",
                    "terminal", "arrAirport", "arrAirportZh", "arrAirportEn", "arrTerminal", "aircraftCode", "aircraftCodeZh"}) {
                bean.addProperty(field, UserRoutes.text(seg, field));
            }
            bean.addProperty("aircraftCodeEn", UserRoutes.text(seg, "aircraftCode"));
            JsonObject depCity = store.find("cities", "citycode", UserRoutes.text(seg, "depCity"));
            JsonObject arrCity = store.find("cities", "citycode", UserRoutes.text(seg, "arrCity"));
            bean.addProperty("depCityZh", depCity == null ? "" : UserRoutes.text(depCity, "citynameZh"));
            bean.addProperty("depCityEn", depCity == null ? "" : UserRoutes.text(depCity, "citynameEn"));
            bean.addProperty("arrCityZh", arrCity == null ? "" : UserRoutes.text(arrCity, "citynameZh"));
            bean.addProperty("arrCityEn", arrCity == null ? "" : UserRoutes.text(arrCity, "citynameEn"));
            bean.addProperty("carrierUrl", "http://pic.flights.example/airline/" + UserRoutes.text(seg, "carrier") + ".png");
            bean.addProperty("cabin", seatType);
            bean.addProperty("cabinZh", "C".equals(seatType) ? "公务舱" : "经济舱");
            bean.addProperty("cabinEn", "C".equals(seatType) ? "Business" : "Economy");
            Calendar dep = Calendar.getInstance();
            dep.setTime(date);
            dep.add(Calendar.DAY_OF_MONTH, seg.get("dayOffset").getAsInt());
            String[] hm = UserRoutes.text(seg, "dep").split(":");
            dep.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            dep.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            int minutes = seg.get("minutes").getAsInt();
            Date arr = new Date(dep.getTimeInMillis() + minutes * 60000L);
            bean.addProperty("depTime", format(dep.getTime()));
            bean.addProperty("arrTime", format(arr));
            bean.addProperty("segFlightTime", duration(minutes));
            bean.addProperty("segFlightTimeLong", minutes);
            if (result.size() > 0) {
                JsonObject previous = result.get(result.size() - 1).getAsJsonObject();
                long stay = TimeUnit.MILLISECONDS.toMinutes(dep.getTimeInMillis() - time(UserRoutes.text(previous, "arrTime")).getTime());
                bean.addProperty("stayTime", duration(stay));
            }
            result.add(bean);
        }
        return result;
    }

    private static JsonObject firstSegment(JsonObject schedule) {
        return schedule.getAsJsonArray("segments").get(0).getAsJsonObject();
    }

    private static String carrierOf(JsonObject schedule) {
        return UserRoutes.text(firstSegment(schedule), "carrier");
    }

    private static int fare(JsonObject schedule, String seatType) {
        JsonElement price = schedule.get("C".equals(seatType) ? "priceC" : "priceY");
        return price == null || price.isJsonNull() ? 0 : price.getAsInt();
    }

    private static int childFare(int adultFare) {
        return Math.round(adultFare * 0.75f);
    }

    // ---- booking check ----

    /** A signed-in user may book; the consultant's phone goes along for the app to offer a call. */
    static Reply allow(Request request, Store store) {
        UserRoutes.signedInUser(request, store);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", UserRoutes.text(operator(store), "phone"));
        return Reply.ok(data);
    }

    // ---- passengers ----

    static Reply passengerList(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonArray list = new JsonArray();
        for (JsonObject passenger : store.collection("passengers")) {
            if (UserRoutes.text(user, "id").equals(UserRoutes.text(passenger, "custId"))) {
                list.add(Store.copy(passenger));
            }
        }
        return Reply.ok(list);
    }

    /**
     * Adds a passenger with documents, or (passId given) replaces the user's passenger; with
     * type "orderpassenger" the passenger of that order is brought up to date as well.
     */
    static Reply addPassenger(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String surname = request.required("surname", "请输入姓").toUpperCase(Locale.ROOT);
        String givenname = request.required("givenname", "请输入名").toUpperCase(Locale.ROOT);
        String ageType = ageType(request);
        String gender = gender(request);
        String birthday = request.required("birthday", "请选择出生日期");
        String cardType = request.required("card_type", "请选择证件类型");
        String cardNum = request.required("card_num", "请输入证件号码").toUpperCase(Locale.ROOT);
        String cardExpired = request.required("card_expired", "请选择证件有效期");
        String nationalityNo = request.required("nationality", "请选择国籍");
        int cardIndex = indexOf(CARD_TYPES, cardType);
        if (cardIndex < 0) {
            throw ApiError.badRequest("证件类型不正确");
        }
        if (!cardNum.matches(cardIndex == 0 ? "[A-Z0-9]{5,17}" : "[A-Z0-9]{8,11}")) {
            throw ApiError.badRequest("证件号码格式不正确");
        }
        Date born = date(birthday, "出生日期格式不正确");
        if (!born.before(new Date())) {
            throw ApiError.badRequest("出生日期不能晚于今天");
        }
        if (!date(cardExpired, "证件有效期格式不正确").after(new Date())) {
            throw ApiError.badRequest("证件已过期");
        }
        String passId = request.text("passId");
        JsonObject passenger;
        if (passId.isEmpty()) {
            passenger = newPassenger(store, user);
        } else {
            passenger = ownPassenger(store, user, passId);
        }
        passenger.addProperty("surname", surname);
        passenger.addProperty("givenname", givenname);
        passenger.addProperty("ageType", ageType);
        passenger.addProperty("type", ageType);
        passenger.addProperty("gender", gender);
        passenger.addProperty("birthday", birthday);
        passenger.addProperty("cardtypeno", cardType);
        passenger.addProperty("cardType", CARD_NAMES[cardIndex]);
        passenger.addProperty("cardNum", cardNum);
        passenger.addProperty("cardExpired", cardExpired);
        passenger.addProperty("nationalityno", nationalityNo);
        passenger.addProperty("nationality", countryName(store, nationalityNo));
        passenger.addProperty("updateTime", Store.now());
        if ("orderpassenger".equals(request.text("type"))) {
            JsonObject order = ownOrder(store, user, request.required("orderId", "缺少订单号"));
            JsonArray passengers = order.getAsJsonArray("passengers");
            for (int i = 0; i < passengers.size(); i++) {
                JsonObject inOrder = passengers.get(i).getAsJsonObject();
                if (UserRoutes.text(inOrder, "id").equals(UserRoutes.text(passenger, "id"))) {
                    JsonObject updated = Store.copy(passenger);
                    updated.add("totalPrice", inOrder.get("totalPrice"));
                    passengers.set(i, updated);
                }
            }
            order.addProperty("updateTime", Store.now());
        }
        return Reply.ok("保存成功", Store.copy(passenger));
    }

    /** A passenger with names, ticket type and gender only; the documents are filled in later. */
    static Reply addSimplifiedPassenger(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String surname = request.required("surname", "请输入姓").toUpperCase(Locale.ROOT);
        String givenname = request.required("givenname", "请输入名").toUpperCase(Locale.ROOT);
        String ageType = ageType(request);
        String gender = gender(request);
        JsonObject passenger = newPassenger(store, user);
        passenger.addProperty("surname", surname);
        passenger.addProperty("givenname", givenname);
        passenger.addProperty("ageType", ageType);
        passenger.addProperty("type", ageType);
        passenger.addProperty("gender", gender);
        return Reply.ok("保存成功", Store.copy(passenger));
    }

    static Reply deletePassenger(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject passenger = ownPassenger(store, user, request.required("passId", "缺少乘机人"));
        store.collection("passengers").remove(passenger);
        return Reply.ok("删除成功", null);
    }

    private static JsonObject newPassenger(Store store, JsonObject user) {
        JsonObject passenger = new JsonObject();
        passenger.addProperty("id", store.nextId("passengers"));
        passenger.addProperty("custId", UserRoutes.text(user, "id"));
        passenger.addProperty("isConstant", "1");
        passenger.addProperty("createTime", Store.now());
        passenger.addProperty("updateTime", Store.now());
        store.collection("passengers").add(passenger);
        return passenger;
    }

    private static JsonObject ownPassenger(Store store, JsonObject user, String passId) {
        JsonObject passenger = store.find("passengers", "id", passId);
        if (passenger == null || !UserRoutes.text(user, "id").equals(UserRoutes.text(passenger, "custId"))) {
            throw ApiError.notFound("乘机人不存在");
        }
        return passenger;
    }

    private static String ageType(Request request) {
        String ageType = request.required("age_type", "请选择机票类型");
        if (!ageType.matches("-1|0|1|2")) {
            throw ApiError.badRequest("机票类型不正确");
        }
        return ageType;
    }

    private static String gender(Request request) {
        String gender = request.required("gender", "请选择性别");
        if (!gender.equals("M") && !gender.equals("F")) {
            throw ApiError.badRequest("性别不正确");
        }
        return gender;
    }

    private static String countryName(Store store, String code) {
        for (JsonObject city : store.collection("cities")) {
            if (code.equalsIgnoreCase(UserRoutes.text(city, "countryCode"))) {
                return UserRoutes.text(city, "countrynameZh");
            }
        }
        return code;
    }

    // ---- booking ----

    /**
     * Makes the order of the flight in "data" (the list entry's data) for the passengers (ids,
     * comma-joined): each passenger pays the adult fare and tax, a child the child fare, an infant
     * a tenth of the adult fare without tax.
     */
    static Reply initOrder(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject data = parse(request.required("data", "缺少航班信息"));
        List<JsonObject> passengers = new ArrayList<>();
        for (String passId : request.text("passengers").split(",")) {
            if (!passId.trim().isEmpty()) {
                passengers.add(ownPassenger(store, user, passId.trim()));
            }
        }
        if (passengers.isEmpty()) {
            throw ApiError.badRequest("请添加乘机人");
        }
        if (passengers.size() > 9) {
            throw ApiError.badRequest("最多添加9名乘机人");
        }
        boolean adult = false;
        for (JsonObject passenger : passengers) {
            adult |= !UserRoutes.text(passenger, "ageType").matches("1|2");
        }
        if (!adult) {
            throw ApiError.badRequest("请至少选择一个成人");
        }
        String seatType = UserRoutes.text(data, "seatType");
        JsonObject out = schedule(store, UserRoutes.text(data, "out"));
        Date outDate = day(UserRoutes.text(data, "fromDate"));
        JsonObject back = data.has("ret") ? schedule(store, UserRoutes.text(data, "ret")) : null;
        Date backDate = back == null ? null : day(UserRoutes.text(data, "retDate"));
        if (dayOffset(outDate) < 0 || !flies(out, outDate, seatType) || (back != null && !flies(back, backDate, seatType))) {
            throw ApiError.badRequest("该航班已售完，请重新搜索");
        }
        JsonObject flight = flight(store, out, outDate, back, backDate, seatType);
        flight.addProperty("id", flight.get("_id").getAsString());
        flight.addProperty("fromDate", yyyyMMdd(outDate));
        flight.addProperty("retDate", backDate == null ? "" : yyyyMMdd(backDate));
        flight.addProperty("fromCity", UserRoutes.text(out, "from"));
        flight.addProperty("toCity", UserRoutes.text(out, "to"));
        JsonObject fromCity = store.find("cities", "citycode", UserRoutes.text(out, "from"));
        JsonObject toCity = store.find("cities", "citycode", UserRoutes.text(out, "to"));
        flight.addProperty("fromDepCity", fromCity == null ? "" : UserRoutes.text(fromCity, "citynameZh"));
        flight.addProperty("fromArrCity", toCity == null ? "" : UserRoutes.text(toCity, "citynameZh"));
        flight.addProperty("fromDepCityEn", fromCity == null ? "" : UserRoutes.text(fromCity, "citynameEn"));
        flight.addProperty("fromArrCityEn", toCity == null ? "" : UserRoutes.text(toCity, "citynameEn"));
        if (back != null) {
            flight.addProperty("retDepCity", toCity == null ? "" : UserRoutes.text(toCity, "citynameZh"));
            flight.addProperty("retArrCity", fromCity == null ? "" : UserRoutes.text(fromCity, "citynameZh"));
        }
        flight.add("transferHint", transferHint(flight));
        int adultFare = Integer.parseInt(flight.get("adultPrice").getAsString());
        int tax = Integer.parseInt(flight.get("adultTax").getAsString());
        int total = 0;
        JsonArray orderPassengers = new JsonArray();
        for (JsonObject passenger : passengers) {
            String ageType = UserRoutes.text(passenger, "ageType");
            int price = "1".equals(ageType) ? childFare(adultFare) + tax : "2".equals(ageType) ? Math.round(adultFare * 0.1f) : adultFare + tax;
            JsonObject inOrder = Store.copy(passenger);
            inOrder.addProperty("totalPrice", String.valueOf(price));
            orderPassengers.add(inOrder);
            total += price;
        }
        JsonObject operator = operator(store);
        JsonObject fields = new JsonObject();
        fields.add("flight", flight);
        fields.addProperty("flightId", flight.get("id").getAsString());
        fields.add("passengers", orderPassengers);
        fields.addProperty("totalPrice", String.valueOf(total));
        fields.addProperty("supplierTotalPrice", String.valueOf(total));
        fields.addProperty("orderStatus", STATUS_INIT);
        fields.addProperty("status", String.valueOf(STATUS_INIT));
        fields.addProperty("isPaied", "0");
        fields.addProperty("payStatus", 0);
        fields.addProperty("payType", "0");
        fields.addProperty("payFee", "0");
        fields.addProperty("custId", UserRoutes.text(user, "id"));
        fields.addProperty("type", "flight");
        fields.addProperty("title", flight.get("fromDepCity").getAsString() + "-" + flight.get("fromArrCity").getAsString() + " 机票");
        fields.addProperty("body", flight.get("fromDepTime").getAsString());
        fields.addProperty("updateTime", Store.now());
        fields.addProperty("keepSeatTime", Store.daysFromNow(1));
        fields.addProperty("insurancePrice", 0);
        fields.addProperty("lifeInsurancePrice", 0);
        fields.add("insuranceInfo", insurances(store));
        JsonObject adviser = new JsonObject();
        adviser.addProperty("adviserName", UserRoutes.text(operator, "displayname"));
        adviser.addProperty("adviserPhone", UserRoutes.text(operator, "phone").replaceFirst("^\\+86", ""));
        fields.add("operater", adviser);
        fields.add("handleFee", handleFee(total));
        JsonObject order = Orders.create(store, user, Orders.FLIGHT, total, fields);
        order.addProperty("orderId", UserRoutes.text(order, "id"));

        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", UserRoutes.text(order, "id"));
        reply.addProperty("orderId", UserRoutes.text(order, "id"));
        reply.addProperty("cust_id", UserRoutes.text(user, "id"));
        reply.addProperty("supplier_total_price", String.valueOf(total));
        reply.addProperty("flight_id", flight.get("id").getAsString());
        reply.addProperty("is_paied", 0);
        reply.addProperty("title", UserRoutes.text(order, "title"));
        reply.addProperty("body", UserRoutes.text(order, "body"));
        reply.add("operatorUser", Store.copy(operator));
        return Reply.ok("提交成功", reply);
    }

    /**
     * Submits the booking: the contact, and the passengers who take each insurance (insPassId:
     * the first offered, lifeInsPassId: the second). The order's price becomes the fares plus the
     * insurances, and it waits for payment.
     */
    static Reply generateOrder(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject order = ownOrder(store, user, request.required("orderId", "缺少订单号"));
        if (order.get("orderStatus").getAsInt() != STATUS_INIT) {
            throw ApiError.badRequest("订单已提交");
        }
        String mobile = request.required("contactMobile", "请输入联系人手机号");
        String name = request.required("contactName", "请输入联系人姓名");
        String email = request.required("contactEmail", "请输入邮箱");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.badRequest("邮箱格式不正确");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement passenger : order.getAsJsonArray("passengers")) {
            JsonObject p = passenger.getAsJsonObject();
            if (incomplete(p)) {
                throw ApiError.badRequest("请补充乘机人" + UserRoutes.text(p, "surname") + "/" + UserRoutes.text(p, "givenname") + "的证件信息");
            }
            ids.add(UserRoutes.text(p, "id"));
        }
        JsonArray insurances = order.getAsJsonArray("insuranceInfo");
        List<String> travel = insured(request.text("insPassId"), ids);
        List<String> accident = insured(request.text("lifeInsPassId"), ids);
        int travelPrice = Integer.parseInt(UserRoutes.text(insurances.get(0).getAsJsonObject(), "sale_price")) * travel.size();
        int accidentPrice = Integer.parseInt(UserRoutes.text(insurances.get(1).getAsJsonObject(), "sale_price")) * accident.size();
        int fares = Integer.parseInt(UserRoutes.text(order, "supplierTotalPrice"));
        int total = fares + travelPrice + accidentPrice;
        order.addProperty("insTravelUsers", String.join(",", travel));
        order.addProperty("insAccidentUsers", String.join(",", accident));
        order.addProperty("insurancePrice", travelPrice);
        order.addProperty("lifeInsurancePrice", accidentPrice);
        order.addProperty("totalPrice", String.valueOf(total));
        order.addProperty("price", (double) total);
        order.addProperty("mobile", mobile);
        order.addProperty("name", name);
        order.addProperty("email", email);
        order.addProperty("countryCode", request.text("countryCode"));
        order.addProperty("orderStatus", STATUS_TO_PAY);
        order.addProperty("status", String.valueOf(STATUS_TO_PAY));
        order.addProperty("countdown", 30 * 60);
        order.add("handleFee", handleFee(total));
        order.addProperty("updateTime", Store.now());
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", UserRoutes.text(order, "id"));
        reply.addProperty("supplierTotalPrice", String.valueOf(fares));
        reply.addProperty("totalPrice", String.valueOf(total));
        return Reply.ok("预订成功", reply);
    }

    /** What each way of paying costs for the amount (HandleFeeBean): no fee here. */
    private static JsonObject handleFee(int amount) {
        JsonObject fees = new JsonObject();
        for (String way : new String[]{"wechat", "alipay", "unionpay"}) {
            JsonObject fee = new JsonObject();
            fee.addProperty("pay_fee", "0");
            fee.addProperty("pay_rate", "0");
            fee.addProperty("pay_amount", String.valueOf(amount));
            fees.add(way, fee);
        }
        return fees;
    }

    private static List<String> insured(String ids, Set<String> passengers) {
        List<String> insured = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (!passengers.contains(id.trim())) {
                throw ApiError.badRequest("投保人不是本订单的乘机人");
            }
            if (!insured.contains(id.trim())) {
                insured.add(id.trim());
            }
        }
        return insured;
    }

    private static boolean incomplete(JsonObject passenger) {
        for (String field : new String[]{"nationality", "cardType", "birthday", "cardNum", "cardExpired"}) {
            if (UserRoutes.text(passenger, field).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject ownOrder(Store store, JsonObject user, String orderId) {
        JsonObject order = store.find("orders", "id", orderId);
        if (order == null || !Orders.FLIGHT.equals(UserRoutes.text(order, "kind"))
                || !UserRoutes.text(user, "id").equals(UserRoutes.text(order, "userId"))) {
            throw ApiError.notFound("订单不存在");
        }
        return order;
    }

    private static JsonObject schedule(Store store, String id) {
        JsonObject schedule = store.find("flightSchedules", "id", id);
        if (schedule == null) {
            throw ApiError.badRequest("航班不存在，请重新搜索");
        }
        return schedule;
    }

    private static boolean flies(JsonObject schedule, Date date, String seatType) {
        long offset = dayOffset(date);
        int first = schedule.get("firstDay").getAsInt();
        int every = Math.max(1, schedule.get("everyDays").getAsInt());
        return offset >= first && offset <= schedule.get("lastDay").getAsInt() && (offset - first) % every == 0 && fare(schedule, seatType) > 0;
    }

    /** The transfer notes of a flight with a change of planes (FlightBean.TransferHintBean). */
    private static JsonObject transferHint(JsonObject flight) {
        JsonObject hint = new JsonObject();
        JsonArray fromVisa = new JsonArray();
        JsonArray retVisa = new JsonArray();
        JsonArray exchange = new JsonArray();
        transfers(flight.getAsJsonArray("fromSegments"), fromVisa, exchange);
        transfers(flight.getAsJsonArray("retSegments"), retVisa, exchange);
        hint.add("fromTransitVisa", fromVisa);
        hint.add("retTransitVisa", retVisa);
        hint.add("exchangeAirPort", exchange);
        hint.add("shortTimeStay", new JsonArray());
        return hint;
    }

    private static void transfers(JsonArray segments, JsonArray visa, JsonArray exchange) {
        for (int i = 1; segments != null && i < segments.size(); i++) {
            JsonObject previous = segments.get(i - 1).getAsJsonObject();
            JsonObject segment = segments.get(i).getAsJsonObject();
            visa.add(new JsonPrimitive("在" + UserRoutes.text(segment, "depCityZh") + "转机，请确认是否需要过境签证"));
            if (!UserRoutes.text(previous, "arrAirport").equals(UserRoutes.text(segment, "depAirport"))) {
                exchange.add(new JsonPrimitive("在" + UserRoutes.text(segment, "depCityZh") + "需从" + UserRoutes.text(previous, "arrAirportZh")
                        + "前往" + UserRoutes.text(segment, "depAirportZh")));
            }
        }
    }

    private static JsonArray insurances(Store store) {
        JsonArray result = new JsonArray();
        for (JsonObject insurance : store.collection("insurances")) {
            result.add(Store.copy(insurance));
        }
        return result;
    }

    private static JsonObject operator(Store store) {
        List<JsonObject> operators = store.collection("flightOperators");
        return operators.isEmpty() ? new JsonObject() : operators.get(0);
    }

    // ---- dates ----

    private static Date day(String yyyyMMdd) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            format.setLenient(false);
            return format.parse(yyyyMMdd);
        } catch (ParseException e) {
            throw ApiError.badRequest("日期格式不正确");
        }
    }

    private static Date date(String yyyyMMdd, String message) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            format.setLenient(false);
            return format.parse(yyyyMMdd);
        } catch (ParseException e) {
            throw ApiError.badRequest(message);
        }
    }

    private static Date time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }

    private static String yyyyMMdd(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date);
    }

    /** Whole days from today to the day (negative before today). */
    private static long dayOffset(Date day) {
        return dayOffsetFrom(new Date(), day);
    }

    private static long dayOffsetFrom(Date from, Date to) {
        Calendar a = midnight(from);
        Calendar b = midnight(to);
        return Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
    }

    private static Calendar midnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String duration(long minutes) {
        return (minutes / 60) + "h" + (minutes % 60) + "m";
    }

    private static JsonObject parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("航班信息不正确");
        }
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
