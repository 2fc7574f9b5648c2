/*
 * Models a car price quote reply: data wraps a list of CarsEntity, one per vehicle category, each
 * with its sale price, luggage capacity and a loosely typed fee breakdown.
 */
package com.braredex.flight.model;

import java.util.List;

public class CarPriceResult extends BaseData {


    /**
     * returnurl : ok
     * data : {"cars":[{"carTypeDesc":"5座","salePrice":340,"skuId":null,"carCatId":69,"feeInfo":[{"feeId":510,"feeName":"服务费","beginDate":"2017-06-30","endDate":"2017-07-05","priceDetail":[{"date":1499356800000,"price":"213"},{"date":1499788800000,"price":"85"},{"date":1500048000000,"price":"85"},{"date":1500307200000,"price":"170"},{"date":1500652800000,"price":"425"},{"date":1500652800000,"price":""}]}],"dayTripChannelPriceId":null,"catTitle":"商务用车","luggageNum":2,"luggageDesc":"2件"},{"carTypeDesc":"7座","salePrice":425,"skuId":null,"carCatId":6,"feeInfo":[{"feeId":146,"feeName":"服务费","beginDate":"2017-06-30","endDate":"2017-07-05","priceDetail":[{"date":1499356800000,"price":"213"},{"date":1499788800000,"price":"85"},{"date":1500048000000,"price":"85"},{"date":1500307200000,"price":"170"},{"date":1500652800000,"price":"425"},{"date":1500652800000,"price":""}]}],"dayTripChannelPriceId":null,"catTitle":"商务用车","luggageNum":2,"luggageDesc":"2件"}]}
     */

    public String returnurl;
    public DataEntity data;

    public static class DataEntity {
        public List<CarsEntity> cars;

        public static class CarsEntity {
            /**
             * carTypeDesc : 5座
             * salePrice : 340
             * skuId : null
             * carCatId : 69
             * feeInfo : [{"feeId":510,"feeName":"服务费","beginDate":"2017-06-30","endDate":"2017-07-05","priceDetail":[{"date":1499356800000,"price":"213"},{"date":1499788800000,"price":"85"},{"date":1500048000000,"price":"85"},{"date":1500307200000,"price":"170"},{"date":1500652800000,"price":"425"},{"date":1500652800000,"price":""}]}]
             * dayTripChannelPriceId : null
             * catTitle : 商务用车
             * luggageNum : 2//(行李件数)
             * luggageDesc : 2件
             */

            public String carTypeDesc;
            /**
             * An int holds the sample's whole number 340, but a fractional price such as 340.5 in
             * a reply would fail to parse into this field.
             */
            public int salePrice;
            /**
             * The sample sends null here, and an int has no null, so a null id is read as 0.
             */
            public int skuId;
            public int carCatId;
            /**
             * Typed as Object because the sample only shows null, so a later value of any JSON
             * type is accepted without a parse error.
             */
            public Object dayTripChannelPriceId;
            public String catTitle;
            public int luggageNum;
            public String luggageDesc;
            /**
             * Typed as Object, so with Gson the fee array arrives as a generic list of maps; the
             * per-date prices inside are strings and may be empty, as the sample's last entry
             * shows.
             */
            public Object feeInfo;
            /**
             * Not part of the sample reply, so it stays 0 when the key is absent.
             */
            public int seatNumber;
        }
    }
}
