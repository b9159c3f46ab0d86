package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpFragment;

import app.core.AppNavigator;

import mvp.BasePresenter;

import utils.ActivityUtils;

import log.Logger;

import java.util.List;

import imcore.UnreadMessageStore;

/**
 * Customer-service and group-notice shortcuts. A red point and a repeating shake mark the notice
 * entry while any notice id is unread.
 */
public class ShortcutBarFragment extends BaseMvpFragment implements View.OnClickListener {

    public String groupId;

    public View customerServiceView;
    public View noticeView;
    public View redPointView;

    public List<String> unreadIds;
    public long noticeTime;


    public static ShortcutBarFragment newInstance(String groupId) {
        ShortcutBarFragment fragment = new ShortcutBarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_GROUP_ID", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string, which hasNoUnread treats as nothing unread.
            groupId = bundle.getString("INTENT_GROUP_ID", "");
        }

    }

    /**
     * True when there is no group id, no ids, or every id is marked read in UnreadMessageStore.
     * Returns false on the first unread id.
     */
    public final boolean hasNoUnread() {
        if (TextUtils.isEmpty(groupId)) {
            return true;
        }
        if (unreadIds != null && unreadIds.size() != 0) {
            //如果有任意一条没有读过的，就显示未读
            for (String id : unreadIds) {
                if (!UnreadMessageStore.getInstance().isRead(groupId, id)) {
                    Logger.debug("IMLOG","有任意公告，未读，返回");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_short_bar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customerServiceView = view.findViewById(R.id.layout_customer_service);
        noticeView = view.findViewById(R.id.layout_notice);
        redPointView = view.findViewById(R.id.view_red_point);
        customerServiceView.setOnClickListener(this);
        noticeView.setOnClickListener(this);
        addVisibilityListener(new BaseLifeCycleFragment.VisibilityListener() {
            @Override
            public void onVisible(boolean isHiddenChanged, boolean isInit) {
                // Skipped when visibility changed through hide/show of the fragment.
                if (!isHiddenChanged) {
                    // 刷新未读消息数据
                    updateRedPoint();
                }
            }

            @Override
            public void onInvisible() {

                // Pending shakes stop while invisible. The red point keeps its state.
                noticeView.removeCallbacks(shakeRunnable);
            }
        });

    }

    /**
     * Does not refresh the view; call updateRedPoint afterwards.
     */
    public void setUnreadIds(List<String> unreadIds) {
        this.unreadIds = unreadIds;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    /**
     * Does nothing before onViewCreated has found both views.
     */
    public void updateRedPoint(){
        if(redPointView != null && noticeView != null){
            if(hasNoUnread()){
                redPointView.setVisibility(View.GONE);
                noticeView.removeCallbacks(shakeRunnable);
            }else {
                redPointView.setVisibility(View.VISIBLE);
                // The first shake comes after 1 s. Each shake then schedules the next one 3 s
                // later.
                noticeView.postDelayed(shakeRunnable, 1000L);
            }
        }
    }

    public final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends once the red point is hidden.
            if (redPointView.getVisibility() != View.VISIBLE) {
                return;
            }
            if (ActivityUtils.isAlive(getContext()) && ActivityUtils.isAlive(ShortcutBarFragment.this)) {
                try {
                    if(getContext() != null){
                        Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                        noticeView.startAnimation(shakeAnim);
                        scheduleShake();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public final void scheduleShake(){
        // Removing first keeps at most one shake from this method pending.
        noticeView.removeCallbacks(shakeRunnable);
        noticeView.postDelayed(shakeRunnable, 3000L);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_customer_service){
            AppNavigator.startServiceCenter(ShortcutBarFragment.class.getSimpleName());
        }else if(v.getId() == R.id.layout_notice){
            // noticeTime is 0 until setNoticeTime is called.
            AppNavigator.openGroupNotice(groupId, noticeTime);
        }

    }
}
