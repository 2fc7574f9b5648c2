package com.braredex.flight.events;

import com.braredex.flight.model.BaseData;

import java.util.List;

/**
 * Data holder that extends BaseData instead of implementing IEvent, with a returnurl string and a
 * list of DataEntity order summaries.
 */
public class JPValidBuyInsuranceOrderList extends BaseData {


    public String returnurl;
    public List<DataEntity> data;

    /**
     * One order in the list, holding from and to cities, flight type, an int orderStatus, go and
     * return dates, and an orderId.
     */
    public static class DataEntity {

        public String toCity;
        public String flightType;
        public int orderStatus;
        public String goFromDate;
        public String orderId;
        public String fromCity;
        public String retFromDate;
    }

}
