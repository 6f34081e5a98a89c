// Stand-in for RongCloud's IM SDK (message): an image message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {

    public ImageMessage() {}

    public ImageMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        readMedia(json);
    }

    protected ImageMessage(Parcel in) {
        readMediaParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        writeMedia(json);
        return Json.bytes(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMediaParcel(dest);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) { return new ImageMessage(source); }

        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };

    public Uri getLocalUri() { return getLocalPath(); }
}
