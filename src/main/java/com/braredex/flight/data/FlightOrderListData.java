/*
 * Plain data holder for one order-list result that groups four kinds of orders, each in its own
 * list of a nested bean type: car bookings, rental house orders, property orders and ticket
 * orders. The nested classes have only public mutable fields and no methods, so every value is
 * read and written directly and nothing checks or converts it. Ticket orders nest the deepest,
 * carrying a passenger list, a flight with outbound and return segment lists, and a rule object.
 * All list fields start as null, so readers must check them before iterating.
 */
package com.braredex.flight.data;

import java.util.List;

/**
 * 机酒车票订单列表数据
 */

public class FlightOrderListData {

    /**
     * Each list starts as null rather than empty, so a result with no car orders leaves this null
     * and a loop over it throws NullPointerException.
     */
    public List<CarOrdersBean> carOrders;
    public List<HouseOrdersBean> houseOrders;
    /**
     * Named propertyOrders but holding SellHouseOrdersBean elements; it is the one list whose
     * field name and element class differ.
     */
    public List<SellHouseOrdersBean> propertyOrders;
    public List<TicketOrdersBean> ticketOrders;

    /**
     * Rental house order: amount is the only double and status the only int, while every other
     * value, including other_amount, service_amount and deposit, stays a String that callers must
     * parse before doing arithmetic.
     */
    public static class HouseOrdersBean {
        public double amount;
        public String id;
        /**
         * posX/posY and the later x/y are four independent String fields; nothing here copies one
         * pair into the other.
         */
        public String posX;
        public String posY;
        public String orderId;
        /**
         * Field names mix snake_case and camelCase as written; keep each spelling when editing,
         * since any name-based mapping would no longer find a renamed field.
         */
        public String room_order_id;
        public String roomType;
        public String roomTitle;
        public String userName;
        public String email;
        public String phoneNumber;
        public String profileImgUrl;
        public String headImglist;
        public String createTime;
        public String updateTime;
        public String src_host;
        public String fromDate;
        public String toDate;
        public String rent_time;
        public String address;
        public String other_amount;
        public String service_amount;
        public String deposit_pay_status;
        public String service_pay_status;
        public String givenname;
        public String surname;
        public String lease_unit;
        public String state;
        public String country;
        public String distance;
        /**
         * A primitive int, so an absent value reads as 0 rather than null and cannot be told apart
         * from a real 0.
         */
        public int status;
        public String x;
        public String y;
        public String houseTitle;
        public String advisor;
        public String advisorPhoneNumber;
        public String advisorCustId;
        public String school_id;
        public String school_code;
        public String school_zh;
        public String school_en;
        public String country_code;
        public String city_code;
        public String city_zh;
        public String city_en;
        public String airport_city_zh;
        public String airport_city_en;
        public String curFeeType;
        public String deposit;
    }

    /**
     * Car booking order: orderType is the only int and carInfo the only nested object, while
     * prices, counts and flags are all Strings.
     */
    public static class CarOrdersBean {
        public String adultNum;
        public String arrAddress;
        public String arrAirportcode;
        public String arrDetailAddress;
        public String baggageNum;
        public String bankorderid;
        public String body;
        /**
         * Null when not supplied, so read its fields only after a null check.
         */
        public CarInfoBean carInfo;
        public String carTime;
        public String childNum;
        public String cityCode;
        public String countryCode;
        public String createTime;
        public String crmId;
        public String currencyAmount;
        public String currencyCode;
        public String custId;
        public String customerSource;
        public String depAddress;
        public String depAirportcode;
        public String depDetailAddress;
        public String destAddressPoi;
        public String distCode;
        public String driverMobile;
        public String driverName;
        public String flightNumber;
        public String isDeleted;
        public String isPaied;
        public String mobile;
        public String name;
        public String oprater;
        public String orderId;
        public String orderRemark;
        /**
         * A primitive int, so a missing value reads as 0.
         */
        public int orderType;
        public String payTime;
        public String payType;
        public String ratio;
        public String ratios;
        public String remark;
        public String startAddressPoi;
        public String supplierTotalPrice;
        public String supplyType;
        public String tangorderid;
        public String title;
        public String totalPrice;
        public String type;
        public String updateTime;
        public String wxuin;

        /**
         * Vehicle offer inside a car order; price is an int, unlike the String totalPrice and
         * supplierTotalPrice of the enclosing order, so it cannot hold a fractional part.
         */
        public static class CarInfoBean {
            public String carChannelType;
            public String carTypeId;
            public String catTitle;
            public String distance;
            public String estTime;
            public String luggageDesc;
            public String luggageNumber;
            public int price;
            public String priceMark;
            public String seatNumber;
            public String urgentFlag;
            public String vehicleType;
        }
    }

    /**
     * Ticket order, the richest bean: besides many supplier and price Strings it carries a
     * passenger list, a flight with segment lists and a rule object.
     */
    public static class TicketOrdersBean {
        public String address;
        public String orderId;
        public String bankorderid;
        public String ccId;
        public String email;
        public String auditStatus;
        public String name;
        public String couponPrice;
        public String currSuppPrice;
        public String body;
        public String crmId;
        public String createTime;
        public String currencyAmount;
        public String currencyCode;
        public String custId;
        public String customerSource;
        public String flightId;
        public String goldcoinNumber;
        public String inviterAddPrice;
        public String isChecked;
        public String isDeleted;
        public String isPaied;
        public String keepSeatTime;
        public String mobile;
        public String operateUser;
        public String orderRemark;
        /**
         * orderStatus is an int while status further down is a String; they are separate fields
         * and neither is derived from the other.
         */
        public int orderStatus;
        public int orderType;
        /**
         * Null until filled; each element is a PassengersBean with its own totalPrice and
         * ticketNo.
         */
        public List<PassengersBean> passengers;
        public String payTime;
        public String payType;
        public String platPrice;
        public String postcode;
        public String ratio;
        public String ratios;
        public String src;
        public String srcSuppPrice;
        public String status;
        public String supplierInsPrice;
        public String supplierLifeInsPrice;
        public String supplierOrderNo;
        public String supplierPaied;
        public String supplierPayType;
        public String supplierPnrCode;
        public String supplierSessionId;
        public String supplierTotalPrice;
        public String ticketStatus;
        public String title;
        public String totalPrice;
        public String type;
        public String unPayInsPassId;
        public String updateTime;
        public String useCouponFlag;
        public FlightBean flight;
        public RuleBean rule;

        /**
         * Flight attached to a ticket order: outbound data sits in from-prefixed fields and
         * fromSegments, return data in ret-prefixed fields and retSegments.
         */
        public static class FlightBean {
            public String applyType;
            public String adultPrice;
            public String adultTax;
            public String adultTaxType;
            public String childPrice;
            public String childTax;
            public String childTaxType;
            public String createTime;
            public String data;
            public String dataSrcUrl;
            public String finalPrice;
            public String flightDay;
            public String flightFlag;
            public String flightTime;
            public String flightType;
            public String fromArrCity;
            public String fromCity;
            public String fromDate;
            public String fromDepCity;
            public String fromFlightDay;
            public String fromFlightTime;
            public String retArrCity;
            public String retDepCity;
            public String fromTransitNum;
            public String id;
            public String jiujiudata;
            public String platFinalPrice;
            public String priceType;
            public String realFinalPrice;
            public String retDate;
            public String retFlightDay;
            public String retFlightTime;
            public String retTransitNum;
            public String searchKey;
            public String srcdata;
            public String supplierCode;
            public String supplierName;
            public String toCity;
            public String updateTime;
            /**
             * Both segment lists default to null, so check each one before reading its size or
             * elements.
             */
            public List<FromSegmentsBean> fromSegments;
            public List<RetSegmentsBean> retSegments;

            /**
             * One leg of the outbound trip; most place, cabin, carrier and aircraft values come as
             * a code plus separate En and Zh text variants.
             */
            public static class FromSegmentsBean {
                public String aircraftCode;
                public String aircraftCodeEn;
                public String aircraftCodeZh;
                public String arrAirport;
                public String arrAirportEn;
                public String arrAirportZh;
                public String arrCity;
                public String arrCityEn;
                public String arrCityZh;
                public String arrTerminal;
                public String arrTime;
                public String cabin;
                public String cabinEn;
                public String cabinZh;
                public String carrier;
                public String carrierEn;
                public String carrierZh;
                public String codeShare;
                public String createTime;
                public String depAirport;
                public String depAirportEn;
                public String depAirportZh;
                public String depCity;
                public String depCityEn;
                public String depCityZh;
                public String depTime;
                public String flightId;
                public String flightNumber;
                public String id;
                public String segFlightTime;
                public String segFlightTimeLong;
                public String segmentFlag;
                public String sort;
                public String stayTime;
                public String stopCities;
                public String stopCitiesEn;
                public String stopCitiesZh;
                public String terminal;
                public String updateTime;
            }

            /**
             * Declares exactly the same fields as FromSegmentsBean but is a separate type, so a
             * list of one cannot be assigned to a list of the other, and a field added to one
             * class is not present in the other.
             */
            public static class RetSegmentsBean {
                public String aircraftCode;
                public String aircraftCodeEn;
                public String aircraftCodeZh;
                public String arrAirport;
                public String arrAirportEn;
                public String arrAirportZh;
                public String arrCity;
                public String arrCityEn;
                public String arrCityZh;
                public String arrTerminal;
                public String arrTime;
                public String cabin;
                public String cabinEn;
                public String cabinZh;
                public String carrier;
                public String carrierEn;
                public String carrierZh;
                public String codeShare;
                public String createTime;
                public String depAirport;
                public String depAirportEn;
                public String depAirportZh;
                public String depCity;
                public String depCityEn;
                public String depCityZh;
                public String depTime;
                public String flightId;
                public String flightNumber;
                public String id;
                public String segFlightTime;
                public String segFlightTimeLong;
                public String segmentFlag;
                public String sort;
                public String stayTime;
                public String stopCities;
                public String stopCitiesEn;
                public String stopCitiesZh;
                public String terminal;
                public String updateTime;
            }
        }

        /**
         * Declares no fields, so an instance carries no data; the only thing that can be observed
         * is whether rule is null.
         */
        public static class RuleBean {

        }

        /**
         * Passenger on a ticket order; unlike the Parcelable Passenger class in this package it
         * defines no parceling, equals or hashCode, so two instances compare by identity.
         */
        public static class PassengersBean {
            public String ageType;
            public String birthday;
            public String cardExpired;
            public String cardIssuePlace;
            public String cardNum;
            public String cardType;
            public String createTime;
            public String gender;
            public String givenname;
            public String insuranceNum;
            public String insuranceType;
            public String isInsPaied;
            public String lifeInsuranceStatus;
            public String nationality;
            public String orderId;
            public String passId;
            public String priceType;
            public String surname;
            public String ticketNo;
            public String totalPrice;
            public String updateTime;
        }
    }

    /**
     * Property order with eight fields; status is an int and reads 0 when unset.
     */
    public static class SellHouseOrdersBean {
        public String id;
        public String order_id;
        public String title;
        public String deposit;
        public String address;
        public String create_time;
        public String build_type;
        public int status;
    }
}
