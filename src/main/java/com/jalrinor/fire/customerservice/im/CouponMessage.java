/*
 * IM message content for a coupon with six string fields, moved between three forms. encode and
 * the byte[] constructor convert to and from JSON, with CouponContent.INSTANCE mapping the fields
 * through a CouponPayload. writeToParcel and the Parcel constructor use a Parcel and must share
 * one field order. obtain and toPayload convert to and from CouponPayload. Base message info from
 * MessageContent is written and read before the coupon fields in both JSON and Parcel.
 */
package com.jalrinor.fire.customerservice.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 优惠券消息。
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = CouponContent.OBJECT_NAME)
public class CouponMessage extends MessageContent {
    /**
     * Empty defaults remain whenever data is null or JSON decoding throws.
     */
    private String orderNumber = "";
    private String title = "";
    private String remarks = "";
    private String priceId = "";
    private String priceDiscount = "";
    private String priceOrigin = "";

    public CouponMessage() {}

    /**
     * Reads base info, then the six strings, in exactly the order writeToParcel writes them.
     * Reordering either side assigns values to the wrong fields.
     */
    public CouponMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        this.orderNumber = in.readString();
        this.title = in.readString();
        this.remarks = in.readString();
        this.priceId = in.readString();
        this.priceDiscount = in.readString();
        this.priceOrigin = in.readString();
    }

    public CouponMessage(byte[] data) {
        if (data == null) return;
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(jsonObj);
            // If read throws, apply is skipped and the six fields keep their defaults. Base info
            // parsed on the line above may already be set.
            CouponPayload payload = CouponContent.INSTANCE.read(jsonObj);
            apply(payload);
        } catch (Exception e) {
            // 解码失败时保持默认字段。
        }
    }

    /**
     * Null payload fields become empty strings here, while apply copies payload values as they
     * are.
     */
    public static CouponMessage obtain(CouponPayload payload) {
        CouponMessage msg = new CouponMessage();
        msg.orderNumber = payload.getOrderNumber() == null ? "" : payload.getOrderNumber();
        msg.title = payload.getTitle() == null ? "" : payload.getTitle();
        msg.remarks = payload.getRemarks() == null ? "" : payload.getRemarks();
        msg.priceId = payload.getPriceId() == null ? "" : payload.getPriceId();
        msg.priceDiscount = payload.getPriceDiscount() == null ? "" : payload.getPriceDiscount();
        msg.priceOrigin = payload.getPriceOrigin() == null ? "" : payload.getPriceOrigin();
        return msg;
    }

    public CouponPayload toPayload() {
        return new CouponPayload(orderNumber, title, remarks, priceId, priceDiscount, priceOrigin);
    }

    private void apply(CouponPayload payload) {
        this.orderNumber = payload.getOrderNumber();
        this.title = payload.getTitle();
        this.remarks = payload.getRemarks();
        this.priceId = payload.getPriceId();
        this.priceDiscount = payload.getPriceDiscount();
        this.priceOrigin = payload.getPriceOrigin();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getBaseJsonObject();
        try {
            // A failed write is swallowed, and the returned bytes still hold the base JSON object.
            CouponContent.INSTANCE.write(jsonObj, toPayload());
        } catch (Exception e) {
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeString(orderNumber);
        dest.writeString(title);
        dest.writeString(remarks);
        dest.writeString(priceId);
        dest.writeString(priceDiscount);
        dest.writeString(priceOrigin);
    }

    public static final Parcelable.Creator<CouponMessage> CREATOR = new Parcelable.Creator<CouponMessage>() {
        @Override
        public CouponMessage createFromParcel(Parcel dest) {
            return new CouponMessage(dest);
        }

        @Override
        public CouponMessage[] newArray(int size) {
            return new CouponMessage[size];
        }
    };

    public String getOrderNumber() { return orderNumber; }
    public String getTitle() { return title; }
    public String getRemarks() { return remarks; }
    public String getPriceId() { return priceId; }
    public String getPriceDiscount() { return priceDiscount; }
    public String getPriceOrigin() { return priceOrigin; }

    @Override
    public int describeContents() { return 0; }
}
