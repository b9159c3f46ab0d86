/*
 * Tests the pin and do-not-disturb toggles of g1002's setting screen. openSetting hands the screen
 * a config whose pin flag can disagree with the IM, and the tests wait for the toggles to settle
 * on the IM's own state. An accepted change shows as labels in the group list and persists on
 * reopening. A change the IM refuses flips the toggle back.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;

import org.junit.Test;

import app.core.AppNavigator;

public class GroupSettingActivityTest extends ImTest {

    /**
     * The top argument only seeds the config. In the first test true is passed, yet the toggle is
     * expected to settle off, and later false is passed, yet the toggle is expected to settle on.
     */
    private GroupSettingActivity openSetting(boolean top) {
        GroupSettingConfigInfo config = new GroupSettingConfigInfo();
        config.setGroupId("g1002");
        config.setGroupName("Sea Run 玩家群");
        config.setTopChat(top);
        AppNavigator.toGroupSetting(config);
        return startedScreen(GroupSettingActivity.class);
    }

    @Test
    public void mutingAndPinningAGroupAreKeptAndShownInTheList() throws Exception {
        login("1", 1);
        // Adds the user to g1002 before changing its settings. The second test leaves this out,
        // and there the pin flips back.
        im.addMember("g1002", "1", null);
        GroupSettingActivity setting = openSetting(true);
        waitUntil(() -> !setting.binding.toggleTopChat.isToggleOn());

        setting.binding.toggleTopChat.performClick();
        setting.binding.toggleNotDisturb.performClick();
        // The screen's topChat and notDisturb fields turn true only once both changes are taken.
        waitUntil(() -> setting.topChat && setting.notDisturb);

        AppNavigator.openMyGroupList();
        MyGroupListActivity list = startedScreen(MyGroupListActivity.class);
        waitUntil(() -> list.groupListFragment.mConversationLayout != null
                && list.groupListFragment.mConversationLayout.getConversations().size() == 2);
        // The pinned group is row 0, and its row text carries both the pin and do-not-disturb
        // labels.
        assertEquals("Sea Run 玩家群  [置顶]  [免打扰]", rowText(list.groupListFragment.mConversationLayout.getConversationList(), 0));

        // Passing false here shows that the reopened screen reads the kept state rather than the
        // config's flag.
        GroupSettingActivity again = openSetting(false);
        waitUntil(() -> again.binding.toggleTopChat.isToggleOn() && again.binding.toggleNotDisturb.isToggleOn());
    }

    @Test
    public void aSettingTheImRefusesFlipsBack() throws Exception {
        login("1", 1);
        GroupSettingActivity setting = openSetting(false);
        setting.binding.toggleTopChat.performClick();
        // The toggle switches on at once when clicked, before the IM answers, and then returns to
        // off.
        assertTrue(setting.binding.toggleTopChat.isToggleOn());
        waitUntil(() -> !setting.binding.toggleTopChat.isToggleOn());
        assertFalse(setting.topChat);
    }
}
