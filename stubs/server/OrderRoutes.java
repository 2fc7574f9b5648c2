// Stand-in for the app's backend: the order and payment paths (lists, details, cancel, refund, delete, pay, coupons) of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists and details are built from the records of the "orders" collection (see {@link Orders})
 * in the shapes of the app's order models; the status codes come from the record's state.
 * Coupons live in "coupons": id (the customer's coupon), couponId, userId, title, price,
 * full_price, kind (flight, transport, rent or all), status ("0" unused, "1" used) and validDays
 * (the expiry counted from today). Paying with WeChat Pay, Alipay or UnionPay opens a trade in
 * "payments" and answers the pay info for the provider; the provider's notice of a paid trade
 * (AirTicket/pay/notify) marks the order paid at the amount less the coupon and uses the coupon.
 */
final class OrderRoutes {
    private static final String NOTIFY_PATH = "AirTicket/pay/notify";

    private OrderRoutes() {
    }

    static void register() {
        StubServer.route("flight", "AirTicket/order/getOrderList", OrderRoutes::orderList);
        StubServer.route("flight", "AirTicket/order/orderDetail", OrderRoutes::flightDetail);
        StubServer.route("flight", "AirTicket/order/cancel", cancel(Orders.FLIGHT, "order_id", Orders.UNPAID, Orders.PENDING));
        StubServer.route("flight", "AirTicket/order/applyRefund", refund(Orders.FLIGHT, "orderId"));
        StubServer.route("flight", "AirTicket/order/delete", delete(Orders.FLIGHT, "orderId", Orders.CANCELLED, Orders.DONE, Orders.REFUNDED));
        StubServer.route("flight", "AirTicket/car/orderDetail", OrderRoutes::carDetail);
        StubServer.route("flight", "AirTicket/car/cancel", cancel(Orders.TRANSPORT, "orderId", Orders.UNPAID, Orders.PENDING));
        StubServer.route("flight", "AirTicket/car/applyRefund", refund(Orders.TRANSPORT, "orderId"));
        StubServer.route("flight", "AirTicket/car/delete", delete(Orders.TRANSPORT, "orderId", Orders.CANCELLED, Orders.DONE));
        StubServer.route("account", "order/detail", OrderRoutes::rentDetail);
        StubServer.route("account", "House/cancelOrder", cancel(Orders.RENT, "orderId", Orders.PENDING, Orders.UNPAID));
        StubServer.route("account", "House/applyRefund", refund(Orders.RENT, "orderId"));
        StubServer.route("account", "realorder/orderInfo", OrderRoutes::sellDetail);
        StubServer.route("account", "realorder/uporderstatus", OrderRoutes::updateSellStatus);
        StubServer.route("account", "realorder/isDelete", delete(Orders.SELL, "id", Orders.CANCELLED, Orders.DONE));
        StubServer.route("flight", "AirTicket/Coupon/get", OrderRoutes::coupons);
        StubServer.route("flight", "AirTicket/pay/pay", (request, store) -> pay(request, store, Orders.FLIGHT));
        StubServer.route("flight", "AirTicket/carPay/pay", (request, store) -> pay(request, store, Orders.TRANSPORT));
        StubServer.route("account", "Pay/pay", (request, store) -> pay(request, store, null));
        StubServer.route("flight", NOTIFY_PATH, OrderRoutes::payNotify);
    }

    // ---- cancel, refund and delete, the same for every kind ----

    /** The user's order of the kind, named by the parameter, moves from one of the states to cancelled. */
    private static Route cancel(String kind, String idParam, String... from) {
        return move(kind, idParam, Orders.CANCELLED, "该订单不能取消", "订单已取消", from);
    }

    /** A paid order of the user's goes to refunding. */
    private static Route refund(String kind, String idParam) {
        return move(kind, idParam, Orders.REFUNDING, "该订单不能申请退款", "退款申请已提交", Orders.PAID);
    }

    /** The user's order leaves the lists (from one of the states). */
    private static Route delete(String kind, String idParam, String... from) {
        return move(kind, idParam, Orders.DELETED, "该订单不能删除", "订单已删除", from);
    }

    private static Route move(String kind, String idParam, String to, String refused, String done, String... from) {
        return (request, store) -> {
            JsonObject order = Orders.ofUser(store, UserRoutes.signedInUser(request, store), kind, request.required(idParam, "缺少订单号"));
            Orders.move(order, to, refused, from);
            return Reply.ok(done, null);
        };
    }

    // ---- the list of every kind ----

    /**
     * The user's orders by kind (ticketOrders, carOrders, houseOrders, propertyOrders), newest
     * first, a page at a time when page and pageSize are sent. With "type" the same path answers
     * the transfer screen's "my flights" instead.
     */
    static Reply orderList(Request request, Store store) {
        if (request.param("type") != null) {
            return TransferRoutes.myFlights(request, store);
        }
        JsonObject user = UserRoutes.signedInUser(request, store);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : store.collection("orders")) {
            if (UserRoutes.text(order, "userId").equals(UserRoutes.text(user, "id"))
                    && !Orders.DELETED.equals(Orders.state(order))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> UserRoutes.text(b, "createTime").compareTo(UserRoutes.text(a, "createTime")));
        int pageSize = number(request.text("pageSize"), 0);
        if (pageSize > 0) {
            int page = Math.max(1, number(request.text("page"), 1));
            int from = Math.min(mine.size(), (page - 1) * pageSize);
            mine = mine.subList(from, Math.min(mine.size(), from + pageSize));
        }
        JsonArray tickets = new JsonArray();
        JsonArray cars = new JsonArray();
        JsonArray houses = new JsonArray();
        JsonArray properties = new JsonArray();
        for (JsonObject order : mine) {
            switch (UserRoutes.text(order, "kind")) {
                case Orders.FLIGHT:
                    tickets.add(flightView(order));
                    break;
                case Orders.TRANSPORT:
                    cars.add(carView(order));
                    break;
                case Orders.RENT:
                    houses.add(rentListView(order));
                    break;
                case Orders.SELL:
                    properties.add(sellView(order));
                    break;
                default:
                    break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("ticketOrders", tickets);
        data.add("carOrders", cars);
        data.add("houseOrders", houses);
        data.add("propertyOrders", properties);
        return Reply.ok(data);
    }

    // ---- flight orders ----

    /** The user's flight order, or a partner's customer's one (the add-price screen and the transaction detail read it). */
    static Reply flightDetail(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String id = request.required("order_id", "缺少订单号");
        JsonObject order = customerOrder(store, user, Orders.FLIGHT, id);
        JsonObject view = flightView(order);
        view.add("handleFee", handleFee(order));
        view.add("coupons", usableCoupons(store, user, order, false));
        return Reply.ok(view);
    }

    /** The user's order of the kind, or one of a partner's customers (the partner's transaction detail reads it). */
    private static JsonObject customerOrder(Store store, JsonObject user, String kind, String id) {
        JsonObject spoken = PromotionRoutes.spokenOf(store, user);
        if (spoken != null && PromotionRoutes.PARTNER.equals(UserRoutes.text(spoken, "sp_status"))) {
            for (JsonObject order : PromotionRoutes.customerOrders(store, spoken)) {
                if (id.equals(UserRoutes.text(order, "id")) && kind.equals(UserRoutes.text(order, "kind"))) {
                    return order;
                }
            }
        }
        return Orders.ofUser(store, user, kind, id);
    }

    private static JsonObject flightView(JsonObject order) {
        JsonObject view = common(order);
        int status;
        switch (Orders.state(order)) {
            case Orders.PENDING:
                status = 0;
                break;
            case Orders.PAID:
                status = 1;
                break;
            case Orders.CANCELLED:
                status = 5;
                break;
            case Orders.REFUNDING:
                status = 6;
                break;
            case Orders.REFUNDED:
                status = 7;
                break;
            case Orders.DONE:
                status = 9;
                break;
            default:
                int own = number(UserRoutes.text(order, "orderStatus"), 12);
                status = own == 10 || own == 11 || own == PromotionRoutes.WAIT_ADD_PRICE ? own : 12;
                break;
        }
        view.addProperty("orderStatus", status);
        // the partner's transaction detail reads the price a partner added (none: 0)
        view.addProperty("inviterAddPrice", money(number(order, "addPrice")));
        view.addProperty("isPaied", paid(order) ? "1" : "0");
        // paid: what was paid (the price less the coupon, plus the fee), as the price breakdown sums it
        view.addProperty("totalPrice", money(paid(order) ? paidAmount(order) + number(order, "payFee") : price(order)));
        return view;
    }

    // ---- transfer (car) orders ----

    static Reply carDetail(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject order = customerOrder(store, user, Orders.TRANSPORT, request.required("orderId", "缺少订单号"));
        JsonObject view = carView(order);
        view.add("handleFee", handleFee(order));
        view.add("coupons", usableCoupons(store, user, order, false));
        return Reply.ok(view);
    }

    private static JsonObject carView(JsonObject order) {
        JsonObject view = common(order);
        String status;
        switch (Orders.state(order)) {
            case Orders.PAID:
                status = "1";
                break;
            case Orders.CANCELLED:
                status = "2";
                break;
            case Orders.DONE:
                status = "4";
                break;
            case Orders.REFUNDING:
                status = "5";
                break;
            case Orders.REFUNDED:
                status = "6";
                break;
            default:
                status = "0";
                break;
        }
        view.addProperty("isPaied", status);
        view.addProperty("type", UserRoutes.text(order, "orderType"));
        view.addProperty("totalPrice", money(price(order)));
        return view;
    }

    // ---- rent orders ----

    static Reply rentDetail(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject order = customerOrder(store, user, Orders.RENT, request.required("orderId", "缺少订单号"));
        JsonObject view = rentView(order);
        JsonObject shouldPay = new JsonObject();
        JsonObject fees = handleFee(order);
        for (String method : new String[]{"wechat", "alipay", "unionpay"}) {
            JsonObject fee = fees.getAsJsonObject(method);
            JsonObject entity = new JsonObject();
            entity.addProperty("pay_fee", 0);
            entity.addProperty("pay_rate", UserRoutes.text(fee, "pay_rate"));
            entity.addProperty("pay_amount", paid(order) ? 0 : price(order));
            shouldPay.add(method, entity);
        }
        shouldPay.addProperty("nopaytype", paid(order) ? 0 : price(order));
        shouldPay.addProperty("payOrderId", UserRoutes.text(order, "id"));
        shouldPay.addProperty("curPayType", "rent");
        view.add("shouldPay", shouldPay);
        view.add("coupons", usableCoupons(store, user, order, true));
        return Reply.ok(view);
    }

    private static int rentStatus(JsonObject order) {
        switch (Orders.state(order)) {
            case Orders.PENDING:
                return 1;
            case Orders.CANCELLED:
                return 2;
            case Orders.PAID:
                return 3;
            case Orders.DONE:
                return 6;
            case Orders.REFUNDING:
                return 7;
            case Orders.REFUNDED:
                return 8;
            default:
                return 4;
        }
    }

    /** The detail form (RentOrderDetailResult): the record with orderid, status and amount; one child order, the rent. */
    private static JsonObject rentView(JsonObject order) {
        JsonObject view = common(order);
        view.addProperty("orderid", UserRoutes.text(order, "id"));
        view.addProperty("status", rentStatus(order));
        view.addProperty("amount", price(order));
        view.addProperty("createtime", UserRoutes.text(order, "createTime"));
        if (!order.has("operator") && order.has("advisor")) {
            // a booking keeps its adviser under the list's names (advisor, advisorPhoneNumber)
            JsonObject operator = new JsonObject();
            operator.addProperty("displayname", UserRoutes.text(order, "advisor"));
            operator.addProperty("phone", UserRoutes.text(order, "advisorPhoneNumber"));
            view.add("operator", operator);
        }
        JsonArray children = new JsonArray();
        JsonObject child = new JsonObject();
        child.addProperty("id", UserRoutes.text(order, "id"));
        child.addProperty("feetype", "all");
        child.addProperty("amount", money(paid(order) ? paidAmount(order) : price(order)));
        child.addProperty("oldamount", money(price(order)));
        child.addProperty("ispaied", paid(order) ? "1" : "0");
        child.addProperty("coupon_price", money(number(order, "couponPrice")));
        child.addProperty("payfee", money(number(order, "payFee")));
        child.addProperty("paytype", payType(order));
        children.add(child);
        view.add("childOrder", children);
        return view;
    }

    /** The list form (HouseOrdersBean), named apart from the detail form. */
    private static JsonObject rentListView(JsonObject order) {
        JsonObject view = new JsonObject();
        view.addProperty("orderId", UserRoutes.text(order, "id"));
        view.addProperty("id", UserRoutes.text(order, "id"));
        view.addProperty("status", rentStatus(order));
        view.addProperty("amount", price(order));
        view.addProperty("createTime", UserRoutes.text(order, "createTime"));
        String from = UserRoutes.text(order, "fromdate");
        view.addProperty("fromDate", from.contains(" ") ? from : from + " 00:00:00");
        view.addProperty("toDate", UserRoutes.text(order, "todate"));
        view.addProperty("roomType", UserRoutes.text(order, "roomtype"));
        view.addProperty("roomTitle", UserRoutes.text(order, "roomtitle"));
        view.addProperty("school_zh", UserRoutes.text(order, "school"));
        view.addProperty("school_en", UserRoutes.text(order, "school_en"));
        view.addProperty("distance", UserRoutes.text(order, "distance"));
        view.addProperty("address", UserRoutes.text(order, "address"));
        return view;
    }

    // ---- sell orders ----

    static Reply sellDetail(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        return Reply.ok(sellView(customerOrder(store, user, Orders.SELL, request.required("id", "缺少订单号"))));
    }

    /** type "1" cancels the order (the sell status it moves to). */
    static Reply updateSellStatus(Request request, Store store) {
        JsonObject order = Orders.ofUser(store, UserRoutes.signedInUser(request, store), Orders.SELL,
                request.required("id", "缺少订单号"));
        if (!"1".equals(request.text("type"))) {
            throw ApiError.badRequest("不支持的订单状态");
        }
        Orders.move(order, Orders.CANCELLED, "该订单不能取消", Orders.PENDING, Orders.UNPAID);
        return Reply.ok("订单已取消", null);
    }

    private static JsonObject sellView(JsonObject order) {
        JsonObject view = common(order);
        int status;
        switch (Orders.state(order)) {
            case Orders.PENDING:
                status = 0;
                break;
            case Orders.CANCELLED:
                status = 1;
                break;
            case Orders.PAID:
                status = 2;
                break;
            case Orders.DONE:
                status = 4;
                break;
            default:
                status = 3;
                break;
        }
        view.addProperty("order_id", UserRoutes.text(order, "id"));
        view.addProperty("status", status);
        view.addProperty("deposit", money(price(order)));
        view.addProperty("deposit_pay_status", paid(order) ? "1" : "0");
        view.addProperty("create_time", UserRoutes.text(order, "createTime"));
        return view;
    }

    // ---- coupons ----

    /** The user's coupons, a page at a time (page from 1, pageSize). */
    static Reply coupons(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        int page = Math.max(1, number(request.text("page"), 1));
        int pageSize = Math.max(1, number(request.text("pageSize"), 20));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject coupon : store.collection("coupons")) {
            if (UserRoutes.text(coupon, "userId").equals(UserRoutes.text(user, "id"))) {
                mine.add(coupon);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
            data.add(couponView(mine.get(i), false));
        }
        return Reply.ok(data);
    }

    /** The user's unused, unexpired coupons of the order's kind whose threshold the price reaches. */
    private static JsonArray usableCoupons(Store store, JsonObject user, JsonObject order, boolean rentNames) {
        JsonArray usable = new JsonArray();
        if (paid(order)) {
            return usable;
        }
        for (JsonObject coupon : store.collection("coupons")) {
            if (usable(coupon, user, order)) {
                usable.add(couponView(coupon, rentNames));
            }
        }
        return usable;
    }

    private static boolean usable(JsonObject coupon, JsonObject user, JsonObject order) {
        String kind = UserRoutes.text(coupon, "kind");
        return UserRoutes.text(coupon, "userId").equals(UserRoutes.text(user, "id"))
                && "0".equals(UserRoutes.text(coupon, "status"))
                && expiry(coupon).compareTo(Store.now()) > 0
                && ("all".equals(kind) || kind.equals(UserRoutes.text(order, "kind")))
                && !Orders.SELL.equals(UserRoutes.text(order, "kind"))
                && price(order) >= number(coupon, "full_price");
    }

    private static String expiry(JsonObject coupon) {
        return Store.daysFromNow(number(UserRoutes.text(coupon, "validDays"), 0));
    }

    private static JsonObject couponView(JsonObject coupon, boolean rentNames) {
        JsonObject view = Store.copy(coupon);
        view.remove("validDays");
        view.remove("userId");
        String expiry = expiry(coupon);
        view.addProperty("expiredate", expiry.substring(0, 10));
        view.addProperty("custId", UserRoutes.text(coupon, "userId"));
        boolean used = "1".equals(UserRoutes.text(coupon, "status"));
        boolean expired = expiry.compareTo(Store.now()) <= 0;
        view.addProperty("statusName", used ? "已使用" : expired ? "已过期" : "未使用");
        view.addProperty("is_expired", expired ? 1 : 0);
        if (rentNames) {
            view.addProperty("couponid", UserRoutes.text(coupon, "couponId"));
            view.addProperty("custid", UserRoutes.text(coupon, "userId"));
            view.addProperty("statusname", UserRoutes.text(view, "statusName"));
            view.addProperty("isdeleted", "0");
        }
        return view;
    }

    // ---- pay ----

    /**
     * Pays the order payId of the kind (rent or sell on the account service) with the method:
     * "balance" pays at once from the user's wallet (AccountRoutes); "wechat", "alipay" and "unionpay" open a
     * trade and answer the provider's pay info. The coupon (couponCustomerId, the user's coupon)
     * lowers the amount.
     */
    static Reply pay(Request request, Store store, String kind) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String payId = request.required("payId", "缺少订单号");
        JsonObject order;
        if (kind != null) {
            order = Orders.ofUser(store, user, kind, payId);
        } else {
            JsonObject found = store.find("orders", "id", payId);
            String foundKind = found == null ? "" : UserRoutes.text(found, "kind");
            order = Orders.ofUser(store, user, Orders.SELL.equals(foundKind) ? Orders.SELL : Orders.RENT, payId);
        }
        if (!Orders.UNPAID.equals(Orders.state(order))) {
            throw ApiError.badRequest("该订单不是待支付状态");
        }
        String method = request.required("method", "请选择支付方式");
        String couponItemId = request.text("couponCustomerId");
        JsonObject coupon = null;
        if (!couponItemId.isEmpty()) {
            coupon = store.find("coupons", "id", couponItemId);
            if (coupon == null || !usable(coupon, user, order)) {
                throw ApiError.badRequest("优惠券不可用");
            }
        }
        double base = round(price(order) - (coupon == null ? 0 : number(coupon, "price")));
        if ("balance".equals(method)) {
            JsonObject wallet = AccountRoutes.walletOf(store, user);
            double balance = number(wallet, "balance");
            if (balance < base) {
                throw ApiError.badRequest("余额不足");
            }
            wallet.addProperty("balance", String.format(Locale.ROOT, "%.2f", round(balance - base)));
            AccountRoutes.recordEntry(store, UserRoutes.text(user, "id"), "支付", "-" + String.format(Locale.ROOT, "%.2f", base));
            markPaid(order, coupon, "balance", base, 0);
            return Reply.ok("支付成功", null);
        }
        JsonObject fee = handleFee(order).getAsJsonObject(method);
        if (fee == null) {
            throw ApiError.badRequest("不支持的支付方式");
        }
        double payFee = round(base * rate(UserRoutes.text(fee, "pay_rate")));
        JsonObject trade = new JsonObject();
        String tradeNo = "T" + store.nextId("payments");
        trade.addProperty("id", tradeNo.substring(1));
        trade.addProperty("tradeNo", tradeNo);
        trade.addProperty("orderId", UserRoutes.text(order, "id"));
        trade.addProperty("method", method);
        trade.addProperty("amount", base);
        trade.addProperty("payFee", payFee);
        trade.addProperty("couponItemId", couponItemId);
        trade.addProperty("state", "waiting");
        trade.addProperty("createTime", Store.now());
        store.collection("payments").add(trade);
        String total = money(base + payFee);
        JsonObject info = new JsonObject();
        switch (method) {
            case "wechat":
                info.addProperty("appid", "wx-stand-in");
                info.addProperty("partnerid", "1900000109");
                info.addProperty("prepayid", tradeNo);
                info.addProperty("package", "Sign=WXPay");
                info.addProperty("noncestr", tradeNo + "n");
                info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The prepayid here is this server's own trade number and the sign is the hex of a
                // Java string hash over the trade number and total, unlike WeChat Pay, which
                // issues the prepayid from its own order call and expects these fields signed with
                // the merchant's key.
                info.addProperty("sign", Integer.toHexString((tradeNo + total).hashCode()));
                break;
            case "alipay":
                // The order string carries no sign or sign_type, unlike Alipay, whose app order
                // strings are signed with the merchant's key.
                info.addProperty("key", "partner=\"2088000000000000\"&out_trade_no=\"" + tradeNo
                        + "\"&subject=\"" + UserRoutes.text(order, "orderNo") + "\"&total_fee=\"" + total
                        + "\"&notify_url=\"" + notifyUrl() + "\"");
                break;
            default:
                // The tn is this server's trade number, unlike UnionPay, whose tn is issued by its
                // own server for each order.
                info.addProperty("tn", tradeNo);
                break;
        }
        return Reply.ok(info);
    }

    /** The provider's notice that a trade is paid (tradeNo, trade_status "SUCCESS"). */
    static Reply payNotify(Request request, Store store) {
        // The notice is taken on its tradeNo and trade_status alone, with no signature checked,
        // unlike WeChat Pay, Alipay and UnionPay, whose notices carry a signature for the merchant
        // to verify.
        JsonObject trade = store.find("payments", "tradeNo", request.required("tradeNo", "缺少交易号"));
        if (trade == null) {
            throw ApiError.notFound("交易不存在");
        }
        if (!"SUCCESS".equals(request.text("trade_status"))) {
            trade.addProperty("state", "failed");
            return Reply.ok("已记录", null);
        }
        if (!"waiting".equals(UserRoutes.text(trade, "state"))) {
            return Reply.ok("已处理", null);
        }
        JsonObject order = store.find("orders", "id", UserRoutes.text(trade, "orderId"));
        if (order == null || !Orders.UNPAID.equals(Orders.state(order))) {
            trade.addProperty("state", "refund");
            throw ApiError.badRequest("订单不是待支付状态，款项将退回");
        }
        String couponItemId = UserRoutes.text(trade, "couponItemId");
        JsonObject coupon = couponItemId.isEmpty() ? null : store.find("coupons", "id", couponItemId);
        trade.addProperty("state", "paid");
        markPaid(order, coupon, UserRoutes.text(trade, "method"), number(trade, "amount"), number(trade, "payFee"));
        return Reply.ok("支付成功", null);
    }

    private static void markPaid(JsonObject order, JsonObject coupon, String method, double amount, double fee) {
        order.addProperty("state", Orders.PAID);
        order.addProperty("payMethod", method);
        order.addProperty("payTime", Store.now());
        order.addProperty("updateTime", Store.now());
        order.addProperty("paidAmount", amount);
        order.addProperty("payFee", fee);
        if (coupon != null) {
            coupon.addProperty("status", "1");
            order.addProperty("couponItemId", UserRoutes.text(coupon, "id"));
            order.addProperty("couponPrice", number(coupon, "price"));
            JsonObject info = new JsonObject();
            info.addProperty("title", UserRoutes.text(coupon, "title"));
            info.addProperty("price", UserRoutes.text(coupon, "price"));
            order.add("couponInfo", info);
        }
    }

    /**
     * The fee of each method: pay_amount (the price with pay_fee), pay_fee 0, pay_rate as "0.6%" (""
     * for none, flights "0%"); for the method a paid order was paid with, pay_fee is the fee charged.
     */
    private static JsonObject handleFee(JsonObject order) {
        String kind = UserRoutes.text(order, "kind");
        JsonObject fees = new JsonObject();
        String[][] rates = {{"wechat", "0.6%"}, {"alipay", "0.6%"}, {"unionpay", Orders.FLIGHT.equals(kind) ? "0%" : ""}};
        for (String[] rate : rates) {
            boolean paidWith = paid(order) && rate[0].equals(UserRoutes.text(order, "payMethod"));
            JsonObject fee = new JsonObject();
            fee.addProperty("pay_amount", money(price(order) + (paidWith ? number(order, "payFee") : 0)));
            fee.addProperty("pay_fee", paidWith ? money(number(order, "payFee")) : "0");
            fee.addProperty("pay_rate", Orders.SELL.equals(kind) ? "" : rate[1]);
            fees.add(rate[0], fee);
        }
        return fees;
    }

    private static double rate(String text) {
        String value = text.replace("%", "").trim();
        return value.isEmpty() ? 0 : Double.parseDouble(value) / 100;
    }

    // ---- helpers ----

    /** The record as the app reads it: its own fields and orderId. */
    private static JsonObject common(JsonObject order) {
        JsonObject view = Store.copy(order);
        view.remove("userId");
        view.addProperty("orderId", UserRoutes.text(order, "id"));
        view.addProperty("custId", UserRoutes.text(order, "userId"));
        view.addProperty("payType", payType(order));
        view.addProperty("payStatus", paid(order) ? 1 : 0);
        view.addProperty("payFee", money(number(order, "payFee")));
        return view;
    }

    /** The app's pay type code of the method the order was paid with: 1 Alipay, 2 WeChat, 3 UnionPay, 4 balance ("" unpaid). */
    private static String payType(JsonObject order) {
        switch (UserRoutes.text(order, "payMethod")) {
            case "alipay":
                return "1";
            case "wechat":
                return "2";
            case "unionpay":
                return "3";
            case "balance":
                return "4";
            default:
                return "";
        }
    }

    private static boolean paid(JsonObject order) {
        String state = Orders.state(order);
        return !Orders.UNPAID.equals(state) && !Orders.PENDING.equals(state) && !Orders.CANCELLED.equals(state);
    }

    private static double price(JsonObject order) {
        return number(order, "price");
    }

    private static double paidAmount(JsonObject order) {
        return number(order, "paidAmount");
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Where the providers send their notices: this server's notify path. */
    private static String notifyUrl() {
        return com.welrofen.network.ApiEndpoints.serverUrl() + "flight/" + NOTIFY_PATH;
    }
}
