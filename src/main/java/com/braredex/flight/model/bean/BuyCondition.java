/*
 * One filter choice: key, names and value as text, plus the selected position, starting at 0.
 */
package com.braredex.flight.model.bean;

/**
 * Description: 买房条件
 */
public class BuyCondition {
    public String filterkey ="";
    public String filtername ="";
    public String valuename ="";
    public String value ="";
    public int select_postion = 0;
}
