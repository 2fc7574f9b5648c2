package com.braredex.flight.events;

/**
 * Interface with four handlers, each of which takes any IEvent implementation.
 */
public interface EventBusIp
{
    void onEvent(IEvent event);

    void onEventMainThread(IEvent event);

    void onEventAsync(IEvent event);

    void onEventBackgroundThread(IEvent event);
}
