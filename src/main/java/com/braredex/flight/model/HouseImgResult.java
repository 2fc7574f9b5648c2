/*
 * Holds a message, an int code and a list of image strings.
 */
package com.braredex.flight.model;

import java.util.List;

public class HouseImgResult {


    /**
     * message : ok
     * code : 0
     */

    public String message;
    public int code;
    public List<String> data;
}
