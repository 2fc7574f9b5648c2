/*
 * Holds one click name in a package-private field, reachable only within this package.
 */
package com.braredex.flight.model;

public class ClickBean {

    String mClickName;

}
