package com.braredex.flight.model;

/**
 * 信用卡支付成功返回数据
 *
 */

public class PayCreditResult {


    /**
     * code : 0
     * data : PAO000000355501
     * message : 支付成功
     */

    public int code;
    /**
     * Object, because the sample data is a bare string. Cast only after checking the type.
     */
    public Object data;
    public String message;

}
