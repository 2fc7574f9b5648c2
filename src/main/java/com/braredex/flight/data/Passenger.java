/*
 * Frequent traveler record that Gson can fill and Android can pass between components as a
 * Parcelable. Identity rests only on id and cardNum: equals and hashCode ignore every other field,
 * so two records with the same id and card number but different names count as equal in sets and
 * maps. The Parcel constructor and writeToParcel move all twenty String fields in one fixed order
 * that both must keep.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 常用游客
 */
public class Passenger implements Parcelable {

    /**
     * Gson fills this field from the JSON key id or, as an alternate, from passId; serializing
     * writes it back under id.
     */
    @SerializedName(value = "id", alternate = "passId")
    public String id;
    public String custId;
    public String surname;
    public String givenname;
    public String totalPrice;
    public String ageType;
    public String birthday;
    public String gender; // 性别
    public String cardType; // 证件类型
    public String cardNum;
    public String cardExpired;
    public String nationality;
    public String createTime;
    public String updateTime;
    public String isConstant;
    public String type; // 游客类型
    public String custType;
    public String provinceId;
    /**
     * nationalityno and cardtypeno are separate from nationality and cardType, and nothing here
     * keeps the pairs in step.
     */
    public String nationalityno; //国籍
    public String cardtypeno; //证件类型

    public Passenger() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Passenger passenger = (Passenger) o;

        // Both fields must match, and null matches only null: id "7" with a null cardNum equals
        // another id "7" with a null cardNum, but not one whose cardNum is set.
        return (id != null ? id.equals(passenger.id) : passenger.id == null) && (cardNum != null ? cardNum.equals(passenger.cardNum) : passenger.cardNum == null);

    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals so equal passengers hash alike; changing id or
        // cardNum after the object is put in a HashSet or HashMap key leaves it in the wrong
        // bucket.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (cardNum != null ? cardNum.hashCode() : 0);
        return result;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field to one method
     * but not the other shifts every later value.
     */
    protected Passenger(Parcel in) {
        this.id = in.readString();
        this.custId = in.readString();
        this.surname = in.readString();
        this.givenname = in.readString();
        this.totalPrice = in.readString();
        this.ageType = in.readString();
        this.birthday = in.readString();
        this.gender = in.readString();
        this.cardType = in.readString();
        this.cardNum = in.readString();
        this.cardExpired = in.readString();
        this.nationality = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.isConstant = in.readString();
        this.type = in.readString();
        this.custType = in.readString();
        this.provinceId = in.readString();
        this.nationalityno = in.readString();
        this.cardtypeno = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; a null written by writeString comes
        // back as null from readString.
        dest.writeString(this.id);
        dest.writeString(this.custId);
        dest.writeString(this.surname);
        dest.writeString(this.givenname);
        dest.writeString(this.totalPrice);
        dest.writeString(this.ageType);
        dest.writeString(this.birthday);
        dest.writeString(this.gender);
        dest.writeString(this.cardType);
        dest.writeString(this.cardNum);
        dest.writeString(this.cardExpired);
        dest.writeString(this.nationality);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.isConstant);
        dest.writeString(this.type);
        dest.writeString(this.custType);
        dest.writeString(this.provinceId);
        dest.writeString(this.nationalityno);
        dest.writeString(this.cardtypeno);
    }

    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
