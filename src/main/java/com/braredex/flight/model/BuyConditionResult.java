/*
 * Models a reply whose data is a list of filter entries. Each entry has a key, a name, a value and
 * value name, and minimum and maximum bounds as strings; select_postion defaults to 0.
 */
package com.braredex.flight.model;

import java.util.List;

public class BuyConditionResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        public String filterkey;
        public String filtername;

        public int select_postion;

        public String minval;
        public String value;
        public String valuename;
        public String maxval;
    }
}
