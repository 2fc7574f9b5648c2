package com.braredex.flight.events;

/**
 * Empty event class whose only content is its own type.
 */
public class GuanBiLoginEvent implements IEvent {
    //关闭登录页面
}
