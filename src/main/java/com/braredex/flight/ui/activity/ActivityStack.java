package com.braredex.flight.ui.activity;

import org.greenrobot.eventbus.EventBus;

/**
 * What the screens reach through the default EventBus: whether a live screen listens for an event
 * type (the main screen listens while it is open) and handing an event to the screens.
 */
public final class ActivityStack {

    private ActivityStack() {
    }

    /**
     * Whether a registered screen subscribes to events of this type.
     */
    public static boolean contains(Class<?> eventType) {
        // Event inheritance is on by default, so a subscriber to a supertype also counts.
        return EventBus.getDefault().hasSubscriberForEvent(eventType);
    }

    /**
     * Same as contains.
     */
    public static boolean hasActivity(Class<?> eventType) {
        return contains(eventType);
    }

    /**
     * Posts the event to the screens that subscribe to it.
     */
    public static void post(Object event) {
        // With no subscriber, EventBus posts a NoSubscriberEvent instead; nothing throws.
        EventBus.getDefault().post(event);
    }
}
