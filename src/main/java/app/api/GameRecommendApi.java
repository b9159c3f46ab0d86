package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.google.gson.Gson;

import api.ApiRequest;

/**
 * The timed game recommendation's request.
 */
public class GameRecommendApi {

    /** The games recommended to the user now (none: empty data). */
    public static final int API_GAME_RECOMMEND = 17002;

    /** The recommendation, or null when the request fails or there is none; blocks. */
    public static GameRecommendInfo fetchGameRecommend() {
        ApiRequest request = new ApiRequest(API_GAME_RECOMMEND).send();
        if (!request.isSuccess() || TextUtils.isEmpty(request.getData())) {
            return null;
        }
        GameRecommendInfo info = new Gson().fromJson(request.getData(), GameRecommendInfo.class);
        return info == null || info.getAppList() == null || info.getAppList().isEmpty() ? null : info;
    }
}
