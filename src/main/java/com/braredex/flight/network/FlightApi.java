/*
 * Declares the air-ticket and airport-car HTTP endpoints as a Retrofit service interface, which
 * NetworkClient turns into a proxy bound to the air-ticket base URL. Each call returns a cold
 * RxJava 1 Observable that sends the request only when subscribed to, and the response body is
 * converted into a Data wrapper whose type argument is the expected payload. Paths are relative,
 * so they are resolved against the base URL held by the Retrofit instance that created the proxy;
 * the payment methods take their path from the caller instead of fixing it. GET methods send their
 * arguments in the query string, and POST methods send them as a form-encoded body.
 */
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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface FlightApi {

    /**
     * Uses the same endpoint as getFlightOrderDetail, which sends only order_id; this variant adds
     * a password query parameter.
     */
    @GET("AirTicket/order/orderDetail")
    rx.Observable<Data<FlightOrderData>> getOrderDetail(@Query("order_id") String orderId, @Query("password") String password);

    /**
     * Like the other methods typed as raw Data, no payload type is declared, so the body is
     * converted without a typed payload.
     */
    @POST("AirTicket/order/cancel")
    @FormUrlEncoded
    rx.Observable<Data> cancelOrder(@Field("order_id") String orderId);

    /**
     * The form key here is orderId, while cancelOrder uses order_id; each key must match what its
     * endpoint expects.
     */
    @POST("AirTicket/order/applyRefund")
    @FormUrlEncoded
    rx.Observable<Data> applyOrderRefund(@Field("orderId") String orderId);

    /**
     * Same path as getMyFlightOrders, which adds a type filter and parses the body as
     * MyFlightResult instead of FlightOrderListData.
     */
    @GET("AirTicket/order/getOrderList")
    rx.Observable<Data<FlightOrderListData>> getOrderList();

    @GET("AirTicket/passenger/getPassengerList")
    rx.Observable<Data<List<Passenger>>> getPassengerList();

    @GET("AirTicket/order/orderDetail")
    rx.Observable<Data<FlightOrderData>> getFlightOrderDetail(@Query("order_id") String orderId);

    @POST("AirTicket/passenger/delete")
    @FormUrlEncoded
    rx.Observable<Data> deletePassenger(@Field("passId") String passId);

    /**
     * Both fields carry JSON that the caller has already serialized to strings; Retrofit only
     * form-encodes them and never inspects their content.
     */
    @POST("AirTicket/flight/initOrder")
    @FormUrlEncoded
    rx.Observable<Data<FlightInitOrderData>> initFlightOrder(
            @Field("data") String jsonObject,
            @Field("passengers") String passengers
    );

    /**
     * The request Cache-Control header lets OkHttp's response cache answer with a stored copy up
     * to 360000 seconds (100 hours) old instead of going to the network.
     */
    @GET("AirTicket/city/getHotCityList")
    @Headers("Cache-Control: public, max-age=360000")
    rx.Observable<Data<FlightCityBean>> getHotCityList(@Query("regionType") String regionType);

    /**
     * Same endpoint as getCarOrder, which omits the password parameter.
     */
    @GET("AirTicket/car/orderDetail")
    rx.Observable<Data<TransportOrderDetailResult>> getCarOrderDetail(@Query("orderId") String orderId, @Query("password") String password);

    @GET("AirTicket/Coupon/get")
    rx.Observable<Data<List<CouponResult>>> getCoupons(@Query("page") String page,
                                                @Query("pageSize") String pageSize);

    /**
     * Returns a single nested city Bean for the coordinate string rather than a list of cities.
     */
    @GET("AirTicket/city/locationMapInfo")
    rx.Observable<Data<FlightCityBean.CitysBean.Bean>> getLocationMapInfo(@Query("latlng") String latlng);

    /**
     * encoded = true stops Retrofit from percent-encoding searchKey, so the caller must encode it
     * first (a space becomes %20); the same 100-hour cache header as getHotCityList applies.
     */
    @GET("AirTicket/city/searchCity")
    @Headers("Cache-Control: public, max-age=360000")
    rx.Observable<Data<FlightCitySearchBean>> searchCity(@Query(value = "searchKey", encoded = true) String searchKey);

    /**
     * The Java parameter terminalNewName is sent under the query key terminalName.
     */
    @GET("airTicket/car/getTerminalLatLong")
    rx.Observable<Data<TerminalLatlongData>> getTerminalLatLong(@Query("cityCode") String cityCode,
                                                         @Query("airportCode") String airportCode,
                                                         @Query("terminalName") String terminalNewName);


    /**
     * Each of the thirteen arguments maps to one form key; any argument passed as null, such as
     * passId or orderId, leaves its key out of the body.
     */
    @POST("AirTicket/passenger/add")
    @FormUrlEncoded
    rx.Observable<Data<Passenger>> addPassenger(
            @Field("passId") String passId,
            @Field("surname") String surname,
            @Field("givenname") String givenname,
            @Field("birthday") String birthday,
            @Field("age_type") String age_type,
            @Field("gender") String gender,
            @Field("card_type") String cardType,
            @Field("card_num") String cardNum,
            @Field("card_expired") String cardExpired,
            @Field("nationality") String nationality,
            @Field("type") String type,
            @Field("orderId") String orderId,
            @Field("cust_id") String custId);

    /**
     * Reduced form of addPassenger that sends only the names, age type, gender and customer id, to
     * a separate endpoint.
     */
    @POST("AirTicket/passenger/addSimplified")
    @FormUrlEncoded
    rx.Observable<Data<Passenger>> addSimplifiedPassenger(
            @Field("surname") String surname,
            @Field("givenname") String givenname,
            @Field("age_type") String age_type,
            @Field("gender") String gender,
            @Field("cust_id") String custId);

    /**
     * The caller supplies the path, and it is not percent-encoded, so slashes in it survive as
     * separate segments resolved against the base URL; the coupon id goes out under the query key
     * counponId.
     */
    @GET("{path}")
    rx.Observable<Data<WechatPayInfo>> getWechatPayInfo(
            @Path(value = "path", encoded = true) String path,
            @Query("payId") String payId,
            @Query("method") String method,
            @Query("counponId") String couponId,
            @Query("couponCustomerId") String couponCustomerId
    );

    /**
     * Same path and query rules as getWechatPayInfo; only the payload type the body is parsed into
     * differs.
     */
    @GET("{path}")
    rx.Observable<Data<UnionPayInfo>> getUnionPayInfo(
            @Path(value = "path", encoded = true) String path,
            @Query("payId") String payId,
            @Query("method") String method,
            @Query("counponId") String couponId,
            @Query("couponCustomerId") String couponCustomerId
    );

    /**
     * Third payment variant, parsed as AlipayPayInfo.
     */
    @GET("{path}")
    rx.Observable<Data<AlipayPayInfo>> getAlipayPayInfo(
            @Path(value = "path", encoded = true) String path,
            @Query("payId") String payId,
            @Query("method") String method,
            @Query("counponId") String couponId,
            @Query("couponCustomerId") String couponCustomerId
    );

    /**
     * data carries caller-serialized JSON; the other fields are plain strings, and any passed as
     * null are omitted.
     */
    @POST("AirTicket/flight/generateOrder")
    @FormUrlEncoded
    rx.Observable<Data<FLightInitOrderResult>> generateFlightOrder(
            @Field("data") String data,
            @Field("orderId") String orderId,
            @Field("insPassId") String insPassId,
            @Field("lifeInsPassId") String lifeInsPassId,
            @Field("contactMobile") String contactMobile,
            @Field("contactName") String contactName,
            @Field("countryCode") String countryCode,
            @Field("contactEmail") String contactEmail
    );

    /**
     * Passing null for retDate, or for any other argument, leaves that key out of the URL.
     */
    @GET("AirTicket/ticket/search")
    rx.Observable<Data<FlightData>> searchFlightTickets(@Query("fromCity") String fromCity,
                                                 @Query("fromDate") String fromDate,
                                                 @Query("toCity") String toCity,
                                                 @Query("retDate") String retDate,
                                                 @Query("deviceId") String deviceId,
                                                 @Query("arId") String arId,
                                                 @Query("seatType") String seatType);

    /**
     * Takes arbitrary form fields; Retrofit throws IllegalArgumentException for a null map, a null
     * key or a null value, so callers must drop such entries before calling.
     */
    @POST("AirTicket/car/generateOrder")
    @FormUrlEncoded
    rx.Observable<Data<CarGenerateOrderResult>> generateCarOrder(@FieldMap Map<String, String> params);

    @GET("AirTicket/car/orderDetail")
    rx.Observable<Data<TransportOrderDetailResult>> getCarOrder(@Query("orderId") String orderId);

    @POST("AirTicket/flight/addFlightPrice")
    @FormUrlEncoded
    rx.Observable<Data> addFlightPrice(@Field("orderId") String orderId, @Field("addPrice") String addPrice);

    /**
     * airportCode is sent unencoded, like searchKey, so the caller must percent-encode it;
     * startGps and endGps pass through as opaque strings.
     */
    @GET("AirTicket/car/queryCarPrice")
    rx.Observable<Data<CarPriceResult>> queryCarPrice(@Query("orderType") String orderType,
                                               @Query("startGps") String startGps,
                                               @Query("endGps") String endGps,
                                               @Query(value = "airportCode", encoded = true) String airportCode,
                                               @Query("useTime") String useTime);


    /**
     * Unlike the flight cancelOrder, this cancellation is a GET with a query parameter, so it has
     * no form body.
     */
    @GET("AirTicket/car/cancel")
    rx.Observable<Data> cancelCarOrder(@Query("orderId") String orderId);

    @GET("airTicket/car/applyRefund")
    rx.Observable<Data> applyCarRefund(@Query("orderId") String orderId);

    @GET("AirTicket/order/allow")
    rx.Observable<Data<FlightAllowData>> getAllowData();

    @GET("airTicket/customer/unReadMessage")
    rx.Observable<Data<UnReadMessage>> getUnReadMessage();

    @GET("AirTicket/order/getOrderList")
    rx.Observable<Data<MyFlightResult>> getMyFlightOrders(@Query("type") String type);

    /**
     * limit and currentPage are sent as strings, in the same way as the paging values of
     * getCoupons.
     */
    @GET("AirTicket/customer/messageList")
    rx.Observable<Data<List<MessageBean>>> getMessageList(@Query("limit") String limit,
                                                   @Query("currentPage") String currentPage);

    /**
     * The form key is cmId even though the Java parameter is named id.
     */
    @POST("airTicket/customer/setReaded")
    @FormUrlEncoded
    rx.Observable<Data> setMessageRead(@Field("cmId") String id);

    @GET("AirTicket/order/delete")
    rx.Observable<Data> deleteOrder(@Query("orderId") String orderId);

    @GET("AirTicket/car/delete")
    rx.Observable<Data> deleteCarOrder(@Query("orderId") String orderId);

}
