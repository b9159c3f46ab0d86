/*
 * Sends api 15102 with the channel, game, click id and IMEI, and wraps the outcome in a Result. On
 * failure the Result holds false and a null list; on success the reply's data string is parsed by
 * Gson into a list of RedDotInfo.
 */
package request;

import com.brivivia.android.common.entity.RedDotInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;

/**
 * Asks the server for the user's red dots (api 15102). Blocks: run it off the main thread.
 */
public class RedDotRequest {

    public static final int API_RED_DOTS = 15102;

    public static class Result {
        private final boolean success;
        private final List<RedDotInfo> redDotInfos;

        Result(boolean success, List<RedDotInfo> redDotInfos) {
            this.success = success;
            this.redDotInfos = redDotInfos;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<RedDotInfo> getRedDotInfos() {
            return redDotInfos;
        }
    }

    public Result request(String channelId, String appId, String tgClkId, String imei) {
        ApiRequest request = new ApiRequest(API_RED_DOTS).addParam("channelid", channelId)
                .addParam("appid", appId).addParam("tgclkid", tgClkId).addParam("imei", imei).send();
        // Callers must check isSuccess before getRedDotInfos, since the list is null here.
        if (!request.isSuccess()) {
            return new Result(false, null);
        }
        // The TypeToken keeps the element type, so Gson builds RedDotInfo objects rather than
        // maps.
        List<RedDotInfo> list = new Gson().fromJson(request.getData(), new TypeToken<List<RedDotInfo>>() {
        }.getType());
        return new Result(true, list);
    }
}
