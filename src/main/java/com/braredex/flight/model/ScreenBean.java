/*
 * Holds two package-private Strings with no accessors, visible to code in this package.
 */
package com.braredex.flight.model;

public class ScreenBean {
    String type;
    String screenName;
}
