// Stand-in for RongCloud's IM SDK (message): a short-video message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;

    public SightMessage() {}

    public SightMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        readMedia(json);
        String thumb = Json.str(json, "thumbUri");
        thumbUri = thumb == null ? null : Uri.parse(thumb);
        duration = json.optInt("duration");
    }

    protected SightMessage(Parcel in) {
        readMediaParcel(in);
        String thumb = in.readString();
        thumbUri = thumb == null ? null : Uri.parse(thumb);
        duration = in.readInt();
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        writeMedia(json);
        Json.put(json, "thumbUri", thumbUri == null ? null : thumbUri.toString());
        Json.put(json, "duration", duration);
        return Json.bytes(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMediaParcel(dest);
        dest.writeString(thumbUri == null ? null : thumbUri.toString());
        dest.writeInt(duration);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel source) { return new SightMessage(source); }

        @Override
        public SightMessage[] newArray(int size) { return new SightMessage[size]; }
    };

    public Uri getThumbUri() { return thumbUri; }

    public int getDuration() { return duration; }
}
