/*
 * Binds a bank card for a freshly made phone account and checks what the server stored. The
 * account comes from API 703, which sends a code, and API 704, which trades phone and code for
 * user data passed to UserManager.login. The form picks its bank and its two-level region from
 * list dialogs through pick and findList. It fetches a type-7 SMS code and gets the ID photos from
 * UploadIdcardActivity, whose result is handed back by hand. A mismatched repeat of the card
 * number is refused, a matching one finishes the screen, and API_MINE_CONFIG then shows the card,
 * the city and two images.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import account.UserManager;
import api.ApiRequest;
import app.core.AppNavigator;
import presenter.MinePresenter;
import server.AccountApis;
import server.ServerTest;

public class BindBankCardActivityTest extends ServerTest {

    private static final String PHONE = "13900000021";

    /**
     * Clicks the row at position in the latest dialog's list, passing position as the row id too.
     * It then idles the main looper so posted click handling completes and the choice reaches the
     * form.
     */
    private static void pick(int position) {
        ListView listView = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        listView.performItemClick(listView.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth-first and returns the first ListView in child order, or null
     * when there is none.
     */
    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWrongRepeatIsRefusedAndACompleteOneIsSaved() throws Exception {
        // a new account, made by logging in with its phone
        new ApiRequest(703).addParam("phone", PHONE).addParam("type", 1).send();
        // The code sent by the 703 request is read back from the server and sent with 704. That
        // request's data is the user logged in as a phone login.
        ApiRequest reply = new ApiRequest(704).addParam("phone", PHONE).addParam("code", AccountApis.smsCodeSentTo(server, PHONE)).send();
        UserManager.login(UserInfo.parseGson(reply.getData()), UserInfo.LOGIN_TYPE_PHONE);
        AppNavigator.openBindBankCard();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BindBankCardActivity activity = Robolectric.buildActivity(BindBankCardActivity.class, intent).setup().get();
        waitUntil(() -> PHONE.contentEquals(activity.mTvPhoneNum.getText()));

        click(activity.mAppLayoutBankcard);
        // Row 2 of the bank dialog is 招商银行.
        pick(2);
        assertEquals("招商银行", activity.mTvBankName.getText().toString());
        activity.mEtName.setText("张三");
        activity.mEtIdcard.setText("44030119900101123X");
        click(activity.mTvRegion);
        // The region dialog is ready once its list holds two rows. Picking row 0 and then row 1
        // fills the province and then the city, shown joined as 广东深圳.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getChildCount() == 2);
        pick(0);
        pick(1);
        assertEquals("广东深圳", activity.mTvRegion.getText().toString());
        click(activity.mTvGetCode);
        // Type 7 selects the code sent for this screen, not the one sent at login.
        waitUntil(() -> server.sentSmsCode(PHONE, 7) != null
                && "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        activity.mEtVerifyCode.setText(server.sentSmsCode(PHONE, 7));
        click(activity.findViewById(R.id.layout_upload_idcard));
        // The upload page is opened for a result. Each side's picture request is an
        // ACTION_GET_CONTENT answered with a gallery picture. Confirming after only the front
        // shows the both-sides toast and keeps the page open, while confirming after the back
        // finishes it. That is why the toast checked after the loop is still the one from the
        // first confirm.
        Intent upload = shadowOf(activity).getNextStartedActivityForResult().intent;
        UploadIdcardActivity photos = Robolectric.buildActivity(UploadIdcardActivity.class, upload).setup().get();
        Uri[] shots = {galleryPicture("front", (byte) 1), galleryPicture("back", (byte) 2)};
        for (int side = 0; side < 2; side++) {
            click(side == 0 ? photos.mIvFront : photos.mIvBack);
            Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shots[side]));
            click(photos.findViewById(R.id.btn_confirm));
            assertEquals(side == 1, photos.isFinishing());
        }
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        // The upload page's result is delivered to the activity by hand, and idImageList then
        // holds the front and back URIs in that order.
        shadowOf(activity).receiveResult(upload, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        assertEquals(Arrays.asList(shots[0].toString(), shots[1].toString()), activity.idImageList);
        assertEquals("已上传", activity.mTvState.getText().toString());

        // The two card numbers differ only in the last digit, which is enough for a refusal toast
        // that keeps the screen open.
        activity.mEtCardNum.setText("6225880112345678");
        activity.mEtCardNum2.setText("6225880112345679");
        click(activity.mBtnBind);
        assertEquals("两次填写的银行卡号不一样", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.mEtCardNum2.setText("6225880112345678");
        click(activity.mBtnBind);
        waitUntil(() -> activity.isFinishing() && "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the mine config back from the server to confirm the saved card number, the joined
        // region and the image count.
        String mine = new ApiRequest(MinePresenter.API_MINE_CONFIG).send().getData();
        assertTrue(mine, mine.contains("\"cardno\":\"6225880112345678\"") && mine.contains("\"city\":\"广东深圳\"")
                && mine.contains("\"images_count\":2"));
    }
}
