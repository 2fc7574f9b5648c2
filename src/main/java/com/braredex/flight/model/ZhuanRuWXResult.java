package com.braredex.flight.model;

import com.braredex.flight.data.WechatPayInfo;

/**
 * WeChat Pay order for a payment: the signed PayReq parameters.
 */
public class ZhuanRuWXResult extends BaseData {

    public DataEntity data;

    /**
     * Adds no fields. All of the PayReq parameters come from WechatPayInfo.
     */
    public static class DataEntity extends WechatPayInfo {
    }
}
