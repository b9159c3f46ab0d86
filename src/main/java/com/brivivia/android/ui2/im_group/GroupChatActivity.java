/*
 * Opens a group chat from a ChatJumpParam, and closes at once when there is no param or no group
 * id. It builds a GroupInfo from the jump, then asks the IM SDK for the conversation list to add
 * the group's avatar, pinned state and do-not-notify setting, and the conversation's name when the
 * jump had none. The success and error callbacks both go on to show, so a failed lookup still
 * opens the chat with only the jump's data. show stops if the activity is already going away, and
 * otherwise puts GroupChatFragment into the content view.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.List;

import chatjump.ChatJumpParam;

/**
 * Hosts a group's chat (GroupChatFragment): the group of the jump ("INTENT_CHAT_JUMP_PARAM"), with
 * the user's settings for it from the IM, opened at the jump's message; the fragment gets its
 * presenter before its view is made.
 */
public class GroupChatActivity extends AppCompatActivity {

    public GroupChatFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatJumpParam param = (ChatJumpParam) getIntent().getSerializableExtra("INTENT_CHAT_JUMP_PARAM");
        if (param == null || TextUtils.isEmpty(param.getGroupId())) {
            finish();
            return;
        }
        GroupInfo info = new GroupInfo();
        info.setId(param.getGroupId());
        info.setChatName(param.getGroupName());
        info.setLocateMessage(param.getTargetMessage());
        V2TIMManager.getInstance().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                for (V2TIMConversation c : list) {
                    // info's id is the receiver, so a conversation whose group id is null just
                    // fails to match.
                    if (info.getId().equals(c.getGroupID())) {
                        info.setFaceUrl(c.getFaceUrl());
                        info.setTopChat(c.isPinned());
                        // Only the do-not-notify receive option counts as muted; any other option
                        // leaves it false.
                        info.setMessageReceiveOption(c.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE);
                        if (TextUtils.isEmpty(info.getChatName())) {
                            info.setChatName(c.getShowName());
                        }
                    }
                }
                show(info, param.getExtraInfo());
            }

            @Override
            public void onError(int code, String desc) {
                show(info, param.getExtraInfo());
            }
        });
    }

    private void show(GroupInfo info, String extraInfo) {
        // The IM callback can arrive after the user has left; in that case no fragment is
        // committed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("chatInfo", info);
        if (!TextUtils.isEmpty(extraInfo)) {
            // extraInfo is JSON for a GiftInfo; when it is null or empty, no gift argument is
            // passed.
            arguments.putParcelable("GAME_GIFT_INFO", new Gson().fromJson(extraInfo, GiftInfo.class));
        }
        fragment = new GroupChatFragment();
        fragment.setArguments(arguments);
        fragment.setPresenter(new GroupChatPresenter());
        // commitAllowingStateLoss lets the commit go through even if the async callback lands
        // after the activity saved its state.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
