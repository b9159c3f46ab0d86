/*
 * Binds found messages into GroupLineHolder rows: sender nickname, content and time, each hidden
 * when empty. content is a separate overridable step, which GroupKeySearchMsgListAdapter uses to
 * mark its keyword.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.Date;

/**
 * Messages found in a group: sender, what was said, when.
 */
public class GroupUserSearchMsgListAdapter extends BaseRecyclerAdapter<IMMessageInfo, GroupLineHolder> {

    @NonNull
    @Override
    public GroupLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupLineHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMMessageInfo message = getItem(position);
        GroupLineHolder.show(holder.title, message.getNickName());
        GroupLineHolder.show(holder.content, content(message));
        // The timestamp goes straight into Date, so it is read as milliseconds, unlike notice
        // times, which are seconds multiplied by 1000.
        GroupLineHolder.show(holder.time, GroupNoticeListAdapter.DATE_FORMAT.format(new Date(message.getTimestamp())));
    }

    /** The message's text, or what kind of message it is. */
    public CharSequence content(IMMessageInfo message) {
        // Image and video messages show a bracketed label instead of text. Every other type falls
        // back to the text content, which may be null and then hides the line.
        switch (message.getElemType()) {
            case IMMessageInfo.MSG_TYPE_IMAGE:
                return "[图片]";
            case IMMessageInfo.MSG_TYPE_VIDEO:
                return "[视频]";
            default:
                return message.getTextMsgContent();
        }
    }
}
