// Stand-in for RongCloud's IM SDK (message): a voice message kept as a media file.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public HQVoiceMessage() {}

    public HQVoiceMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        readMedia(json);
        duration = json.optInt("duration");
    }

    protected HQVoiceMessage(Parcel in) {
        readMediaParcel(in);
        duration = in.readInt();
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        writeMedia(json);
        Json.put(json, "duration", duration);
        return Json.bytes(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMediaParcel(dest);
        dest.writeInt(duration);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) { return new HQVoiceMessage(source); }

        @Override
        public HQVoiceMessage[] newArray(int size) { return new HQVoiceMessage[size]; }
    };

    /** Seconds. */
    public int getDuration() { return duration; }
}
