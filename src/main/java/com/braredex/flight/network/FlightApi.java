package com.braredex.flight.network;

import com.braredex.flight.data.AlipayPayInfo;
import com.braredex.flight.data.CarGenerateOrderResult;
import com.braredex.flight.data.CarPriceResult;
import com.braredex.flight.data.CouponResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FLightInitOrderResult;
import com.braredex.flight.data.FlightAllowData;
import com.braredex.flight.data.FlightCityBean;
import com.braredex.flight.data.FlightCitySearchBean;
import com.braredex.flight.data.FlightData;
import com.braredex.flight.data.FlightInitOrderData;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.FlightOrderListData;
import com.braredex.flight.data.MessageBean;
import com.braredex.flight.data.MyFlightResult;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.data.TerminalLatlongData;
import com.braredex.flight.data.TransportOrderDetailResult;
import com.braredex.flight.data.UnReadMessage;
import com.braredex.flight.data.UnionPayInfo;
import com.braredex.flight.data.WechatPayInfo;

import d.c.c_2;
import d.c.d_2;
import d.c.e_2;
import d.c.f_2;
import d.c.k;
import d.c.o;
import d.c.s;
import d.c.t;

import java.util.List;
import java.util.Map;

public interface FlightApi {

    /**
     * Same path as getFlightOrderDetail; this variant also sends a password, so the lookup can be
     * made with a password in addition to the order id.
     */
    @f_2(a = "AirTicket/order/orderDetail")
    e.c_2<Data<FlightOrderData>> getOrderDetail(@t(a = "order_id") String orderId, @t(a = "password") String password);

    /**
     * The cancel and refund calls return a bare Data with no payload type, so callers can only
     * read the shared status fields.
     */
    @o(a = "AirTicket/order/cancel")
    @e_2
    e.c_2<Data> cancelOrder(@c_2(a = "order_id") String orderId);

    /**
     * The refund call names its order key "orderId", while cancel uses "order_id". The backend key
     * names are not uniform, so copy them exactly.
     */
    @o(a = "AirTicket/order/applyRefund")
    @e_2
    e.c_2<Data> applyOrderRefund(@c_2(a = "orderId") String orderId);

    /**
     * Same path as getMyFlightOrders, which adds a "type" query and parses the reply as
     * MyFlightResult instead of FlightOrderListData.
     */
    @f_2(a = "AirTicket/order/getOrderList")
    e.c_2<Data<FlightOrderListData>> getOrderList();

    @f_2(a = "AirTicket/passenger/getPassengerList")
    e.c_2<Data<List<Passenger>>> getPassengerList();

    /**
     * Same path as getOrderDetail, but without the password parameter.
     */
    @f_2(a = "AirTicket/order/orderDetail")
    e.c_2<Data<FlightOrderData>> getFlightOrderDetail(@t(a = "order_id") String orderId);

    @o(a = "AirTicket/passenger/delete")
    @e_2
    e.c_2<Data> deletePassenger(@c_2(a = "passId") String passId);

    /**
     * Both fields carry pre-serialized JSON strings, not objects. The caller must encode them
     * before the call.
     */
    @o(a = "AirTicket/flight/initOrder")
    @e_2
    e.c_2<Data<FlightInitOrderData>> initFlightOrder(
            @c_2(a = "data") String jsonObject,
            @c_2(a = "passengers") String passengers
    );

    /**
     * The request header asks for responses to be kept for up to 360000 seconds (100 hours). Hot
     * cities can therefore be served from the on-disk response cache that NetworkClient sets up.
     */
    @f_2(a = "AirTicket/city/getHotCityList")
    @k(a = "Cache-Control: public, max-age=360000")
    e.c_2<Data<FlightCityBean>> getHotCityList(@t(a = "regionType") String regionType);

    @f_2(a = "AirTicket/car/orderDetail")
    e.c_2<Data<TransportOrderDetailResult>> getCarOrderDetail(@t(a = "orderId") String orderId, @t(a = "password") String password);

    /**
     * Page and page size travel as strings, so the caller does any number formatting.
     */
    @f_2(a = "AirTicket/Coupon/get")
    e.c_2<Data<List<CouponResult>>> getCoupons(@t(a = "page") String page,
                                                @t(a = "pageSize") String pageSize);

    @f_2(a = "AirTicket/city/locationMapInfo")
    e.c_2<Data<FlightCityBean.CitysBean.Bean>> getLocationMapInfo(@t(a = "latlng") String latlng);

    /**
     * Search results carry the same 100-hour cache header as the hot city list. A repeated key can
     * be answered from cache.
     */
    @f_2(a = "AirTicket/city/searchCity")
    @k(a = "Cache-Control: public, max-age=360000")
    e.c_2<Data<FlightCitySearchBean>> searchCity(@t(a = "searchKey", b = true) String searchKey);

    /**
     * The path starts with a lower-case "airTicket", unlike most paths here. Keep each path
     * exactly as written.
     */
    @f_2(a = "airTicket/car/getTerminalLatLong")
    e.c_2<Data<TerminalLatlongData>> getTerminalLatLong(@t(a = "cityCode") String cityCode,
                                                         @t(a = "airportCode") String airportCode,
                                                         @t(a = "terminalName") String terminalNewName);


    /**
     * Thirteen form fields are sent in this order. A null argument still occupies its slot in the
     * signature.
     */
    @o(a = "AirTicket/passenger/add")
    @e_2
    e.c_2<Data<Passenger>> addPassenger(
            @c_2(a = "passId") String passId,
            @c_2(a = "surname") String surname,
            @c_2(a = "givenname") String givenname,
            @c_2(a = "birthday") String birthday,
            @c_2(a = "age_type") String age_type,
            @c_2(a = "gender") String gender,
            @c_2(a = "card_type") String cardType,
            @c_2(a = "card_num") String cardNum,
            @c_2(a = "card_expired") String cardExpired,
            @c_2(a = "nationality") String nationality,
            @c_2(a = "type") String type,
            @c_2(a = "orderId") String orderId,
            @c_2(a = "cust_id") String custId);

    /**
     * Only names, age type, gender and customer id are sent here, with no document or birthday
     * fields.
     */
    @o(a = "AirTicket/passenger/addSimplified")
    @e_2
    e.c_2<Data<Passenger>> addSimplifiedPassenger(
            @c_2(a = "surname") String surname,
            @c_2(a = "givenname") String givenname,
            @c_2(a = "age_type") String age_type,
            @c_2(a = "gender") String gender,
            @c_2(a = "cust_id") String custId);

    /**
     * The path is supplied entirely by the caller, so the same payment query can reach whichever
     * endpoint the caller passes. The query key is spelled "counponId", and the backend receives
     * exactly that spelling.
     */
    @f_2(a = "{path}")
    e.c_2<Data<WechatPayInfo>> getWechatPayInfo(
            @s(a = "path", b = false) String path,
            @t(a = "payId") String payId,
            @t(a = "method") String method,
            @t(a = "counponId") String couponId,
            @t(a = "couponCustomerId") String couponCustomerId
    );

    /**
     * Same caller-supplied path and query keys as getWechatPayInfo; only the reply type differs.
     */
    @f_2(a = "{path}")
    e.c_2<Data<UnionPayInfo>> getUnionPayInfo(
            @s(a = "path", b = false) String path,
            @t(a = "payId") String payId,
            @t(a = "method") String method,
            @t(a = "counponId") String couponId,
            @t(a = "couponCustomerId") String couponCustomerId
    );

    /**
     * Same caller-supplied path and query keys as the other pay-info calls, parsed as
     * AlipayPayInfo.
     */
    @f_2(a = "{path}")
    e.c_2<Data<AlipayPayInfo>> getAlipayPayInfo(
            @s(a = "path", b = false) String path,
            @t(a = "payId") String payId,
            @t(a = "method") String method,
            @t(a = "counponId") String couponId,
            @t(a = "couponCustomerId") String couponCustomerId
    );

    /**
     * "data" is a JSON string, as in initFlightOrder. The orderId is expected to be one returned
     * by that earlier step.
     */
    @o(a = "AirTicket/flight/generateOrder")
    @e_2
    e.c_2<Data<FLightInitOrderResult>> generateFlightOrder(
            @c_2(a = "data") String data,
            @c_2(a = "orderId") String orderId,
            @c_2(a = "insPassId") String insPassId,
            @c_2(a = "lifeInsPassId") String lifeInsPassId,
            @c_2(a = "contactMobile") String contactMobile,
            @c_2(a = "contactName") String contactName,
            @c_2(a = "countryCode") String countryCode,
            @c_2(a = "contactEmail") String contactEmail
    );

    @f_2(a = "AirTicket/ticket/search")
    e.c_2<Data<FlightData>> searchFlightTickets(@t(a = "fromCity") String fromCity,
                                                 @t(a = "fromDate") String fromDate,
                                                 @t(a = "toCity") String toCity,
                                                 @t(a = "retDate") String retDate,
                                                 @t(a = "deviceId") String deviceId,
                                                 @t(a = "arId") String arId,
                                                 @t(a = "seatType") String seatType);

    /**
     * The car order sends an arbitrary map as form fields, so key names are checked only by the
     * backend.
     */
    @o(a = "AirTicket/car/generateOrder")
    @e_2
    e.c_2<Data<CarGenerateOrderResult>> generateCarOrder(@d_2 Map<String, String> params);

    /**
     * Same path as getCarOrderDetail, without the password.
     */
    @f_2(a = "AirTicket/car/orderDetail")
    e.c_2<Data<TransportOrderDetailResult>> getCarOrder(@t(a = "orderId") String orderId);

    @o(a = "AirTicket/flight/addFlightPrice")
    @e_2
    e.c_2<Data> addFlightPrice(@c_2(a = "orderId") String orderId, @c_2(a = "addPrice") String addPrice);

    /**
     * The GPS points travel as plain strings in whatever format the caller builds.
     */
    @f_2(a = "AirTicket/car/queryCarPrice")
    e.c_2<Data<CarPriceResult>> queryCarPrice(@t(a = "orderType") String orderType,
                                               @t(a = "startGps") String startGps,
                                               @t(a = "endGps") String endGps,
                                               @t(a = "airportCode", b = true) String airportCode,
                                               @t(a = "useTime") String useTime);


    @f_2(a = "AirTicket/car/cancel")
    e.c_2<Data> cancelCarOrder(@t(a = "orderId") String orderId);

    @f_2(a = "airTicket/car/applyRefund")
    e.c_2<Data> applyCarRefund(@t(a = "orderId") String orderId);

    @f_2(a = "AirTicket/order/allow")
    e.c_2<Data<FlightAllowData>> getAllowData();

    @f_2(a = "airTicket/customer/unReadMessage")
    e.c_2<Data<UnReadMessage>> getUnReadMessage();

    @f_2(a = "AirTicket/order/getOrderList")
    e.c_2<Data<MyFlightResult>> getMyFlightOrders(@t(a = "type") String type);

    @f_2(a = "AirTicket/customer/messageList")
    e.c_2<Data<List<MessageBean>>> getMessageList(@t(a = "limit") String limit,
                                                   @t(a = "currentPage") String currentPage);

    @o(a = "airTicket/customer/setReaded")
    @e_2
    e.c_2<Data> setMessageRead(@c_2(a = "cmId") String id);

    @f_2(a = "AirTicket/order/delete")
    e.c_2<Data> deleteOrder(@t(a = "orderId") String orderId);

    @f_2(a = "AirTicket/car/delete")
    e.c_2<Data> deleteCarOrder(@t(a = "orderId") String orderId);

}
