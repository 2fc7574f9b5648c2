/*
 * A chat message that carries plain text. It is parceled as the base class's isFromMe byte
 * followed by the text, and the parcel constructor reads the two back in that same order.
 */
package com.braredex.flight.data.message;

import android.os.Parcel;
import android.os.Parcelable;

public class TextMessage extends BaseMessage {

    public String text;

    /**
     * The super call must come first because the base flag was written before the text.
     */
    protected TextMessage(Parcel in) {
        super(in);
        text = in.readString();
    }

    public TextMessage(boolean isFromMe, String text) {
        this.isFromMe = isFromMe;
        this.text = text;
    }

    public static final Parcelable.Creator<TextMessage> CREATOR = new Parcelable.Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag through the base class first, then the text, matching the read order in
        // the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(text);
    }
}
