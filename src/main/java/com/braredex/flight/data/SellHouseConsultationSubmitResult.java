/*
 * Holds a submission result with an int id, a name, a phone number, a url and an order id, and can
 * be passed through a Parcel.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SellHouseConsultationSubmitResult implements Parcelable {
    public int id;
    public String name;
    public String tel;
    public String url;
    public String order_id;

    public SellHouseConsultationSubmitResult() {

    }

    /**
     * Reads the int id first and then four strings, the same order writeToParcel writes them.
     * Reading a string where the int was written would shift every later field.
     */
    protected SellHouseConsultationSubmitResult(Parcel in) {
        id = in.readInt();
        name = in.readString();
        tel = in.readString();
        url = in.readString();
        order_id = in.readString();
    }

    public static final Creator<SellHouseConsultationSubmitResult> CREATOR = new Creator<SellHouseConsultationSubmitResult>() {
        @Override
        public SellHouseConsultationSubmitResult createFromParcel(Parcel in) {
            return new SellHouseConsultationSubmitResult(in);
        }

        @Override
        public SellHouseConsultationSubmitResult[] newArray(int size) {
            return new SellHouseConsultationSubmitResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes out with writeInt and the rest with writeString. The Parcel constructor
        // depends on this exact order.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(url);
        dest.writeString(order_id);
    }
}
