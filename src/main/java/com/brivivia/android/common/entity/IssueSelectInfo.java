/*
 * Holds one choice option, an id and a display name mapped from JSON, and is parcelable so it can
 * travel inside IssueConfigInfo's option list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a feedback form's choice field.
 */
public class IssueSelectInfo implements Parcelable {

    @SerializedName("value_id")
    private String valueId;

    @SerializedName("value_name")
    private String valueName;

    public IssueSelectInfo() {
    }

    /**
     * Reads valueId then valueName, the order writeToParcel writes them; both are strings, so a
     * mismatch would not fail but would swap id and name.
     */
    protected IssueSelectInfo(Parcel in) {
        valueId = in.readString();
        valueName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueId);
        dest.writeString(valueName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * IssueConfigInfo's Parcel constructor uses this to rebuild its options.
     */
    public static final Creator<IssueSelectInfo> CREATOR = new Creator<IssueSelectInfo>() {
        @Override
        public IssueSelectInfo createFromParcel(Parcel in) {
            return new IssueSelectInfo(in);
        }

        @Override
        public IssueSelectInfo[] newArray(int size) {
            return new IssueSelectInfo[size];
        }
    };

    public String getValueId() {
        return valueId;
    }

    public String getValueName() {
        return valueName;
    }
}
