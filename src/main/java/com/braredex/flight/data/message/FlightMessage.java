/*
 * Wraps a flight order as a message built on BaseMessage and marks it as not sent by the local
 * user. Parcelling writes the base fields first and the order after. The parcel constructor reads
 * them back in that same order through super(in), so the two must change together.
 */
package com.braredex.flight.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.data.FlightOrderData;

public class FlightMessage extends BaseMessage {


    public FlightOrderData flightOrderData;

    protected FlightMessage(Parcel in) {
        super(in);
        // Passes FlightOrderData's class loader so the nested Parcelable can be recreated.
        flightOrderData = in.readParcelable(FlightOrderData.class.getClassLoader());
    }

    public FlightMessage(FlightOrderData flightOrderData) {
        this.flightOrderData = flightOrderData;
        isFromMe = false;
    }

    public static final Parcelable.Creator<FlightMessage> CREATOR = new Parcelable.Creator<FlightMessage>() {
        @Override
        public FlightMessage createFromParcel(Parcel in) {
            return new FlightMessage(in);
        }

        @Override
        public FlightMessage[] newArray(int size) {
            return new FlightMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(flightOrderData, flags);
    }

}
