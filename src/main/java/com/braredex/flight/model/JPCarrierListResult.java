package com.braredex.flight.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Airline list for the flight filter: each carrier's code and Chinese name.
 */
public class JPCarrierListResult extends BaseData {

    public List<DataEntity> data;

    /**
     * Uses a new Gson for each call. Malformed JSON throws JsonSyntaxException.
     */
    public static JPCarrierListResult objectFromData(String str) {
        return new Gson().fromJson(str, JPCarrierListResult.class);
    }

    public static class DataEntity {
        public String carrier;
        public String carrierZh;
    }
}
