/*
 * Declares the Retrofit endpoints the app calls: user profile, payment, wallet, rental listings
 * and orders, sale listings and orders, cooperation income, withdrawal and feedback. Each method
 * returns an RxJava Observable of a Data-wrapped response. Retrofit turns each method's
 * annotations into a request: GET methods put their arguments in the query string, and
 * @FormUrlEncoded POST methods send them as a form body. Every fixed path has no leading slash, so
 * it resolves against the base URL of the Retrofit instance that builds this interface. Several
 * methods share a path and differ only in the fields they send or the type the response is decoded
 * into.
 */
package com.braredex.flight.network;

import com.braredex.flight.data.AlipayPayInfo;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.AssociatedUsersResult;
import com.braredex.flight.data.CooperationIncomePayedResult;
import com.braredex.flight.data.CooperationIncomeResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.MyBalance;
import com.braredex.flight.data.MyCardBean;
import com.braredex.flight.data.OrderBusinessResult;
import com.braredex.flight.data.PromotionUnpayResult;
import com.braredex.flight.data.RentBookingResult;
import com.braredex.flight.data.RentHouseDetailResult;
import com.braredex.flight.data.RentHouseFilterResult;
import com.braredex.flight.data.RentHouseListResult;
import com.braredex.flight.data.RentOrderDetailResult;
import com.braredex.flight.data.RentRecordSingleResult;
import com.braredex.flight.data.SellHouseConsultationSubmitResult;
import com.braredex.flight.data.SellHouseDetailResult;
import com.braredex.flight.data.SellHouseListResult;
import com.braredex.flight.data.SellOrderDetailResult;
import com.braredex.flight.data.UnionPayInfo;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.data.WechatPayInfo;
import com.braredex.flight.data.WithdrawOrderListResult;
import com.braredex.flight.data.WithdrawRecordResult;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Holds no state; each method call builds a new request, and with an RxJava call adapter that
 * request is sent only when the returned Observable is subscribed.
 */
public interface FlightApiService {

    // ========== 用户服务 ==========

    @GET("Manage/userInfo")
    Observable<Data<UserInfo>> getUserInfo();

    /**
     * The new name goes in the form body under the key username; Retrofit leaves out a field whose
     * value is null.
     */
    @FormUrlEncoded
    @POST("Manage/changeUserName")
    Observable<Data> changeUserName(@Field("username") String username);

    /**
     * Sends all five profile values in one form body; passing null for one leaves that key out of
     * the request rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("Manage/update")
    Observable<Data> updateUserProfile(
            @Field("avatar") String avatar,
            @Field("userName") String userName,
            @Field("birthday") String birthday,
            @Field("sex") String sex,
            @Field("constellation") String constellation
    );

    /**
     * This path carries the wechatapp/ prefix, unlike the Manage/ calls above, so it resolves to a
     * different location under the same base URL.
     */
    @FormUrlEncoded
    @POST("wechatapp/Manage/setProfileImgUrl")
    Observable<Data> setProfileImageUrl(@Field("url") String url);

    /**
     * Form keys come from the annotations, not the parameter names: accessToken is sent as
     * access_token, so renaming a Java parameter does not change the request.
     */
    @FormUrlEncoded
    @POST("wechatapp/Manage/bindThreePart")
    Observable<Data> bindThirdPartyAccount(
            @Field("openid") String openid,
            @Field("provider") String provider,
            @Field("access_token") String accessToken,
            @Field("url") String url,
            @Field("nickname") String nickname
    );


    // ========== 支付服务 ==========

    @GET("{path}")
    Observable<Data<WechatPayInfo>> payWechat(
            @Path(value = "path", encoded = true) String path,
            @Query("payId") String payId,
            @Query("method") String method,
            @Query("counponId") String couponId,
            @Query("couponCustomerId") String couponCustomerId
    );

    /**
     * Builds the same request as the WeChat call above and differs only in the decoded result
     * type. The path argument is inserted with encoded = true, so slashes stay separators: a path
     * of order/pay gives order/pay?payId=... . The couponId value is sent under the key counponId,
     * as written in the annotation.
     */
    @GET("{path}")
    Observable<Data<AlipayPayInfo>> payAlipay(
            @Path(value = "path", encoded = true) String path,
            @Query("payId") String payId,
            @Query("method") String method,
            @Query("counponId") String couponId,
            @Query("couponCustomerId") String couponCustomerId
    );

    /**
     * Third form of the same payment request, decoded into UnionPayInfo; null coupon arguments are
     * dropped from the query string, so a payment without a coupon can pass null for both.
     */
    @GET("{path}")
    Observable<Data<UnionPayInfo>> payUnionPay(
            @Path(value = "path", encoded = true) String path,
            @Query("payId") String payId,
            @Query("method") String method,
            @Query("counponId") String couponId,
            @Query("couponCustomerId") String couponCustomerId
    );


    // ========== 钱包服务 ==========

    @GET("Wallet/myBalance")
    Observable<Data<MyBalance>> getMyBalance();

    /**
     * The password travels in the form body rather than the URL; the path starts with Wallet/
     * while the wallet calls below use wallet/, and each string is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("Wallet/setPayPassword")
    Observable<Data> setPayPassword(@Field("password") String password);

    /**
     * Posts phoneNumber as the only form field and reads the reply as Data with no type argument.
     */
    @FormUrlEncoded
    @POST("wallet/sendVerifyCode")
    Observable<Data> sendVerifyCode(@Field("phoneNumber") String phoneNumber);

    /**
     * Shares its path with addCapitalCardWithBank; this form just sends no bankName field.
     */
    @FormUrlEncoded
    @POST("wallet/addCapitalCard")
    Observable<Data> addCapitalCard(
            @Field("cardId") String cardId,
            @Field("cardNo") String cardNo,
            @Field("name") String name,
            @Field("type") String type,
            @Field("phoneNumber") String phoneNumber,
            @Field("code") String code
    );

    /**
     * Same request as addCapitalCard plus bankName; a null bankName is skipped, so the request
     * then matches addCapitalCard.
     */
    @FormUrlEncoded
    @POST("wallet/addCapitalCard")
    Observable<Data> addCapitalCardWithBank(
            @Field("cardId") String cardId,
            @Field("cardNo") String cardNo,
            @Field("name") String name,
            @Field("type") String type,
            @Field("phoneNumber") String phoneNumber,
            @Field("code") String code,
            @Field("bankName") String bankName
    );

    /**
     * The payload is decoded as a List of MyCardBean; a response that does not fit that shape
     * fails conversion and reaches the subscriber as an error.
     */
    @GET("wallet/myCard")
    Observable<Data<List<MyCardBean>>> getMyCards();


    // ========== 租房服务 ==========

    @GET("House/houseList")
    Observable<Data<List<RentHouseListResult>>> getRentHouseList(
            @Query("schoolId") String schoolId,
            @Query("cursor") String cursor,
            @Query("pageSize") String pageSize,
            @Query("rentType") String rentType,
            @Query("typeId") String typeId,
            @Query("price") String price,
            @Query("distance") String distance,
            @Query("furniture") String furniture,
            @Query("ishavefee") String ishaveFee
    );

    /**
     * Sends the house id hid together with schoolId in the query string; either one is left out
     * when null.
     */
    @GET("House/houseDetail")
    Observable<Data<RentHouseDetailResult>> getRentHouseDetail(
            @Query("hid") String hid,
            @Query("schoolId") String schoolId
    );

    /**
     * Reads Region/searchItemSchool for one schoolId and decodes the payload as
     * RentHouseFilterResult.
     */
    @GET("Region/searchItemSchool")
    Observable<Data<RentHouseFilterResult>> searchSchool(@Query("schoolId") String schoolId);

    /**
     * A GET, so mobile, wechat and countryCode appear in the request URL; the reply is read as
     * untyped Data.
     */
    @GET("HandOrder/checkUser")
    Observable<Data> checkUser(
            @Query("mobile") String mobile,
            @Query("wechat") String wechat,
            @Query("countryCode") String countryCode
    );

    /**
     * The imgUrl list is sent as repeated form fields, one per element: two URLs give
     * imgUrl=a&imgUrl=b, and an empty list sends no imgUrl key. Differs from createOrder in its
     * path and the extra roomId field.
     */
    @FormUrlEncoded
    @POST("House/createRoomOrder")
    Observable<Data<RentBookingResult>> createRoomOrder(
            @Field("hid") String hid,
            @Field("countryCode") String countryCode,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("wechat") String wechat,
            @Field("fromDate") String fromDate,
            @Field("rentTime") String rentTime,
            @Field("budget") String budget,
            @Field("stayDemand") String stayDemand,
            @Field("notes") String notes,
            @Field("roomId") String roomId,
            @Field("imgUrl") List<String> imgUrl,
            @Field("schoolId") String schoolId
    );

    /**
     * Same fields as createRoomOrder without roomId, posted to Order/createOrder; both decode into
     * RentBookingResult.
     */
    @FormUrlEncoded
    @POST("Order/createOrder")
    Observable<Data<RentBookingResult>> createOrder(
            @Field("hid") String hid,
            @Field("countryCode") String countryCode,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("wechat") String wechat,
            @Field("fromDate") String fromDate,
            @Field("rentTime") String rentTime,
            @Field("budget") String budget,
            @Field("stayDemand") String stayDemand,
            @Field("notes") String notes,
            @Field("imgUrl") List<String> imgUrl,
            @Field("schoolId") String schoolId
    );

    /**
     * Uses its own keys (userName, mobile, note, leaseUnit) instead of the name, phone and notes
     * keys of the booking calls, so the two sets are not interchangeable; decoded into
     * RentRecordSingleResult.
     */
    @FormUrlEncoded
    @POST("HandOrder/makeOrder")
    Observable<Data<RentRecordSingleResult>> makeRentOrder(
            @Field("userName") String userName,
            @Field("schoolId") String schoolId,
            @Field("email") String email,
            @Field("fromDate") String fromDate,
            @Field("houseType") String houseType,
            @Field("budget") String budget,
            @Field("leaseUnit") String leaseUnit,
            @Field("note") String note,
            @Field("mobile") String mobile,
            @Field("wechat") String wechat,
            @Field("countryCode") String countryCode
    );


    // ========== 租房订单服务 ==========

    @GET("order/detail")
    Observable<Data<RentOrderDetailResult>> getRentOrderDetail(
            @Query("orderId") String orderId,
            @Query("user_id") String userId,
            @Query("password") String password
    );

    /**
     * Hits the same order/detail path as getRentOrderDetail but sends only orderId, without
     * user_id and password.
     */
    @GET("order/detail")
    Observable<Data<RentOrderDetailResult>> getRentOrderDetailById(@Query("orderId") String orderId);

    /**
     * Posts orderId as the only form field; the reply is untyped Data.
     */
    @FormUrlEncoded
    @POST("House/cancelOrder")
    Observable<Data> cancelRentOrder(@Field("orderId") String orderId);

    /**
     * Sends the same single orderId field as cancelRentOrder, to a different path.
     */
    @FormUrlEncoded
    @POST("House/applyRefund")
    Observable<Data> applyRefund(@Field("orderId") String orderId);


    // ========== 售房服务 ==========

    @GET("real/realList")
    Observable<Data<List<SellHouseListResult>>> getSellHouseList(@Query("cursor") String cursor, @Query("pageSize") String pageSize);

    /**
     * The sale detail lookup is keyed by id, whereas the rental detail call uses hid.
     */
    @GET("real/realInfo")
    Observable<Data<SellHouseDetailResult>> getSellHouseDetail(@Query("id") String id);

    /**
     * This submission uses GET, so all nine values, including name, phone and remarks, go in the
     * query string. The Java names houseId, houseTypeId, userName and orderTel map to the keys
     * hid, house_type_id, uname and order_tel.
     */
    @GET("real/addOrder")
    Observable<Data<SellHouseConsultationSubmitResult>> addSellHouseConsultation(
            @Query("id") String id,
            @Query("hid") String houseId,
            @Query("sku") String sku,
            @Query("house_type_id") String houseTypeId,
            @Query("uname") String userName,
            @Query("country_code") String countryCode,
            @Query("order_tel") String orderTel,
            @Query("wechat") String wechat,
            @Query("remarks") String remarks
    );


    // ========== 售房订单服务 ==========

    @GET("realorder/orderInfo")
    Observable<Data<SellOrderDetailResult>> getSellOrderDetail(
            @Query("id") String orderId,
            @Query("user_id") String userId,
            @Query("password") String password
    );

    /**
     * Same realorder/orderInfo path as getSellOrderDetail without user_id and password; the order
     * id is sent under the key id.
     */
    @GET("realorder/orderInfo")
    Observable<Data<SellOrderDetailResult>> getSellOrderDetailById(@Query("id") String orderId);

    /**
     * A GET to realorder/isDelete with the order id as its only query value.
     */
    @GET("realorder/isDelete")
    Observable<Data> deleteSellOrder(@Query("id") String orderId);


    // ========== 订单更新服务 ==========

    @GET("realorder/uporderstatus")
    Observable<Data> updateOrderStatus(
            @Query("id") String orderId,
            @Query("type") String type
    );


    // ========== 订单业务服务 ==========

    @GET("OrderBusiness/latest")
    Observable<Data<List<OrderBusinessResult>>> getLatestOrderBusiness(
            @Query("searchType") String searchType,
            @Query("searchKey") String searchKey,
            @Query("searchKey2") String searchKey2
    );


    // ========== 合作与推广服务 ==========

    @GET("wechatapp/spokenFlight/mySpoken")
    Observable<Data<ApplyCooperationResult>> getMyCooperation();

    /**
     * spokenFlight/spokenOrderList is shared by three methods that send the same cursor, pageSize
     * and type. They differ only in the type Retrofit decodes into, so the method called must
     * match the response shape that type expects.
     */
    @GET("spokenFlight/spokenOrderList")
    Observable<Data<CooperationIncomeResult>> getCooperationIncomeOrders(
            @Query("cursor") String cursor,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );

    /**
     * Same request as getCooperationIncomeOrders, decoded into CooperationIncomePayedResult.
     */
    @GET("spokenFlight/spokenOrderList")
    Observable<Data<CooperationIncomePayedResult>> getCooperationIncomePayed(
            @Query("cursor") String cursor,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );

    /**
     * Paged with cursor and pageSize like the order lists, and also sends password in the query;
     * decoded into AssociatedUsersResult.
     */
    @GET("spokenFlight/registerCustomer")
    Observable<Data<AssociatedUsersResult>> registerCustomer(
            @Query("cursor") String cursor,
            @Query("pageSize") String pageSize,
            @Query("type") String type,
            @Query("password") String password
    );

    /**
     * Form keys carry an sp_ prefix that the Java names drop; for example, email is sent as
     * sp_email.
     */
    @FormUrlEncoded
    @POST("wechatapp/spokenFlight/applySpoken")
    Observable<Data> applyCooperation(
            @Field("sp_busscard_url") String busscardUrl,
            @Field("sp_email") String email,
            @Field("sp_recommender") String recommender,
            @Field("sp_remark") String remark
    );

    /**
     * Third method on spokenOrderList, decoded into PromotionUnpayResult.
     */
    @GET("spokenFlight/spokenOrderList")
    Observable<Data<PromotionUnpayResult>> getPromotionUnpayOrders(
            @Query("cursor") String cursor,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );


    // ========== 提现服务 ==========

    @FormUrlEncoded
    @POST("spokenFlight/applyWithdraw")
    Observable<Data> applyWithdraw(
            @Field("cardId") String cardId,
            @Field("password") String password,
            @Field("amount") String amount
    );

    /**
     * Takes one withdrawId and decodes a list payload; it has no paging parameters, unlike
     * getWithdrawRecord.
     */
    @GET("spokenFlight/withdrawOrderList")
    Observable<Data<List<WithdrawOrderListResult>>> getWithdrawOrderList(@Query("withdrawId") String withdrawId);

    /**
     * Paging values are strings, so callers convert numeric cursors and page sizes before the
     * call.
     */
    @GET("spokenFlight/withdrawRecord")
    Observable<Data<WithdrawRecordResult>> getWithdrawRecord(
            @Query("cursor") String cursor,
            @Query("pageSize") String pageSize
    );


    // ========== 其他服务 ==========

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<Data> submitFeedback(
            @Field("content") String content,
            @Field("pic_list") List<String> picList
    );
}
