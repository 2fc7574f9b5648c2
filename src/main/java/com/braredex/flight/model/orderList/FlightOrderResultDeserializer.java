/*
 * Builds a FlightOrderResult from a JSON object by hand, so each order item becomes the
 * OrderEntity subclass that matches its orderType. It reads code, message and returnurl, and a 401
 * code clears the stored login info and posts a LogoutEvent. It then looks for the order array
 * under data.orders, or under data.ticketOrders when orders is absent. Each array element is
 * mapped with one Gson instance into one of four subclasses.
 */
package com.braredex.flight.model.orderList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.log.MMLog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

/**
 * 订单列表解析，按 orderType 生成对应的订单对象
 */
public class FlightOrderResultDeserializer implements JsonDeserializer<FlightOrderResult> {
    @Override
    public FlightOrderResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        FlightOrderResult result = new FlightOrderResult();
        JsonObject jsonObject = json.getAsJsonObject();


        // code, message and returnurl are read without null checks, so a response that lacks any
        // of them throws here instead of returning a partial result.
        result.code = jsonObject.get("code").getAsInt();
        // Failures while clearing the login state are printed and swallowed, so parsing continues.
        try {
            if (result.code == 401) {
                // 需要登录的重要标志
                ZZApplication mApplication = ZZApplication.getInstance();
                mApplication.clearUserLoginInfo();
                EventBus.getDefault().post((new LogoutEvent()));
                MMLog.v("401");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        result.message = jsonObject.get("message").getAsString();
        result.returnurl = jsonObject.get("returnurl").getAsString();


        JsonElement dataRoot = jsonObject.get("data");
        if (dataRoot != null && dataRoot.isJsonObject()) {
            JsonObject dataJsonObject = dataRoot.getAsJsonObject();
            JsonElement elementOrders = dataJsonObject.get("orders");
            JsonArray orderArray;
            // orders takes priority, and ticketOrders is read only when orders is absent; with
            // neither, the result keeps its empty order list.
            if (elementOrders != null) {
                orderArray = elementOrders.getAsJsonArray();
            } else {
                elementOrders = dataJsonObject.get("ticketOrders");
                if (elementOrders == null) {
                    return result;
                } else {
                    orderArray = elementOrders.getAsJsonArray();
                }
            }

            Gson gson = new Gson();
            // An item whose orderType is outside 1 to 4 is skipped silently, so an item with
            // orderType 5 adds nothing to the list; an item with no orderType field throws an
            // exception instead.
            for (JsonElement item : orderArray) {
                JsonObject jsonItem = item.getAsJsonObject();
                int orderType = jsonItem.get("orderType").getAsInt();
                if (orderType == 1) {
                    // 机票
                    result.data.orders.add(gson.fromJson(item, TicketOrderEntity.class));
                } else if (orderType == 2) {
                    // 保险
                    result.data.orders.add(gson.fromJson(item, InsuranceOrderEntity.class));
                } else if (orderType == 3) {
                    // 行李
                    result.data.orders.add(gson.fromJson(item, BaggageOrderEntity.class));
                } else if (orderType == 4) {
                    // 用车
                    result.data.orders.add(gson.fromJson(item, CarOrderEntity.class));
                }
            }
        }

        return result;
    }
}
