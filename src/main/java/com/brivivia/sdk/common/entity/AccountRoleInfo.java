package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game role of the user's account.
 */
public class AccountRoleInfo implements Parcelable {

    public AccountRoleInfo() {
    }

    protected AccountRoleInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountRoleInfo> CREATOR = new Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel in) {
            return new AccountRoleInfo(in);
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };
}
