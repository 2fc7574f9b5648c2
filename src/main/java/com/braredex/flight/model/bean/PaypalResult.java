/*
 * Wraps a status code, return URL and message around one data entity holding a key string.
 */
package com.braredex.flight.model.bean;

/**
 * paypal支付key返回
 */

public class PaypalResult {

    public int code;
    public String returnurl;
    public String message;
    public DataEntity data;

    public static class DataEntity {

        public String key;
    }
}
