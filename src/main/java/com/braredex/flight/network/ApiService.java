package com.braredex.flight.network;

import b.ac;

import com.braredex.flight.data.AccessTokenResult;
import com.braredex.flight.data.CompanyListResult;
import com.braredex.flight.data.CustomerSearchResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.OrderBusinessResult;
import com.braredex.flight.data.OrderBusinessSearchResult;

import d.c.c_2;
import d.c.d_2;
import d.c.e_2;
import d.c.f_2;
import d.c.o;
import d.c.t;
import d.c.u;
import d.c.x;

import java.util.List;
import java.util.Map;

public interface ApiService {
    //用户登录
    @e_2
    @o(a = "buser/user/Login")
    e.c_2<Data<Login>> login(
            @c_2(a = "username") String phone,
            @c_2(a = "password") String password,
            @c_2(a = "countryCode") String countryCode
    );

    @e_2
    @o(a = "buser/user/threePartLogin")
    e.c_2<Data<Login>> loginThreePart(
            @c_2(a = "openid") String openid,
            @c_2(a = "provider") String provider,
            @c_2(a = "access_token") String access_token
    );

    @e_2
    @o(a = "buser/user/sendForgotPasswordCode")
    e.c_2<Data> sendForgotPasswordCode(
            @c_2(a = "username") String phone,
            @c_2(a = "countryCode") String countryCode
    );

    @e_2
    @o(a = "buser/user/verifyForgotPasswordCode")
    e.c_2<Data> verifyForgotPasswordCode(
            @c_2(a = "code") String code
    );

    @e_2
    @o(a = "buser/user/resetPassword")
    e.c_2<Data<AccessTokenResult>> resetPassword(
            @c_2(a = "code") String code,
            @c_2(a = "password") String password
    );

    //用户登出
    @f_2(a = "buser/user/logout")
    e.c_2<Data> logout();

    //用户Token记录
    @e_2
    @o(a = "market/tokenRecord/record")
    e.c_2<Data> recordDeviceToken(
            @c_2(a = "deviceId") String deviceId,
            @c_2(a = "deviceToken") String deviceToken,
            @c_2(a = "from") String fromInfomation,
            @c_2(a = "userId") String userId
    );

    //注册相关
    @e_2
    @o(a = "buser/user/sendRegisterVerifyCode")
    e.c_2<Data> sendRegisterVerifyCode(
            @c_2(a = "username") String phone,
            @c_2(a = "countryCode") String countryCode
    );

    @e_2
    @o(a = "buser/user/register")
    e.c_2<Data<Login>> register(
            @c_2(a = "username") String phone,
            @c_2(a = "countryCode") String countryCode,
            @c_2(a = "code") String verifyCode,
            @c_2(a = "password") String password
    );

    @e_2
    @o(a = "buser/user/sendThreePartRegisterVerifyCode")
    e.c_2<Data> sendThreePartRegisterVerifyCode(
            @c_2(a = "username") String phone,
            @c_2(a = "countryCode") String countryCode
    );

    @e_2
    @o(a = "buser/user/threePartRegister")
    e.c_2<Data<Login>> registerThreePart(
            @c_2(a = "username") String phone,
            @c_2(a = "countryCode") String countryCode,
            @c_2(a = "code") String verifyCode
    );

    //獲取分公司列表
    @f_2(a = "bservice/Api/get/application/branch_office")
    e.c_2<Data<List<CompanyListResult>>> getBranchOffices();

    //預約
    @e_2
    @o(a = "bservice/Api/set/application/new_appointment")
    e.c_2<Data> createAppointment(
            @c_2(a = "userName") String userName,
            @c_2(a = "phoneNumber") String phoneNumber,
            @c_2(a = "countryCode") String countryCode,
            @c_2(a = "office_address") String address,
            @c_2(a = "city") String city,
            @c_2(a = "email") String email,
            @c_2(a = "appointment_time") String appointmentTime
    );

    /***********小App**********/
    /****留学生搜索***/
    @f_2(a = "bservice/Spoken/customerSearch")
    e.c_2<Data<CustomerSearchResult>> searchCustomers(
            @t(a = "searchKey") String keyWord

    );

    @f_2
    e.c_2<ac> fetchUrl(
            @x String url, @u Map<String, String> query);

    @o
    @e_2
    e.c_2<ac> postUrl(
            @x String url, @d_2 Map<String, String> query);


    //高校专约
    @f_2(a = "bservice/Api/get/application/91_order_business")
    e.c_2<Data<List<OrderBusinessResult>>> searchOrderBusiness(
            @t(a = "cursor") int cursor,
            @t(a = "pageSize") int pagesize,
            @t(a = "searchType") String school_type,
            @t(a = "searchKey") String school_nation_id,
            @t(a = "searchKey2") String school_id
    );

    //城市学校搜索
    @f_2(a = "bservice/Api/get/application/91_city_school_search")
    e.c_2<Data<OrderBusinessSearchResult>> searchCitySchool(
            @t(a = "searchKey") String searchKey
    );

}
