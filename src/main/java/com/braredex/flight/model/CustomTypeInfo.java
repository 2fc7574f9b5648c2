/*
 * Holds one serviceStyle string value, with no parsing or checks.
 */
package com.braredex.flight.model;

public class CustomTypeInfo {

    public String serviceStyle;
}
