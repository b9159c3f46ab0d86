/*
 * Runs the start-up requests. The two static methods block and are shared with
 * NetworkErrorPresenter, which runs them on RequestExecutor as fetchGlobalConfig does;
 * loadSplashAppData instead hands the view to AppDataLoader. A successful start-up-data call fills
 * HomeCache's static fields, stores the tabs and ad splashes through RestartHelper and downloads
 * each ad image, whichever page made it.
 */
package v1;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;

import java.util.ArrayList;

import api.ApiRequest;
import homedata.HomeCache;
import mvp.BasePresenter;
import presenter.AppDataLoader;
import task.RequestExecutor;
import utils.ActivityUtils;
import utils.RestartHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import common.CacheUtils;
import helper.PathConfig;
import log.Logger;

/**
 * The start-up requests: the global config (802), kept for the next start and bound into
 * SdkGlobalConfig, and the home page's start-up data.
 */
public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {

    public static final int API_GLOBAL_CONFIG = 802;
    public static final int API_SPLASH_APP_DATA = 10200;

    public interface SplashView {
        void onGlobalConfigResult(boolean success);

        void onAppDataLoaded(SplashAppDataResp data);

        void onRequestFailed();
    }

    public SplashPresenter(SplashView view) {
        super(view);
    }

    public void fetchGlobalConfig() {
        RequestExecutor.execute(SplashPresenter::requestGlobalConfig, success -> {
            if (view != null) {
                view.onGlobalConfigResult(success);
            }
        });
    }

    public void loadSplashAppData() {
        // There is no result callback here: AppDataLoader is given the view directly.
        new AppDataLoader(view).load();
    }

    /** Fetches, keeps and binds the global config; blocks. */
    public static boolean requestGlobalConfig() {
        ApiRequest request = new ApiRequest(API_GLOBAL_CONFIG).send();
        // A success with empty data counts as failure, so nothing is stored or bound and the
        // caller gets false.
        if (!request.isSuccess() || TextUtils.isEmpty(request.getData())) {
            return false;
        }
        RestartHelper.getCache(BaseApplication.getAppContext()).put("KEY_SDK_GLOBAL_CONFIG", request.getData());
        ActivityUtils.bindConfig(request.getData());
        return true;
    }

    /** Fetches the home start-up data into HomeCache and keeps the tabs and ads; blocks. */
    public static SplashAppDataResp requestSplashAppData() {
        ApiRequest request = new ApiRequest(API_SPLASH_APP_DATA).send();
        if (!request.isSuccess() || TextUtils.isEmpty(request.getData())) {
            return null;
        }
        SplashAppDataResp data = new Gson().fromJson(request.getData(), SplashAppDataResp.class);
        HomeCache.homeTabInfos = data.getHomeTabInfos();
        HomeCache.popAppInfo = data.getPopAppInfo();
        data.bindAppConfig();
        RestartHelper cache = RestartHelper.with(BaseApplication.getAppContext());
        // An empty or null tab list leaves the previous tabs in place, and HomeCache gets its own
        // copy of the list.
        if (data.getBottomBarInfos() != null && !data.getBottomBarInfos().isEmpty()) {
            HomeCache.bottomBarInfos = new ArrayList<>(data.getBottomBarInfos());
            cache.putCache("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA", new HomeBottomTabCache(data.getBottomBarInfos()));
        }
        // Only null is skipped here, so an empty splash list does replace the cached one; each
        // image is downloaded on this blocking thread before returning.
        if (data.getSplashInfos() != null) {
            HomeCache.splashInfos = data.getSplashInfos();
            cache.putCache("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA", new HomeADSplashCache(data.getSplashInfos()));
            for (SplashInfo info : data.getSplashInfos()) {
                downloadImage(info.getImageUrl());
            }
        }
        return data;
    }

    /** Keeps an ad's image as PathConfig.imageDir + md5(url), where the main page looks for it. */
    static void downloadImage(String url) {
        // The file is named by the URL's md5, so one URL maps to one file and an existing file is
        // not fetched again.
        File file = new File(PathConfig.imageDir + CacheUtils.md5(url));
        if (TextUtils.isEmpty(url) || file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        // Writing to .tmp and then moving it means a cut-off download never sits under the final
        // name, where the exists check would take it as done.
        File tmp = new File(file.getPath() + ".tmp");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            tmp.delete();
            Logger.debug("SplashPresenter", "splash image not kept: " + e);
        }
    }
}
