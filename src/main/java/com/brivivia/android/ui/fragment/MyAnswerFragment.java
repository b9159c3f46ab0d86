/*
 * Paged list of QaInfo entries, with 2 passed to both the presenter and the adapter, under a
 * header that shows a total count. createPresenter takes its filter from the host MyQaActivity.
 * The header provider inflates the count view and stores it in countView, which updateAnswerCount
 * then fills after each refresh or load-more success.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.core.AppNavigator;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import java.lang.ref.WeakReference;

import presenter.MyQaListPresenter;

public class MyAnswerFragment extends BaseListFragment<MyQaListPresenter, QaInfo>
        implements MyQaListPresenter.ListView {

    /**
     * Stays null until MyAnswerHeader builds its header view; updateAnswerCount dereferences it
     * without a check.
     */
    public TextView countView;

    public static MyAnswerFragment newInstance() {
        return new MyAnswerFragment();
    }

    @Override
    public MyQaListPresenter createPresenter() {
        // The cast throws if the host is another activity type; with no activity attached, the
        // filter stays null.
        MyQaActivity activity = (MyQaActivity) getActivity();
        String filterKeywords = null;
        if (activity != null) {
            filterKeywords = activity.getQaGameIds();
        }
        return new MyQaListPresenter(this, 2, filterKeywords);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        return new MyQaListAdapter(2);
    }

    @Override
    public void onItemClick(int position, QaInfo data) {
        AppNavigator.openQaDetail(data.getAppId(), data.getQaId());
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new MyAnswerHeader(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<QaInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);

        // The count comes from the page result's total, not from how many items are loaded so far.
        updateAnswerCount(result);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<QaInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);

        updateAnswerCount(result);
    }

    // 更新回答数量
    public final void updateAnswerCount(PageResult<QaInfo> result) {
        // A total of 5 shows "共回答了 5 条问题".
        countView.setText(String.format("共回答了 %d 条问题", result.getTotal()));
    }

    public static class MyAnswerHeader extends BaseListEmptyProvider<QaInfo> {

        /**
         * A weak reference, so the header does not keep the fragment alive.
         */
        public final WeakReference<MyAnswerFragment> fragmentRef;

        public MyAnswerHeader(MyAnswerFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            MyAnswerFragment fragment = fragmentRef.get();

            // If the fragment has been collected, no header is created and countView is not set.
            if (fragment == null) {
                return null;
            }

            View view = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            // Besides returning the header, this stores the count view on the fragment for
            // updateAnswerCount.
            fragment.countView = view.findViewById(R.id.tv_count);
            return view;
        }
    }
}
