package v1;

import com.google.gson.annotations.SerializedName;

import log.Logger;

/**
 * The gift centre's grouping: how many of its games are the user's recently played ones (listed
 * first); the gifts the user acts on are recorded in the app's log of events.
 */
public class GiftGroupInfo {

    @SerializedName("recent_count")
    private int recentCount;

    public int getRecentCount() {
        return recentCount;
    }

    public void recordGiftAction(String giftId) {
        Logger.debug("GiftGroupInfo", "gift action " + giftId);
    }
}
