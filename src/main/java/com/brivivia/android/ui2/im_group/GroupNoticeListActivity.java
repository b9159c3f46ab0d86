/*
 * Shows a paged list of notices for one group and lets the user mark them read one at a time or
 * all at once. getIntentData supplies groupId and insertTime, and createPresenter and
 * createAdapter read them, so both factories depend on it running first. Each loaded page may
 * carry a JSON extra whose last time can raise maxTime. The read-all button sends that bound to
 * the presenter. Both kinds of read action redraw the whole adapter so unread marks update.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupNoticeListBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeExtInfo;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.core.AppNavigator;

import java.lang.ref.SoftReference;

import toast.ToastUtils;

import app.im.presenter.GroupNoticePresenter;

import imcore.UnreadMessageStore;

import widget.ScrollHelper;

import display.ViewUtils;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import bus.EventBus;

public class GroupNoticeListActivity extends BaseGroupListActivity<GroupNoticePresenter, GroupNoticeInfo>
        implements GroupNoticePresenter.GroupNoticeView {
    public AppActivityGroupNoticeListBinding binding;
    public GroupNoticeListAdapter adapter;

    public String groupId;
    public long insertTime;
    /**
     * Newest notice time in milliseconds seen so far; it starts at the clock time set in
     * initReadAllButton and only grows.
     */
    public long maxTime;

    /**
     * Keeps the larger value: with maxTime at 2000, a call with 1500 changes nothing, while a call
     * with 2500 replaces it.
     */
    public void updateMaxTime(long time) {
        if (time > maxTime) {
            maxTime = time;
        }
    }

    @Override
    public void onListLoaded(PageResult<GroupNoticeInfo> pageResult, boolean clearList) {
        // The base class handles the rows first; the page is then read here only for its time
        // bound.
        super.onListLoaded(pageResult, clearList);
        // This is the fallback time. A null page, or any exception while parsing the extra, leaves
        // it at the current clock.
        long time = System.currentTimeMillis();
        if (pageResult != null) {
            try {
                GroupNoticeExtInfo extInfo = GroupNoticeExtInfo.fromJson(pageResult.getExtra());
                // The extra holds seconds, so a lasttime of 1500 becomes 1,500,000 ms to match
                // System.currentTimeMillis.
                time = extInfo.getLasttime() * 1000L;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateMaxTime(time);
    }

    private void markAllNoticeRead(View v) {
        // Marks everything up to maxTime read for this group; the redraw, toast and event follow
        // at once, without waiting for a presenter answer.
        presenter.markAllRead(groupId, maxTime);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToastUtils.show("完成操作");
        // The event key ends with the group id, so only listeners registered for this group's key
        // receive it.
        EventBus.post("BUS_SET_ALL_NOTICE_READ_RESULT" + groupId);
    }

    public final void initReadAllButton() {
        setPageTitle("群公告");
        // Setting the starting bound to now means later page times earlier than this cannot lower
        // maxTime.
        maxTime = System.currentTimeMillis();

        binding.titleBar.ivAction.setVisibility(View.VISIBLE);
        binding.titleBar.ivAction.setImageResource(R.drawable.app_ic_group_notice_read_all);
        binding.titleBar.ivAction.setOnClickListener(this::markAllNoticeRead);
    }

    @Override
    public void onItemClick(int position, GroupNoticeInfo bean) {
        // Null rows are ignored. Otherwise the notice is recorded as read in the shared unread
        // store before its detail opens, and the list is redrawn so its unread mark clears.
        if (bean != null) {
            // 标记已读
            UnreadMessageStore.getInstance().setRead(groupId, bean.getId(), true);
            // 跳转详情
            AppNavigator.startGroupNoticeDetail(groupId, bean);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getIntentData() {
        // insertTime defaults to 0 when the extra is missing; it is passed on to the adapter.
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        insertTime = getIntent().getLongExtra("INTENT_INSERT_TIME", 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initReadAllButton();
    }

    @Override
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(this, groupId);
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GroupNoticeInfo, ?> createAdapter() {
        adapter = new GroupNoticeListAdapter(groupId, insertTime);
        return adapter;
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new NoticeEmptyProvider(this);
    }

    /**
     * Holds the activity through a SoftReference, so getEmptyView falls back to the base empty
     * view once the activity is no longer reachable.
     */
    public static class NoticeEmptyProvider extends BaseListEmptyProvider<GroupNoticeInfo> {
        public final SoftReference<GroupNoticeListActivity> activityRef;

        public NoticeEmptyProvider(GroupNoticeListActivity activity) {
            super(activity.recyclerView, activity.listView);
            activityRef = new SoftReference<>(activity);
            setEmptyText("暂无群公告");
        }

        @Override
        public View getEmptyView() {
            if (activityRef != null && activityRef.get() != null) {
                View view = ScrollHelper.Builder.newBuilder(1)
                        .setRecyclerView(activityRef.get().recyclerView)
                        .setIconRes(R.drawable.app_ic_group_chat_search_empty)
                        .setTipText(getEmptyText())
                        .build();
                // 调整空状态图片尺寸
                try {
                    ImageView imgView = view.findViewById(R.id.iv_icon);
                    if (imgView != null) {
                        ViewGroup.LayoutParams params = imgView.getLayoutParams();
                        // Resizes the icon to 120 by 90 dp. A layout without iv_icon keeps the
                        // builder's size, and any exception leaves the view as built and still
                        // returned.
                        params.width = ViewUtils.dpToPx(120.0F);
                        params.height = ViewUtils.dpToPx(90.0F);
                        imgView.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
            return super.getEmptyView();
        }
    }
}
