/*
 * IM message content for a price card, stored under the App:PriceCard tag, with one int package id
 * and four strings. encode and the byte[] constructor map each field directly to and from a JSON
 * key of the same name, on top of the base JSON object. writeToParcel and the Parcel constructor
 * do the same on a Parcel in one fixed order. obtain and toPayload convert to and from
 * PriceCardPayload.
 */
package com.jalrinor.fire.customerservice.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 询价卡片消息,携带 {@code packageId / title / price / originPrice / agentId}。
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "App:PriceCard")
public class PriceCardMessage extends MessageContent {
    private int packageId;
    private String title = "";
    private String price = "";
    private String originPrice = "";
    private String agentId = "";

    public PriceCardMessage() {}

    /**
     * Null strings are stored as empty strings, and packageId is taken as given.
     */
    public PriceCardMessage(int packageId, String title, String price, String originPrice, String agentId) {
        this.packageId = packageId;
        this.title = title == null ? "" : title;
        this.price = price == null ? "" : price;
        this.originPrice = originPrice == null ? "" : originPrice;
        this.agentId = agentId == null ? "" : agentId;
    }

    /**
     * Must read base info, then int, then four strings, mirroring writeToParcel.
     */
    public PriceCardMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        this.packageId = in.readInt();
        this.title = in.readString();
        this.price = in.readString();
        this.originPrice = in.readString();
        this.agentId = in.readString();
    }

    /**
     * optInt gives 0 and optString gives an empty string for missing keys. For example,
     * {"title":"A"} yields packageId 0, title A and empty price, originPrice and agentId. Any
     * exception, including one from null data, leaves the constructor defaults.
     */
    public PriceCardMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(jsonObj);
            this.packageId = jsonObj.optInt("packageId");
            this.title = jsonObj.optString("title");
            this.price = jsonObj.optString("price");
            this.originPrice = jsonObj.optString("originPrice");
            this.agentId = jsonObj.optString("agentId");
        } catch (Exception ignored) {
            // 解码失败时不抛出。
        }
    }

    /**
     * Goes through the field constructor, so null payload strings become empty strings.
     */
    public static PriceCardMessage obtain(PriceCardPayload payload) {
        return new PriceCardMessage(
                payload.getPackageId(),
                payload.getTitle(),
                payload.getPrice(),
                payload.getOriginPrice(),
                payload.getAgentId());
    }

    public PriceCardPayload toPayload() {
        return new PriceCardPayload(packageId, title, price, originPrice, agentId);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getBaseJsonObject();
        try {
            // These keys must match the ones read in the byte[] constructor.
            jsonObj.put("packageId", packageId);
            jsonObj.put("title", title);
            jsonObj.put("price", price);
            jsonObj.put("originPrice", originPrice);
            jsonObj.put("agentId", agentId);
        } catch (Exception ignored) {}
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeInt(packageId);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(originPrice);
        dest.writeString(agentId);
    }

    public static final Parcelable.Creator<PriceCardMessage> CREATOR = new Parcelable.Creator<PriceCardMessage>() {
        @Override
        public PriceCardMessage createFromParcel(Parcel dest) {
            return new PriceCardMessage(dest);
        }

        @Override
        public PriceCardMessage[] newArray(int size) {
            return new PriceCardMessage[size];
        }
    };

    public int getPackageId() { return packageId; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getOriginPrice() { return originPrice; }
    public String getAgentId() { return agentId; }

    @Override
    public int describeContents() { return 0; }
}
