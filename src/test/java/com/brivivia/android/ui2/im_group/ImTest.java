package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.user.UserInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import account.UserManager;
import app.core.AppNavigator;
import chat.LoadingHelper;
import server.ServerTest;

/**
 * The app's backend, which starts a fresh IM service holding its groups (user 1 in g1001, known
 * to the IM by id only), and another player, Lin (user 7), in g1001 and g1002.
 */
public abstract class ImTest extends ServerTest {

    protected final V2TIMManager im = V2TIMManager.getInstance();

    @Before
    public void seedIm() {
        im.addMember("g1001", "7", "Lin");
        im.addMember("g1002", "7", "Lin");
        UserManager.saveUserInfo(null);
    }

    /** The platform user ("Player " + id), logged into the app and into IM. */
    protected void login(String userId, int realName) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setNickName("Player " + userId);
        user.setIsIdentityReg(realName);
        UserManager.saveUserInfo(user);
        LoadingHelper.login(RuntimeEnvironment.getApplication(), userId, "sig", 1400000001);
    }

    /** Builds the screen the app started last, from the Intent it started it with. */
    protected <T extends Activity> T startedScreen(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A group's chat, opened as the user's group list opens it. */
    protected GroupChatActivity openChat(String groupId, String groupName) throws Exception {
        AppNavigator.openGroupChat(groupId, groupName);
        GroupChatActivity chat = startedScreen(GroupChatActivity.class);
        waitUntil(() -> chat.fragment != null && chat.fragment.chatView != null);
        return chat;
    }

    /** A group's chat history search, as the app reaches it: the chat's settings, 查找聊天记录. */
    protected GroupMsgSearchActivity openMsgSearch(String groupId, String groupName) throws Exception {
        openChat(groupId, groupName).fragment.titleBar.getRightIcon().performClick();
        startedScreen(GroupSettingActivity.class).binding.layoutSearchMsg.performClick();
        return startedScreen(GroupMsgSearchActivity.class);
    }

    /** Seconds at hour o'clock, daysAgo days before today. */
    protected static long at(int daysAgo, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    protected void say(String groupId, String sender, String text, long time) {
        im.importMessage(groupId, im.createTextMessage(text), sender, time);
    }

    /** A list's row, as laid out now. */
    protected static android.view.View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text a list shows in a row (the row's first TextView). */
    protected static String rowText(RecyclerView list, int position) {
        android.view.View row = row(list, position);
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(com.brivivia.android.R.id.tv_title);
        return text.getText().toString();
    }

    /** The class name of the screen the app started last. */
    protected static String startedScreenName() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
