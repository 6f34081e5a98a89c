// Stand-in for RongCloud's IM SDK (message): a voice message that points at a local audio file.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public VoiceMessage() {}

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        String u = Json.str(json, "uri");
        uri = u == null ? null : Uri.parse(u);
        duration = json.optInt("duration");
    }

    protected VoiceMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        String u = in.readString();
        uri = u == null ? null : Uri.parse(u);
        duration = in.readInt();
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        Json.put(json, "uri", uri == null ? null : uri.toString());
        Json.put(json, "duration", duration);
        return Json.bytes(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeString(uri == null ? null : uri.toString());
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) { return new VoiceMessage(source); }

        @Override
        public VoiceMessage[] newArray(int size) { return new VoiceMessage[size]; }
    };

    public Uri getUri() { return uri; }

    /** Seconds. */
    public int getDuration() { return duration; }
}
