/*
 * Holds a payment reply whose data gives an amount, its currency-converted forms, the conversion
 * ratio, and the payment and order ids, all as strings.
 */
package com.braredex.flight.model;

public class HomeStayPlayResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {
        public String amount;
        public String currency_amount;
        public String currency_desc;
        public String ratio;
        public String currency_price;
        public String currency_sign;
        public String currency_fee;
        public String payid;
        public String homeStayOrderId;
        public String currency_code;
    }
}
