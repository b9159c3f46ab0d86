/*
 * Holds one control entry of the global config, filled by Gson from twelve JSON keys of the same
 * names. It is passed between components as a Parcelable whose two methods write and read ints and
 * strings in one fixed order. The class only exposes getters, so an instance never changes after
 * parsing or unparcelling.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A compliance control order of the global config.
 */
public class ControlInfo implements Parcelable {

    /**
     * An int key that is absent from the JSON stays 0 (the Java default), and an absent string key
     * stays null; both values survive the parcel unchanged.
     */
    @SerializedName("flag")
    private int flag;

    @SerializedName("label")
    private String label;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("level")
    private int level;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private int type;

    @SerializedName("count")
    private int count;

    @SerializedName("interval")
    private int interval;

    @SerializedName("mode")
    private int mode;

    public ControlInfo() {
    }

    /**
     * Reads fields in exactly writeToParcel's order: flag, label, title, content, code, message,
     * level, url, type, count, interval, mode. A parcel carries no names, so a line that moves or
     * is dropped in either method shifts every later value onto the wrong field.
     */
    protected ControlInfo(Parcel in) {
        flag = in.readInt();
        label = in.readString();
        title = in.readString();
        content = in.readString();
        code = in.readInt();
        message = in.readString();
        level = in.readInt();
        url = in.readString();
        type = in.readInt();
        count = in.readInt();
        interval = in.readInt();
        mode = in.readInt();
    }

    /**
     * The flags argument is unused here, since no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flag);
        dest.writeString(label);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeInt(level);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(count);
        dest.writeInt(interval);
        dest.writeInt(mode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlInfo> CREATOR = new Creator<ControlInfo>() {
        @Override
        public ControlInfo createFromParcel(Parcel in) {
            return new ControlInfo(in);
        }

        @Override
        public ControlInfo[] newArray(int size) {
            return new ControlInfo[size];
        }
    };

    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getInterval() {
        return interval;
    }

    public int getMode() {
        return mode;
    }
}
