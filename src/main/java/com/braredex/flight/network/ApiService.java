/*
 * Declares the backend calls as a Retrofit interface, where each method maps to one HTTP endpoint.
 * Each call returns an RxJava 1 Observable, so no request is sent until something subscribes.
 * @FormUrlEncoded calls send their @Field values as a form body, and GET calls send @Query
 * parameters. Typed replies arrive inside the Data wrapper, while fetchUrl and postUrl hand back
 * the raw body. The login, registration and password-code calls send the phone number under the
 * form name username.
 */
package com.braredex.flight.network;

import okhttp3.ResponseBody;

import com.braredex.flight.data.AccessTokenResult;
import com.braredex.flight.data.CompanyListResult;
import com.braredex.flight.data.CustomerSearchResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.OrderBusinessResult;
import com.braredex.flight.data.OrderBusinessSearchResult;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

public interface ApiService {
    //用户登录
    @FormUrlEncoded
    @POST("buser/user/Login")
    rx.Observable<Data<Login>> login(
            @Field("username") String phone,
            @Field("password") String password,
            @Field("countryCode") String countryCode
    );

    /**
     * Sends only openid, provider and access_token, with no password; the reply is the same
     * Data<Login> as a password login.
     */
    @FormUrlEncoded
    @POST("buser/user/threePartLogin")
    rx.Observable<Data<Login>> loginThreePart(
            @Field("openid") String openid,
            @Field("provider") String provider,
            @Field("access_token") String access_token
    );

    /**
     * Takes the phone and country code; the two later password calls send only the code, so the
     * phone is not sent again.
     */
    @FormUrlEncoded
    @POST("buser/user/sendForgotPasswordCode")
    rx.Observable<Data> sendForgotPasswordCode(
            @Field("username") String phone,
            @Field("countryCode") String countryCode
    );

    /**
     * Sends only the code, and resetPassword sends that code again alongside the new password.
     */
    @FormUrlEncoded
    @POST("buser/user/verifyForgotPasswordCode")
    rx.Observable<Data> verifyForgotPasswordCode(
            @Field("code") String code
    );

    /**
     * Unlike the other password calls, its reply carries an AccessTokenResult.
     */
    @FormUrlEncoded
    @POST("buser/user/resetPassword")
    rx.Observable<Data<AccessTokenResult>> resetPassword(
            @Field("code") String code,
            @Field("password") String password
    );

    //用户登出
    @GET("buser/user/logout")
    rx.Observable<Data> logout();

    //用户Token记录
    @FormUrlEncoded
    @POST("market/tokenRecord/record")
    rx.Observable<Data> recordDeviceToken(
            @Field("deviceId") String deviceId,
            @Field("deviceToken") String deviceToken,
            @Field("from") String fromInfomation,
            @Field("userId") String userId
    );

    //注册相关
    @FormUrlEncoded
    @POST("buser/user/sendRegisterVerifyCode")
    rx.Observable<Data> sendRegisterVerifyCode(
            @Field("username") String phone,
            @Field("countryCode") String countryCode
    );

    /**
     * Sends the verification code in the form field code, along with phone, country code and
     * password.
     */
    @FormUrlEncoded
    @POST("buser/user/register")
    rx.Observable<Data<Login>> register(
            @Field("username") String phone,
            @Field("countryCode") String countryCode,
            @Field("code") String verifyCode,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("buser/user/sendThreePartRegisterVerifyCode")
    rx.Observable<Data> sendThreePartRegisterVerifyCode(
            @Field("username") String phone,
            @Field("countryCode") String countryCode
    );

    /**
     * Same as register but with no password field.
     */
    @FormUrlEncoded
    @POST("buser/user/threePartRegister")
    rx.Observable<Data<Login>> registerThreePart(
            @Field("username") String phone,
            @Field("countryCode") String countryCode,
            @Field("code") String verifyCode
    );

    //獲取分公司列表
    @GET("bservice/Api/get/application/branch_office")
    rx.Observable<Data<List<CompanyListResult>>> getBranchOffices();

    //預約
    @FormUrlEncoded
    @POST("bservice/Api/set/application/new_appointment")
    rx.Observable<Data> createAppointment(
            @Field("userName") String userName,
            @Field("phoneNumber") String phoneNumber,
            @Field("countryCode") String countryCode,
            @Field("office_address") String address,
            @Field("city") String city,
            @Field("email") String email,
            @Field("appointment_time") String appointmentTime
    );

    /***********小App**********/
    /****留学生搜索***/
    @GET("bservice/Spoken/customerSearch")
    rx.Observable<Data<CustomerSearchResult>> searchCustomers(
            @Query("searchKey") String keyWord

    );

    /**
     * Takes a full or relative URL instead of a fixed path; an absolute URL overrides the base
     * URL. Each map entry becomes a query parameter, and the unconverted body must be read and
     * closed by the caller.
     */
    @GET
    rx.Observable<ResponseBody> fetchUrl(
            @Url String url, @QueryMap Map<String, String> query);

    /**
     * Each map entry becomes a form field in the body, despite the parameter name query.
     */
    @POST
    @FormUrlEncoded
    rx.Observable<ResponseBody> postUrl(
            @Url String url, @FieldMap Map<String, String> query);


    //高校专约
    @GET("bservice/Api/get/application/91_order_business")
    rx.Observable<Data<List<OrderBusinessResult>>> searchOrderBusiness(
            @Query("cursor") int cursor,
            @Query("pageSize") int pagesize,
            @Query("searchType") String school_type,
            @Query("searchKey") String school_nation_id,
            @Query("searchKey2") String school_id
    );

    //城市学校搜索
    @GET("bservice/Api/get/application/91_city_school_search")
    rx.Observable<Data<OrderBusinessSearchResult>> searchCitySchool(
            @Query("searchKey") String searchKey
    );

}
