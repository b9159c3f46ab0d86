package imconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The user's IM login, as the app's backend hands it out: IM user id, its signature and the IM
 * app id.
 */
public class ImConfig {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_sig")
    private String userSig;
    @SerializedName("sdk_app_id")
    private int sdkAppId;

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
