/*
 * Holds four free-text rule sections for a ticket (other notes, refund, endorsement and baggage)
 * and parcels them for Android in the order they are declared.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票规则：其他说明、退票、签转、行李
 */

public class JiPiaoRuleEntity implements Parcelable {

    public String other;
    public String refund;
    public String endorse;
    public String baggage;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.other);
        dest.writeString(this.refund);
        dest.writeString(this.endorse);
        dest.writeString(this.baggage);
    }

    public JiPiaoRuleEntity() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. A field that was null at
     * write time comes back null.
     */
    protected JiPiaoRuleEntity(Parcel in) {
        this.other = in.readString();
        this.refund = in.readString();
        this.endorse = in.readString();
        this.baggage = in.readString();
    }

    public static final Parcelable.Creator<JiPiaoRuleEntity> CREATOR = new Parcelable.Creator<JiPiaoRuleEntity>() {
        @Override
        public JiPiaoRuleEntity createFromParcel(Parcel source) {
            return new JiPiaoRuleEntity(source);
        }

        @Override
        public JiPiaoRuleEntity[] newArray(int size) {
            return new JiPiaoRuleEntity[size];
        }
    };
}
