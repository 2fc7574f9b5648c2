/*
 * Builds the addresses the older screens send requests to by joining the server setting from
 * ApiEndpoints with a service path and then an endpoint path. It also holds the sign-in service
 * keys, session names and action names. Every field is a static, non-final String set once, when
 * the class is first loaded. A later change to the server setting is therefore not picked up.
 * Reassigning a base field also leaves the addresses already built from it unchanged.
 */
package com.braredex.flight;

import com.welrofen.network.ApiEndpoints;

/**
 * Server addresses, third-party keys and shared action names of the older screens. The base
 * addresses come from the same server setting as ApiEndpoints and have no trailing slash.
 */
public class MyConstants {

    /**
     * These three must stay above the fields that use them, because Java rejects a static
     * initializer that reads a later static field by its simple name.
     */
    public static String HOUSE_BASE_URL = ApiEndpoints.serverUrl() + "house";
    public static String JP_BASE_URL = ApiEndpoints.serverUrl() + "jp";
    public static String DJQ_BASE_URL = ApiEndpoints.serverUrl() + "djq";

    /**
     * Each address is its base plus a path starting with "/". For example, kAirTicketFlightListUrl
     * is serverUrl() followed by "jp/AirTicket/ticket/search".
     */
    public static String kAirTicketLocalCityListUrl = JP_BASE_URL + "/AirTicket/city/getHotCityList";
    public static String kAirTicketSearchCityByKeyWordUrl = JP_BASE_URL + "/AirTicket/city/searchCity";
    public static String kAirTicketCityListByCountryUrl = JP_BASE_URL + "/AirTicket/city/getCityList";
    public static String kAirTicketFlightListUrl = JP_BASE_URL + "/AirTicket/ticket/search";
    public static String kAirTicketTimeSegmentUrl = JP_BASE_URL + "/AirTicket/timeSegment/timeList";
    public static String kAirTicketAirCompanyListUrl = JP_BASE_URL + "/AirTicket/carrier/carrierList";
    public static String kAirTicketOrderListUrl = JP_BASE_URL + "/AirTicket/order/getOrderList";
    public static String kAirTicketOrderDetailUrl = JP_BASE_URL + "/AirTicket/order/orderDetail";
    public static String kAirTicketValidatePriceUrl = JP_BASE_URL + "/AirTicket/ticket/validatePrice";
    public static String kAirTicketPassengerAddUrl = JP_BASE_URL + "/AirTicket/passenger/add";
    public static String kAirTicketPassengerListUrl = JP_BASE_URL + "/AirTicket/passenger/getPassengerList";
    public static String kAirTicketPassengerDeleteUrl = JP_BASE_URL + "/AirTicket/passenger/delete";
    public static String kAirTicketGenerateOrderUrl = JP_BASE_URL + "/AirTicket/ticket/generateOrder";
    public static String kAirTicketPayOrderUrl = JP_BASE_URL + "/AirTicket/pay/pay";
    public static String kAirTicketOrderCancelUrl = JP_BASE_URL + "/AirTicket/order/cancel";
    public static String kAirTicketOrderRefundUrl = JP_BASE_URL + "/AirTicket/order/applyRefund";
    public static String getCityInfo = JP_BASE_URL + "/AirTicket/city/getCityInfo";
    public static String kAirTicketHistory = JP_BASE_URL + "/AirTicket/AccessRecord/searchHistory";
    public static String kPickUpAirportPay = JP_BASE_URL + "/AirTicket/carPay/pay";

    /**
     * kAirTicketPay holds the same address as kAirTicketPayOrderUrl, and kAirTicketCarPay the same
     * as kPickUpAirportPay. They are separate fields, so changing one does not change the other.
     */
    public static String kAirTicketPay = JP_BASE_URL + "/AirTicket/pay/pay";
    public static String kAirTicketInsurancePay = JP_BASE_URL + "/AirTicket/insurancePay/pay";
    public static String kAirTicketCarPay = JP_BASE_URL + "/AirTicket/carPay/pay";
    /**
     * kHousePay and kHouseLogStat are built on HOUSE_BASE_URL, the same base ZZApplication uses
     * for its user info and wallet requests.
     */
    public static String kHousePay = HOUSE_BASE_URL + "/wechatapp/Pay/pay";
    public static String kAirTicketOrderDeleteUrl = JP_BASE_URL + "/AirTicket/order/delete";
    public static String kAirTicketInsuranceOrderDetailUrl = JP_BASE_URL + "/AirTicket/insurance/orderDetail";
    public static String kAirTicketInsuranceOrderDeleteUrl = JP_BASE_URL + "/AirTicket/insurance/delete";
    public static String kAirTicketCarOrderDetailUrl = JP_BASE_URL + "/AirTicket/car/orderDetail";
    public static String kAirTicketCarOrderDeleteUrl = JP_BASE_URL + "/AirTicket/car/delete";
    public static String kPickUpSearchAirport = JP_BASE_URL + "/AirTicket/car/searchAirport";
    public static String kPickUpRecordSelectAirport = JP_BASE_URL + "/AirTicket/car/recordSelectAirport";
    public static String kPickUpSearchCity = JP_BASE_URL + "/AirTicket/car/searchCity";
    public static String kPickUpSearchArrAddress = JP_BASE_URL + "/AirTicket/car/searchArrAddress";
    public static String kPickUpSearchCarHistory = JP_BASE_URL + "/AirTicket/car/searchCarHistory";
    public static String kPickUpRecordSelectCar = JP_BASE_URL + "/AirTicket/car/recordSelectCar";
    public static String kPickUpFlightList = JP_BASE_URL + "/AirTicket/car/flightList";
    public static String kHouseLogStat = HOUSE_BASE_URL + "/wechatapp/Log/stat";

    public static String wxAppKey = "YOUR_WECHAT_APP_KEY";
    public static String wxAppSecret = "YOUR_WECHAT_APP_SECRET";
    public static String qqAppKey = "YOUR_QQ_APP_KEY";
    public static String qqAppSecret = "YOUR_QQ_APP_SECRET";

    /**
     * Each of these three session names equals its own field name.
     */
    public static String wxsession = "wxsession";
    public static String qqsession = "qqsession";
    public static String wbsession = "wbsession";

    /**
     * Each of these three holds its own field name. ZZApplication.reLogin sends reLogin as the
     * "action" extra when it brings MainActivity back.
     */
    public static String login = "login";
    public static String bangDingSanFang = "bangDingSanFang";
    public static String reLogin = "reLogin";
}
