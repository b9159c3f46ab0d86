/*
 * Shows the user's own questions as a paged list, with a header line that reports the total count.
 * The presenter is built with mode 1 and the game ids taken from the hosting MyQaActivity. Each
 * successful refresh or load-more passes its page result to updateCount, which writes the total
 * into the header TextView that MyQuestionHeaderHolder inflated and stored on the fragment.
 * Tapping a row opens that question's detail page.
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

import java.lang.ref.WeakReference;

import paging.PageResult;

import listing.BaseListEmptyProvider;

import presenter.MyQaListPresenter;

public class MyQuestionFragment extends BaseListFragment<MyQaListPresenter, QaInfo> implements MyQaListPresenter.ListView {


    public static MyQuestionFragment newInstance() {
        return new MyQuestionFragment();
    }

    /**
     * Assigned by MyQuestionHeaderHolder.createHeaderView, and written to by updateCount, so the
     * header has to exist before a page result arrives.
     */
    public TextView countText;

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        return new MyQaListAdapter(1);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new MyQuestionHeaderHolder(this);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<QaInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        // Runs after the base class has applied the page, so the header shows the server's total
        // rather than the number of rows loaded so far.
        updateCount(result);
    }

    @Override
    public void onRefreshSuccess(PageResult<QaInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        updateCount(result);
    }

    @Override
    public void onItemClick(int position, QaInfo data) {
        AppNavigator.openQaDetail(data.getAppId(), data.getQaId());//跳转到提问详情
    }

    public final void updateCount(PageResult<QaInfo> result) {
        // Uses the total from the page result: a total of 12 gives "发起了 12 次提问", however many
        // pages are loaded.
        countText.setText(String.format("发起了 %d 次提问", result.getTotal()));
    }


    @Override
    public MyQaListPresenter createPresenter() {
        // getActivity() is null when the fragment is detached, and then the presenter gets null
        // game ids. The cast assumes any host activity is a MyQaActivity.
        MyQaActivity activity = (MyQaActivity) getActivity();
        String qaGameIds = null;
        if(activity!=null){
            qaGameIds = activity.getQaGameIds();
        }
        return new MyQaListPresenter(this, 1, qaGameIds);
    }

    public static class MyQuestionHeaderHolder extends BaseListEmptyProvider<QaInfo> {

        /**
         * Weak reference, so the header provider does not keep the fragment alive.
         */
        public final WeakReference<MyQuestionFragment> fragmentRef;

        public MyQuestionHeaderHolder(MyQuestionFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            this.fragmentRef = new WeakReference<>(fragment);
        }


        @Override
        public View createHeaderView() {
            MyQuestionFragment fragment = fragmentRef.get();
            if (fragment == null) {
                // Once the fragment has been collected, no header is created.
                return null;
            }

            View headView = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            fragment.countText = (TextView) headView.findViewById(R.id.tv_count);
            return headView;
        }
    }

}
