/*
 * Wraps a passenger as a message built on BaseMessage and marks it as sent by the local user. Base
 * fields go into the parcel first and the passenger after. The parcel constructor reads them back
 * in that order, so both sides must change together.
 */
package com.braredex.flight.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.data.Passenger;

public class PassengerMessage extends  BaseMessage {

    public Passenger passenger;

    protected PassengerMessage(Parcel in) {
        super(in);
        passenger = in.readParcelable(Passenger.class.getClassLoader());
    }

    public PassengerMessage(Passenger passenger) {
        this.passenger = passenger;
        // The opposite of FlightMessage, which sets this flag to false.
        isFromMe = true;
    }

    public static final Parcelable.Creator<PassengerMessage> CREATOR = new Parcelable.Creator<PassengerMessage>() {
        @Override
        public PassengerMessage createFromParcel(Parcel in) {
            return new PassengerMessage(in);
        }

        @Override
        public PassengerMessage[] newArray(int size) {
            return new PassengerMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(passenger, flags);
    }
}
