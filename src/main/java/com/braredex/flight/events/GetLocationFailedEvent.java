package com.braredex.flight.events;

/**
 * Empty event class, so receivers react to its type because it holds nothing.
 */
public class GetLocationFailedEvent implements IEvent {
    //获取位置信息失败时触发
}
