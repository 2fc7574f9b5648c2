/*
 * Holds two string amounts: balance and cashBack.
 */
package com.braredex.flight.model.bean;

public class QianBaoInfo {

    public String balance;
    public String cashBack;
}
