// Stand-in for RongCloud's IM SDK (message): a GIF message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    public GIFMessage() {}

    public GIFMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        readMedia(json);
    }

    protected GIFMessage(Parcel in) {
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

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel source) { return new GIFMessage(source); }

        @Override
        public GIFMessage[] newArray(int size) { return new GIFMessage[size]; }
    };

    public Uri getLocalUri() { return getLocalPath(); }
}
