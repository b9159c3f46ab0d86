package j1;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game's page from the server: the game, how it is shared, its 648 (or pre-order) gift and its
 * free and recharge gifts, each as the user sees it (claimable, claimed with its code, gone).
 */
public class GameDetailData {

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    @SerializedName("gift648")
    private GiftInfo gift648;

    @SerializedName("free_gifts")
    private List<GiftInfo> freeGifts;

    @SerializedName("recharge_gifts")
    private List<GiftInfo> rechargeGifts;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public GiftInfo getGift648() {
        return gift648;
    }

    public List<GiftInfo> getFreeGifts() {
        return freeGifts;
    }

    public List<GiftInfo> getRechargeGifts() {
        return rechargeGifts;
    }
}
