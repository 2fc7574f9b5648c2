package com.braredex.flight.model;

import java.util.List;

/**
 * Cash-back records: title, formatted creation time and status name of each.
 */
public class MeFanXianResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        public String title;
        /**
         * Creation time as text already formatted by the server; it is not parsed here.
         */
        public String format_createtime;
        public String statusName;
    }
}
