// Stand-in for RongCloud's IM SDK (IMLib): base of every message body; bodies travel as encode() bytes.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private String extra;
    private boolean destruct;
    private long destructTime;
    private UserInfo userInfo;

    public abstract byte[] encode();

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public boolean isDestruct() { return destruct; }

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    protected void writeToBaseInfoParcel(Parcel dest) {
        dest.writeString(extra);
        dest.writeInt(destruct ? 1 : 0);
        dest.writeLong(destructTime);
        dest.writeString(userInfo == null ? null : userInfo.getUserId());
        dest.writeString(userInfo == null ? null : userInfo.getName());
        dest.writeString(userInfo == null || userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
    }

    protected void readFromBaseInfoParcel(Parcel in) {
        extra = in.readString();
        destruct = in.readInt() == 1;
        destructTime = in.readLong();
        String id = in.readString();
        String name = in.readString();
        String portrait = in.readString();
        userInfo = id == null ? null : new UserInfo(id, name, portrait == null ? null : Uri.parse(portrait));
    }

    /** The fields every body carries: extra, sender info and burn time. */
    protected JSONObject getBaseJsonObject() {
        JSONObject json = new JSONObject();
        try {
            if (extra != null) json.put("extra", extra);
            if (destruct) json.put("burnDuration", destructTime);
            if (userInfo != null) {
                JSONObject user = new JSONObject();
                user.put("id", userInfo.getUserId());
                user.put("name", userInfo.getName());
                if (userInfo.getPortraitUri() != null) user.put("portrait", userInfo.getPortraitUri().toString());
                json.put("user", user);
            }
        } catch (Exception ignored) {
            // org.json only throws for non-finite numbers
        }
        return json;
    }

    protected void parseBaseJsonObject(JSONObject json) {
        if (json == null) return;
        if (json.has("extra")) extra = json.optString("extra");
        if (json.has("burnDuration")) {
            destruct = true;
            destructTime = json.optLong("burnDuration");
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            String portrait = user.optString("portrait", null);
            userInfo = new UserInfo(user.optString("id"), user.optString("name"),
                    portrait == null ? null : Uri.parse(portrait));
        }
    }
}
