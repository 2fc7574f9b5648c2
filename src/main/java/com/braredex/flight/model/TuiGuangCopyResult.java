/*
 * Holds two String fields, type and code; unlike its siblings, it does not extend BaseData.
 */
package com.braredex.flight.model;

public class TuiGuangCopyResult {

    public String type;
    public String code;
}
