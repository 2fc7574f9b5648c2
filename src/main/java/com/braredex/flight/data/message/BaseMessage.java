package com.braredex.flight.data.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the booking chat. isFromMe puts it on the user's side; subclasses parcel their
 * own content after this flag.
 */
public abstract class BaseMessage implements Parcelable {

    public boolean isFromMe;

    protected BaseMessage() {
    }

    /**
     * Reads the flag first. Subclasses call super(in) before reading their own fields, in the same
     * order writeToParcel writes them.
     */
    protected BaseMessage(Parcel in) {
        isFromMe = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte: 1 for true, 0 for false.
        dest.writeByte(isFromMe ? (byte) 1 : (byte) 0);
    }
}
