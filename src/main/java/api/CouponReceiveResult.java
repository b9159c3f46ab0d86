package api;

import request.CouponClaimRequest;

/**
 * Claims a coupon that belongs to no game in particular (api 10915 without appid) and holds the
 * answer. Blocks: run it through RequestExecutor.
 */
public class CouponReceiveResult {

    private ApiRequest request;

    public CouponReceiveResult receive(String couponType, String couponId) {
        request = new ApiRequest(CouponClaimRequest.API_CLAIM_COUPON).addParam("coupon_type", couponType)
                .addParam("coupon_id", couponId).send();
        return this;
    }

    public boolean isSuccess() {
        return request.isSuccess();
    }

    public String getCouponCode() {
        return request.getData();
    }

    public String getMessage() {
        return request.getMessage();
    }
}
