package response;

import com.google.gson.annotations.SerializedName;

import model.SubsidyInfo;

/**
 * The checkout's start: the amounts, and the user's coupons for this order.
 */
public class PayInfoCallback {

    @SerializedName("subsidy_info")
    private SubsidyInfo subsidyInfo;

    @SerializedName("coupon_count")
    private int couponCount;

    @SerializedName("coupon_enabled")
    private boolean couponEnabled;

    @SerializedName("coupon_tip")
    private String couponTip;

    public SubsidyInfo getSubsidyInfo() {
        return subsidyInfo;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /** Whether the game takes coupons at all. */
    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    /** Why coupons can't be used, when they can't. */
    public String getCouponTip() {
        return couponTip;
    }
}
