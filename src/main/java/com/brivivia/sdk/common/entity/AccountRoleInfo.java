/*
 * Holds one game role of the user's account, as Gson fills it from the alt_id, alt_name and
 * role_name JSON keys, and carries it between Android components as a Parcelable. The parcel
 * constructor reads the three strings in the same order that writeToParcel writes them. Both
 * methods must change together, because a parcel holds no field names. Nothing here checks for
 * null, so any of the three may be null.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game role of the user's account.
 */
public class AccountRoleInfo implements Parcelable {

    /** The alt account (小号) the role is on. */
    @SerializedName("alt_id")
    private String accountId;
    @SerializedName("alt_name")
    private String altName;
    @SerializedName("role_name")
    private String roleName;

    public AccountRoleInfo() {
    }

    public AccountRoleInfo(String accountId, String roleName) {
        this.accountId = accountId;
        this.roleName = roleName;
    }

    /**
     * Delegates to the two-argument constructor for accountId and roleName, then sets altName, so
     * all three fields are filled.
     */
    public AccountRoleInfo(String accountId, String altName, String roleName) {
        this(accountId, roleName);
        this.altName = altName;
    }

    protected AccountRoleInfo(Parcel in) {
        accountId = in.readString();
        altName = in.readString();
        roleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(altName);
        dest.writeString(roleName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected parcel constructor; newArray only allocates an
     * array whose slots are null.
     */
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

    public String getAccountId() {
        return accountId;
    }

    public String getAltName() {
        return altName;
    }

    public String getRoleName() {
        return roleName;
    }
}
