/*
 * Binds group notices into the shared GroupLineHolder rows: a title, a tag, the time and an unread
 * dot. The group id is used only to ask UnreadMessageStore whether each notice id has been read.
 * insertTime, in milliseconds, decides which notices count as new.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import imcore.UnreadMessageStore;

/**
 * A group's notices: pinned ones tagged, unread ones with a dot, those since insertTime (ms)
 * tagged new.
 */
public class GroupNoticeListAdapter extends BaseRecyclerAdapter<GroupNoticeInfo, GroupLineHolder> {

    /**
     * Shared with GroupUserSearchMsgListAdapter; it formats in the device's default time zone and
     * locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private final String groupId;
    private final long insertTime;

    public GroupNoticeListAdapter(String groupId, long insertTime) {
        this.groupId = groupId;
        this.insertTime = insertTime;
    }

    @NonNull
    @Override
    public GroupLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupLineHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GroupNoticeInfo notice = getItem(position);
        GroupLineHolder.show(holder.title, notice.getTitle());
        // Pinned takes priority over new. getTime is in seconds, so it is multiplied by 1000
        // before it is compared with insertTime, and an insertTime of 0 or less turns the new tag
        // off. For example, a notice at 1000 s with insertTime 999000 ms gets tagged new.
        String tag = notice.getIsTop() == 1 ? "置顶" : insertTime > 0 && notice.getTime() * 1000L >= insertTime ? "新" : "";
        GroupLineHolder.show(holder.tag, tag);
        GroupLineHolder.show(holder.time, DATE_FORMAT.format(new Date(notice.getTime() * 1000L)));
        boolean read = UnreadMessageStore.getInstance().isRead(groupId, notice.getId());
        holder.dot.setVisibility(read ? View.GONE : View.VISIBLE);
    }
}
