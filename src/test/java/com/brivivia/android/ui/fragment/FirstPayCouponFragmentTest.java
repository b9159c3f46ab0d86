/*
 * Checks that claiming one first-pay coupon marks every listed coupon of the same game as claimed.
 * It also checks that the game's detail page opens exactly once with automatic download. The user
 * is saved with a bound phone before the fragment is added and cleared again after the test.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import account.UserManager;
import server.ServerTest;

public class FirstPayCouponFragmentTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    /**
     * Builds a coupon from a JSON string with Gson, so the keys must match what CouponInfo maps
     * from JSON.
     */
    private static CouponInfo coupon(String id) {
        return new Gson().fromJson("{\"coupon_id\":\"" + id + "\",\"name\":\"首充券\",\"app_info\":{\"appid\":\"1002\",\"appname\":\"Sea Run\"}}", CouponInfo.class);
    }

    @Test
    public void aClaimedCouponMarksTheGamesCouponsAndDownloadsItOnce() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        // A bound phone number is set along with the user id, and the claim is made with both in
        // place.
        user.setBindPhoneNum("13800000001");
        UserManager.saveUserInfo(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FirstPayCouponFragment f = new FirstPayCouponFragment();
        Bundle args = new Bundle();
        // Two coupons with the same id and game check that the claim updates both entries, not
        // just the clicked row.
        args.putParcelableArrayList("couponInfos", new ArrayList<>(java.util.Arrays.asList(coupon("c648-1002"), coupon("c648-1002"))));
        f.setArguments(args);
        // commitNow adds the fragment synchronously, so its views exist before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitUntil(() -> f.mRecyclerView.findViewHolderForAdapterPosition(0) != null);

        // Clicking the value text of row 0 makes the claim.
        f.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value).performClick();
        waitUntil(() -> "首充券领取成功，请下载游戏使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, f.couponList.get(0).getStatus());
        assertEquals(1, f.couponList.get(1).getStatus());
        // The first started activity must carry game id 1002 and the auto-download flag.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1002", detail.getStringExtra("key_app_id"));
        assertEquals(true, detail.getBooleanExtra("KEY_AUTO_DOWNLOAD", false));
        // No second launch may be recorded, so marking the other coupon must not open the detail
        // page again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
