package com.braredex.flight.model;

/**
 * 数据只有是否成功的 BaseData 对象
 *
 */

public class NoDataResult extends BaseData {
    /**
     * A plain String, so a response whose data is an object or array will not fit this type.
     */
    public String data;
}
