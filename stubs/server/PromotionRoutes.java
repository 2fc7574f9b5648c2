// Stand-in for the app's backend: the partner programme paths (apply, income, transactions, customers, withdrawals) of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrofen.network.ApiEndpoints;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Partner applications live in "spokens" (one a user: cust_id, sp_status "0" under review, "1"
 * partner, "2" refused, the split ratios in percent and the share links). A partner's customers are
 * the records of "spokenCustomers" (spId, phone, countrycode, updatetime): registered when a user
 * has that phone. The customers' orders are the "orders" of those users; a paid order earns the
 * partner its split of the order (of the added price for a flight order with one, else of the
 * price). Withdrawal accounts live in "withdrawCards", withdrawals in "withdrawals"; a withdrawal
 * takes its amount from the paid orders oldest first and keeps that share, so the available income
 * is the earnings less the withdrawals that were not refused.
 */
final class PromotionRoutes {
    static final String CARD_CODE = "withdrawAccount";

    static final String REVIEWING = "0";
    static final String PARTNER = "1";
    static final String REFUSED = "2";

    /** Order states that count as paid; "unpaid" is Orders.UNPAID, anything else (cancelled, refunded) neither. */
    private static final List<String> PAID_STATES = Arrays.asList("paid", "ticketed", "finished", "completed", "done", "confirmed");

    /** The app's order_src_type of each order kind. */
    private static final String[][] SRC_TYPES = {
            {Orders.RENT, "1"}, {Orders.FLIGHT, "2"}, {Orders.TRANSPORT, "3"}, {Orders.SELL, "4"}};

    /** A flight order waiting for the partner's added price (the app's orderStatus 13). */
    static final int WAIT_ADD_PRICE = 13;

    private PromotionRoutes() {
    }

    static void register() {
        StubServer.route("account", "wechatapp/spokenFlight/mySpoken", PromotionRoutes::mySpoken);
        StubServer.route("account", "wechatapp/spokenFlight/applySpoken", PromotionRoutes::applySpoken);
        StubServer.route("account", "spokenFlight/spokenOrderList", PromotionRoutes::spokenOrderList);
        StubServer.route("account", "spokenFlight/registerCustomer", PromotionRoutes::registerCustomer);
        StubServer.route("api", "bservice/Spoken/customerSearch", PromotionRoutes::customerSearch);
        StubServer.route("account", "wallet/sendVerifyCode", PromotionRoutes::sendVerifyCode);
        StubServer.route("account", "wallet/addCapitalCard", PromotionRoutes::addCapitalCard);
        StubServer.route("account", "wallet/myCard", PromotionRoutes::myCards);
        StubServer.route("account", "spokenFlight/applyWithdraw", PromotionRoutes::applyWithdraw);
        StubServer.route("account", "spokenFlight/withdrawRecord", PromotionRoutes::withdrawRecord);
        StubServer.route("account", "spokenFlight/withdrawOrderList", PromotionRoutes::withdrawOrderList);
        StubServer.route("flight", "AirTicket/flight/addFlightPrice", PromotionRoutes::addFlightPrice);
    }

    // ---- the application ----

    /** The user's application with its share links, or no info when the user has not applied. */
    static Reply mySpoken(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject spoken = spokenOf(store, user);
        JsonObject result = new JsonObject();
        result.addProperty("totalAmount", spoken != null && PARTNER.equals(UserRoutes.text(spoken, "sp_status"))
                ? money(earned(store, spoken)) : "0");
        result.add("info", spoken == null ? null : infoOf(spoken));
        return Reply.ok(result);
    }

    static Reply applySpoken(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String email = request.required("sp_email", "请输入邮箱");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.badRequest("邮箱格式不正确");
        }
        JsonObject spoken = spokenOf(store, user);
        if (spoken != null && PARTNER.equals(UserRoutes.text(spoken, "sp_status"))) {
            throw ApiError.badRequest("您已是合作伙伴");
        }
        if (spoken != null && REVIEWING.equals(UserRoutes.text(spoken, "sp_status"))) {
            throw ApiError.badRequest("您的申请正在审核中，请勿重复提交");
        }
        String recommender = request.text("sp_recommender");
        if (spoken == null) {
            spoken = new JsonObject();
            spoken.addProperty("id", store.nextId("spokens"));
            spoken.addProperty("cust_id", UserRoutes.text(user, "id"));
            spoken.addProperty("createtime", Store.now());
            store.collection("spokens").add(spoken);
        }
        spoken.addProperty("sp_username", UserRoutes.text(user, "username"));
        spoken.addProperty("sp_phone", UserRoutes.text(user, "phone"));
        spoken.addProperty("sp_countrycode", UserRoutes.text(user, "countrycode"));
        spoken.addProperty("sp_email", email);
        spoken.addProperty("sp_busscard_url", request.text("sp_busscard_url"));
        spoken.addProperty("recommend", recommender);
        spoken.addProperty("sp_remark", request.text("sp_remark"));
        spoken.addProperty("sp_status", REVIEWING);
        spoken.addProperty("sp_reason", "");
        spoken.addProperty("updatetime", Store.now());
        return Reply.ok("申请已提交，请等待审核", null);
    }

    // ---- income ----

    /** type "0" the unpaid orders, "1" the paid ones, "2" all, each with the partner's totals. */
    static Reply spokenOrderList(Request request, Store store) {
        JsonObject spoken = partnerOf(request, store);
        String type = request.text("type");
        List<JsonObject> selected = new ArrayList<>();
        int paid = 0;
        int unpaid = 0;
        for (JsonObject order : customerOrders(store, spoken)) {
            boolean isPaid = isPaid(order);
            boolean isUnpaid = Orders.UNPAID.equals(UserRoutes.text(order, "state"));
            paid += isPaid ? 1 : 0;
            unpaid += isUnpaid ? 1 : 0;
            if ("2".equals(type) || ("1".equals(type) && isPaid) || ("0".equals(type) && isUnpaid)) {
                selected.add(order);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject order : page(selected, request)) {
            page.add(entryOf(store, spoken, order));
        }
        JsonObject result = totals(store, spoken);
        result.addProperty("paidCount", String.valueOf(paid));
        result.addProperty("unpaidCount", String.valueOf(unpaid));
        if ("1".equals(type)) {
            JsonObject paied = new JsonObject();
            paied.addProperty("totalNum", String.valueOf(selected.size()));
            paied.add("list", page);
            result.add("paied", paied);
        } else if ("0".equals(type)) {
            result.add("unpaied", page);
        } else {
            result.add("list", page);
        }
        return Reply.ok(result);
    }

    /** The partner's customers: type "1" those registered, "0" those not yet. */
    static Reply registerCustomer(Request request, Store store) {
        JsonObject spoken = partnerOf(request, store);
        boolean registered = !"0".equals(request.text("type"));
        List<JsonObject> selected = new ArrayList<>();
        int regCnt = 0;
        int unRegCnt = 0;
        for (JsonObject customer : customersOf(store, spoken)) {
            boolean isRegistered = UserRoutes.userByPhone(store, UserRoutes.text(customer, "phone")) != null;
            regCnt += isRegistered ? 1 : 0;
            unRegCnt += isRegistered ? 0 : 1;
            if (isRegistered == registered) {
                selected.add(customer);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject customer : page(selected, request)) {
            JsonObject item = customerItem(store, customer);
            item.addProperty("status", registered ? 1 : 0);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("regCnt", String.valueOf(regCnt));
        result.addProperty("unRegCnt", String.valueOf(unRegCnt));
        result.add("list", list);
        return Reply.ok(result);
    }

    /** The partner's customers whose phone holds the key, and their orders that mention it. */
    static Reply customerSearch(Request request, Store store) {
        JsonObject spoken = partnerOf(request, store);
        String key = request.required("searchKey", "请输入搜索内容").toLowerCase(Locale.ROOT);
        JsonArray customers = new JsonArray();
        for (JsonObject customer : customersOf(store, spoken)) {
            if (UserRoutes.text(customer, "phone").contains(key)) {
                JsonObject item = customerItem(store, customer);
                item.addProperty("status", UserRoutes.userByPhone(store, UserRoutes.text(customer, "phone")) != null ? "1" : "0");
                customers.add(item);
            }
        }
        JsonArray orders = new JsonArray();
        for (JsonObject order : customerOrders(store, spoken)) {
            JsonObject entry = entryOf(store, spoken, order);
            String text = (UserRoutes.text(entry, "phonenumber") + " " + UserRoutes.text(entry, "username") + " "
                    + UserRoutes.text(entry, "des") + " " + UserRoutes.text(order, "orderNo")).toLowerCase(Locale.ROOT);
            if (text.contains(key)) {
                orders.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add("customerList", customers);
        result.add("spokenList", orders);
        return Reply.ok(result);
    }

    // ---- withdrawal accounts ----

    static Reply sendVerifyCode(Request request, Store store) {
        UserRoutes.signedInUser(request, store);
        String phone = request.required("phoneNumber", "请输入手机号");
        if (Store.phoneKey(phone).length() < 5) {
            throw ApiError.badRequest("手机号格式不正确");
        }
        store.issueCode(CARD_CODE, phone);
        return Reply.ok("验证码已发送", null);
    }

    /** type "1" a bank card (cardNo, name, bankName), "2" an Alipay account (cardNo); the code confirms the phone. */
    static Reply addCapitalCard(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String type = request.text("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw ApiError.badRequest("提现方式不正确");
        }
        String cardNo = request.required("cardNo", "1".equals(type) ? "请输入银行卡号" : "请输入支付宝账号").replace(" ", "");
        String name = request.text("name");
        String bankName = request.text("bankName");
        if ("1".equals(type)) {
            if (name.isEmpty()) {
                throw ApiError.badRequest("请输入收款人姓名");
            }
            if (bankName.isEmpty()) {
                throw ApiError.badRequest("请选择开户行");
            }
            if (!cardNo.matches("[0-9]{10,19}")) {
                throw ApiError.badRequest("银行卡号不正确");
            }
        }
        String phone = request.required("phoneNumber", "请输入手机号");
        String code = request.required("code", "请输入验证码");
        if (!store.checkCode(CARD_CODE, phone, code)) {
            throw ApiError.badRequest("验证码错误");
        }
        String userId = UserRoutes.text(user, "id");
        for (JsonObject card : store.collection("withdrawCards")) {
            if (userId.equals(UserRoutes.text(card, "userId")) && type.equals(UserRoutes.text(card, "withdrawtype"))
                    && cardNo.equals(UserRoutes.text(card, "cardno"))) {
                throw ApiError.badRequest("该提现账户已添加");
            }
        }
        store.useCode(CARD_CODE, phone);
        JsonObject card = new JsonObject();
        card.addProperty("id", store.nextId("withdrawCards"));
        card.addProperty("userId", userId);
        card.addProperty("withdrawtype", type);
        card.addProperty("bankname", "1".equals(type) ? bankName : "支付宝");
        card.addProperty("cardno", cardNo);
        card.addProperty("name", name);
        card.addProperty("phonenumber", Store.phoneKey(phone));
        card.addProperty("createtime", Store.now());
        store.collection("withdrawCards").add(card);
        return Reply.ok("添加成功", null);
    }

    static Reply myCards(Request request, Store store) {
        String userId = UserRoutes.text(UserRoutes.signedInUser(request, store), "id");
        JsonArray cards = new JsonArray();
        for (JsonObject card : store.collection("withdrawCards")) {
            if (userId.equals(UserRoutes.text(card, "userId"))) {
                JsonObject bean = Store.copy(card);
                bean.remove("userId");
                bean.remove("name");
                cards.add(bean);
            }
        }
        return Reply.ok(cards);
    }

    // ---- withdrawals ----

    /** Withdraws the amount to one of the user's accounts, confirmed with the login password (MD5). */
    static Reply applyWithdraw(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject spoken = partnerOf(request, store);
        String userId = UserRoutes.text(user, "id");
        JsonObject card = store.find("withdrawCards", "id", request.required("cardId", "请选择提现账户"));
        if (card == null || !userId.equals(UserRoutes.text(card, "userId"))) {
            throw ApiError.badRequest("提现账户不存在");
        }
        String password = request.required("password", "请输入登录密码");
        if (!password.equalsIgnoreCase(UserRoutes.text(user, "password"))) {
            throw ApiError.badRequest("登录密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.required("amount", "请输入提现金额")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("提现金额不正确");
        }
        if (amount.signum() <= 0) {
            throw ApiError.badRequest("提现金额不正确");
        }
        if (amount.compareTo(available(store, spoken)) > 0) {
            throw ApiError.badRequest("提现金额不能大于可提现金额");
        }
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("withdraw_id", store.nextId("withdrawals"));
        withdrawal.addProperty("id", UserRoutes.text(withdrawal, "withdraw_id"));
        withdrawal.addProperty("cust_id", userId);
        withdrawal.addProperty("price", money(amount));
        withdrawal.addProperty("status", "1");
        withdrawal.addProperty("updatetime", Store.now());
        withdrawal.addProperty("withdrawtype", UserRoutes.text(card, "withdrawtype"));
        withdrawal.addProperty("cardId", UserRoutes.text(card, "id"));
        withdrawal.add("orders", allocate(store, spoken, amount));
        store.collection("withdrawals").add(withdrawal);
        return Reply.ok("提现申请已提交", null);
    }

    static Reply withdrawRecord(Request request, Store store) {
        String userId = UserRoutes.text(UserRoutes.signedInUser(request, store), "id");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject withdrawal : store.collection("withdrawals")) {
            if (userId.equals(UserRoutes.text(withdrawal, "cust_id"))) {
                own.add(withdrawal);
            }
        }
        own.sort(Comparator.comparing((JsonObject w) -> Long.parseLong(UserRoutes.text(w, "withdraw_id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject withdrawal : page(own, request)) {
            JsonObject item = Store.copy(withdrawal);
            item.remove("orders");
            item.remove("cardId");
            item.remove("id");
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Reply.ok(result);
    }

    /** The orders whose income the withdrawal paid out, each with the amount taken from it. */
    static Reply withdrawOrderList(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject spoken = partnerOf(request, store);
        JsonObject withdrawal = store.find("withdrawals", "withdraw_id", request.required("withdrawId", "缺少提现记录"));
        if (withdrawal == null || !UserRoutes.text(user, "id").equals(UserRoutes.text(withdrawal, "cust_id"))) {
            throw ApiError.notFound("提现记录不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : withdrawal.getAsJsonArray("orders")) {
            JsonObject share = element.getAsJsonObject();
            JsonObject order = store.find("orders", "id", UserRoutes.text(share, "orderId"));
            if (order == null) {
                continue;
            }
            JsonObject entry = entryOf(store, spoken, order);
            entry.addProperty("last_withdraw_amount", UserRoutes.text(entry, "amount"));
            entry.addProperty("amount", UserRoutes.text(share, "amount"));
            entry.addProperty("deal_status", UserRoutes.text(withdrawal, "status"));
            entry.addProperty("houseWithdrawRate", ratioOf(spoken, UserRoutes.text(order, "kind")).intValue());
            list.add(entry);
        }
        return Reply.ok(list);
    }

    // ---- add price ----

    /** Adds the partner's price to a customer's flight order that waits for it; the order then waits for payment. */
    static Reply addFlightPrice(Request request, Store store) {
        JsonObject spoken = partnerOf(request, store);
        JsonObject order = store.find("orders", "id", request.required("orderId", "缺少订单号"));
        if (order == null || !Orders.FLIGHT.equals(UserRoutes.text(order, "kind")) || !customerOrders(store, spoken).contains(order)) {
            throw ApiError.notFound("订单不存在");
        }
        if (!order.has("orderStatus") || order.get("orderStatus").getAsInt() != WAIT_ADD_PRICE) {
            throw ApiError.badRequest("非待加价状态");
        }
        BigDecimal addPrice;
        try {
            addPrice = new BigDecimal(request.required("addPrice", "请输入加价金额")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("加价金额不正确");
        }
        if (addPrice.signum() <= 0) {
            throw ApiError.badRequest("加价金额不正确");
        }
        BigDecimal price = decimal(UserRoutes.text(order, "price")).add(addPrice);
        order.addProperty("addPrice", money(addPrice));
        order.addProperty("inviterAddPrice", money(addPrice));
        order.addProperty("price", price.doubleValue());
        order.addProperty("totalPrice", money(price));
        order.addProperty("orderStatus", 12);
        order.addProperty("updateTime", Store.now());
        return Reply.ok("加价成功", null);
    }

    // ---- helpers ----

    static JsonObject spokenOf(Store store, JsonObject user) {
        return store.find("spokens", "cust_id", UserRoutes.text(user, "id"));
    }

    /** The signed-in user's partner record; refused for a user who is not a partner. */
    static JsonObject partnerOf(Request request, Store store) {
        JsonObject spoken = spokenOf(store, UserRoutes.signedInUser(request, store));
        if (spoken == null || !PARTNER.equals(UserRoutes.text(spoken, "sp_status"))) {
            throw ApiError.badRequest("您还不是合作伙伴");
        }
        return spoken;
    }

    private static JsonObject infoOf(JsonObject spoken) {
        JsonObject info = Store.copy(spoken);
        String host = UserRoutes.text(spoken, "sp_host");
        if (PARTNER.equals(UserRoutes.text(spoken, "sp_status")) && !host.isEmpty()) {
            String base = ApiEndpoints.serverUrl() + "webapp/";
            info.addProperty("sp_url", base + "index?sp=" + host);
            info.addProperty("sp_long_url", base + "index?sp=" + host);
            info.addProperty("sp_short_url", base + "s/" + host);
            info.addProperty("sp_rent_long_url", base + "raiders?part=2&sp=" + host);
            info.addProperty("sp_car_long_url", base + "raiders?part=3&sp=" + host);
            info.addProperty("sp_host_ok", "1");
        }
        return info;
    }

    static List<JsonObject> customersOf(Store store, JsonObject spoken) {
        String spId = UserRoutes.text(spoken, "cust_id");
        List<JsonObject> customers = new ArrayList<>();
        for (JsonObject customer : store.collection("spokenCustomers")) {
            if (spId.equals(UserRoutes.text(customer, "spId"))) {
                customers.add(customer);
            }
        }
        customers.sort(Comparator.comparing((JsonObject c) -> UserRoutes.text(c, "updatetime")).reversed());
        return customers;
    }

    /** The orders of the partner's registered customers, newest first. */
    static List<JsonObject> customerOrders(Store store, JsonObject spoken) {
        List<String> userIds = new ArrayList<>();
        for (JsonObject customer : customersOf(store, spoken)) {
            JsonObject user = UserRoutes.userByPhone(store, UserRoutes.text(customer, "phone"));
            if (user != null) {
                userIds.add(UserRoutes.text(user, "id"));
            }
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.collection("orders")) {
            if (userIds.contains(UserRoutes.text(order, "userId"))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing(PromotionRoutes::timeOf).reversed());
        return orders;
    }

    private static String timeOf(JsonObject order) {
        String time = UserRoutes.text(order, "updateTime");
        return time.isEmpty() ? UserRoutes.text(order, "createTime") : time;
    }

    static boolean isPaid(JsonObject order) {
        return PAID_STATES.contains(UserRoutes.text(order, "state"));
    }

    private static String srcType(String kind) {
        for (String[] pair : SRC_TYPES) {
            if (pair[0].equals(kind)) {
                return pair[1];
            }
        }
        return "4";
    }

    /** The partner's split of an order kind, in percent. */
    static BigDecimal ratioOf(JsonObject spoken, String kind) {
        String field = Orders.FLIGHT.equals(kind) ? "sp_flight_splitratio"
                : Orders.TRANSPORT.equals(kind) ? "sp_car_splitratio" : "sp_house_rebate";
        return decimal(UserRoutes.text(spoken, field));
    }

    /** What the order earns: the added price of a flight order that has one, else the price. */
    private static BigDecimal baseOf(JsonObject order) {
        BigDecimal added = decimal(UserRoutes.text(order, "addPrice"));
        return Orders.FLIGHT.equals(UserRoutes.text(order, "kind")) && added.signum() > 0
                ? added : decimal(UserRoutes.text(order, "price"));
    }

    static BigDecimal commission(JsonObject spoken, JsonObject order) {
        return baseOf(order).multiply(ratioOf(spoken, UserRoutes.text(order, "kind")))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    static BigDecimal earned(Store store, JsonObject spoken) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : customerOrders(store, spoken)) {
            if (isPaid(order)) {
                total = total.add(commission(spoken, order));
            }
        }
        return total;
    }

    /** The withdrawals of the partner that were not refused. */
    private static List<JsonObject> withdrawalsOf(Store store, JsonObject spoken) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject withdrawal : store.collection("withdrawals")) {
            if (UserRoutes.text(spoken, "cust_id").equals(UserRoutes.text(withdrawal, "cust_id"))
                    && !"2".equals(UserRoutes.text(withdrawal, "status"))) {
                list.add(withdrawal);
            }
        }
        return list;
    }

    static BigDecimal available(Store store, JsonObject spoken) {
        BigDecimal left = earned(store, spoken);
        for (JsonObject withdrawal : withdrawalsOf(store, spoken)) {
            left = left.subtract(decimal(UserRoutes.text(withdrawal, "price")));
        }
        return left.max(BigDecimal.ZERO);
    }

    /** Takes the amount from the paid orders' income not yet withdrawn, oldest order first. */
    private static JsonArray allocate(Store store, JsonObject spoken, BigDecimal amount) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : customerOrders(store, spoken)) {
            if (isPaid(order)) {
                paid.add(0, order);
            }
        }
        JsonArray shares = new JsonArray();
        BigDecimal left = amount;
        for (JsonObject order : paid) {
            if (left.signum() <= 0) {
                break;
            }
            BigDecimal open = commission(spoken, order);
            for (JsonObject withdrawal : withdrawalsOf(store, spoken)) {
                for (JsonElement element : withdrawal.getAsJsonArray("orders")) {
                    JsonObject share = element.getAsJsonObject();
                    if (UserRoutes.text(order, "id").equals(UserRoutes.text(share, "orderId"))) {
                        open = open.subtract(decimal(UserRoutes.text(share, "amount")));
                    }
                }
            }
            BigDecimal take = open.min(left);
            if (take.signum() > 0) {
                JsonObject share = new JsonObject();
                share.addProperty("orderId", UserRoutes.text(order, "id"));
                share.addProperty("amount", money(take));
                shares.add(share);
                left = left.subtract(take);
            }
        }
        return shares;
    }

    private static JsonObject totals(Store store, JsonObject spoken) {
        JsonObject result = new JsonObject();
        result.addProperty("customerCount", customersOf(store, spoken).size());
        result.addProperty("totalAmount", money(earned(store, spoken)));
        BigDecimal available = available(store, spoken);
        result.addProperty("withdrawAmount", available.signum() == 0 ? "0" : money(available));
        return result;
    }

    /** An order as the app's income lists read it. */
    static JsonObject entryOf(Store store, JsonObject spoken, JsonObject order) {
        String kind = UserRoutes.text(order, "kind");
        String state = UserRoutes.text(order, "state");
        boolean paid = isPaid(order);
        boolean unpaid = Orders.UNPAID.equals(state);
        JsonObject customer = store.find("users", "id", UserRoutes.text(order, "userId"));
        JsonObject entry = new JsonObject();
        entry.addProperty("custid", UserRoutes.text(order, "userId"));
        entry.addProperty("orderid", UserRoutes.text(order, "id"));
        String username = UserRoutes.text(order, "username");
        entry.addProperty("username", username.isEmpty() && customer != null ? UserRoutes.text(customer, "username") : username);
        entry.addProperty("phonenumber", customer == null ? "" : UserRoutes.text(customer, "phone"));
        entry.addProperty("countrycode", customer == null ? "" : UserRoutes.text(customer, "countrycode"));
        String des = UserRoutes.text(order, "des");
        entry.addProperty("des", des.isEmpty() ? UserRoutes.text(order, "orderNo") : des);
        // the transaction detail reads a transfer's addprice as a whole number
        entry.addProperty("addprice", Orders.FLIGHT.equals(kind) && !UserRoutes.text(order, "addPrice").isEmpty()
                ? UserRoutes.text(order, "addPrice") : baseOf(order).stripTrailingZeros().toPlainString());
        entry.addProperty("splitratio", ratioOf(spoken, kind).stripTrailingZeros().toPlainString());
        entry.addProperty("amount", money(commission(spoken, order)));
        entry.addProperty("updatetime", timeOf(order));
        entry.addProperty("order_src_type", srcType(kind));
        entry.addProperty("is_paied", paid ? "1" : unpaid ? "0" : "2");
        entry.addProperty("status", paid ? "10" : unpaid ? "1" : "4");
        int orderStatus;
        if (Orders.FLIGHT.equals(kind)) {
            orderStatus = order.has("orderStatus") ? order.get("orderStatus").getAsInt() : paid ? 20 : unpaid ? 12 : 5;
        } else {
            orderStatus = paid ? 6 : unpaid ? 4 : 5;
        }
        entry.addProperty("orderStatus", orderStatus);
        entry.add("passengers", order.has("passengers") && order.get("passengers").isJsonArray()
                ? Store.copy(order).getAsJsonArray("passengers") : new JsonArray());
        return entry;
    }

    private static JsonObject customerItem(Store store, JsonObject customer) {
        JsonObject user = UserRoutes.userByPhone(store, UserRoutes.text(customer, "phone"));
        JsonObject item = new JsonObject();
        item.addProperty("phone", UserRoutes.text(customer, "phone"));
        item.addProperty("countrycode", UserRoutes.text(customer, "countrycode"));
        item.addProperty("updatetime", UserRoutes.text(customer, "updatetime"));
        item.addProperty("avatar", user == null ? "" : UserRoutes.text(user, "profileimgurl"));
        return item;
    }

    private static <T> List<T> page(List<T> items, Request request) {
        int cursor = number(request.text("cursor"), 0);
        int size = number(request.text("pageSize"), 20);
        if (cursor >= items.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(cursor, Math.min(items.size(), cursor + size)));
    }

    private static int number(String text, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BigDecimal decimal(String text) {
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
