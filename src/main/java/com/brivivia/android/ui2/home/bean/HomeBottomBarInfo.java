/*
 * Holds one bottom-bar tab as parsed by Gson from "type" and "tab_name" and carried through a
 * Parcel. Only type and tabName are parcelled, in that order. The layout position is kept outside
 * both forms.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tab of the main screen's bottom bar: 1 home, 2 games, 3 welfare, 4 mine.
 */
public class HomeBottomBarInfo implements Parcelable {

    @SerializedName("type")
    private int type;

    @SerializedName("tab_name")
    private String tabName;

    /** Where the tab stands in the bar; set when the bar lays it out. */
    private transient int position;

    /**
     * Gson and the Parcel creator need a constructor that takes no arguments.
     */
    public HomeBottomBarInfo() {
    }

    public HomeBottomBarInfo(int type, String tabName) {
        this.type = type;
        this.tabName = tabName;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: type first, then tabName.
     */
    protected HomeBottomBarInfo(Parcel in) {
        type = in.readInt();
        tabName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(tabName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeBottomBarInfo> CREATOR = new Creator<HomeBottomBarInfo>() {
        @Override
        public HomeBottomBarInfo createFromParcel(Parcel in) {
            return new HomeBottomBarInfo(in);
        }

        @Override
        public HomeBottomBarInfo[] newArray(int size) {
            return new HomeBottomBarInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * The position is transient, so Gson skips it and a Parcel round trip resets it to 0 until
     * setPosition runs again.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
