/*
 * Shows the 648 gift carousel as the first page of the welfare center's gift pager. The first list
 * arrives through arguments set in newInstance and is read in onViewCreated. Later lists arrive
 * through setGifts, called by the parent fragment. Both the gift items and the more button open
 * the same 648 gift screen.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGift648Binding;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.android.ui.widget.progressdialog.LoadingDialog;

import app.core.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利页面：尊贵的648礼包
 */

public class WelfareCenterGift648Fragment extends BaseFragment {

    public AppFragmentWelfareCenterGift648Binding binding;

    public LoadingDialog loadingDialog;

    /**
     * Null until loadArguments or setGifts supplies a list.
     */
    public List<AppInfo> gifts = null;

    /**
     * 点击礼包
     */
    private void onGiftItemClick(View v) {
        AppNavigator.startGift648Activity(getPageName());
    }

    /**
     * 更多
     */
    private void onMoreClick(View v) {
        AppNavigator.startGift648Activity(getPageName());
    }


    public static WelfareCenterGift648Fragment newInstance(ArrayList<AppInfo> info, String pageName) {
        WelfareCenterGift648Fragment fragment = new WelfareCenterGift648Fragment();
        // initArguments supplies the bundle; the list is added under the key that loadArguments
        // reads back.
        Bundle bundle = fragment.initArguments("爽玩648", pageName);
        bundle.putParcelableArrayList("648List", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGift648Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be loaded first, because initView decides visibility from gifts.
        loadArguments();
        initView();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is destroyed.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public final void loadArguments() {
        if (getArguments() != null) {
            gifts = getArguments().getParcelableArrayList("648List");
        }
    }


    public void setGifts(List<AppInfo> list) {
        // Called by the parent on every later load, after the first creation; before this page's
        // view exists there is nothing to show the list in.
        if (isDetached() || binding == null) return;

        gifts = list;

        // attach is true only when a non-empty list arrives while the carousel is hidden. This
        // happens when the first list was empty and a later one is not. The indicator is then
        // bound once instead of on every refresh.
        boolean attach = null != gifts && gifts.size() > 0
                && binding.recyclerGift.getVisibility() != View.VISIBLE;
        if (attach) {
            binding.indicator.setVisibility(View.VISIBLE);
            binding.recyclerGift.setVisibility(View.VISIBLE);
        }
        binding.recyclerGift.setDatas(gifts);
        if (attach) {
            binding.indicator.setRecyclerView(binding.recyclerGift);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setLabel("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancellable(false);

        // An empty or null initial list hides the carousel and its indicator; setGifts can reveal
        // them later.
        if (null != gifts && gifts.size() > 0) {
            binding.indicator.setVisibility(View.VISIBLE);
            binding.recyclerGift.setVisibility(View.VISIBLE);
            binding.recyclerGift.setDatas(gifts);
            binding.indicator.setRecyclerView(binding.recyclerGift);
        } else {
            binding.indicator.setVisibility(View.GONE);
            binding.recyclerGift.setVisibility(View.GONE);
        }
        binding.recyclerGift.setOnGiftClickListener(v -> onGiftItemClick(v));
        binding.btnMore.setOnClickListener(v -> onMoreClick(v));
    }
}
