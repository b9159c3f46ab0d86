/*
 * Holds a home top tab as parsed by Gson and carried through a Parcel, with value equality over
 * all four fields. The tab type, the sub id and the url together decide which page the tab opens.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A top tab of the home page.
 */
public class HomeTabInfo implements Parcelable {

    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    /**
     * An id of 0 means the tab has no sub id; a nonzero id selects the list the tab shows.
     */
    @SerializedName("sub_id")
    private int subId;

    /** The tab's H5 page, for a tab that is a web page. */
    @SerializedName("url")
    private String url;

    public HomeTabInfo() {
    }

    /**
     * The Parcel order is type, name, subId, url, and it must match writeToParcel exactly.
     */
    protected HomeTabInfo(Parcel in) {
        type = in.readInt();
        name = in.readString();
        subId = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(subId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeTabInfo> CREATOR = new Creator<HomeTabInfo>() {
        @Override
        public HomeTabInfo createFromParcel(Parcel in) {
            return new HomeTabInfo(in);
        }

        @Override
        public HomeTabInfo[] newArray(int size) {
            return new HomeTabInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSubId() {
        return subId;
    }

    public String getUrl() {
        return url;
    }

    /** The same tab: same type, name, subId and page (the main page refreshes its tabs only when they differ). */
    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so a subclass instance with the same fields also compares equal.
        if (!(o instanceof HomeTabInfo)) {
            return false;
        }
        HomeTabInfo other = (HomeTabInfo) o;
        // Objects.equals treats two null names or two null urls as equal, so tabs without a page
        // still match.
        return type == other.type && subId == other.subId && java.util.Objects.equals(name, other.name)
                && java.util.Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal tabs share a hash.
        return java.util.Objects.hash(type, name, subId, url);
    }
}
