package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The start-up data of the home page: its top tabs, the bottom bar, the splash ads and the game
 * to open on a first start.
 */
public class SplashAppDataResp {

    @SerializedName("home_tab")
    private List<HomeTabInfo> homeTabInfos;

    @SerializedName("bottom_tab")
    private List<HomeBottomBarInfo> bottomBarInfos;

    @SerializedName("splash")
    private List<SplashInfo> splashInfos;

    @SerializedName("pop_app")
    private AppInfo popAppInfo;

    public List<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }

    public List<HomeBottomBarInfo> getBottomBarInfos() {
        return bottomBarInfos;
    }

    public List<SplashInfo> getSplashInfos() {
        return splashInfos;
    }

    public AppInfo getPopAppInfo() {
        return popAppInfo;
    }
}
