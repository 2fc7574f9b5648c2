/*
 * Declares an empty class with no fields or methods.
 */
package com.braredex.flight.utils;

public class DeviceUuidFactory {
}
