package request;

import api.ApiRequest;

/**
 * Claims a coupon of a game for the logged-in user (api 10915: coupon_type, appid, coupon_id).
 * The server refuses a user without a bound phone, one who has not logged into the game yet
 * (300043), and a second claim. Blocks: run it through RequestExecutor.
 */
public class CouponClaimRequest {

    public static final int API_CLAIM_COUPON = 10915;

    public static class ClaimResult {
        private final ApiRequest request;

        ClaimResult(ApiRequest request) {
            this.request = request;
        }

        public boolean isSuccess() {
            return request.isSuccess();
        }

        /** The claimed coupon's code. */
        public String getCouponCode() {
            return request.getData();
        }

        public int getCode() {
            return request.getCode();
        }

        public String getMessage() {
            return request.getMessage();
        }
    }

    public ClaimResult claim(String couponType, String appId, String couponId) {
        return new ClaimResult(new ApiRequest(API_CLAIM_COUPON).addParam("coupon_type", couponType)
                .addParam("appid", appId).addParam("coupon_id", couponId).send());
    }
}
