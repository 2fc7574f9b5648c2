package com.braredex.flight.holder;

/**
 * Posted when an Alipay account has been added as a withdrawal way; as an EmptyHolderC it reaches
 * the screens that close once a withdrawal way is added.
 */
public class AlipayAddedEvent extends EmptyHolderC {
}
