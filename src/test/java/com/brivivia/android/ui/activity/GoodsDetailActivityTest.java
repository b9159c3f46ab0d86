/*
 * Drives the goods detail screen through Robolectric against the server that ServerTest provides,
 * checking what a listing shows a buyer and what its seller can do with it. The private open
 * helper stores a user that has only an id, starts the screen with the two extras the market uses,
 * and returns once goodsInfo has loaded. The seller test builds its own intent, because it logs in
 * through RegisterActivityTest, and chains three screens: the detail's operate view withdraws the
 * listing and then opens ApplySaleRoleActivity, whose submit passes an SMS dialog before a fresh
 * detail screen reads back the relisted goods.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import account.UserManager;
import server.AccountApis;
import server.ServerTest;

public class GoodsDetailActivityTest extends ServerTest {

    /** Listing goodsId's detail as user userId sees it, opened the way the market opens it. */
    private GoodsDetailActivity open(String userId, String goodsId) throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        // The detail screen is built after this, so it sees user userId as the current user.
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", goodsId).putExtra("KEY_SOURCE", "交易");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // goodsInfo is filled asynchronously after setup(), so the views are read only once it is
        // no longer null.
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

        // For a listing this user does not sell, the submit view starts FleaBuyRoleActivity with
        // the goods id under KEY_GOODS_ID, which is a different key from the INTENG_KEY_GOODS_ID
        // this screen was opened with.
        detail.mTvSubmit.performClick();
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FleaBuyRoleActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("5003", checkout.getStringExtra("KEY_GOODS_ID"));
        // ButterKnife's debounced clicks stay off until the looper runs
        shadowOf(detail.getMainLooper()).idle();
    }

    @Test
    public void theSellerTakesAListingOffSaleAndPutsItUpAgainWithNewScreenshots() throws Exception {
        // player2 acts as the seller of goods 5001, so the status row is visible and there is no
        // buy button.
        RegisterActivityTest.logIn("player2", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", "5001").putExtra("KEY_SOURCE", "交易");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.goodsInfo != null);
        assertEquals(View.VISIBLE, detail.mLayoutStatus.getVisibility());
        assertEquals("出售中", detail.mTvStatus.getText().toString());

        detail.mTvOperate.performClick();
        // The operate click only opens a confirm dialog; its btn_confirm sends the withdrawal,
        // after which the status becomes 4 and the label changes.
        ShadowDialog.getLatestDialog().findViewById(com.brivivia.android.R.id.btn_confirm).performClick();
        waitUntil(() -> detail.goodsInfo.getStatus() == 4);
        assertEquals("已撤销", detail.mTvStatus.getText().toString());

        // 修改: the sell form, filled in from the listing, with three screenshots from the gallery
        shadowOf(detail.getMainLooper()).idle();
        // With the listing withdrawn, the same operate view starts ApplySaleRoleActivity, and the
        // test builds that activity itself from the started intent.
        detail.mTvOperate.performClick();
        ApplySaleRoleActivity sale = Robolectric.buildActivity(ApplySaleRoleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The form fills in asynchronously from the listing, and the role name and second password
        // come back as they were listed.
        waitUntil(() -> "Knight".equals(sale.mTvRoleName.getText().toString()));
        assertEquals("knight88", sale.mTvPwd.getText().toString());
        // Each pick is handed straight to onActivityResult; the bytes (byte) i and 7 given to
        // galleryPicture are what the last loop expects to download for screenshot i.
        for (int i = 0; i < 3; i++) {
            sale.onActivityResult(ImagePicker.REQUEST_PICK_IMAGE, Activity.RESULT_OK,
                    new Intent().setData(galleryPicture("knight" + i, (byte) i, (byte) 7)));
        }
        sale.mBtnSubmit.performClick();
        // Submitting does not post yet: it shows SaleRoleSmsVerifyDialog, whose code request goes
        // to the seller's phone and whose confirm, with the code read back from the server,
        // completes the relisting.
        SaleRoleSmsVerifyDialog sms = (SaleRoleSmsVerifyDialog) ShadowDialog.getLatestDialog();
        sms.getCodeText.performClick();
        waitUntil(() -> AccountApis.smsCodeSentTo(server, "13800000002") != null);
        sms.codeEdit.setText(AccountApis.smsCodeSentTo(server, "13800000002"));
        sms.findViewById(R.id.ppx_btn_confirm).performClick();
        // Waiting for both the finish and the toast means the relisting was accepted before the
        // detail is opened again with the same intent.
        waitUntil(() -> sale.isFinishing() && ShadowToast.showedToast("提交成功，角色已上架"));

        // on sale again, its screenshots served by the server as they were picked
        GoodsDetailActivity again = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> again.goodsInfo != null);
        assertEquals("出售中", again.mTvStatus.getText().toString());
        assertEquals("二级密码： knight88", again.mTvSecondPwdTxt.getText().toString());
        List<String> shots = again.goodsInfo.getImageUrls();
        assertEquals(3, shots.size());
        for (int i = 0; i < 3; i++) {
            // The base URL ends in /?, and swapping that for /upload/ gives the prefix the server
            // serves uploaded files under.
            assertTrue(shots.get(i).startsWith(server.getBaseUrl().replace("/?", "/upload/")));
            // Screenshot i must hold bytes i and 7, so getImageUrls has to keep the order the
            // pictures were picked in.
            try (InputStream in = new URL(shots.get(i)).openStream()) {
                assertArrayEquals(new byte[]{(byte) i, 7}, in.readAllBytes());
            }
        }
    }
}
