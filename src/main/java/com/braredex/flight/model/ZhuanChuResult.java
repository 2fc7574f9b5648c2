package com.braredex.flight.model;

/**
 * Withdrawal request reply; only code and message are read.
 */
public class ZhuanChuResult extends BaseData {
}
