/*
 * Base class for the system-message list. A ListPresenter loads PersonalMsgInfo pages through
 * request 15131, and an anonymous adapter binds title, content and time into each row. A
 * header/footer provider adds a clickable header entry and the empty-list text. Subclasses decide
 * where a message's jump leads and what the header entry opens.
 */
package com.brivivia.sdk.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PersonalMsgInfo;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;

/**
 * The user's system messages (api 15131), newest first. A tapped message with a jump is handed to
 * handleJump; the header's entry opens the host's extra page (openExtraPage).
 */
public abstract class PersonalMsgFragment extends BaseListFragment<ListPresenter<PersonalMsgInfo>, PersonalMsgInfo> {

    public static final int API_SYSTEM_MESSAGES = 15131;

    public abstract void handleJump(JumpInfo jumpInfo);

    public abstract void openExtraPage();

    @Override
    public ListPresenter<PersonalMsgInfo> createPresenter() {
        // Unlike the FAQ and service-message lists, this list passes false as ListPresenter's last
        // argument.
        return new ListPresenter<>(this, PersonalMsgInfo.class, API_SYSTEM_MESSAGES, false);
    }

    @Override
    public void onItemClick(int position, PersonalMsgInfo item) {
        // A tap does nothing on a null item or on an item without a jump.
        if (item != null && item.getJumpInfo() != null) {
            handleJump(item.getJumpInfo());
        }
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // The provider is built on each call over this fragment's recyclerView and listView. Only
        // its header view is overridden; the rest comes from BaseListEmptyProvider.
        BaseListEmptyProvider<PersonalMsgInfo> provider = new BaseListEmptyProvider<PersonalMsgInfo>(recyclerView, listView) {
            @Override
            public View createHeaderView() {
                // Inflated against listView only for its layout parameters; the view is not
                // attached here (false).
                View header = LayoutInflater.from(getContext()).inflate(R.layout.sdk_view_msg_extra_entry, listView, false);
                header.setOnClickListener(v -> openExtraPage());
                return header;
            }
        };
        provider.setEmptyText("暂无消息");
        return provider;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<PersonalMsgInfo, ?> createAdapter() {
        return new BaseRecyclerAdapter<PersonalMsgInfo, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; the row's views are looked up on each bind instead of being held.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_msg, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The time is shown as given, whereas ServiceMsgAdapter formats its time from
                // seconds.
                PersonalMsgInfo msg = getItem(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(msg.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(msg.getContent());
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(msg.getTime());
            }
        };
    }
}
