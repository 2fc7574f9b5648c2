package com.braredex.flight.events;

/**
 * Marker interface with no methods; the type only tags a class as an event.
 */
public interface IEvent {
    //所有的事件类必须实现该接口 父类接口
}
