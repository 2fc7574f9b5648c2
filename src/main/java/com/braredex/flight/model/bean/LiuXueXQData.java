/*
 * Holds the detail record of one housing listing as plain deserialized data. It covers
 * identifiers, Chinese and English titles and descriptions, address and coordinates, prices,
 * deposit and rental terms, ratings, and nested lists of rooms, facilities, similar listings and
 * images. The Gson SerializedName annotation shows fields are matched to JSON keys. Unannotated
 * fields use keys equal to their own names.
 */
package com.braredex.flight.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiuXueXQData {

    public String id;
    public String bid;
    public String rid;
    public String typeid;
    public String countryId;
    public String title;

    public String renttype;
    public String address;
    public String posx;
    public String posy;
    public String updatetime;
    public String inserttime;


    public String area;//区域
    public String thumburl;
    /**
     * The JSON key is abstract, which is a Java keyword, so the annotation maps it onto abstractX.
     */
    @SerializedName("abstract")
    public String abstractX;
    public String title_en;
    public String rate;  //最高评分
    /**
     * Unlike rate, which is a string, star is a primitive float, so its JSON value must be
     * numeric. It stays 0 when the key is absent.
     */
    public float star;//当前评分 用来设置五角星
    public String housetag;//标签
    public String developerid;
    public String housetype;//房屋类型
    public String generalnotice_en;
    public String chinesename;
    public String lease_mode;//出租方式
    public String status;
    public String transportation_en;
    public String englishname;
    public String sku;
    public String avaiabletime;//入住时间
    public String schoolid;
    public String schoolname;
    public String nearbyfacilities_en;
    public String nearbyfacilities;
    public String schoolname_en;

    public String depositnotice_en;
    public String processstatus;//处理状态
    public String unitprice;//单位
    public String transportation;


    public String propertytype;//公寓类型
    public String furniture;//是否家具齐全
    public String parking;//是否可停车
    public String arrange;
    public String washingroom;
    public String bedroom;


    public String depositamount;//押金金额
    /**
     * Also a primitive, so a missing key leaves 0 rather than null.
     */
    public int isapplay;//是否可以申请
    public String price;//价格
    public String distance;//距离
    public String morelink;
    public String morelink_en;
    public String available_numbers;//可用房间数
    public String zipcode;
    public String minprice;
    public String day_price;
    public String about;
    public String about_en;

    public String deposit;
    public String checkout_time;
    public int maxrenttime;//最长租期
    public String rentunit;//租房时间单位
    public String roomstatus;//房间状态
    public String roi;
    public String sign;


    public Broker broker;//经纪人信息
    /**
     * These lists start empty instead of null, so iterating them works before any data is filled
     * in. A JSON null for one of these keys can still replace its list with null during
     * deserialization.
     */
    public List<String> headimglist = new ArrayList<>();//头图
    public List<Room> rooms = new ArrayList<>();//可租房间列表
    public List<FacilitiesEntity> facilities = new ArrayList<>();//配套设施
    public List<SimilarHousesEntity> similarHouses = new ArrayList<>();//相似房源
    public List<String> imgList = new ArrayList<>();


}
