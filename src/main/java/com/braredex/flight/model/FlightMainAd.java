/*
 * Holds a list of ad entries, each with a link and its link type, a picture in two language
 * variants, an icon and text fields.
 */
package com.braredex.flight.model;

import java.util.List;

public class FlightMainAd extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String adlink;
        public String adpicture;
        public String adpicture_en;
        public String icon_pic;
        public String linktype;
        public String title;
        public String housetype;
        public String remark;
    }
}
