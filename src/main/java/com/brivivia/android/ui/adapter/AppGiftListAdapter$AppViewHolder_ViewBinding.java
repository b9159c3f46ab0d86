/*
 * Looks up the ten views of one gift-list row by id in the row's source view and stores them in
 * the holder's fields. These include the expandable gift list, its count layout and the arrow.
 * unbind sets them all back to null and throws if it is called a second time, so the holder must
 * not be bound again through this object.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivivia.android.ui.widget.container.GiftListVView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the views of a row of AppGiftListAdapter (its AppViewHolder), as ButterKnife.bind finds it.
 */
public class AppGiftListAdapter$AppViewHolder_ViewBinding implements Unbinder {

    public AppGiftListAdapter.AppViewHolder target;

    @UiThread
    public AppGiftListAdapter$AppViewHolder_ViewBinding(AppGiftListAdapter.AppViewHolder target, View source) {
        this.target = target;
        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // is not of the given class.
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
        // mBtnMagic is checked only as a TextView, so a Button or any other TextView subclass in
        // the layout passes.
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        // View.class accepts any view type, so the divider's layout tag may change freely.
        target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'mViewDivider'", View.class);
        target.mCollectionGiftList = Utils.findRequiredViewAsType(source, R.id.collection_gift_list, "field 'mCollectionGiftList'", GiftListVView.class);
        target.mLayoutGiftNum = Utils.findRequiredViewAsType(source, R.id.layout_gift_num, "field 'mLayoutGiftNum'", LinearLayout.class);
        target.mIvExpandArrow = Utils.findRequiredViewAsType(source, R.id.iv_expand_arrow, "field 'mIvExpandArrow'", ImageView.class);
        target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppGiftListAdapter.AppViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second call fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled in the same order the constructor fills them; a field added there needs a
        // matching line here.
        target.mIvAppIcon = null;
        target.mTvAppName = null;
        target.mTvSuffixTag = null;
        target.mBtnMagic = null;
        target.mTvClassName = null;
        target.mViewDivider = null;
        target.mCollectionGiftList = null;
        target.mLayoutGiftNum = null;
        target.mIvExpandArrow = null;
        target.mTvGiftNum = null;
    }
}
