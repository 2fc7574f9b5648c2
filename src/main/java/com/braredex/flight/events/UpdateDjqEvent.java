package com.braredex.flight.events;

/**
 * Field-less event whose type is the entire signal.
 */
public class UpdateDjqEvent implements IEvent {
    //更新礼券张数

}
