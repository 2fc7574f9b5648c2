/*
 * Holds an order-detail response as public fields only; nothing here computes or validates a
 * value. DataEntity carries the order, its flight and passengers, pricing in several currencies,
 * coupons, refund records, insurance and mailing details, and each nested type is a plain field
 * holder. isPaied is an int here, unlike the String in the order-list entity. The paypal list
 * reuses the Parcelable PaypalEntity, so those entries can be parcelled on their own even though
 * this class cannot.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票-订单详情返回数据
 *
 */

public class JiPiaoXQResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public String orderId;
        public String flightId;
        public String custId;
        public String title;
        public FlightEntity flight;
        public List<JiPiaoChengkeEntity> passengers;
        public String totalPrice;
        public String supplierTotalPrice;
        public String supplierSessionId;
        public String supplierOrderNo;
        public String supplierPnrCode;
        /**
         * Primitive int fields such as countdown, orderStatus and isPaied read as 0 when never
         * set, so 0 cannot be told apart from a missing value.
         */
        public int countdown;
        public String createTime;
        public String updateTime;
        public int orderStatus;
        public String ticketStatus;
        public String bankorderid;
        public String supplierPaied;
        public String payTime;
        public String mobile;
        public String currencyCode;
        public String postcode;
        public String address;
        public String currencyAmount;
        public String email;
        public String payType;
        public String ratio;
        public String name;
        public String orderRemark;
        public String currencyPrice;
        public String currencyFee;
        public String currencySign;
        public String useCouponFlag;
        public String couponPrice;
        public String insurancePrice;
        public List<IpaylinksEntity> ipaylinks;
        public String body;
        /**
         * PaypalEntity is this package's Parcelable currency holder, and its sample shows how its
         * amount, fee and price values line up.
         */
        public List<PaypalEntity> paypal;

        /**
         * This CouponsEntity is a separate type from the one nested in JiPiaoCouponsResult. It is
         * not Parcelable and has no fullPrice, so an instance of one cannot stand in for the
         * other.
         */
        public List<CouponsEntity> coupons;
        public String currencyDesc;
        public List<CurrenciesEntity> currencies;
        public List<RefundInfoEntity> refundInfo;
        public int isPaied;

        /**
         * Declared as ArrayList rather than List, so any value assigned here must be that concrete
         * type.
         */
        public ArrayList<InsuranceDescEntity> insuranceDesc;
        public String unPayInsPassId;
        public String ccId;
        public String cancelCause;
        public OrderMailEntity orderMail;
        public List<InsuranceNosEntity> insuranceNos;

        /**
         * In the sample, currency_amount 1999 equals currency_price 1954 plus currency_fee 45.
         * This class only stores the strings and neither computes nor checks that sum.
         */
        public static class CurrenciesEntity {
            /**
             * currency_amount : 1999
             * currency_code : 10
             * currency_fee : 45
             * currency_name : Dollar
             * currency_price : 1954
             * currency_sign : US $
             * currency_sort : 3
             * ratio : 6.51734
             * rid : 6
             */

            public String currency_amount;
            public String currency_code;
            public String currency_fee;
            public String currency_name;
            public String currency_price;
            public String currency_sign;
            /**
             * The only numeric field in this holder; the amounts and ratio stay strings and need
             * parsing before any arithmetic.
             */
            public int currency_sort;
            public String ratio;
            public String rid;
        }


        public static class InsuranceDescEntity {
            /**
             * title : null
             * content : []
             */

            public String title;
            /**
             * The sample shows a null title and an empty content array, so a reader of this entity
             * should allow for either.
             */
            public List<String> content;
        }

        public static class OrderMailEntity {
            /**
             * rcptIsNeed : 0
             * rcptSendPrice : 0
             * rcptContent : 不开发票
             * rcptUserName :
             * rcptCompany :
             * rcptAddress :
             * rcptMobile :
             * rcptRegion :
             */

            public String rcptIsNeed;
            /**
             * Every receipt field, including the need flag and the send price, is a String, and
             * the sample holds empty strings where nothing was filled in.
             */
            public String rcptSendPrice;
            public String rcptContent;
            public String rcptUserName;
            public String rcptCompany;
            public String rcptAddress;
            public String rcptMobile;
            public String rcptRegion;
        }

        public static class CouponsEntity{
            /**
             * instituteId :
             * title : 携程
             * id :
             * coupontype : 1
             * imgUrl :
             * price : 20
             * discount :
             * expiredate : 2016-11-26
             * first_use_flag : 1
             * status : 1
             * code : stf425651
             * ccId : VOU000000053208
             * instituteName :
             * name : 支付返劵
             */

            public String instituteId;
            public String title;
            public String id;
            public String coupontype;
            public String imgUrl;
            public String price;
            public String discount;
            public String expiredate;
            public String first_use_flag;
            public String status;
            public String code;
            public String ccId;
            public String instituteName;
            public String name;
        }

        public static class InsuranceNosEntity {
            /**
             * passengerName : 李雷
             * insuranceNo : 1111111111
             */

            public String passengerName;
            public String insuranceNo;
        }

        /**
         * In the sample, order_id and dim_value carry the same value, and status and log_type are
         * strings rather than ints.
         */
        public static class RefundInfoEntity {
            /**
             * id : 111
             * create_time : 2016-11-04
             * refundContent : ---
             * status : 2
             * log_type : 0
             * log_content : 等待第三方审核
             * order_id : PAO000000445481
             * dim_value : PAO000000445481
             */

            public String id;
            public String create_time;
            public String refundContent;
            public String status;
            public String log_type;
            public String log_content;
            public String order_id;
            public String dim_value;
        }

    }
}
