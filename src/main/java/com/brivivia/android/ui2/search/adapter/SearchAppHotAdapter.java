/*
 * Adapter for the hot games list. The base adapter holds the items together with the module name
 * and page source set in the constructor. Each row shows a rank badge, the game's name, icon and
 * optional suffix label. Tapping a row opens the game's detail page with that page source.
 */
package com.brivivia.android.ui2.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSearchHotBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 搜索热门Adapter
 */
public class SearchAppHotAdapter extends BaseRecyclerAdapter<AppInfo, SearchAppHotAdapter.AppViewHolder> {

    public SearchAppHotAdapter(String moduleName, String pageSource) {
        setModuleName(moduleName);
        setPageSource(pageSource);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is passed on so the holder can draw the rank.
        holder.bind(getItem(position), position);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        final AppItemSearchHotBinding binding = AppItemSearchHotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding, getPageSource());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemSearchHotBinding binding;
        /**
         * Taken from the adapter when the holder is built and passed to the detail page on click.
         */
        public final String pageSource;

        public AppViewHolder(@NonNull AppItemSearchHotBinding binding, String pageSource) {
            super(binding.getRoot());
            this.binding = binding;
            this.pageSource = pageSource;
        }

        public void bind(final AppInfo appInfo, int position) {
            // A null item returns early, leaving the views as they were last bound.
            if (appInfo == null) {
                return;
            }
            // Positions 0 to 2 get image badges with empty text. From position 3 on, the number is
            // position + 1, so position 3 shows "4", and the background is cleared because a
            // recycled holder may still carry a badge.
            if (position == 0) {
                binding.rankText.setText("");
                binding.rankText.setBackgroundResource(R.drawable.app_ic_app_search_history_hot_list_one);
            } else if (position == 1) {
                binding.rankText.setText("");
                binding.rankText.setBackgroundResource(R.drawable.app_ic_app_search_history_hot_list_two);
            } else if (position == 2) {
                binding.rankText.setText("");
                binding.rankText.setBackgroundResource(R.drawable.app_ic_app_search_history_hot_list_three);
            } else {
                binding.rankText.setText(String.valueOf(position + 1));
                binding.rankText.setBackground(null);
            }

            binding.titleText.setText(appInfo.getAppName());
            // Loaded with the application context, so the request is not tied to an activity. DATA
            // keeps the fetched source data on disk, and the placeholder shows until the icon
            // loads.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.iconImage);

            // Both branches set visibility because holders are reused between items.
            if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
                binding.suffixText.setVisibility(View.VISIBLE);
                binding.suffixText.setText(appInfo.getGameSuffixLabel());
            } else {
                binding.suffixText.setVisibility(View.GONE);
            }

            // The item is stored on the row so the click handler opens the item bound to it when
            // the tap happens.
            binding.getRoot().setTag(appInfo);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            final AppInfo appInfo = (AppInfo) view.getTag();
            AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), pageSource);
        }
    }
}
