package com.brivivia.android.ui2.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSearchResultBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import viewutil.TextViewHelper;

import image.GlideOptions;

/**
 * 搜索结果Adapter
 */
public class SearchAppResultAdapter extends BaseRecyclerAdapter<AppInfo, SearchAppResultAdapter.AppViewHolder> {

    public SearchAppResultAdapter(String moduleName, String pageSource) {
        setModuleName(moduleName);
        setPageSource(pageSource);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final AppItemSearchResultBinding binding = AppItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding, getPageSource());
    }

    /**
     * Holds the page source so a click can pass it on when opening the detail page.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemSearchResultBinding binding;
        public final String pageSource;

        public AppViewHolder(@NonNull AppItemSearchResultBinding binding, String pageSource) {
            super(binding.getRoot());
            this.binding = binding;
            this.pageSource = pageSource;
        }

        public void bind(final AppInfo appInfo) {
            if (appInfo == null) {
                return;
            }
            binding.titleText.setText(appInfo.getAppName());
            // Loads with the application context, so the request is not bound to the activity's
            // lifecycle.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .g(GlideOptions.DEFAULT)
                    .V(R.drawable.app_img_default_icon)
                    .into(binding.iconImage);

            // Visibility is set in both branches because a recycled holder may still show the
            // previous item's suffix.
            if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
                binding.suffixText.setVisibility(View.VISIBLE);
                binding.suffixText.setText(appInfo.getGameSuffixLabel());
            } else {
                binding.suffixText.setVisibility(View.GONE);
            }

            // The text is set even when the view is hidden, so a recycled row never keeps an old
            // name.
            binding.marginNameText.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.marginNameText.setText(appInfo.getMargeName());

            TextViewHelper.showTags(binding.tagLayout, binding.infoLayout, appInfo);
            TextViewHelper.showDiscount(binding.discountView, appInfo.getDiscount());

            //返利标签
            binding.rebateTagView.showRebate(appInfo.getRebateTag());

            // The click reads the item back from the tag, so it opens the item bound last to this
            // recycled row.
            binding.getRoot().setTag(appInfo);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            final AppInfo appInfo = (AppInfo) view.getTag();
            AppNavigator.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), pageSource);
        }
    }
}
