package com.braredex.flight.event;

/**
 * Asks the main screen to fetch the partner application result again.
 */
public class RefreshApplyCooperationEvent {
}
