/*
 * Holds one form field's settings as Gson fills them from JSON, and moves them between Android
 * components through a Parcel. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them: four strings, a byte, a string, then the option list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a feedback form: a text, a choice among options, or images; a required field left empty shows its tip.
 */
public class IssueConfigInfo implements Parcelable {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("hint")
    private String hint;

    @SerializedName("required")
    private boolean required;

    @SerializedName("required_tip")
    private String requiredTip;

    @SerializedName("options")
    private List<IssueSelectInfo> options;

    public IssueConfigInfo() {
    }

    protected IssueConfigInfo(Parcel in) {
        key = in.readString();
        name = in.readString();
        type = in.readString();
        hint = in.readString();
        // The flag travels as a byte: true is written as 1 and read back as 1 != 0, so true; false
        // is written and read as 0.
        required = in.readByte() != 0;
        requiredTip = in.readString();
        // Rebuilds each option with IssueSelectInfo.CREATOR, matching the writeTypedList call that
        // wrote them.
        options = in.createTypedArrayList(IssueSelectInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(hint);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(requiredTip);
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray gives an array of nulls of
     * the given size.
     */
    public static final Creator<IssueConfigInfo> CREATOR = new Creator<IssueConfigInfo>() {
        @Override
        public IssueConfigInfo createFromParcel(Parcel in) {
            return new IssueConfigInfo(in);
        }

        @Override
        public IssueConfigInfo[] newArray(int size) {
            return new IssueConfigInfo[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public boolean isRequired() {
        return required;
    }

    public String getRequiredTip() {
        return requiredTip;
    }

    public List<IssueSelectInfo> getOptions() {
        return options;
    }
}
