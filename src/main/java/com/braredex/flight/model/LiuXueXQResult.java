/*
 * Holds a detail response whose payload is the separate LiuXueXQData bean. Unlike most result
 * classes in this package it does not extend BaseData; it declares code, data and message itself,
 * so a parameter typed as BaseData cannot accept it.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.LiuXueXQData;

/**
 * 留学 -- 预定详情返回数据
 *
 */

public class LiuXueXQResult {

    /**
     * code : 0
     * data : {"totalprice":1256.49,"roomindex":"0","orderid":"LXSI96A0LVM5WMZN","remark":"sdfsd","intro":"2131313","address":"111111111","leasedate":"2016-12-01","leaseday":151,"delneed":1,"detail":"111111","guarderneed":2,"picurls":"111111","shareneed":"0","checkintime":"","amenities":["通",null,"Free broadband Internet","Free public parking","（包室）"],"delprice":2201.29,"_id":"575f648cbb7031ef68582a29","sign":"76RO576059","shareprice":1256.49,"reservenum":0,"checkouttime":"2016-12-28","livemethods":"22222","contact":"111","guarderprice":1256.49,"hid":"","currency_desc":"Anguilla","ratio":"11.67871","tel":"1010","rid":"STHO149519","name":"一居"}
     * message : 查询成功
     */

    public int code;
    public LiuXueXQData data;
    public String message;


}
