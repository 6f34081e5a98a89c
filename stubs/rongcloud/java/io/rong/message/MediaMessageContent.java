// Stand-in for RongCloud's IM SDK (message): base of bodies that point at a media file.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    protected MediaMessageContent() {}

    /** A body of only the base fields and the media uris, from its encode() bytes. */
    protected MediaMessageContent(byte[] data) {
        JSONObject json = Json.parse(data);
        parseBaseJsonObject(json);
        readMedia(json);
    }

    protected MediaMessageContent(Parcel in) {
        readMediaParcel(in);
    }

    /** The base fields and the media uris; bodies with more fields override this. */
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

    public Uri getLocalPath() { return localPath; }

    public void setLocalPath(Uri localPath) { this.localPath = localPath; }

    public Uri getMediaUrl() { return mediaUrl; }

    protected void writeMedia(JSONObject json) {
        Json.put(json, "localPath", localPath == null ? null : localPath.toString());
        Json.put(json, "remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
    }

    protected void readMedia(JSONObject json) {
        String local = Json.str(json, "localPath");
        String remote = Json.str(json, "remoteUrl");
        localPath = local == null ? null : Uri.parse(local);
        mediaUrl = remote == null ? null : Uri.parse(remote);
    }

    protected void writeMediaParcel(Parcel dest) {
        writeToBaseInfoParcel(dest);
        dest.writeString(localPath == null ? null : localPath.toString());
        dest.writeString(mediaUrl == null ? null : mediaUrl.toString());
    }

    protected void readMediaParcel(Parcel in) {
        readFromBaseInfoParcel(in);
        String local = in.readString();
        String remote = in.readString();
        localPath = local == null ? null : Uri.parse(local);
        mediaUrl = remote == null ? null : Uri.parse(remote);
    }

    @Override
    public int describeContents() { return 0; }
}
