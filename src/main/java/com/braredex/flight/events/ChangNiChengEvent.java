package com.braredex.flight.events;

/**
 * Field-less event whose type alone serves as the notification.
 */
public class ChangNiChengEvent implements IEvent {

    //userInfo更新

}
