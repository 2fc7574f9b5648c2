/*
 * Title and hidden flag, sent as JSON when the house marker is added.
 */
package com.braredex.flight.data;

public class HiddenAddress {

    public String title;
    public boolean isHidden;
}
