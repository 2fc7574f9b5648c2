/*
 * Holds a list of priced lines that mix int amounts with String totals, so the totals must be
 * parsed before any arithmetic.
 */
package com.braredex.flight.model;

import java.util.List;

public class CustomedCountMoney extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        public int amount;
        public int couponPrice;
        public String servicePrice;
        public String text;
        public String totalAmount;
        public int type;
    }
}
