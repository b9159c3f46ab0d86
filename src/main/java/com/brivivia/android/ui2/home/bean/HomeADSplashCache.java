/*
 * Carries the list of splash entries through Android's Parcel, writing and reading it as a typed
 * list with SplashInfo's creator. The read order must match the write order, which is trivial here
 * since there is one field. A null list is written as a null marker and reads back as null.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;

import java.util.List;

/**
 * What the start-up keeps on disk for the next start: splashList.
 */
public class HomeADSplashCache implements Parcelable {

    /**
     * The caller owns this list; the class keeps the reference it was given.
     */
    private final List<SplashInfo> splashList;

    public HomeADSplashCache(List<SplashInfo> splashList) {
        this.splashList = splashList;
    }

    protected HomeADSplashCache(Parcel in) {
        splashList = in.createTypedArrayList(SplashInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(splashList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<HomeADSplashCache> CREATOR = new Creator<HomeADSplashCache>() {
        @Override
        public HomeADSplashCache createFromParcel(Parcel in) {
            return new HomeADSplashCache(in);
        }

        @Override
        public HomeADSplashCache[] newArray(int size) {
            return new HomeADSplashCache[size];
        }
    };

    public List<SplashInfo> getSplashList() {
        return splashList;
    }
}
