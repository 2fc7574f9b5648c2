package com.braredex.flight.event;

/**
 * Posted once a fresh partner application result has been stored.
 */
public class ApplyCooperationResultEvent {
}
