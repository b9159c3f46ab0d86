/*
 * Carries the bottom-bar tab list through a Parcel as a typed list using HomeBottomBarInfo's
 * creator. Each tab's position is not stored, so restored tabs report position 0 until they are
 * laid out again.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the start-up keeps on disk for the next start: tabs.
 */
public class HomeBottomTabCache implements Parcelable {

    private final List<HomeBottomBarInfo> tabs;

    public HomeBottomTabCache(List<HomeBottomBarInfo> tabs) {
        this.tabs = tabs;
    }

    protected HomeBottomTabCache(Parcel in) {
        // A null list written earlier comes back as null here.
        tabs = in.createTypedArrayList(HomeBottomBarInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tabs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeBottomTabCache> CREATOR = new Creator<HomeBottomTabCache>() {
        @Override
        public HomeBottomTabCache createFromParcel(Parcel in) {
            return new HomeBottomTabCache(in);
        }

        @Override
        public HomeBottomTabCache[] newArray(int size) {
            return new HomeBottomTabCache[size];
        }
    };

    public List<HomeBottomBarInfo> getTabs() {
        return tabs;
    }
}
