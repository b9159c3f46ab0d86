/*
 * Holds one gift's data as parsed from JSON, including a nested AppInfo, and carries it across
 * Parcels. Gson fills the fields on load. Afterwards only status, code and giftType can change,
 * through setters that mutate the instance itself, so every holder of the same reference sees the
 * new value.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game's gift pack: its kind (9 a pre-order pack, 10 a 648 pack, 12/13/17 VIP packs), whether the user can claim it (status 1), has it (2, with its code) or it is gone (3).
 */
public class GiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("name")
    private String name;

    @SerializedName("content")
    private String content;

    @SerializedName("gift_type")
    private int giftType;

    @SerializedName("status")
    private int status;

    @SerializedName("code")
    private String code;

    @SerializedName("app_info")
    private AppInfo appInfo;

    public GiftInfo() {
    }

    /**
     * Reads in writeToParcel's order: three strings, two ints, one string, then the nested
     * AppInfo. AppInfo is read with its own class loader so its CREATOR can be found, and a null
     * appInfo comes back as null.
     */
    protected GiftInfo(Parcel in) {
        giftId = in.readString();
        name = in.readString();
        content = in.readString();
        giftType = in.readInt();
        status = in.readInt();
        code = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeInt(giftType);
        dest.writeInt(status);
        dest.writeString(code);
        // Passes the flags on so the nested object is parceled under the same write context.
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Mutates in place without re-parceling; a copy already written to a Parcel keeps the old
     * value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
