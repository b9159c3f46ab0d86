package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a module on the mine tab.
 */
public class PersonalMouleInfo implements Parcelable {

    public PersonalMouleInfo() {
    }

    protected PersonalMouleInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonalMouleInfo> CREATOR = new Creator<PersonalMouleInfo>() {
        @Override
        public PersonalMouleInfo createFromParcel(Parcel in) {
            return new PersonalMouleInfo(in);
        }

        @Override
        public PersonalMouleInfo[] newArray(int size) {
            return new PersonalMouleInfo[size];
        }
    };
}
