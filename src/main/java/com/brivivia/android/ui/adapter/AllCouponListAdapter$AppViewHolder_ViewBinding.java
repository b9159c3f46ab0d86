/*
 * Looks up the seven views of one coupon-list row by id in the row's source view and stores them
 * in the holder's fields. unbind sets every one of those fields back to null and throws if it is
 * called a second time.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.container.CouponListHView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the views of a row of AllCouponListAdapter (its AppViewHolder), as ButterKnife.bind finds it.
 */
public class AllCouponListAdapter$AppViewHolder_ViewBinding implements Unbinder {

    public AllCouponListAdapter.AppViewHolder target;

    @UiThread
    public AllCouponListAdapter$AppViewHolder_ViewBinding(AllCouponListAdapter.AppViewHolder target, View source) {
        this.target = target;
        // Each required lookup checks that the id exists and that the view has the given class,
        // and reports the quoted field if not. The last two views are app widgets, so the layout
        // must use those exact types or subclasses of them.
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mViewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'mViewIndicator'", HomeModuleIndicator.class);
        target.mCollectionList = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'mCollectionList'", CouponListHView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCouponListAdapter.AppViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so this binding
        // cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the holder's hold on the row's views; a field added to
        // the constructor needs a matching line here.
        target.mIvAppIcon = null;
        target.mTvGameName = null;
        target.mTvSuffixTag = null;
        target.mTvClass = null;
        target.mTvFileSize = null;
        target.mViewIndicator = null;
        target.mCollectionList = null;
    }
}
