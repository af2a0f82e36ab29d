// Stand-in for the RongCloud IM client library (io.rong.imlib): the base of every message type. A type
// writes itself with encode() and reads itself back through its constructor(byte[]); it is parcelled
// as those bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
