/*
 * Hosts two fragment tabs in a ViewPager, with two header labels that jump straight to them. The
 * label indices and the pager positions both follow the tabs array: index 0 is the message list
 * and 1 the comment replies. No presenter is used.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.MsgFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.RedDotManager;
import mvp.BasePresenter;

/**
 * The message centre (from the mine tab): system messages and replies to the user's comments,
 * one tab each. Opening it clears the mine tab's message dot.
 */
public class MessageCenterActivity extends BaseTitleActivity<BasePresenter<?>> {

    public ViewPager viewPager;
    /**
     * Both fragments are built once per activity instance. FragmentPagerAdapter calls getItem only
     * for a position whose fragment the manager does not already hold, so after the activity is
     * recreated the restored fragments are shown and these new ones go unused.
     */
    public final Fragment[] tabs = {MsgFragment.newInstance(), CommentMsgFragment.newInstance()};

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_message_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("消息中心");
        viewPager = findViewById(R.id.view_pager);
        // With this behaviour the pager also tells the fragments that are not on screen, through
        // setUserVisibleHint, that the user cannot see them.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        findViewById(R.id.tv_tab_system).setOnClickListener(v -> viewPager.setCurrentItem(0));
        findViewById(R.id.tv_tab_comment).setOnClickListener(v -> viewPager.setCurrentItem(1));
        // The dot is cleared in onCreate, so it goes as soon as the page opens, whether or not
        // either tab ever loads its list.
        RedDotManager.getInstance().clearRedDot(4);
    }
}
