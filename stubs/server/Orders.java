// Stand-in for the app's backend: the orders of every kind that the server stand-in keeps.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Orders live in the "orders" collection, one record an order of any kind (flight, transport,
 * rent, sell). The store's own fields are id, orderNo, userId, kind, state, price and createTime;
 * the rest are the fields that the app's order models of that kind read (FlightOrderData,
 * TransportOrderDetailResult, RentOrderDetailResult, SellOrderDetailResult). Paying adds
 * payMethod, payTime, paidAmount, payFee and couponPrice.
 *
 * The state is the store's truth; {@link OrderRoutes} shows it as each kind's status code:
 * <pre>
 *   state      flight orderStatus  transport isPaied  rent status  sell status
 *   pending    0                   -                  1            0
 *   unpaid     12 (10/11 kept)     "0"                4            3
 *   paid       1                   "1"                3            2
 *   cancelled  5                   "2"                2            1
 *   refunding  6                   "5"                7            -
 *   refunded   7                   "6"                8            -
 *   done       9                   "4"                6            4
 *   deleted    (not listed)
 * </pre>
 * A flight record that still needs its booking completed keeps its own orderStatus 10 or 11
 * while unpaid.
 */
final class Orders {
    static final String FLIGHT = "flight";
    static final String TRANSPORT = "transport";
    static final String RENT = "rent";
    static final String SELL = "sell";

    static final String PENDING = "pending";
    static final String UNPAID = "unpaid";
    static final String PAID = "paid";
    static final String CANCELLED = "cancelled";
    static final String REFUNDING = "refunding";
    static final String REFUNDED = "refunded";
    static final String DONE = "done";
    static final String DELETED = "deleted";

    private Orders() {
    }

    /** Stores a new unpaid order of the kind for the user, at the price, with the given fields. */
    static JsonObject create(Store store, JsonObject user, String kind, double price, JsonObject fields) {
        JsonObject order = new JsonObject();
        if (fields != null) {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                order.add(field.getKey(), field.getValue());
            }
        }
        String id = store.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("orderNo", "NO" + id);
        order.addProperty("userId", UserRoutes.text(user, "id"));
        order.addProperty("kind", kind);
        order.addProperty("state", UNPAID);
        order.addProperty("price", price);
        order.addProperty("createTime", Store.now());
        store.collection("orders").add(order);
        return order;
    }

    /** The user's order of the kind with this id, or a refusal. */
    static JsonObject ofUser(Store store, JsonObject user, String kind, String id) {
        JsonObject order = store.find("orders", "id", id);
        if (order == null || !kind.equals(UserRoutes.text(order, "kind"))
                || !UserRoutes.text(order, "userId").equals(UserRoutes.text(user, "id"))
                || DELETED.equals(state(order))) {
            throw ApiError.notFound("订单不存在");
        }
        return order;
    }

    static String state(JsonObject order) {
        return UserRoutes.text(order, "state");
    }

    /** Moves the order from one of the given states to the new one, or refuses with the message. */
    static void move(JsonObject order, String to, String message, String... from) {
        for (String state : from) {
            if (state.equals(state(order))) {
                order.addProperty("state", to);
                order.addProperty("updateTime", Store.now());
                return;
            }
        }
        throw ApiError.badRequest(message);
    }
}
