/*
 * Holds an IM error as a code and a description, plus the group, sent text and extra data it
 * concerns. Gson fills it from JSON keys, or the constructors fill it, and it crosses process
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor handle the five fields in
 * one fixed order, so any change to one must be made in the other.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * FUNCTION: IM错误信息
 */
public class IMErrorInfo implements Parcelable {

    /**
     * 错误码
     */
    @SerializedName("code")
    private int code;

    /**
     * 错误提示
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 群ID
     */
    @SerializedName("group_id")
    private String groupId = "";

    /**
     * 发送消息
     */
    @SerializedName("send_txt")
    private String sendTxt = "";

    /**
     * 扩展数据
     */
    @SerializedName("ext_data")
    private String extData = "";
    
    public IMErrorInfo() {
        
    }

    /**
     * Leaves groupId, sendTxt and extData at their empty-string defaults, so their getters return
     * "" rather than null.
     */
    public IMErrorInfo(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public IMErrorInfo(int code, String desc, String groupId) {
        this.code = code;
        this.desc = desc;
        this.groupId = groupId;
    }

    /**
     * Reads code, desc, groupId, sendTxt and extData in the order writeToParcel writes them. The
     * values come from the parcel, so an empty-string default can become null if the sender held
     * null in that field.
     */
    public IMErrorInfo(Parcel in) {
        code = in.readInt();
        desc = in.readString();
        groupId = in.readString();
        sendTxt = in.readString();
        extData = in.readString();
    }

    public static final Creator<IMErrorInfo> CREATOR = new Creator<IMErrorInfo>() {
        @Override
        public IMErrorInfo createFromParcel(Parcel in) {
            return new IMErrorInfo(in);
        }

        @Override
        public IMErrorInfo[] newArray(int size) {
            return new IMErrorInfo[size];
        }
    };

    public int getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtData() {
        return extData;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(desc);
        dest.writeString(groupId);
        dest.writeString(sendTxt);
        dest.writeString(extData);
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
