/*
 * Holds the sort order and flight filters a user has chosen, plus a second group of ordered sets
 * that keep filter values removed in bulk so they can be restored. isFilter reports whether any
 * active filter differs from its neutral value, and restFilter returns those filters to neutral.
 * Neither method touches sortType, filterClass, isCommonTicket or the X sets. The whole state,
 * including all eight sets, travels through a Parcel, with each set written as a Serializable.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 **********************************
 * Desc: 筛选条件
 **********************************
 */

public class SortAndFilterBean implements Parcelable {

    /**
     * The FILTER_* pair and the *_CLASS pair both use 0 and 1, so an int alone does not show which
     * group it came from.
     */
    public static final int FILTER_COMMON = 0;
    public static final int FILTER_STUDENT = 1;
    public static final int ECONOMY_CLASS = 0;//经济舱
    public static final int BUSINESS_CLASS = 1;//商务舱

    //sort
    public static final int SORT_NO = 0;
    /**
     * sortType starts at 0, which equals SORT_NO.
     */
    public static final int SORT_PRICE = 1;//按价格排序
    public static final int SORT_TIME = 2;//按时间排序
    //中/美专业
    public static final int SORT_EARLIEST_GO_START = 3;//去程最早出发
    public static final int SORT_EARLIEST_GO_ARRIVE = 4;//去程最早到达
    public static final int SORT_EARLIEST_RETURN_START = 5;//回程最早出发
    public static final int SORT_EARLIEST_RETURN_ARRIVE = 6;//回程最早到达

    public boolean isCommonTicket = true;//true为普通，false为中/美专业

    //已选过滤后的数据
    public int sortType;
    /**
     * filterClass starts at 0, which equals ECONOMY_CLASS.
     */
    public int filterClass;
    public boolean justNonStop;
    /**
     * A pair of 0 and 24 is the neutral bound that isFilter checks against, and restFilter
     * restores it.
     */
    public int[] goTimeRange = new int[]{0, 24, 0, 24};//选中去程出发时间 0:left 1:right 2:left 3:right
    public int[] returnTimeRange = new int[]{0, 24, 0, 24};
    /**
     * An empty set means no restriction for isFilter.
     */
    public HashSet<String> flightCompanySet = new HashSet<>();
    public HashSet<String> airportSet = new HashSet<>();
    public HashSet<String> flightModelSet = new HashSet<>();
    public HashSet<String> transitCitySet = new HashSet<>();

    //已选全部删除的数据,用于删除后再回复
    public LinkedHashSet<String> flightCompanySetX = new LinkedHashSet<>();
    /**
     * LinkedHashSet keeps insertion order, so values restored from these sets come back in the
     * order they were removed.
     */
    public LinkedHashSet<String> airportSetX = new LinkedHashSet<>();
    public LinkedHashSet<String> flightModelSetX = new LinkedHashSet<>();
    public LinkedHashSet<String> transitCitySetX = new LinkedHashSet<>();

    public SortAndFilterBean() {
    }

    /**
     * sortType is read before isCommonTicket although it is declared after it. The read order must
     * follow writeToParcel, not declaration order.
     */
    protected SortAndFilterBean(Parcel in) {
        sortType = in.readInt();
        isCommonTicket = in.readByte() != 0;
        filterClass = in.readInt();
        justNonStop = in.readByte() != 0;
        goTimeRange = in.createIntArray();
        returnTimeRange = in.createIntArray();
        // readSerializable returns Object, so this cast is unchecked. It holds because
        // writeToParcel writes these exact set types.
        flightCompanySet = (HashSet<String>) in.readSerializable();
        airportSet = (HashSet<String>) in.readSerializable();
        flightModelSet = (HashSet<String>) in.readSerializable();
        transitCitySet = (HashSet<String>) in.readSerializable();

        flightCompanySetX = (LinkedHashSet<String>) in.readSerializable();
        airportSetX = (LinkedHashSet<String>) in.readSerializable();
        flightModelSetX = (LinkedHashSet<String>) in.readSerializable();
        transitCitySetX = (LinkedHashSet<String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sortType);
        dest.writeByte((byte) (isCommonTicket ? 1 : 0));
        dest.writeInt(filterClass);
        dest.writeByte((byte) (justNonStop ? 1 : 0));
        dest.writeIntArray(goTimeRange);
        dest.writeIntArray(returnTimeRange);
        dest.writeSerializable(flightCompanySet);
        dest.writeSerializable(airportSet);
        dest.writeSerializable(flightModelSet);
        dest.writeSerializable(transitCitySet);

        dest.writeSerializable(flightCompanySetX);
        dest.writeSerializable(airportSetX);
        dest.writeSerializable(flightModelSetX);
        dest.writeSerializable(transitCitySetX);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SortAndFilterBean> CREATOR = new Creator<SortAndFilterBean>() {
        @Override
        public SortAndFilterBean createFromParcel(Parcel in) {
            return new SortAndFilterBean(in);
        }

        @Override
        public SortAndFilterBean[] newArray(int size) {
            return new SortAndFilterBean[size];
        }
    };

    public boolean isFilter() {
        // For example, justNonStop false with goTimeRange {0, 24, 6, 24} makes goTimeRange[2] != 0
        // true, so the result is true. All default arrays with four empty sets give false.
        boolean filter = justNonStop ||
                goTimeRange[0] != 0 ||
                goTimeRange[1] != 24 ||
                goTimeRange[2] != 0 ||
                goTimeRange[3] != 24 ||
                returnTimeRange[0] != 0 ||
                returnTimeRange[1] != 24 ||
                returnTimeRange[2] != 0 ||
                returnTimeRange[3] != 24 ||
                flightCompanySet.size() != 0 ||
                airportSet.size() != 0 ||
                flightModelSet.size() != 0 ||
                transitCitySet.size() != 0;

        return filter;
    }

    /**
     * The time arrays are replaced with new ones, so any reference to the old arrays keeps its old
     * values. The sets are cleared in place, so shared references see them emptied.
     */
    public void restFilter(){
        justNonStop = false;//重置原始数据
        goTimeRange = new int[]{0, 24, 0, 24};
        returnTimeRange = new int[]{0, 24, 0, 24};
        flightCompanySet.clear();
        airportSet.clear();
        flightModelSet.clear();
        transitCitySet.clear();
    }

}
