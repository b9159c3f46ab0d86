package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/**
 * Stand-in for the app's fork of the Tencent chat UI kit (no registry serves it): a chat screen,
 * its title bar over a shortcut bar (layout_shortcut_bar) over the chat. A subclass sets it up
 * in initView.
 */
public class TUIBaseChatFragment extends Fragment {

    public View baseView;
    public TitleBarLayout titleBar;
    public ChatView chatView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(inflater.getContext());
        FrameLayout shortcutBar = new FrameLayout(inflater.getContext());
        shortcutBar.setId(com.brivivia.android.R.id.layout_shortcut_bar);
        chatView = new ChatView(inflater.getContext());
        root.addView(titleBar);
        root.addView(shortcutBar);
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** Titles the screen with the chat's name. */
    public void initView() {
        if (getChatInfo() != null) {
            titleBar.setTitle(getChatInfo().getChatName());
        }
    }

    public GroupChatPresenter getPresenter() {
        return null;
    }

    public ChatInfo getChatInfo() {
        return null;
    }
}
