package com.braredex.flight.model;

import com.braredex.flight.data.AlipayPayInfo;

/**
 * Alipay order for a payment; data.key goes to the Alipay SDK.
 */
public class ZhuanRuAlipayResult extends BaseData {

    /**
     * Its key field is the value the Alipay SDK is started with.
     */
    public AlipayPayInfo data;
}
