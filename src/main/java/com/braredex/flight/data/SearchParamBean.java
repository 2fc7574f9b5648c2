/*
 * Holds the parameters of a flight search: departure and arrival city codes, region types and
 * display names, a one-way flag, and departure and return times in epoch milliseconds. A new
 * instance starts on a fixed default route with times three and seven days ahead of the clock. The
 * setters record whether each time was chosen explicitly. Instances can be copied field by field
 * or passed through a Parcel. Two instances are equal when their city codes and one-way flag
 * match, whatever their times.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 **********************************
 * Desc: 搜索机票更新参数实体类
 **********************************
 */

public class SearchParamBean implements Parcelable {
    public String startCityCode = "BJS";
    public String startCityRegionType = "1";
    public String arriveCityCode = "LAX";
    public String arriveCityRegionType = "2";
    public String startCity = "北京";
    public String arriveCity = "洛杉矶";
    public boolean isSingle = true;//是否单程
    private long startTime;
    private long returnTime;
    /**
     * These flags become true only through setStartTime or setReturnTime and go back to false in
     * initTime. They let a caller tell a default time from a chosen one.
     */
    private boolean isStartTimeModify;
    private boolean isReturnTimeModify;

    public SearchParamBean() {
        initTime();
    }

    /**
     * Copies every field from src, including both modify flags, and does not call initTime, so the
     * copy keeps src's times. A null src throws NullPointerException.
     */
    public SearchParamBean(SearchParamBean src) {
        this.arriveCity = src.arriveCity;
        this.arriveCityCode = src.arriveCityCode;
        this.arriveCityRegionType = src.arriveCityRegionType;
        this.isReturnTimeModify = src.isReturnTimeModify;
        this.isSingle = src.isSingle;
        this.isStartTimeModify = src.isStartTimeModify;
        this.returnTime = src.returnTime;
        this.startCity = src.startCity;
        this.startCityCode = src.startCityCode;
        this.startCityRegionType = src.startCityRegionType;
        this.startTime = src.startTime;
    }

    public void initTime() {
        isStartTimeModify = false;
        isReturnTimeModify = false;
        // The day arithmetic runs in int: 86,400,000 ms times 3 is 259,200,000, which fits, and
        // the result is widened only when added to the long clock. For example, a clock of
        // 1,000,000,000,000 gives a startTime of 1,000,259,200,000.
        startTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 3;
        // The return time is four days (345,600,000 ms) after the start, so seven days after now.
        // Any multiplier above 24 days would overflow int before the value is widened.
        returnTime = startTime + 24 * 60 * 60 * 1000 * 4;
    }

    /**
     * Nothing compares this value with returnTime, so a start later than the return is stored as
     * given.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        isStartTimeModify = true;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
        isReturnTimeModify = true;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public boolean isStartTimeModify() {
        return isStartTimeModify;
    }

    public boolean isReturnTimeModify() {
        return isReturnTimeModify;
    }

    /**
     * Reads six strings, then the one-way byte, the two times and the two flag bytes, the same
     * order writeToParcel uses. A change to either side must be mirrored in the other.
     */
    protected SearchParamBean(Parcel in) {
        startCityCode = in.readString();
        startCityRegionType = in.readString();
        arriveCityCode = in.readString();
        arriveCityRegionType = in.readString();
        startCity = in.readString();
        arriveCity = in.readString();
        // A zero byte means false and any other byte means true.
        isSingle = in.readByte() != 0;

        startTime = in.readLong();
        returnTime = in.readLong();

        isStartTimeModify = in.readByte() != 0;
        isReturnTimeModify = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startCityCode);
        dest.writeString(startCityRegionType);
        dest.writeString(arriveCityCode);
        dest.writeString(arriveCityRegionType);
        dest.writeString(startCity);
        dest.writeString(arriveCity);
        dest.writeByte((byte) (isSingle ? 1 : 0));

        dest.writeLong(startTime);
        dest.writeLong(returnTime);

        dest.writeByte((byte) (isStartTimeModify ? 1 : 0));
        dest.writeByte((byte) (isReturnTimeModify ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchParamBean> CREATOR = new Creator<SearchParamBean>() {
        @Override
        public SearchParamBean createFromParcel(Parcel in) {
            return new SearchParamBean(in);
        }

        @Override
        public SearchParamBean[] newArray(int size) {
            return new SearchParamBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchParamBean that = (SearchParamBean) o;

        // Only isSingle and the two city codes are compared. Times, city names, region types and
        // modify flags are ignored, so the same route searched on different dates counts as equal.
        if (isSingle != that.isSingle) return false;
        if (startCityCode != null ? !startCityCode.equals(that.startCityCode) : that.startCityCode != null)
            return false;
        return arriveCityCode != null ? arriveCityCode.equals(that.arriveCityCode) : that.arriveCityCode == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances always get equal
        // hashes. A null code adds 0.
        int result = startCityCode != null ? startCityCode.hashCode() : 0;
        result = 31 * result + (arriveCityCode != null ? arriveCityCode.hashCode() : 0);
        result = 31 * result + (isSingle ? 1 : 0);
        return result;
    }
}
