/*
 * Holds a longitude and latitude as unparsed Strings.
 */
package com.braredex.flight.data;

public class TerminalLatlongData {

    public String longitude;
    public String latitude;
}
