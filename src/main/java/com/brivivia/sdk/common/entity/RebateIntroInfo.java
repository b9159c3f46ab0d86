/*
 * Holds one notice text, filled by Gson from the "record_notice" key and passed between components
 * as a Parcelable whose parcel carries just that one string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The rebate introduction texts: the notice shown with an empty application history (HTML).
 */
public class RebateIntroInfo implements Parcelable {

    /**
     * Per the class comment this is HTML; it is null when the key is absent from the JSON, and
     * writeString and readString keep that null across a parcel.
     */
    @SerializedName("record_notice")
    private String recordNotice;

    public RebateIntroInfo() {
    }

    protected RebateIntroInfo(Parcel in) {
        recordNotice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordNotice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel in) {
            return new RebateIntroInfo(in);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };

    public String getRecordNotice() {
        return recordNotice;
    }
}
