/*
 * Adapts the conversation fragment for the group list. The long-press menu holds only a pin toggle
 * and a mute toggle, and empty overrides suppress the mark-unread and delete actions. Tapping a
 * conversation updates its entry in ConversationManager and then opens the group chat for it.
 */
package com.brivivia.android.ui2.im_group;

import android.view.View;

import chatjump.ChatJumpParam;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import app.core.AppNavigator;

import chat.LoadingHelper;

import session.ConversationManager;

/**
 * 我的群聊列表片段
 */
public class MyGroupListFragment extends TUIConversationFragment {

    /**
     * Requests the opposite of the pin state that info reports at the time of the click.
     */
    public static void setConversationTop(ConversationInfo info, int position, Object object) {
        LoadingHelper.setTop(info.getId(), !info.isTop());
    }

    /**
     * Flips isMute, the state captured when the menu was built, instead of reading it again.
     */
    public static void setConversationMute(ConversationInfo info, boolean isMute, int position, Object object) {
        LoadingHelper.setMute(info.getId(), !isMute);
    }

    @Override
    public void initPopMenuAction(final ConversationInfo info) {
        // The list is rebuilt for each conversation, so clearing it first stops actions from
        // earlier long-presses from piling up.
        mConversationPopActions.clear();

        //添加置顶按钮
        PopMenuAction stickPop = new PopMenuAction();
        // The label follows the current state, so the same action either pins or unpins.
        stickPop.setActionName(info.isTop() ? "取消置顶" : "设为置顶");
        stickPop.setWeight(400);
        stickPop.setActionClickListener((x, y) -> setConversationTop(info, x, y));
        mConversationPopActions.add(stickPop);

        //添加屏蔽群消息按钮
        PopMenuAction pop = new PopMenuAction();
        // 2 表示接收消息但不提醒
        boolean isMute = info.getConversation().getRecvOpt() == 2;
        pop.setActionName(isMute ? "取消免打扰" : "消息免打扰");
        pop.setWeight(400);
        pop.setActionClickListener((x, y) -> setConversationMute(info, isMute, x, y));
        mConversationPopActions.add(pop);
    }

    @Override
    public void addMarkUnreadPopMenuAction(boolean isMarkRead) {
        // 屏蔽标记已读
    }

    @Override
    public void addDeletePopMenuAction() {
        // 屏蔽删除会话
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo info) {
        ConversationManager.getInstance().update(info.getId(), "");
        ChatJumpParam param = new ChatJumpParam();
        param.setConversationInfo(info);
        AppNavigator.openGroupChat(param);
    }

    @Override
    public void onItemLongClick(View view, ConversationInfo info) {
        super.onItemLongClick(view, info);
    }

    public void refreshConversationList() {
        // There is nothing to refresh before the layout exists; an exception from the list or its
        // adapter is logged and dropped.
        if (mConversationLayout == null) {
            return;
        }

        try {
            mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
