package com.braredex.flight.model.bean;

/**
 * 机票配送信息
 */

public class JiPiaoPostEntity {

    /**
     * Defaults to "0"; the other fields start empty rather than null.
     */
    public String rcptIsNeed = "0";//是否需要配送
    public String rcptUserName = "";//配送人
    public String rcptMobile = "";//配送电话
    public String rcptRegion = "";//配送城市
    public String rcptAddress = "";//配送详细地址
}
