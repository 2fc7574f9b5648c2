package com.braredex.flight.events;

/**
 * Empty event class, so receivers respond to its type alone.
 */
public class ShouChangEvent implements IEvent {
    //收藏操作成功
}
