package com.braredex.flight.events;

/**
 * Field-less event whose type alone is the notification.
 */
public class UpdatePicEvent implements IEvent   {
    //更新userinfoImage
}
