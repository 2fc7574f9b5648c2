package com.braredex.flight.model;

import java.util.List;

/**
 * Balance history: each entry's type, time and amount, all as text.
 */
public class YuEXQResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        public String type;
        public String updateTime;
        /**
         * The amount as text, kept unparsed exactly as the server sends it.
         */
        public String amount;
    }
}
