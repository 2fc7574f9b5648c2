package com.braredex.flight.event;

/**
 * Posted when the server no longer accepts the saved login; the main screen then signs the user out.
 */
public class AuthInvalidEvent {
}
