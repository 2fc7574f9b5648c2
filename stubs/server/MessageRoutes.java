// Stand-in for the app's backend: the main screen's own paths (unread messages, message list) of the server stand-in.
package server;

import com.google.gson.JsonObject;
import com.welrofen.network.ApiEndpoints;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages live in the "messages" collection, one record a message to one user (cust_id), in the
 * fields of the app's MessageBean; is_read is "0" or "1". A seeded record gives its age in
 * "daysAgo" and its page under the webapp service in "page"; the handlers turn them into
 * create_time and link.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register() {
        StubServer.route("flight", "airTicket/customer/unReadMessage", MessageRoutes::unReadMessage);
        StubServer.route("flight", "AirTicket/customer/messageList", MessageRoutes::messageList);
        StubServer.route("flight", "airTicket/customer/setReaded", MessageRoutes::setReaded);
    }

    static Reply unReadMessage(Request request, Store store) {
        int unread = 0;
        for (JsonObject message : messagesOf(store, UserRoutes.signedInUser(request, store))) {
            if (!"1".equals(UserRoutes.text(message, "is_read"))) {
                unread++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("unReadNum", String.valueOf(unread));
        return Reply.ok(result);
    }

    /** The user's messages, newest first, "limit" to a page, pages counted from 1. */
    static Reply messageList(Request request, Store store) {
        List<JsonObject> messages = messagesOf(store, UserRoutes.signedInUser(request, store));
        messages.sort((a, b) -> UserRoutes.text(b, "create_time").compareTo(UserRoutes.text(a, "create_time")));
        int limit = number(request, "limit", 20);
        int page = number(request, "currentPage", 1);
        List<JsonObject> result = new ArrayList<>();
        for (int i = (page - 1) * limit; i < messages.size() && i < page * limit; i++) {
            result.add(messages.get(i));
        }
        return Reply.ok(result);
    }

    static Reply setReaded(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject message = store.find("messages", "id", request.required("cmId", "缺少消息编号"));
        if (message == null || !UserRoutes.text(user, "id").equals(UserRoutes.text(message, "cust_id"))) {
            throw ApiError.notFound("消息不存在");
        }
        message.addProperty("is_read", "1");
        return Reply.ok("已读", null);
    }

    private static List<JsonObject> messagesOf(Store store, JsonObject user) {
        String userId = UserRoutes.text(user, "id");
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : store.collection("messages")) {
            if (userId.equals(UserRoutes.text(message, "cust_id"))) {
                settle(message);
                messages.add(message);
            }
        }
        return messages;
    }

    /** Turns a seeded record's age and page into the create_time and link the app reads. */
    private static void settle(JsonObject message) {
        if (message.has("daysAgo")) {
            message.addProperty("create_time", Store.daysFromNow(-message.remove("daysAgo").getAsInt()));
        }
        if (message.has("page")) {
            message.addProperty("link", ApiEndpoints.webappBaseUrl + message.remove("page").getAsString());
        }
    }

    private static int number(Request request, String name, int fallback) {
        try {
            int value = Integer.parseInt(request.text(name));
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
