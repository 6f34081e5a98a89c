/*
 * IM message content holding one welcome text string under the YN:System tag. JSON conversion is
 * handed to SystemWelcomeContent.INSTANCE, and parcel conversion writes base info followed by the
 * string. The text falls back to an empty string when the parcel holds null or decoding fails.
 */
package com.jalrinor.fire.customerservice.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 欢迎语消息。
 */
@MessageTag(flag = 3, value = "YN:System")
public class SystemWelcomeMessage extends MessageContent {
    private String content = "";

    public SystemWelcomeMessage() {}

    public SystemWelcomeMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        this.content = in.readString();
        // Parcel strings can come back null, so the empty default is restored.
        if (this.content == null) this.content = "";
    }

    public SystemWelcomeMessage(byte[] data) {
        // Null data leaves the empty default and skips base info parsing.
        if (data == null) return;
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(jsonObj);
            this.content = SystemWelcomeContent.INSTANCE.read(jsonObj);
        } catch (Exception e) {
            // Resets to empty even if base info was already parsed.
            this.content = "";
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getBaseJsonObject();
        try {
            // A failed write is swallowed, and the base JSON is still encoded.
            SystemWelcomeContent.INSTANCE.write(jsonObj, content);
        } catch (Exception e) {
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<SystemWelcomeMessage> CREATOR = new Parcelable.Creator<SystemWelcomeMessage>() {
        @Override
        public SystemWelcomeMessage createFromParcel(Parcel dest) {
            return new SystemWelcomeMessage(dest);
        }

        @Override
        public SystemWelcomeMessage[] newArray(int size) {
            return new SystemWelcomeMessage[size];
        }
    };

    public String getContent() { return content; }

    @Override
    public int describeContents() { return 0; }
}
