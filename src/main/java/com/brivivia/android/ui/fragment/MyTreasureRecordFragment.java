/*
 * Lists the user's treasure-draw records, filtered by a status passed in the fragment arguments.
 * newInstance stores the status under "status", readArguments copies it into the status field, and
 * createPresenter hands that field to TreasureRecordPresenter, so the arguments must be read
 * before the presenter is built. The adapter reports result taps through onShowResult, which opens
 * a TreasureResultDialog, while row taps open the treasure detail screen. EmptyStateHolder
 * supplies the empty-list view and its message.
 */
package com.brivivia.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter;
import com.brivivia.android.ui.dialog.TreasureResultDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.core.AppNavigator;

import util.AppUtils;

import java.lang.ref.WeakReference;

import listing.BaseListEmptyProvider;

import presenter.TreasureRecordPresenter;

public class MyTreasureRecordFragment extends BaseListFragment<TreasureRecordPresenter, SeizeTreasureBaseInfo>
        implements TreasureRecordPresenter.ListView, MyTreasureTradeRecordAdapter.OnResultClickListener {

    /**
     * Stays 0 when the fragment has no arguments, and becomes
     * TreasureRecordPresenter.DEFAULT_STATUS when the bundle exists but lacks the key.
     */
    public int status;

    public static MyTreasureRecordFragment newInstance(int status) {
        MyTreasureRecordFragment fragment = new MyTreasureRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status", TreasureRecordPresenter.DEFAULT_STATUS);
        }
    }

    @Override
    public void onShowResult(SeizeTreasureBaseInfo info) {
        if (info != null) {
            // Null info is ignored; otherwise the dialog is shown over the current activity.
            new TreasureResultDialog(getActivity(), info).show();
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        // The fragment itself is the adapter's OnResultClickListener, so result taps come back to
        // onShowResult.
        return new MyTreasureTradeRecordAdapter(this);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new EmptyStateHolder(this);
    }

    @Override
    public TreasureRecordPresenter createPresenter() {
        return new TreasureRecordPresenter(this, status);
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo data) {
        // Rows without data are ignored rather than opening a detail screen.
        if (data != null) {
            AppNavigator.startTreasureDetailActivity(data.getTreasureId(), data.getIssueId(), true);
        }
    }

    public static class EmptyStateHolder extends BaseListEmptyProvider<SeizeTreasureBaseInfo> {
        /**
         * Weak reference, so this provider does not keep the fragment alive.
         */
        public final WeakReference<MyTreasureRecordFragment> fragmentRef;

        public EmptyStateHolder(MyTreasureRecordFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            this.fragmentRef = new WeakReference<>(fragment);

            // Sets the message the base provider shows when the list is empty.
            setEmptyText("你没有相关的夺宝记录");
        }

        @Override
        public View createEmptyView() {
            MyTreasureRecordFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }

            Context context = fragment.getActivity();
            // Without an attached activity there is no context for inflating the view or reading
            // colors, so no empty view is made.
            if (context == null)
                return null;

            // Inflated with the RecyclerView as parent but not attached. The root therefore gets
            // layout params generated by the RecyclerView, which are margin params, and that is
            // what makes the cast below work. The cast sets a 20dp top and bottom margin.
            View emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.app_view_load_empty, fragment.recyclerView, false);

            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams())
                    .setMargins(0, AppUtils.dpToPx(20.0F), 0, AppUtils.dpToPx(20.0F));

            // Both side divider views get the line color and the text gets the hint color, so the
            // empty state reads as a muted separator.
            emptyView.findViewById(R.id.view_left)
                    .setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line));
            emptyView.findViewById(R.id.view_right)
                    .setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line));
            ((TextView) emptyView.findViewById(R.id.tv_content))
                    .setTextColor(context.getResources().getColor(R.color.ppx_text_hint));

            return emptyView;
        }
    }

}
