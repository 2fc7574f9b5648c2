/*
 * Response holding a list of passenger entries (JiPiaoChengkeEntity) and a return URL, Parcelable
 * so it can pass between Android components. Only returnurl and data go into the Parcel; the
 * inherited code and message are not written, so an instance rebuilt through CREATOR does not
 * carry them.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.model.bean.JiPiaoChengkeEntity;

import java.util.List;

public class JPChengJiRenResult extends BaseData implements Parcelable {

    public String returnurl;
    public List<JiPiaoChengkeEntity> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnurl);
        dest.writeTypedList(this.data);
    }

    public JPChengJiRenResult() {
    }

    /**
     * Reads returnurl, then the list, matching the write order; a list written as null comes back
     * null.
     */
    protected JPChengJiRenResult(Parcel in) {
        this.returnurl = in.readString();
        this.data = in.createTypedArrayList(JiPiaoChengkeEntity.CREATOR);
    }

    public static final Parcelable.Creator<JPChengJiRenResult> CREATOR = new Parcelable.Creator<JPChengJiRenResult>() {
        @Override
        public JPChengJiRenResult createFromParcel(Parcel source) {
            return new JPChengJiRenResult(source);
        }

        @Override
        public JPChengJiRenResult[] newArray(int size) {
            return new JPChengJiRenResult[size];
        }
    };
}
