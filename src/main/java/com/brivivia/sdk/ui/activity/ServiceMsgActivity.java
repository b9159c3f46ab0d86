package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ServiceMsgInfo;
import com.brivivia.sdk.ui.adapter.ServiceMsgAdapter;

import listing.ListPresenter;

/**
 * Customer service's messages to the user; a message with a jump hands it to onJumpInfo.
 */
public class ServiceMsgActivity extends BaseListActivity<ListPresenter<ServiceMsgInfo>, ServiceMsgInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("客服消息");
    }

    @Override
    public ListPresenter<ServiceMsgInfo> createPresenter() {
        return new ListPresenter<>(this, ServiceMsgInfo.class, 21304, true);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<ServiceMsgInfo, ?> createAdapter() {
        return new ServiceMsgAdapter();
    }

    @Override
    public void onItemClick(int position, ServiceMsgInfo item) {
        if (item.getJumpInfo() != null) {
            onJumpInfo(item.getJumpInfo());
        }
    }

    /** Opens where a message's jump leads; the host app knows its pages. */
    public void onJumpInfo(JumpInfo jump) {
    }
}
