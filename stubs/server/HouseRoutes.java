// Stand-in for the app's backend: the house paths (rent search, detail, booking, records, houses for sale, branch offices) of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Houses to rent ("rentHouses", each near one school of "houseSchools", typeid 1 a house and 3 an
 * apartment with "rooms"), searched by school, city or keyword and filtered by type, rent type,
 * price, distance, furniture and fees; bookings priced from the house (or room) and the rent time
 * and stored as rent orders; orders recorded by a broker for a client ("handOrders", also listed
 * among the "orderBusiness" records of the find tab); houses for sale ("sellHouses") and their
 * consultations, stored as sell orders; branch offices and appointments.
 */
final class HouseRoutes {

    private HouseRoutes() {
    }

    static void register() {
        StubServer.route("api", "bservice/Api/get/application/91_city_school_search", HouseRoutes::searchCitySchool);
        StubServer.route("account", "Region/searchItemSchool", HouseRoutes::filterRanges);
        StubServer.route("account", "House/houseList", HouseRoutes::houseList);
        StubServer.route("account", "House/houseDetail", HouseRoutes::houseDetail);
        StubServer.route("account", "Order/createOrder", HouseRoutes::bookHouse);
        StubServer.route("account", "House/createRoomOrder", HouseRoutes::bookRoom);
        StubServer.route("account", "HandOrder/checkUser", HouseRoutes::checkClient);
        StubServer.route("account", "HandOrder/makeOrder", HouseRoutes::recordOrder);
        StubServer.route("account", "real/realList", HouseRoutes::sellList);
        StubServer.route("account", "real/realInfo", HouseRoutes::sellDetail);
        StubServer.route("account", "real/addOrder", HouseRoutes::sellConsultation);
        StubServer.route("account", "OrderBusiness/latest", HouseRoutes::latestOrderBusiness);
        StubServer.route("api", "bservice/Api/get/application/91_order_business", HouseRoutes::searchOrderBusiness);
        StubServer.route("api", "bservice/Api/get/application/branch_office", HouseRoutes::branchOffices);
        StubServer.route("api", "bservice/Api/set/application/new_appointment", HouseRoutes::appointment);
    }

    // ---- search ----

    /** Schools and cities whose name (English or Chinese), city or country holds the keyword. */
    static Reply searchCitySchool(Request request, Store store) {
        String key = request.text("searchKey").toLowerCase(Locale.ROOT);
        JsonArray schools = new JsonArray();
        JsonArray cities = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonObject school : store.collection("houseSchools")) {
                if (matches(key, school, "name", "name_zh", "city", "country")) {
                    schools.add(entity(school, "school"));
                }
            }
            for (JsonObject city : store.collection("houseCities")) {
                if (matches(key, city, "name", "name_zh", "country")) {
                    cities.add(entity(city, "city"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("school", schools);
        result.add("city", cities);
        return Reply.ok(result);
    }

    /** The price and distance ranges of the houses near the school, all and by type. */
    static Reply filterRanges(Request request, Store store) {
        JsonObject school = schoolOf(store, request.required("schoolId", "请选择学校"));
        JsonObject result = new JsonObject();
        result.add("all", range(store, school, null));
        result.add("homestay", range(store, school, "1"));
        result.add("apartment", range(store, school, "3"));
        return Reply.ok(result);
    }

    static Reply houseList(Request request, Store store) {
        JsonObject school = schoolOf(store, request.required("schoolId", "请选择学校"));
        String typeId = request.text("typeId");
        String rentType = request.text("rentType");
        double[] price = bounds(request.text("price"));
        double[] distance = bounds(request.text("distance"));
        boolean furniture = "1".equals(request.text("furniture"));
        boolean haveFee = "1".equals(request.text("ishavefee"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : housesNear(store, school)) {
            String type = UserRoutes.text(house, "typeid");
            if (!typeId.isEmpty() && !"0".equals(typeId) && !typeId.equals(type)) {
                continue;
            }
            if ("1".equals(type) && !rentType.isEmpty() && !"0".equals(rentType) && !rentType.equals(UserRoutes.text(house, "renttype"))) {
                continue;
            }
            if (!within(house.get("price").getAsDouble(), price) || !within(Double.parseDouble(UserRoutes.text(house, "distance")), distance)) {
                continue;
            }
            if (furniture && !"1".equals(UserRoutes.text(house, "furniture")) || haveFee && !"1".equals(UserRoutes.text(house, "ishavefee"))) {
                continue;
            }
            found.add(listItem(house, school));
        }
        return Reply.ok(page(found, request));
    }

    static Reply houseDetail(Request request, Store store) {
        JsonObject house = houseOf(store, request.required("hid", "缺少房源"));
        JsonObject school = store.find("houseSchools", "id", request.text("schoolId"));
        if (school == null) {
            school = store.find("houseSchools", "id", UserRoutes.text(house, "schoolId"));
        }
        JsonObject detail = Store.copy(house);
        detail.addProperty("price", priceText(house.get("price").getAsDouble()));
        detail.addProperty("rmb_price", priceText(house.get("rmb_price").getAsDouble()));
        detail.addProperty("schoolid", UserRoutes.text(school, "id"));
        detail.addProperty("schoolname", UserRoutes.text(school, "name"));
        detail.addProperty("chinesename", UserRoutes.text(school, "name_zh"));
        detail.addProperty("englishname", UserRoutes.text(school, "name"));
        detail.addProperty("cityname", UserRoutes.text(school, "city"));
        detail.addProperty("countryname", UserRoutes.text(school, "country"));
        JsonObject near = new JsonObject();
        near.addProperty("id", UserRoutes.text(school, "id"));
        near.addProperty("schoolid", UserRoutes.text(school, "id"));
        near.addProperty("chinesename", UserRoutes.text(school, "name_zh"));
        near.addProperty("englishname", UserRoutes.text(school, "name"));
        near.addProperty("posx", UserRoutes.text(school, "posx"));
        near.addProperty("posy", UserRoutes.text(school, "posy"));
        near.addProperty("distance", UserRoutes.text(house, "distance"));
        JsonArray schools = new JsonArray();
        schools.add(near);
        detail.add("schools", schools);
        JsonObject operator = store.collection("operators").get(0);
        JsonObject broker = new JsonObject();
        broker.addProperty("id", UserRoutes.text(operator, "id"));
        broker.addProperty("name", UserRoutes.text(operator, "displayname"));
        broker.addProperty("email", UserRoutes.text(operator, "email"));
        broker.addProperty("wechat", UserRoutes.text(operator, "wechat"));
        broker.addProperty("overseacontact", UserRoutes.text(operator, "phone"));
        detail.add("broker", broker);
        return Reply.ok(detail);
    }

    // ---- booking ----

    static Reply bookHouse(Request request, Store store) {
        JsonObject house = houseOf(store, request.required("hid", "缺少房源"));
        return book(request, store, house, null);
    }

    static Reply bookRoom(Request request, Store store) {
        JsonObject house = houseOf(store, request.required("hid", "缺少房源"));
        JsonObject room = null;
        if (house.has("rooms")) {
            for (JsonElement element : house.getAsJsonArray("rooms")) {
                if (request.text("roomId").equals(UserRoutes.text(element.getAsJsonObject(), "id"))) {
                    room = element.getAsJsonObject();
                }
            }
        }
        if (room == null) {
            throw ApiError.badRequest("请选择房间");
        }
        return book(request, store, house, room);
    }

    /**
     * The price is the house's (or the room's) price for one lease unit times the rent time; the
     * stay ends that many weeks or months after the start date.
     */
    private static Reply book(Request request, Store store, JsonObject house, JsonObject room) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String name = request.required("name", "请输入姓名");
        String phone = request.required("phone", "请输入手机号");
        String fromDate = date(request.required("fromDate", "请选择入住时间"));
        int units = count(request.required("rentTime", "请输入租期"));
        double unitPrice = room != null ? Double.parseDouble(UserRoutes.text(room, "amount")) : house.get("price").getAsDouble();
        double amount = unitPrice * units;
        JsonObject school = store.find("houseSchools", "id", request.text("schoolId"));
        if (school == null) {
            school = store.find("houseSchools", "id", UserRoutes.text(house, "schoolId"));
        }
        boolean weekly = "周".equals(UserRoutes.text(house, "unit"));

        JsonObject fields = new JsonObject();
        fields.addProperty("hid", UserRoutes.text(house, "id"));
        fields.addProperty("housename", UserRoutes.text(house, "title"));
        fields.addProperty("roomtitle", room != null ? UserRoutes.text(room, "title") : UserRoutes.text(house, "title"));
        fields.addProperty("roomtype", room != null ? UserRoutes.text(room, "roomtype") : UserRoutes.text(house, "housetype"));
        fields.addProperty("room_order_id", room != null ? UserRoutes.text(room, "id") : "");
        fields.addProperty("address", UserRoutes.text(house, "address"));
        fields.addProperty("posx", UserRoutes.text(house, "posx"));
        fields.addProperty("posy", UserRoutes.text(house, "posy"));
        fields.addProperty("distance", UserRoutes.text(house, "distance"));
        fields.addProperty("school_id", UserRoutes.text(school, "id"));
        fields.addProperty("school_en", UserRoutes.text(school, "name"));
        fields.addProperty("school", UserRoutes.text(school, "name_zh"));
        fields.addProperty("city_en", UserRoutes.text(school, "city"));
        fields.addProperty("name", name);
        fields.addProperty("phonenumber", phone);
        fields.addProperty("countrycode", request.text("countryCode"));
        fields.addProperty("email", request.text("email"));
        fields.addProperty("wechat", request.text("wechat"));
        fields.addProperty("fromdate", fromDate + " 00:00:00");
        fields.addProperty("todate", plus(fromDate, weekly ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, units) + " 00:00:00");
        fields.addProperty("rent_time", String.valueOf(units));
        fields.addProperty("lease_unit", UserRoutes.text(house, "unit"));
        fields.addProperty("unit", UserRoutes.text(house, "unit"));
        fields.addProperty("sign", UserRoutes.text(house, "sign"));
        fields.addProperty("budget", request.text("budget"));
        fields.addProperty("stayDemand", request.text("stayDemand"));
        fields.addProperty("notes", request.text("notes"));
        fields.add("imgUrl", strings(request.params("imgUrl")));
        fields.addProperty("amount", amount);
        fields.addProperty("deposit", UserRoutes.text(house, "sign") + priceText(unitPrice));
        fields.addProperty("curfeetype", UserRoutes.text(house, "sign"));
        JsonObject operator = store.collection("operators").get(0);
        fields.addProperty("advisor", UserRoutes.text(operator, "displayname"));
        fields.addProperty("advisorPhoneNumber", UserRoutes.text(operator, "phone"));
        JsonObject order = Orders.create(store, user, Orders.RENT, amount, fields);

        JsonObject result = new JsonObject();
        result.addProperty("orderId", UserRoutes.text(order, "id"));
        result.addProperty("orderType", 2);
        result.addProperty("payid", UserRoutes.text(order, "orderNo"));
        result.addProperty("amount", amount);
        result.addProperty("currency_amount", amount);
        result.addProperty("currency_price", unitPrice);
        result.addProperty("currency_sign", UserRoutes.text(house, "sign"));
        result.addProperty("currency_fee", 0);
        result.add("operatorUser", Store.copy(operator));
        return Reply.ok("预订已提交", result);
    }

    // ---- an order recorded for a client ----

    /** A client is known by phone or WeChat id; a WeChat id already recorded for another phone is refused. */
    static Reply checkClient(Request request, Store store) {
        UserRoutes.signedInUser(request, store);
        String mobile = request.required("mobile", "请输入客户手机号");
        String wechat = request.required("wechat", "请输入客户微信号");
        for (JsonObject record : store.collection("handOrders")) {
            if (wechat.equals(UserRoutes.text(record, "wechat")) && !Store.phoneKey(mobile).equals(Store.phoneKey(UserRoutes.text(record, "mobile")))) {
                throw ApiError.badRequest("您录入的微信号已存在");
            }
        }
        return Reply.ok("客户可录单", null);
    }

    static Reply recordOrder(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String name = request.required("userName", "请输入客户姓名");
        JsonObject school = store.find("houseSchools", "id", request.required("schoolId", "请选择学校"));
        if (school == null) {
            throw ApiError.badRequest("学校不存在");
        }
        String fromDate = date(request.required("fromDate", "请选择入住时间"));
        String houseType = request.required("houseType", "请选择租房类型");
        String mobile = request.required("mobile", "请输入客户手机号");
        String wechat = request.required("wechat", "请输入客户微信号");
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("handOrders"));
        record.addProperty("recorderId", UserRoutes.text(user, "id"));
        record.addProperty("userName", name);
        record.addProperty("schoolId", UserRoutes.text(school, "id"));
        record.addProperty("email", request.text("email"));
        record.addProperty("fromDate", fromDate);
        record.addProperty("houseType", houseType);
        record.addProperty("budget", request.text("budget"));
        record.addProperty("leaseUnit", request.text("leaseUnit"));
        record.addProperty("note", request.text("note"));
        record.addProperty("mobile", mobile);
        record.addProperty("wechat", wechat);
        record.addProperty("countryCode", request.text("countryCode"));
        record.addProperty("createTime", Store.now());
        store.collection("handOrders").add(record);

        JsonObject business = new JsonObject();
        business.addProperty("username", name);
        business.addProperty("sex", "3");
        business.addProperty("rent", request.text("budget"));
        business.addProperty("lease_unit", request.text("leaseUnit"));
        // the find tab's row reads the type's name (RentRecordSingleActivity sends "2", "4" or "1"),
        // the school's currency and a stay's end: a year from the start, as the recorded form names none
        List<JsonObject> near = housesNear(store, school);
        business.addProperty("sign", near.isEmpty() ? "" : UserRoutes.text(near.get(0), "sign"));
        business.addProperty("house_layout", "2".equals(houseType) ? "学生公寓" : "4".equals(houseType) ? "个人House" : "1".equals(houseType) ? "寄宿家庭" : houseType);
        business.addProperty("checkin_date", fromDate);
        business.addProperty("checkout_date", plus(plus(fromDate, Calendar.YEAR, 1), Calendar.DATE, -1));
        business.addProperty("order_date", Store.now().substring(0, 10));
        business.addProperty("house_id", "");
        business.addProperty("city_id", UserRoutes.text(school, "cityId"));
        business.addProperty("city_name", UserRoutes.text(school, "city"));
        business.addProperty("school_name", UserRoutes.text(school, "name"));
        business.addProperty("uhouzz_school_id", UserRoutes.text(school, "id"));
        business.addProperty("flight_school_id", UserRoutes.text(school, "id"));
        store.collection("orderBusiness").add(0, business);

        JsonObject operator = store.collection("operators").get(0);
        JsonObject result = new JsonObject();
        result.addProperty("displayname", UserRoutes.text(operator, "displayname"));
        result.addProperty("phone", UserRoutes.text(operator, "phone"));
        result.addProperty("wechat", UserRoutes.text(operator, "wechat"));
        return Reply.ok("录单成功", result);
    }

    // ---- houses for sale ----

    /** The screens show a house's price as "¥<price>万起 RMB总价": its RMB price in units of ten thousand. */
    private static long tenThousandYuan(JsonObject house) {
        return Math.round(house.get("rmb_price").getAsDouble() / 10000);
    }

    static Reply sellList(Request request, Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject house : store.collection("sellHouses")) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "hid", "title", "thumburl", "sku", "real_income", "real_rose"}) {
                item.addProperty(field, UserRoutes.text(house, field));
            }
            item.addProperty("price", tenThousandYuan(house));
            list.add(item);
        }
        return Reply.ok(page(list, request));
    }

    static Reply sellDetail(Request request, Store store) {
        JsonObject detail = Store.copy(sellHouseOf(store, request.required("id", "缺少房源")));
        detail.addProperty("price", String.valueOf(tenThousandYuan(detail)));
        detail.addProperty("agent_avatar", UserRoutes.text(detail, "adviser_avatar"));
        detail.addProperty("agent_description", UserRoutes.text(detail, "adviser_name"));
        return Reply.ok(detail);
    }

    /** A consultation on a house for sale, stored as the user's sell order; the adviser answers it. */
    static Reply sellConsultation(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject house = sellHouseOf(store, request.required("id", "缺少房源"));
        String name = request.required("uname", "请输入姓名");
        String tel = request.required("order_tel", "请输入手机号");
        JsonObject fields = new JsonObject();
        for (String field : new String[]{"hid", "sku", "title", "address", "posx", "posy", "adviser_name", "adviser_tel", "adviser_wechat"}) {
            fields.addProperty(field, UserRoutes.text(house, field));
        }
        fields.addProperty("sellId", UserRoutes.text(house, "id"));
        fields.addProperty("house_type_id", request.text("house_type_id"));
        fields.add("headimglist", house.get("headimglist"));
        fields.addProperty("build_type", UserRoutes.text(house, "houseType"));
        fields.addProperty("deposit", UserRoutes.text(house, "down_payments"));
        fields.addProperty("money_type", UserRoutes.text(house, "sign"));
        fields.addProperty("uname", name);
        fields.addProperty("order_tel", tel);
        fields.addProperty("country_code", request.text("country_code"));
        fields.addProperty("wechat", request.text("wechat"));
        fields.addProperty("remarks", request.text("remarks"));
        fields.addProperty("create_time", Store.now());
        JsonObject order = Orders.create(store, user, Orders.SELL, house.get("down_payments").getAsDouble(), fields);
        order.addProperty("order_id", UserRoutes.text(order, "orderNo"));

        JsonObject result = new JsonObject();
        result.addProperty("id", Integer.parseInt(UserRoutes.text(order, "id")));
        result.addProperty("order_id", UserRoutes.text(order, "orderNo"));
        result.addProperty("name", UserRoutes.text(house, "adviser_name"));
        result.addProperty("tel", UserRoutes.text(house, "adviser_tel"));
        result.addProperty("url", UserRoutes.text(house, "adviser_avatar"));
        return Reply.ok("咨询已提交", result);
    }

    // ---- order business (the find tab) ----

    static Reply latestOrderBusiness(Request request, Store store) {
        List<JsonObject> found = orderBusiness(store, request.text("searchType"), request.text("searchKey"), request.text("searchKey2"));
        return Reply.ok(found.subList(0, Math.min(10, found.size())));
    }

    static Reply searchOrderBusiness(Request request, Store store) {
        return Reply.ok(page(orderBusiness(store, request.text("searchType"), request.text("searchKey"), request.text("searchKey2")), request));
    }

    /** No type lists all; "city" the records of the city; "school" those of either school id. */
    private static List<JsonObject> orderBusiness(Store store, String type, String key, String key2) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.collection("orderBusiness")) {
            boolean match;
            if ("city".equals(type)) {
                match = key.equals(UserRoutes.text(record, "city_id"));
            } else if ("school".equals(type)) {
                String school = UserRoutes.text(record, "uhouzz_school_id");
                match = !school.isEmpty() && (school.equals(key) || school.equals(key2));
            } else {
                match = true;
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    // ---- branch offices ----

    static Reply branchOffices(Request request, Store store) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject office : store.collection("branchOffices")) {
            if ("1".equals(UserRoutes.text(office, "status"))) {
                open.add(office);
            }
        }
        return Reply.ok(open);
    }

    static Reply appointment(Request request, Store store) {
        String name = request.required("userName", "请输入姓名");
        String phone = request.required("phoneNumber", "请输入手机号");
        String address = request.required("office_address", "请选择分公司");
        String time = request.required("appointment_time", "请选择预约时间");
        JsonObject office = store.find("branchOffices", "office_address", address);
        if (office == null || !"1".equals(UserRoutes.text(office, "status"))) {
            throw ApiError.badRequest("该分公司暂不接受预约");
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", store.nextId("appointments"));
        appointment.addProperty("officeId", UserRoutes.text(office, "id"));
        appointment.addProperty("userName", name);
        appointment.addProperty("phoneNumber", phone);
        appointment.addProperty("countryCode", request.text("countryCode"));
        appointment.addProperty("email", request.text("email"));
        appointment.addProperty("city", UserRoutes.text(office, "city"));
        appointment.addProperty("office_address", address);
        appointment.addProperty("appointment_time", time);
        appointment.addProperty("createTime", Store.now());
        store.collection("appointments").add(appointment);
        return Reply.ok("预约成功", null);
    }

    // ---- helpers ----

    private static boolean matches(String key, JsonObject record, String... fields) {
        for (String field : fields) {
            if (UserRoutes.text(record, field).toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject entity(JsonObject record, String type) {
        JsonObject entity = new JsonObject();
        entity.addProperty("id", UserRoutes.text(record, "id"));
        entity.addProperty("name", UserRoutes.text(record, "name"));
        entity.addProperty("country", UserRoutes.text(record, "country"));
        entity.addProperty("type", type);
        return entity;
    }

    private static JsonObject schoolOf(Store store, String id) {
        JsonObject school = store.find("houseSchools", "id", id);
        if (school == null) {
            throw ApiError.notFound("学校不存在");
        }
        return school;
    }

    private static JsonObject houseOf(Store store, String id) {
        JsonObject house = store.find("rentHouses", "id", id);
        if (house == null) {
            throw ApiError.notFound("房源不存在");
        }
        return house;
    }

    private static JsonObject sellHouseOf(Store store, String id) {
        JsonObject house = store.find("sellHouses", "id", id);
        if (house == null) {
            throw ApiError.notFound("房源不存在");
        }
        return house;
    }

    private static List<JsonObject> housesNear(Store store, JsonObject school) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonObject house : store.collection("rentHouses")) {
            if (UserRoutes.text(school, "id").equals(UserRoutes.text(house, "schoolId"))) {
                houses.add(house);
            }
        }
        return houses;
    }

    private static JsonObject range(Store store, JsonObject school, String typeId) {
        int maxPrice = 0;
        int maxDistance = 0;
        String sign = null;
        for (JsonObject house : housesNear(store, school)) {
            if (typeId == null || typeId.equals(UserRoutes.text(house, "typeid"))) {
                maxPrice = Math.max(maxPrice, (int) Math.ceil(house.get("price").getAsDouble()));
                maxDistance = Math.max(maxDistance, (int) Math.ceil(Double.parseDouble(UserRoutes.text(house, "distance"))));
                sign = UserRoutes.text(house, "sign");
            }
        }
        JsonObject range = new JsonObject();
        range.addProperty("sign", sign);
        range.addProperty("maxprice", maxPrice);
        range.addProperty("maxdistance", maxDistance);
        range.addProperty("hid", "");
        return range;
    }

    private static JsonObject listItem(JsonObject house, JsonObject school) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"sku", "unit", "title", "address", "typeid", "distance", "sign"}) {
            item.addProperty(field, UserRoutes.text(house, field));
        }
        item.addProperty("hid", UserRoutes.text(house, "id"));
        item.addProperty("price", priceText(house.get("price").getAsDouble()));
        JsonArray images = house.has("headimglist") ? house.getAsJsonArray("headimglist") : new JsonArray();
        item.addProperty("thumburl", images.size() > 0 ? images.get(0).getAsString() : "");
        item.add("headimglist", images);
        item.addProperty("schoolname", UserRoutes.text(school, "name"));
        return item;
    }

    /** "min,max" as sent by the filter; a missing or unreadable part leaves that side open. */
    private static double[] bounds(String text) {
        double[] bounds = {Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
        String[] parts = text.split(",");
        for (int i = 0; i < Math.min(2, parts.length); i++) {
            try {
                bounds[i] = Double.parseDouble(parts[i].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return bounds;
    }

    private static boolean within(double value, double[] bounds) {
        return value >= bounds[0] && value <= bounds[1];
    }

    private static JsonArray page(List<JsonObject> records, Request request) {
        int cursor = number(request.text("cursor"), 0);
        int size = number(request.text("pageSize"), 20);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, cursor); i < records.size() && i < cursor + size; i++) {
            page.add(records.get(i));
        }
        return page;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int count(String text) {
        int units = number(text, 0);
        if (units <= 0) {
            throw ApiError.badRequest("租期须为正整数");
        }
        return units;
    }

    /** The app sends dates unpadded ("2024-3-5"); the store keeps them as yyyy-MM-dd. */
    private static String date(String text) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(in.parse(text));
        } catch (ParseException e) {
            throw ApiError.badRequest("入住时间格式不正确");
        }
    }

    private static String plus(String date, int field, int amount) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(field, amount);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String priceText(double price) {
        return price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
