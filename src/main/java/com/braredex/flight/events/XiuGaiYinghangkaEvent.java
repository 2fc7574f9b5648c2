package com.braredex.flight.events;

import com.braredex.flight.model.bean.Alipay_Blank_Card;

/**
 * Event wrapping one Alipay_Blank_Card in the public card field.
 */
public class XiuGaiYinghangkaEvent implements IEvent {
    public Alipay_Blank_Card card;
}
