/*
 * Adapts a list of AppCouponListInfo entries, each pairing an app with its coupons, into rows.
 * Each row shows the app's icon, name, suffix, category and file size above a horizontal coupon
 * list. The page source given to the constructor is stored on the adapter and handed to every view
 * holder it creates, which passes it on to that row's coupon list. On bind, each row's
 * HomeModuleIndicator is attached to the same row's coupon list.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.container.CouponListHView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.bumptech.glide.Glide;

import display.ViewUtils;

import java.util.List;

import image.GlideOptions;

public class AllCouponListAdapter extends BaseRecyclerAdapter<AppCouponListInfo, AllCouponListAdapter.AppViewHolder> {

    public AllCouponListAdapter(String source) {
        super();
        setPageSource(source);
    }

    /**
     * Rows are keyed by app id; entries without app info all share the same null key.
     */
    @Override
    public String getItemKey(AppCouponListInfo item) {
        AppInfo appInfo = item.getAppInfo();
        return appInfo != null ? appInfo.getAppId() : null;
    }

    @Override
    public void onBindViewHolder(AllCouponListAdapter.AppViewHolder holder, int position) {
        // The base class's binding runs first. The rest sets every view in both branches, so a
        // recycled holder keeps nothing from the row it showed before.
        super.onBindViewHolder(holder, position);
        AppCouponListInfo giftGroupInfo = getItem(position);
        AppInfo appInfo = giftGroupInfo.getAppInfo();
        List<CouponInfo> coupons = giftGroupInfo.getCoupons();

        // 设置数据
        if (appInfo !=  null) {
            // App图标
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(GlideOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);
            // App名称
            holder.mTvGameName.setText(appInfo.getGameTitle());
            // App后缀
            holder.mTvSuffixTag.setText(appInfo.getGameSuffixLabel());
            // 分类名称
            holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.mTvClass.setText(appInfo.getMargeName());
            // 文件大小
            holder.mTvFileSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
            holder.mTvFileSize.setText(ViewUtils.formatFileSize(appInfo.getSize()));
        } else {
            // Clearing cancels any icon load still pending for this recycled ImageView, so a late
            // image from a previous row cannot replace the placeholder.
            Glide.with(BaseApplication.getAppContext()).clear(holder.mIvAppIcon);
            holder.mIvAppIcon.setImageResource(R.drawable.app_img_default_icon);
            holder.mTvGameName.setText(null);
            holder.mTvSuffixTag.setText(null);
            holder.mTvClass.setVisibility(View.GONE);
            holder.mTvFileSize.setVisibility(View.GONE);
        }
        // A null or empty coupon list hides the whole coupon strip. Otherwise the app info, which
        // may be null here, is passed along with the coupons.
        if (coupons != null && coupons.size() > 0) {
            // 设置代金券列表
            holder.mCollectionList.setVisibility(View.VISIBLE);
            holder.mCollectionList.setAppInfo(appInfo);
            holder.mCollectionList.setHomeModuleIndicator(holder.mViewIndicator);
            holder.mCollectionList.setDatas(coupons);
        } else {
            holder.mCollectionList.setVisibility(View.GONE);
        }
    }

    @Override
    public AllCouponListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllCouponListAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_all_coupon_list, parent, false), getPageSource());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.view_indicator)
        public HomeModuleIndicator mViewIndicator;
        @BindView(R.id.collection_list)
        public CouponListHView mCollectionList;

        /**
         * Binds the views, then sets the page source on the coupon list once, since every row of
         * one adapter shares it.
         */
        public AppViewHolder(View itemView, String pageSource) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCollectionList.setPageSource(pageSource);
        }
    }
}
