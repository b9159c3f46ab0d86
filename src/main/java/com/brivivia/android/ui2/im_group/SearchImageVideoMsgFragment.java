package com.brivivia.android.ui2.im_group;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.SearchImageVideoMsgAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;

import app.im.presenter.GroupMediaHistoryPresenter;

/**
 * Grid of a group's image and video messages, three cells per row.
 */
public class SearchImageVideoMsgFragment extends BaseListFragment<GroupMediaHistoryPresenter, IMMessageInfo>
        implements GroupMediaHistoryPresenter.GroupMediaHistoryView {

    public String groupId;


    @Override
    public void readArguments() {
        // Without arguments groupId stays null and is handed as-is to the adapter and presenter.
        if (getArguments() != null) {
            groupId = getArguments().getString("INTENT_GROUP_ID");
        }

    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<IMMessageInfo, ?> createAdapter() {
        // groupId must be parsed before this and createPresenter, since both take it at
        // construction.
        return new SearchImageVideoMsgAdapter(groupId);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new EmptyStateProvider(this);
    }

    @Override
    public GroupMediaHistoryPresenter createPresenter() {
        return new GroupMediaHistoryPresenter(this, groupId);
    }


    @Override
    public void onItemClick(int position, IMMessageInfo itemData) {

    }


    public static class EmptyStateProvider extends BaseListEmptyProvider<IMMessageInfo> {


        /**
         * Soft reference, so the provider does not keep the fragment alive.
         */
        public final SoftReference<SearchImageVideoMsgFragment> fragmentRef;

        public EmptyStateProvider(SearchImageVideoMsgFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            setEmptyText("暂无图片视频消息");
            fragmentRef = new SoftReference<>(fragment);
        }


        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns. Spans returned below must not exceed 3.
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // While the fragment or its adapter is unavailable, every position takes the
                    // full row of 3.
                    if (fragmentRef == null || fragmentRef.get() == null) {
                        return 3;
                    }
                    SearchImageVideoMsgFragment fragment = fragmentRef.get();

                    BaseRecyclerAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        return 3;
                    }
                    int viewType = adapter.getItemViewType(position);
                    // 该类型的条目占满整行
                    return viewType == -10000 ? layoutManager.getSpanCount() : 1;
                }
            });
            return layoutManager;
        }
    }
}
