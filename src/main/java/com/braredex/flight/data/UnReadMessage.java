/*
 * Carries the unread-message count as a string, so callers must parse it.
 */
package com.braredex.flight.data;

public class UnReadMessage {

    /**
     * unReadNum : 0
     */

    public String unReadNum;
}
