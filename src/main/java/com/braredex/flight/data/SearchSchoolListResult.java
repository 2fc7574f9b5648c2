/*
 * Wraps a response code, a message and a list of school results so the whole response can travel
 * through a Parcel. writeList writes each element, and readList rebuilds the list with the element
 * class's loader.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolListResult implements Parcelable {

    public int code;
    public String message;
    public List<SearchSchoolResult> data;

    public SearchSchoolListResult() {
    }

    protected SearchSchoolListResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // readList fills a fresh ArrayList, so after unparcelling data is an ArrayList even if the
        // written list was null.
        data = new ArrayList<>();
        // The loader of SearchSchoolResult is passed so that the parcelled elements can be
        // recreated as that type.
        in.readList(data, SearchSchoolResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchSchoolListResult> CREATOR = new Creator<SearchSchoolListResult>() {
        @Override
        public SearchSchoolListResult createFromParcel(Parcel in) {
            return new SearchSchoolListResult(in);
        }

        @Override
        public SearchSchoolListResult[] newArray(int size) {
            return new SearchSchoolListResult[size];
        }
    };
}
