package com.braredex.flight.model;

import com.braredex.flight.data.UnionPayInfo;

/**
 * UnionPay order for a payment; data.tn is the transaction number for the UnionPay SDK.
 */
public class ZhuanRuUnionpayResult extends BaseData {

    /**
     * Its tn field, the transaction number, is what the UnionPay SDK is started with.
     */
    public UnionPayInfo data;
}
