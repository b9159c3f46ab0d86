package com.brivivia.android.ui.adapter;


import androidx.annotation.NonNull;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * The recharge ranking: each user's place, name and what they recharged.
 */
public class RechargeRankingsListAdapter extends RecordLineAdapter<UserInfo> {

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        UserInfo user = getItem(position);
        holder.bind("第" + (position + 1) + "名", user.getNickName(), user.getMoney());
    }
}
