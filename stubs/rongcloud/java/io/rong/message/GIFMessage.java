// Stand-in for RongCloud's IM SDK (message): a GIF message (encoding and parcel as MediaMessageContent).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    public GIFMessage() {}

    public GIFMessage(byte[] data) {
        super(data);
    }

    protected GIFMessage(Parcel in) {
        super(in);
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel source) { return new GIFMessage(source); }

        @Override
        public GIFMessage[] newArray(int size) { return new GIFMessage[size]; }
    };

    public Uri getLocalUri() { return getLocalPath(); }
}
