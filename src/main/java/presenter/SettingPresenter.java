package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.google.gson.Gson;

import java.util.ArrayList;

import api.ApiRequest;
import cache.CacheHelper;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The settings page's data: the box's info (its links) and the cache size; tells the page when
 * the user logs out or changes.
 */
public class SettingPresenter extends BasePresenter<SettingPresenter.SettingView> {

    public interface SettingView {
        void onConfigLoaded(MineConfigResp mineConfigResp);

        void onCacheSizeLoaded(long size);

        void onUserStateChanged();
    }

    public SettingPresenter(SettingView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGOUT_SUCCESS);
        actionList.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null) {
            view.onUserStateChanged();
        }
    }

    /** Loads the box's info from api and measures the cache. */
    public void fetchGameInfo(int api) {
        RequestExecutor.execute(() -> new ApiRequest(api).send(), request -> {
            if (view != null) {
                view.onConfigLoaded(request.isSuccess() ? new Gson().fromJson(request.getData(), MineConfigResp.class) : null);
            }
        });
        RequestExecutor.execute(CacheHelper::getCacheSize, size -> {
            if (view != null) {
                view.onCacheSizeLoaded(size);
            }
        });
    }
}
