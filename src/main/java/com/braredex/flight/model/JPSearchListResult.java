/*
 * Flight search response: data carries paging counts, a result id, a list of FlightEntity results
 * and several summary strings, plus the top-level return URL. None of these classes is Parcelable,
 * and fields are public and assigned directly, with no accessors.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.FlightEntity;

import java.util.List;

public class JPSearchListResult extends BaseData {
    /**
     * message : success
     * data : {"arId":"130","maxFastFlightData":"","maxPage":1,"list":[{"flightNum":"CA1397","flightDate":"20180610","startDate":"20180610","endDate":"20180610","arrAirportCode":"PVG","depAirportCode":"PEK","airlineCodeSrc":"CA","airlineCode":"CA","depAirport":"北京首都国际机场","depAirport_en":"Beijing Capital International Airport","arrAirport":"上海虹桥国际机场","arrAirport_en":"Shanghai Hongqiao International Airport","airlineName":"中国国航","airlineName_en":"Air China","depCityCode":"BJS","depCityName":"北京","depCityName_en":"Beijing","arrCityCode":"SHA","arrCityName":"上海","arrCityName_en":"Shanghai","arrWeatherInfo":null,"depWeatherInfo":null,"depTerminal":"T1","arrTerminal":"T2","depTime":"23:56","arrTime":"02:11","currencyCode":"CNY","currencyCodeSrc":"CNY","cabinCode":"Y","cabinCategory":"ECONOMY","class":"经济舱","class_en":"Y","flightSate":0,"flightStateName":null,"serviceType":"Jet","planeType":"中型客机(单通道)","sharedFlightCode":null,"planeCode":"321","planeName":"空客A321","isShare":0,"isRefund":1,"isReturn":0,"refundDate":0,"airlineAsyn":0,"crsCodeSrc":"ZW","crsCode":"ZW","priceId":"J1AG88893J8FC88517399AH1AF932537","srcId":"D1C4822DB159D632877F430BF189B446","sortPriceId":"1855","baseFare":"500.00","fuelTax":"50.00","equipTax":"20.00","otherTax":"","totalPrice":"570.00","undoCloseTime":0,"totalFlights":1,"secondPart":null,"Applicable":0,"sortOther":1,"distance":"904","isEation":0,"flNum":1,"refundNotes":null,"changeNotes":null,"restNum":"0","FKTimes":null,"FKNotes":"","cpyTag":null}]}
     * code : 200
     * returnurl :
     */

    public DataEntity data;
    public String returnurl;


    /**
     * One page of search results with its paging and summary values.
     */
    public static class DataEntity {
        /**
         * arId : 130
         * maxFastFlightData :
         * maxPage : 1
         * list : [{"flightNum":"CA1397","flightDate":"20180610","startDate":"20180610","endDate":"20180610","arrAirportCode":"PVG","depAirportCode":"PEK","airlineCodeSrc":"CA","airlineCode":"CA","depAirport":"北京首都国际机场","depAirport_en":"Beijing Capital International Airport","arrAirport":"上海虹桥国际机场","arrAirport_en":"Shanghai Hongqiao International Airport","airlineName":"中国国航","airlineName_en":"Air China","depCityCode":"BJS","depCityName":"北京","depCityName_en":"Beijing","arrCityCode":"SHA","arrCityName":"上海","arrCityName_en":"Shanghai","arrWeatherInfo":null,"depWeatherInfo":null,"depTerminal":"T1","arrTerminal":"T2","depTime":"23:56","arrTime":"02:11","currencyCode":"CNY","currencyCodeSrc":"CNY","cabinCode":"Y","cabinCategory":"ECONOMY","class":"经济舱","class_en":"Y","flightSate":0,"flightStateName":null,"serviceType":"Jet","planeType":"中型客机(单通道)","sharedFlightCode":null,"planeCode":"321","planeName":"空客A321","isShare":0,"isRefund":1,"isReturn":0,"refundDate":0,"airlineAsyn":0,"crsCodeSrc":"ZW","crsCode":"ZW","priceId":"J1AG88893J8FC88517399AH1AF932537","srcId":"D1C4822DB159D632877F430BF189B446","sortPriceId":"1855","baseFare":"500.00","fuelTax":"50.00","equipTax":"20.00","otherTax":"","totalPrice":"570.00","undoCloseTime":0,"totalFlights":1,"secondPart":null,"Applicable":0,"sortOther":1,"distance":"904","isEation":0,"flNum":1,"refundNotes":null,"changeNotes":null,"restNum":"0","FKTimes":null,"FKNotes":"","cpyTag":null}]
         */

        public int maxPage;
        /**
         * Not in the sample payload. With no initializer it starts at 0 on a fresh instance, the
         * same as maxPage; maxPage is 1 in the sample.
         */
        public int nextPage;
        /**
         * Kept as a string even though the sample value is numeric text, "130".
         */
        public String arId;
        /**
         * An empty string in the sample, so an emptiness check must cover both empty and null.
         */
        public String maxFastFlightData;
        /**
         * This field, minPriceNoStopData and asynStatus are absent from the sample and start as
         * null on a fresh instance.
         */
        public String minPriceFlightData;
        public String minPriceNoStopData;

        public String asynStatus;
        /**
         * The sample holds one flight whose prices are strings such as "570.00"; this list can be
         * null when no list was set.
         */
        public List<FlightEntity> list;



    }
}
