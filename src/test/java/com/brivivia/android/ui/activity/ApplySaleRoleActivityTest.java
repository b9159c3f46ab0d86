/*
 * Walks the whole sell-a-role flow in one test, logged in as player1 with the start-up config
 * loaded. The market tab opens ApplySaleRoleActivity, which starts a game search and then a role
 * picker; each child activity is built from the intent the parent started. The sale page updates
 * itself after each pick, which the waits observe. The form is then filled, an over-long price is
 * refused, three images are attached, and the SMS dialog rejects a wrong code but accepts the one
 * the server sent. A fresh FleaMarketActivity finally shows the new listing first.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.android.ui.fragment.HomeMarketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.FragmentHost;
import server.ServerTest;
import server.AccountApis;
import v1.SplashPresenter;

public class ApplySaleRoleActivityTest extends ServerTest {

    /**
     * The test reads the code the server sent to this number, so it must be the phone number on
     * player1's account.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void aRoleListedWithTheRightSmsCodeGoesOnTheMarketAndAWrongCodeIsRefused() throws Exception {
        // logged in as player1, with the start-up config, on the market tab's 我要卖号
        RegisterActivityTest.logIn("player1", "secret1");
        SplashPresenter.requestSplashAppData();
        HomeMarketFragment marketTab = FragmentHost.show(HomeMarketFragment.newInstance());
        marketTab.tvSale.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplySaleRoleActivity.class.getName(), intent.getComponent().getClassName());
        ApplySaleRoleActivity sale = Robolectric.buildActivity(ApplySaleRoleActivity.class, intent).setup().get();

        sale.mLayoutSelectGame.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchSaleAppActivity searchPage = Robolectric.buildActivity(SearchSaleAppActivity.class, search).setup().get();
        // The search page shows its list only after loading. Searching "sky" leaves one hit, and
        // tapping it fills in the game name on the sale page.
        waitUntil(() -> searchPage.mLayoutList.getVisibility() == android.view.View.VISIBLE);
        searchPage.mEtKeyword.setText("sky");
        searchPage.mTvSearch.performClick();
        waitUntil(() -> searchPage.adapter.getItemCount() == 1);
        searchPage.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "Sky Saga".equals(sale.mTvGameName.getText().toString()));
        sale.findViewById(R.id.layout_select_role).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectAltRoleActivity roles = Robolectric.buildActivity(SelectAltRoleActivity.class, pick).setup().get();
        waitUntil(() -> roles.adapter.getItemCount() == 1);
        // Tapping the only role finishes the picker, and its name then appears on the sale page.
        roles.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(roles.isFinishing());
        waitUntil(() -> "Ranger".equals(sale.mTvRoleName.getText().toString()));

        sale.mEtServerName.setText("S3 Sun");
        // a price too long for a whole number is refused, not a crash
        sale.mEtPrice.setText("12345678901");
        sale.mBtnSubmit.performClick();
        // The wait needs both the refusal toast and a non-empty points text, so the form has
        // settled before the price changes. A price of 30 then shows as 30积分.
        waitUntil(() -> "请输入正确的整数价格".equals(ShadowToast.getTextOfLatestToast()) && sale.mTvPoint.getText().length() > 0);
        sale.mEtPrice.setText("30");
        waitUntil(() -> "30积分".equals(sale.mTvPoint.getText().toString()));
        sale.mTvTitle.setText("Ranger with rare bow");
        // Each call feeds one gallery picture back through onActivityResult under the image
        // picker's request code, as if the user had chosen it. The byte argument gives each of the
        // three pictures different content.
        for (int i = 0; i < 3; i++) {
            sale.onActivityResult(ImagePicker.REQUEST_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(galleryPicture("shot" + i, (byte) i)));
        }
        // With the form complete, the second submit opens the SMS verify dialog instead of a
        // toast. Requesting a code then waits until the server has recorded one for the phone and
        // the sent toast is shown.
        sale.mBtnSubmit.performClick();
        SaleRoleSmsVerifyDialog sms = (SaleRoleSmsVerifyDialog) ShadowDialog.getLatestDialog();
        sms.getCodeText.performClick();
        waitUntil(() -> AccountApis.smsCodeSentTo(server, PHONE) != null
                && "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));

        // A wrong code gives the error toast and leaves the sale page open.
        sms.codeEdit.setText("wrong");
        sms.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sale.isFinishing());

        // Only the code the server actually sent finishes the sale page with the listing toast.
        sms.codeEdit.setText(AccountApis.smsCodeSentTo(server, PHONE));
        sms.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        waitUntil(() -> sale.isFinishing() && "提交成功，角色已上架".equals(ShadowToast.getTextOfLatestToast()));

        FleaMarketActivity market = Robolectric.buildActivity(FleaMarketActivity.class).setup().get();
        // A fresh market lists four roles, with the one just submitted at position 0.
        waitUntil(() -> market.listFragment.adapter != null && market.listFragment.adapter.getItemCount() == 4);
        assertEquals("Ranger with rare bow", market.listFragment.adapter.getItem(0).getTitle());
    }
}
