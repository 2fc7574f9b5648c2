/*
 * Holds a reply with its own code, returnurl and message rather than extending BaseData, plus a
 * DataEntity whose ids, expiry and price all arrive as strings.
 */
package com.braredex.flight.model;

/**
 * 点击可领取的优惠券的抵用券数据
 */

public class DjqDataResult {


    /**
     * code : 0
     * returnurl : ok
     * message : 允许领取
     * data : {"ccId":"8","coup_id":"3","expiredate":"30","price":"50"}
     */

    public int code;
    public String returnurl;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        public String ccId;
        public String coup_id;
        public String expiredate;
        public String price;
    }
}
