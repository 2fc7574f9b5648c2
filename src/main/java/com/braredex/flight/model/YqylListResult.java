/*
 * Maps one page of an invite list reply: a numeric code, message and return URL at the top, then a
 * data block with paging info, the invite reward and texts, and the list of invited entries. It
 * does not extend BaseData, so it declares its own code and message.
 */
package com.braredex.flight.model;

import java.util.List;

public class YqylListResult {
    /**
     * code : 0
     * data : {"page":{"pageCurrent":1,"pageSize":10,"totalRows":"1"},"result":[{"create_time":"2017-01-13 21:48:10","id":"22483","is_register":"0"}],"invite_money":5,"invite_desc":"邀请好友注册,每成功邀请1个,即可立得5基金币","invite_title":"创建和参与投融资项目，拿元高返红利，平均月息2.5%"}
     * message :
     * returnurl :
     */

    public int code;
    public DataEntity data;
    public String message;
    public String returnurl;

    public static class DataEntity {
        /**
         * page : {"pageCurrent":1,"pageSize":10,"totalRows":"1"}
         * result : [{"create_time":"2017-01-13 21:48:10","id":"22483","is_register":"0"}]
         * invite_money : 5
         * invite_desc : 邀请好友注册,每成功邀请1个,即可立得5基金币
         * invite_title : 创建和参与投融资项目，拿元高返红利，平均月息2.5%
         */

        public PageEntity page;
        public int invite_money;
        public String invite_url;
        public String invite_desc;
        public String invite_title;
        public List<ResultEntity> result;

        public static class PageEntity {
            /**
             * pageCurrent : 1
             * pageSize : 10
             * totalRows : 1
             */

            public int pageCurrent;
            public int pageSize;
            /**
             * totalRows is text while pageCurrent and pageSize are ints, so parse it before
             * working out a page count.
             */
            public String totalRows;
        }

        public static class ResultEntity {
            /**
             * create_time : 2017-01-13 21:48:10
             * id : 22483
             * is_register : 0
             */

            public String create_time;
            public String id;
            public String invited_phone;
            public String is_register;
        }
    }
}
