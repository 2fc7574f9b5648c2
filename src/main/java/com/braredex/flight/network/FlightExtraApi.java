/*
 * Empty service interface, created by NetworkClient against the backup base URL.
 */
package com.braredex.flight.network;

public interface FlightExtraApi {


}
