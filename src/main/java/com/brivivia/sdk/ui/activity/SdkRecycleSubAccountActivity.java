/*
 * Lists the user's alt accounts that can be recycled. They are loaded by a ListPresenter built
 * with the value 817 and shown by the shared sub-account adapter switched to recycle mode; tapping
 * a row does nothing. When the list is empty, RecycleSubAccountEmptyProvider shows a tip and an
 * underlined link. A tap anywhere on that view jumps to the recycle-alt-account target through
 * AppNavigator.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import appcontext.AppContextHelper;
import com.brivivia.sdk.R;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.ui.adapter.SdkSubAccountCommonAdapter;

import java.lang.ref.SoftReference;

import app.core.AppNavigator;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;


public class SdkRecycleSubAccountActivity extends BaseListActivity<ListPresenter<OpAltAccountInfo>, OpAltAccountInfo> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("回收小号");
        setShowBack(false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<OpAltAccountInfo, ?> createAdapter() {
        SdkSubAccountCommonAdapter adapter = new SdkSubAccountCommonAdapter();
        // 设置回收适配
        adapter.setMode(SdkSubAccountCommonAdapter.MODE_RECYCLE);
        return adapter;
    }

    @Override
    public ListPresenter<OpAltAccountInfo> createPresenter() {
        return new ListPresenter<>(this, OpAltAccountInfo.class, 817, true);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new RecycleSubAccountEmptyProvider(this);
    }

    @Override
    public void onItemClick(int position, OpAltAccountInfo opAltAccountInfo) {

    }

    public static class RecycleSubAccountEmptyProvider extends BaseListEmptyProvider<OpAltAccountInfo> {
        /**
         * Soft reference: the activity may be collected, in which case createEmptyView falls back
         * to the base empty view.
         */
        public final SoftReference<SdkRecycleSubAccountActivity> activityRef;

        public RecycleSubAccountEmptyProvider(SdkRecycleSubAccountActivity activity) {
            super(activity.recyclerView, activity.listView);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkRecycleSubAccountActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Inflated with the application context. The recycler view is passed as parent only
            // for layout parameters; attachToRoot is false, so the view is returned unattached.
            LinearLayout emptyView = (LinearLayout) LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.sdk_view_recycle_sub_account_empty, activity.recyclerView, false);
            TextView tipTV = emptyView.findViewById(R.id.tv_empty_tip);
            TextView linkTV = emptyView.findViewById(R.id.tv_empty_link);

            String tip = "您暂无可回收的小号";
            String link = "前往APP了解小号回收规则，立即前往>>";
            tipTV.setText(tip);
            // Wrapping the text in u tags makes Html.fromHtml render the link underlined.
            linkTV.setText(Html.fromHtml("<u>" + link + "</u>"));

            // The listener is on the whole empty layout, so tapping the tip or the link starts the
            // same jump.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setType(JumpInfo.TYPE_RECYCLE_ALT_ACCOUNT);
                    AppNavigator.jump(jumpInfo);
                }
            });
            return emptyView;
        }
    }
}
