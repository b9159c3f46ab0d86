/*
 * Holds one entry of the mine tab as Gson maps it from JSON, and passes it through a Parcel. The
 * Parcel constructor reads the fields in writeToParcel's order: an int, three strings, an int,
 * then the nested JumpInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a module on the mine tab. In module 1, type 1 is a large slot and any other a
 * small one; showUnread 1 marks the row that shows the unread message count.
 */
public class PersonalMouleInfo implements Parcelable {

    @SerializedName("type")
    private int type;

    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("show_unread")
    private int showUnread;

    @SerializedName("jump")
    private JumpInfo jumpInfo;

    public PersonalMouleInfo() {
    }

    protected PersonalMouleInfo(Parcel in) {
        // type and showUnread are both ints, so they must keep their places in read and write;
        // swapping one side would put the slot kind into the unread flag.
        type = in.readInt();
        iconUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        showUnread = in.readInt();
        // Passes JumpInfo's class loader so the nested Parcelable can be found when unparcelling;
        // a null jumpInfo written by writeParcelable comes back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(showUnread);
        // Writes the JumpInfo with its class name and its own writeToParcel, passing on the same
        // flags.
        dest.writeParcelable(jumpInfo, flags);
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

    public int getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getShowUnread() {
        return showUnread;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
