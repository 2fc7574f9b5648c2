package com.braredex.flight.data;

/**
 * Alipay payment order: key is the signed order string handed to the Alipay SDK's pay call.
 */
public class AlipayPayInfo {
    /**
     * Passed on whole: changing the signed string breaks its signature.
     */
    public String key;
}
