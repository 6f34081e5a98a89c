// Stand-in for RongCloud's IM SDK (message): an image message (encoding and parcel as MediaMessageContent).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {

    public ImageMessage() {}

    public ImageMessage(byte[] data) {
        super(data);
    }

    protected ImageMessage(Parcel in) {
        super(in);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) { return new ImageMessage(source); }

        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };

    public Uri getLocalUri() { return getLocalPath(); }
}
