// Stand-in for the app's backend: the orders of every kind that the server stand-in keeps.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Orders live in the "orders" collection, one record an order of any kind (flight, transport,
 * rent, sell). The store's own fields are id, orderNo, userId, kind, state, price and createTime;
 * the rest are the fields that the app's order models of that kind read.
 */
final class Orders {
    static final String FLIGHT = "flight";
    static final String TRANSPORT = "transport";
    static final String RENT = "rent";
    static final String SELL = "sell";

    static final String UNPAID = "unpaid";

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
}
