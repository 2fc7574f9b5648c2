package com.braredex.flight.events;

/**
 * PayActionEvent that also implements IEvent, with payType preset to wechat.
 */
public class PayWeChatEvent  extends PayActionEvent  implements IEvent{
    public String payType = "wechat";

}
