package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import server.ServerTest;

public class GoodsDetailActivityTest extends ServerTest {

    /** Listing goodsId's detail as user userId sees it, opened the way the market opens it. */
    private GoodsDetailActivity open(String userId, String goodsId) throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", goodsId).putExtra("KEY_SOURCE", "交易");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.goodsInfo != null);
        return detail;
    }

    @Test
    public void aListingShowsItsDetailAndBuyingGoesToCheckout() throws Exception {
        GoodsDetailActivity detail = open("1", "5003");
        assertEquals("Sky Saga mage, top rank", detail.mTvTitle.getText().toString());
        assertEquals("Sky Saga", detail.mTvGameName.getText().toString());
        assertEquals("角色扮演", detail.mTvGameClassName.getText().toString());
        assertEquals("¥88", detail.mTvPrice.getText().toString());
        assertEquals(1, detail.marketAdapter.getItemCount());
        assertEquals("立即购买", detail.mTvSubmit.getText().toString());

        detail.mTvSubmit.performClick();
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FleaBuyRoleActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("5003", checkout.getStringExtra("KEY_GOODS_ID"));
        // ButterKnife's debounced clicks stay off until the looper runs
        shadowOf(detail.getMainLooper()).idle();
    }

    @Test
    public void theSellerTakesAListingOffSale() throws Exception {
        GoodsDetailActivity detail = open("2", "5001");
        assertEquals(View.VISIBLE, detail.mLayoutStatus.getVisibility());
        assertEquals("出售中", detail.mTvStatus.getText().toString());

        detail.mTvOperate.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.brivivia.android.R.id.btn_confirm).performClick();
        waitUntil(() -> detail.goodsInfo.getStatus() == 4);
        assertEquals("已撤销", detail.mTvStatus.getText().toString());
    }
}
