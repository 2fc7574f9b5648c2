/*
 * Holds one passenger record as strings: names, gender, birthday, nationality, identity card
 * details, ticket and insurance numbers, and timestamps. It moves between Android components
 * through Parcel. writeToParcel writes the twenty-one fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. The framework calls CREATOR to rebuild
 * single instances and arrays.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JiPiaoChengkeEntity implements Parcelable {

    public String ticketNo;
    public String insuranceNo;
    public String insuranceType;
    public String nationalityNo;
    public String ageType;
    public String custId;
    public String createTime;
    public String birthday;
    public String cardIssuePlaceNo;
    public String updateTime;
    public String givenname;
    public String surname;
    public String cardTypeNo;
    public String cardIssuePlace;
    public String cardType;
    public String id;
    public String cardExpired;
    public String nationality;
    public String gender;
    public String cardNum;
    public String passId;

    /**
     * Leaves every field null. writeString and readString carry null through, so a partly filled
     * passenger still parcels without error.
     */
    public JiPiaoChengkeEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. A new field must go in the same position both here and in
        // the Parcel constructor, or every later string lands in the wrong field.
        dest.writeString(this.ticketNo);
        dest.writeString(this.insuranceNo);
        dest.writeString(this.insuranceType);
        dest.writeString(this.nationalityNo);
        dest.writeString(this.ageType);
        dest.writeString(this.custId);
        dest.writeString(this.createTime);
        dest.writeString(this.birthday);
        dest.writeString(this.cardIssuePlaceNo);
        dest.writeString(this.updateTime);
        dest.writeString(this.givenname);
        dest.writeString(this.surname);
        dest.writeString(this.cardTypeNo);
        dest.writeString(this.cardIssuePlace);
        dest.writeString(this.cardType);
        dest.writeString(this.id);
        dest.writeString(this.cardExpired);
        dest.writeString(this.nationality);
        dest.writeString(this.gender);
        dest.writeString(this.cardNum);
        dest.writeString(this.passId);
    }

    protected JiPiaoChengkeEntity(Parcel in) {
        this.ticketNo = in.readString();
        this.insuranceNo = in.readString();
        this.insuranceType = in.readString();
        this.nationalityNo = in.readString();
        this.ageType = in.readString();
        this.custId = in.readString();
        this.createTime = in.readString();
        this.birthday = in.readString();
        this.cardIssuePlaceNo = in.readString();
        this.updateTime = in.readString();
        this.givenname = in.readString();
        this.surname = in.readString();
        this.cardTypeNo = in.readString();
        this.cardIssuePlace = in.readString();
        this.cardType = in.readString();
        this.id = in.readString();
        this.cardExpired = in.readString();
        this.nationality = in.readString();
        this.gender = in.readString();
        this.cardNum = in.readString();
        this.passId = in.readString();
    }

    /**
     * The framework finds this field by name, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<JiPiaoChengkeEntity> CREATOR = new Parcelable.Creator<JiPiaoChengkeEntity>() {
        @Override
        public JiPiaoChengkeEntity createFromParcel(Parcel source) {
            return new JiPiaoChengkeEntity(source);
        }

        @Override
        public JiPiaoChengkeEntity[] newArray(int size) {
            return new JiPiaoChengkeEntity[size];
        }
    };
}
