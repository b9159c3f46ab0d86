/*
 * Runs a group chat screen on top of the TUIKit base chat fragment. onCreateView reads the group
 * from the "chatInfo" argument and an optional gift from "GAME_GIFT_INFO". Only when a group is
 * present does it call initView, which wires the title bar, message list, input handler and
 * complaint listener, shows the gift dialog, mounts the shortcut bar and starts a
 * GroupDetailPresenter load. The detail callbacks fill groupProfile, appId, groupNotice and
 * groupMembers, which the title clicks and complaint dialog read later, and push unread ids and
 * notice time into the shortcut bar. Quit, kick, removal and disband events close the hosting
 * activity.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.AppNavigator;
import dialog.ComplaintDialog;
import dialog.GiftDialog;
import model.ChatTimeInfo;
import model.GroupMember;
import model.GroupProfileResponse;
import app.im.presenter.GroupDetailPresenter;
import account.UserManager;
import utils.ActivityUtils;
import toast.ToastUtils;

import com.brivivia.android.R;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.bean.GroupProfileInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.List;

public class GroupChatFragment extends TUIBaseChatFragment implements GroupDetailPresenter.GroupDetailView {

    public static final String TAG = GroupChatFragment.class.getSimpleName();
    /**
     * Set only by readArguments; when it is null, onCreateView skips initView, so none of the
     * listeners or presenters below are created.
     */
    public GroupInfo groupInfo;
    /**
     * Filled from the profile response and handed to ComplaintDialog, so it is null until the
     * first load completes.
     */
    public List<GroupMember> groupMembers;

    /**
     * Its face URL takes precedence over groupInfo's when the settings screen is opened.
     */
    public GroupProfileInfo groupProfile;
    public String appId;
    /**
     * Passed as the rule text to the group settings screen and null until the profile loads.
     */
    public String groupNotice;
    /**
     * When non-null, showGiftDialog pops a GiftDialog half a second after the view is built.
     */
    public GiftInfo gameGiftInfo;

    /**
     * Must be supplied through setPresenter before the view is created, because setupChatView
     * calls presenter.setGroupInfo without a null check.
     */
    public GroupChatPresenter presenter;
    public GroupDetailPresenter detailPresenter;

    public ShortcutBarFragment shortcutBar;

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return groupInfo;
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    public final void readArguments(Bundle arguments) {
        // The argument is cast to GroupInfo; a missing "chatInfo" leaves groupInfo null.
        groupInfo = (GroupInfo) arguments.getSerializable("chatInfo");
        gameGiftInfo = arguments.getParcelable("GAME_GIFT_INFO");
    }

    // 检查登录
    public final boolean checkLoginAndRealName() {
        // Returns true when the action must be blocked: a logged-out user is sent to login, and a
        // user whose identity flag is not 1 is sent to real-name auth, each with a toast. Callers
        // abort on true.
        if (!UserManager.isLoggedIn()) {
            AppNavigator.openLogin();
            ToastUtils.show("请先登录");
            return true;
        }
        if (UserManager.getUserInfo().getIsIdentityReg() != 1) {
            AppNavigator.toRealNameAuth();
            ToastUtils.show("请先实名认证");
            return true;
        }
        return false;
    }

    public final void setupChatView() {
        // The presenter is bound to the chat view and given the group before the view receives its
        // chat info.
        chatView.setPresenter(presenter);
        presenter.setGroupInfo(groupInfo);
        chatView.setChatInfo(groupInfo);

        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                chatView.getMessageLayout().setSelectedPosition(position);
                // The popup menu gets the index one below the clicked position, as in the
                // long-click handler.
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onMessageReadStatusClick(View view, TUIMessageBean messageInfo) {

            }


            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
                // Long-pressing an avatar inserts the sender's nickname, tagged with its user id,
                // into the input box.
                String id = messageInfo.getV2TIMMessage().getSender();
                String name = messageInfo.getV2TIMMessage().getNickName();
                chatView.getInputLayout().addInputText(name, id);
            }
        });


        chatView.getInputLayout().setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean message) {
                // Every send path runs the login and real-name check first; reply messages are
                // routed through sendReplyMessage so the quoted message is kept.
                if (checkLoginAndRealName()) {
                    return;
                }
                if (message instanceof ReplyMessageBean) {
                    chatView.sendReplyMessage(message, false);
                } else {
                    chatView.sendMessage(message, false);
                }
            }

            @Override
            public void sendMessages(List<TUIMessageBean> messages) {
                if (checkLoginAndRealName()) {
                    return;
                }
                presenter.sendMessages(messages);
            }

            @Override
            public boolean isInterceptSendMsg(TUIMessageBean messageBean) {
                // Returning true stops the send, and the check also triggers the same navigation
                // and toast.
                return checkLoginAndRealName();
            }

            @Override
            public void scrollToEnd() {
                chatView.scrollToEnd();
            }
        });
    }

    public final void setupTitleBar() {
        // 设置聊天窗口右上角按钮
        titleBar.setRightIcon(R.drawable.app_im_chat_right);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen needs the group id, so the click does nothing without a
                // group.
                if (groupInfo == null) {
                    return;
                }
                String chatId = groupInfo.getId();
                String avatarUrl = "";
                // Avatar choice: the profile URL if non-empty, else the group's own URL, else an
                // empty string; for example an empty profile URL with a non-empty group URL yields
                // the group URL.
                if (groupProfile != null && !TextUtils.isEmpty(groupProfile.getFaceUrl())) {
                    avatarUrl = groupProfile.getFaceUrl();
                } else if (!TextUtils.isEmpty(groupInfo.getFaceUrl())) {
                    avatarUrl = groupInfo.getFaceUrl();
                }
                String name = groupInfo.getChatName();
                boolean isTop = groupInfo.isTopChat();
                // The receive-option flag is passed on as the do-not-disturb setting.
                boolean isNoDisturb = groupInfo.getMessageReceiveOption();

                GroupSettingConfigInfo settingConfigInfo = new GroupSettingConfigInfo();
                settingConfigInfo.setGroupId(chatId);
                settingConfigInfo.setGroupImg(avatarUrl);
                settingConfigInfo.setGroupName(name);
                settingConfigInfo.setTopChat(isTop);
                settingConfigInfo.setNotDisturb(isNoDisturb);
                settingConfigInfo.setRuleText(groupNotice);
                AppNavigator.toGroupSetting(settingConfigInfo);
            }
        });
        titleBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(appId)) {
                    AppNavigator.openGameDetail(appId, "", TAG);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The base setup runs first; the steps below then use titleBar and chatView.
        super.initView();

        setupTitleBar();
        setupChatView();
        setupBusinessApi(chatView);

        // baseView is already assigned by onCreateView at this point, so the delayed post can be
        // scheduled.
        showGiftDialog();

        shortcutBar = ShortcutBarFragment.newInstance(groupInfo.getId());
        // commitAllowingStateLoss lets the transaction go through even if the fragment state has
        // already been saved.
        getChildFragmentManager().beginTransaction()
                                 .replace(R.id.layout_shortcut_bar, shortcutBar)
                                 .commitAllowingStateLoss();

        detailPresenter = new GroupDetailPresenter(this, groupInfo.getId());
        // Results arrive through onGroupProfileLoaded and the other GroupDetailView callbacks.
        detailPresenter.load();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // baseView must be stored before initView runs, since showGiftDialog posts its delayed
        // task on it.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return baseView;
        }
        readArguments(arguments);
        if (groupInfo == null) {
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter, drops child views and clears the recycled view pool of the message
        // list, then destroys the detail presenter; any exception is printed so teardown
        // continues.
        try {
            if (null != chatView && chatView.getMessageLayout() != null) {
                chatView.getMessageLayout().setAdapter(null);
                chatView.getMessageLayout().removeAllViews();
                chatView.getMessageLayout().removeAllViewsInLayout();
                chatView.getMessageLayout().getRecycledViewPool().clear();
            }
            if (detailPresenter != null) {
                detailPresenter.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGroupRefresh() {
    }

    @Override
    public void onGroupProfileLoaded(GroupProfileResponse response) {
        // A null response is ignored and the previously loaded values stay.
        if (response == null) {
            return;
        }

        if (response.getProfile() != null) {
            groupProfile = response.getProfile();
            // The title click opens the group's game only when appId is non-empty, so the title
            // does nothing until the profile has loaded.
            appId = groupProfile.getAppId();
        }
        // Notice and members are replaced even when the response carries null for them.
        groupNotice = response.getNotice();
        groupMembers = response.getMembers();
        try {
            if (shortcutBar != null) {
                // A shortcut bar failure is caught and printed, so the fields above are already
                // updated.
                shortcutBar.setUnreadIds(response.getUnreadIds());
                shortcutBar.updateRedPoint();
                ChatTimeInfo timeInfo = response.getNoticeTime();
                if (timeInfo != null) {
                    // The notice time arrives in seconds and is converted to milliseconds, e.g.
                    // 1500 becomes 1500000.
                    shortcutBar.setNoticeTime(timeInfo.getTime() * 1000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGroupQuit() {
        // Leaving the group closes the screen whatever group id is involved.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onGroupKicked(String groupId) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onMemberRemoved(String groupId) {
        // Only an event for the group shown here closes the screen; an empty local id never
        // matches.
        if (getActivity() != null && !TextUtils.isEmpty(groupInfo.getId()) && groupInfo.getId().equals(groupId)) {
            getActivity().finish();
        }
    }

    @Override
    public void onGroupDisbanded(String groupId) {
        if (getActivity() != null && !TextUtils.isEmpty(groupInfo.getId()) && groupInfo.getId().equals(groupId)) {
            getActivity().finish();
        }
    }

    @Override
    public void onGroupNameChanged(String newName) {

    }

    @Override
    public void onGroupUpdated(String groupId) {

    }

    public final void showGiftDialog() {
        // Nothing is shown without gift info or before the view exists.
        if (gameGiftInfo == null) {
            return;
        }

        View baseView = this.baseView;
        if (baseView == null) {
            return;
        }
        baseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have gone away during the 500 ms delay, so it is rechecked
                // before the dialog opens.
                if (ActivityUtils.isAlive(getActivity())) {
                    new GiftDialog(getActivity(), gameGiftInfo).show();
                }
            }
        }, 500);
    }

    public final void setupBusinessApi(ChatView chatView) {
        chatView.setSomeBusinessApiListener(new ChatView.SomeBusinessApiListener() {
            @Override
            public void ComplaintMessage(IMMessageInfo info) {
                // A complaint needs the group id and the message; groupMembers may still be null
                // if the profile has not loaded.
                if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getId())
                        && info != null) {
                    new ComplaintDialog(getActivity(), groupInfo.getId(), info, groupMembers).show();
                }
            }
        });
    }

    @Override
    public void showToast(String txt) {
        ToastUtils.show(txt);
    }
}
