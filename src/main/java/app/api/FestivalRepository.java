package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.FestivalPopInfo;
import com.google.gson.Gson;

import api.ApiRequest;

/**
 * The festival popup's request: the festival event running now, if any.
 */
public class FestivalRepository {

    /** The festival event running now (none: empty data). */
    public static final int API_FESTIVAL_POP = 17003;

    public static class Result {
        private final boolean success;
        private final FestivalPopInfo info;

        Result(boolean success, FestivalPopInfo info) {
            this.success = success;
            this.info = info;
        }

        public boolean isSuccess() {
            return success;
        }

        /** The event; null when none is running. */
        public FestivalPopInfo getInfo() {
            return info;
        }
    }

    /** Blocks. */
    public Result fetch() {
        ApiRequest request = new ApiRequest(API_FESTIVAL_POP).send();
        FestivalPopInfo info = request.isSuccess() && !TextUtils.isEmpty(request.getData())
                ? new Gson().fromJson(request.getData(), FestivalPopInfo.class) : null;
        return new Result(request.isSuccess(), info);
    }
}
