package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a page type and its parameter, and the page it was tapped on.
 */
public class JumpInfo implements Parcelable {

    @SerializedName("type")
    private int type;

    @SerializedName("param")
    private String param;

    @SerializedName("source_name")
    private String sourceName;

    public JumpInfo() {
    }

    /** The JumpInfo of a JSON object; null when the text is not one. */
    public static JumpInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, JumpInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    protected JumpInfo(Parcel in) {
        type = in.readInt();
        param = in.readString();
        sourceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(param);
        dest.writeString(sourceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel in) {
            return new JumpInfo(in);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
