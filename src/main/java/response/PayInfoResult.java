package response;

import com.google.gson.annotations.SerializedName;

import model.SubsidyInfo;

/**
 * The amounts of an order after a coupon or the subsidy changed.
 */
public class PayInfoResult {

    @SerializedName("subsidy_info")
    private SubsidyInfo subsidyInfo;

    public SubsidyInfo getSubsidyInfo() {
        return subsidyInfo;
    }
}
