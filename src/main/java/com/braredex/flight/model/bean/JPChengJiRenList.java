/*
 * Wraps a list of JiPiaoChengkeEntity so the whole list can travel as a single Parcelable.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JPChengJiRenList implements Parcelable {

    public List<JiPiaoChengkeEntity> entities;

    public JPChengJiRenList() {
        // Starts with an empty list, so a newly built wrapper never holds null.
        entities = new ArrayList<>();
    }

    public JPChengJiRenList(List<JiPiaoChengkeEntity> entities) {
        // Stores the caller's list reference directly, so later changes to that list are visible
        // here.
        this.entities = entities;
    }

    public static final Creator<JPChengJiRenList> CREATOR = new Creator<JPChengJiRenList>() {
        @Override
        public JPChengJiRenList createFromParcel(Parcel in) {
            return new JPChengJiRenList(in);
        }

        @Override
        public JPChengJiRenList[] newArray(int size) {
            return new JPChengJiRenList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count and then each element without class names; a null list is written as -1.
        dest.writeTypedList(this.entities);
    }

    protected JPChengJiRenList(Parcel in) {
        // Rebuilds the elements with JiPiaoChengkeEntity.CREATOR, and yields null when null was
        // written, unlike the default constructor's empty list.
        this.entities = in.createTypedArrayList(JiPiaoChengkeEntity.CREATOR);
    }
}
