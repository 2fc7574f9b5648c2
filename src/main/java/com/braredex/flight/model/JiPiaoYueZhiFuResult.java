/*
 * Holds a reply whose only payload is a result flag kept as a String, so callers compare text
 * rather than a boolean.
 */
package com.braredex.flight.model;

/**
 * 机票-预约/支付返回数据
 *
 */

public class JiPiaoYueZhiFuResult extends BaseData {

    /**
     * data : {"result":"true"}
     * returnurl :
     */

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        /**
         * result : true
         */

        public String result;
    }
}
