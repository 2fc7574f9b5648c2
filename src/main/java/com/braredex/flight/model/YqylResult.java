/*
 * Reply holding the invite link in data.invite_url plus a redirect string, on top of BaseData.
 */
package com.braredex.flight.model;

public class YqylResult extends BaseData {
    /**
     * data : {"invite_url":"http://localhost:81/web/public/invate_middle_page/wap"}
     * redirect :
     */

    public DataEntity data;
    public String redirect;

    public static class DataEntity {
        public String invite_url;
    }
}
