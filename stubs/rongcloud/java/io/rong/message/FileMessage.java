// Stand-in for RongCloud's IM SDK (message): a file message.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private String name;

    public FileMessage() {}

    public FileMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        readMedia(json);
        name = Json.str(json, "name");
    }

    protected FileMessage(Parcel in) {
        readMediaParcel(in);
        name = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        writeMedia(json);
        Json.put(json, "name", name);
        return Json.bytes(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMediaParcel(dest);
        dest.writeString(name);
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) { return new FileMessage(source); }

        @Override
        public FileMessage[] newArray(int size) { return new FileMessage[size]; }
    };

    public String getName() { return name; }
}
