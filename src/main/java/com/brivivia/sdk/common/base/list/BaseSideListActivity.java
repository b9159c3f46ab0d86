package com.brivivia.sdk.common.base.list;

import android.view.View;

import com.brivivia.sdk.R;

/**
 * Base of the SDK's list pages: a list page whose back button may be hidden.
 */
public abstract class BaseSideListActivity<P extends ListHelper.DataSource, T> extends BaseListActivity<P, T> {

    public void setShowBack(boolean show) {
        findViewById(R.id.btn_back).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
