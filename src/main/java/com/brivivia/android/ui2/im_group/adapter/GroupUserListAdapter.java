/*
 * Shows each group member in a GroupLineHolder row, with the name and user id taken from the
 * member's IMUserInfo.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A group's members: name and id.
 */
public class GroupUserListAdapter extends BaseRecyclerAdapter<GroupUserBean, GroupLineHolder> {

    @NonNull
    @Override
    public GroupLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupLineHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMUserInfo user = getItem(position).getUserInfo();
        GroupLineHolder.show(holder.title, user.getUserName());
        // Because of the "ID: " prefix the text is never empty, so this line always shows, even
        // when the id is null.
        GroupLineHolder.show(holder.content, "ID: " + user.getUserId());
    }
}
