// Stand-in for RongCloud's IM SDK (message): a reply that quotes another message.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {

    public enum ReferenceMessageStatus { DEFAULT, MODIFIED, DELETE, RECALLED }

    private String referMsgUid;
    private String referMsgUserId;
    private ReferenceMessageStatus referMsgStatus = ReferenceMessageStatus.DEFAULT;
    private MessageContent referenceContent;
    private String editSendText;

    public ReferenceMessage() {}

    public static ReferenceMessage obtain(String referMsgUid, String referMsgUserId, MessageContent referenceContent,
            String editSendText) {
        ReferenceMessage m = new ReferenceMessage();
        m.referMsgUid = referMsgUid;
        m.referMsgUserId = referMsgUserId;
        m.referenceContent = referenceContent;
        m.editSendText = editSendText;
        return m;
    }

    public ReferenceMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        referMsgUid = Json.str(json, "referMsgUid");
        referMsgUserId = Json.str(json, "referMsgUserId");
        String status = Json.str(json, "referMsgStatus");
        if (status != null) referMsgStatus = ReferenceMessageStatus.valueOf(status);
        editSendText = Json.str(json, "content");
        String objName = Json.str(json, "objName");
        String referMsg = Json.str(json, "referMsg");
        if (objName != null && referMsg != null) {
            referenceContent = RongCoreClient.getInstance().decode(objName, referMsg.getBytes(StandardCharsets.UTF_8));
        }
    }

    protected ReferenceMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        referMsgUid = in.readString();
        referMsgUserId = in.readString();
        referMsgStatus = ReferenceMessageStatus.values()[in.readInt()];
        editSendText = in.readString();
        referenceContent = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        Json.put(json, "referMsgUid", referMsgUid);
        Json.put(json, "referMsgUserId", referMsgUserId);
        Json.put(json, "referMsgStatus", referMsgStatus.name());
        Json.put(json, "content", editSendText);
        if (referenceContent != null) {
            Json.put(json, "objName", RongCoreClient.objectNameOf(referenceContent));
            Json.put(json, "referMsg", new String(referenceContent.encode(), StandardCharsets.UTF_8));
        }
        return Json.bytes(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeString(referMsgUid);
        dest.writeString(referMsgUserId);
        dest.writeInt(referMsgStatus.ordinal());
        dest.writeString(editSendText);
        dest.writeParcelable(referenceContent, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel source) { return new ReferenceMessage(source); }

        @Override
        public ReferenceMessage[] newArray(int size) { return new ReferenceMessage[size]; }
    };

    public String getReferMsgUid() { return referMsgUid; }

    public ReferenceMessageStatus getReferMsgStatus() { return referMsgStatus; }

    public MessageContent getReferenceContent() { return referenceContent; }

    public String getEditSendText() { return editSendText; }
}
