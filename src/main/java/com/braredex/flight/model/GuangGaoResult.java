/*
 * Holds an ad reply whose data splits entries into a screen list and an index list, each entry
 * with int link and house types, a link, a title, an on/off status and pictures.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 相关广告位
 */

public class GuangGaoResult extends BaseData {


    /**
     * returnurl : ok
     */


    public DataEntity data;

    public static class DataEntity {
        /**
         * ScreenEntity and IndexEntity declare the same fields but are separate classes, so code
         * shared between the two lists must handle each type or copy fields across.
         */
        public List<ScreenEntity> screen;
        public List<IndexEntity> index;

        public static class ScreenEntity {
            /**
             * linktype : 1
             * housetype : 0
             * title : 美国购房
             * status : on
             */

            public int linktype;
            public int housetype;
            public String adlink;
            public String title;
            public String status;
            public String adpicture;
            public String adpicture_en;
        }

        public static class IndexEntity {
            /**
             * linktype : 1
             * housetype : 0
             * title : 美国购房
             * status : on
             */

            public int linktype;
            public int housetype;
            public String adlink;
            public String title;
            public String status;
            public String adpicture;
            public String adpicture_en;
        }
    }
}
