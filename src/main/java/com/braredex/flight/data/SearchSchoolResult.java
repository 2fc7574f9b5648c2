/*
 * Describes one school with English and Chinese names, country, state, city names and two
 * identifiers, and can travel through a Parcel. Identity rests on school_id alone. Two results
 * with the same school_id are equal and hash alike whatever their other fields hold. Hash-based
 * sets and list lookups therefore treat them as one school.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSchoolResult implements Parcelable {

    public String school_en;
    public String school_zh;
    public String uhouzz_school_id;
    public String country;
    public String state;
    public String city_zh;
    public String city_en;
    public String school_id;

    public SearchSchoolResult() {
    }

    /**
     * Reads the eight strings in the exact order writeToParcel writes them. Because every field is
     * a String, a wrong order would mix up values without any error.
     */
    protected SearchSchoolResult(Parcel in) {
        school_en = in.readString();
        school_zh = in.readString();
        uhouzz_school_id = in.readString();
        country = in.readString();
        state = in.readString();
        city_zh = in.readString();
        city_en = in.readString();
        school_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(school_en);
        dest.writeString(school_zh);
        dest.writeString(uhouzz_school_id);
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city_zh);
        dest.writeString(city_en);
        dest.writeString(school_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchSchoolResult> CREATOR = new Creator<SearchSchoolResult>() {
        @Override
        public SearchSchoolResult createFromParcel(Parcel in) {
            return new SearchSchoolResult(in);
        }

        @Override
        public SearchSchoolResult[] newArray(int size) {
            return new SearchSchoolResult[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchSchoolResult that = (SearchSchoolResult) o;

        // Two results whose school_id values are both null also count as equal.
        return school_id != null ? school_id.equals(that.school_id) : that.school_id == null;

    }

    @Override
    public int hashCode() {
        // Hashes school_id only, to stay consistent with equals. A null id gives 0.
        return school_id != null ? school_id.hashCode() : 0;
    }
}
