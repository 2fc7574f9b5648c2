/*
 * Holds a reply whose data carries only the hid string.
 */
package com.braredex.flight.model;

public class FirstCommitFangyuanResult extends BaseData {


    public DataEntity data;

    public static class DataEntity {
        public String hid;
    }
}
