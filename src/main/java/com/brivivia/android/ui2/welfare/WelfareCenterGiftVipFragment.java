/*
 * Shows the VIP gift list as the second page of the welfare center's gift pager. The list and the
 * server's current VIP gift id arrive through arguments; the parent can later push a new list and
 * id. Opening the VIP gift screen requires login and saves lastVipGiftId to UserPreferences. The
 * parent compares that saved id with this page's id to show or hide its red dot.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftVipBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.android.ui.widget.progressdialog.LoadingDialog;

import app.core.AppNavigator;
import app.core.UserPreferences;

import account.UserManager;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 福利页面：VIP礼包
 */

public class WelfareCenterGiftVipFragment extends BaseFragment {

    public AppFragmentWelfareCenterGiftVipBinding binding;

    public LoadingDialog loadingDialog;
    public List<GiftVipAppEntity> gifts = null;

    /**
     * The server's VIP gift id from the latest bind; getLastVipGiftId exposes it to the parent's
     * dot check.
     */
    public String lastVipGiftId = "";  //vipID

    public WelfareCenterGiftVipAdapter vipAdapter;

    public String getLastVipGiftId() {
        return lastVipGiftId;
    }

    public void setLastVipGiftId(String id) {
        lastVipGiftId = id;
    }

    /**
     * 查看更多
     */
    private void onViewMoreClick(View v) {
        // A logged-out user is sent to login and the id is not saved, so the parent's dot stays
        // visible.
        if (!UserManager.isLoggedIn()) {
            AppNavigator.startLoginActivity();
            ToastUtils.show("请先登录");
            return;
        }
        // An empty id is never saved, so it cannot overwrite a stored one.
        if (!TextUtils.isEmpty(lastVipGiftId)) {
            UserPreferences.getInstance().setMainTabWelfareGiftVipId(lastVipGiftId); // vip Id
        }
        AppNavigator.startVipGiftActivity(getPageName());
    }

    /**
     * 列表项按钮点击
     */
    private void onBuyClick(View v) {
        // The buy button follows the same login check and saves the id the same way as the
        // view-more link.
        if (!UserManager.isLoggedIn()) {
            AppNavigator.startLoginActivity();
            ToastUtils.show("请先登录");
            return;
        }
        if (!TextUtils.isEmpty(lastVipGiftId)) {
            UserPreferences.getInstance().setMainTabWelfareGiftVipId(lastVipGiftId); // vip Id
        }
        AppNavigator.startVipGiftActivity(getPageName());
    }

    public static WelfareCenterGiftVipFragment newInstance(ArrayList<GiftVipAppEntity> info, String vipID, String pageName) {
        WelfareCenterGiftVipFragment fragment = new WelfareCenterGiftVipFragment();
        Bundle bundle = fragment.initArguments("豪华礼包", pageName);
        bundle.putParcelableArrayList("vipList", info);
        // The id travels with the list, so the page knows it before any later update.
        bundle.putString("lastVipGiftId", vipID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGiftVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be loaded first, because initView decides from gifts whether to build the
        // adapter.
        loadArguments();
        initView();
    }

    @Override
    public void onDestroy() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * 加载参数
     */
    public final void loadArguments() {
        if (getArguments() != null) {
            gifts = getArguments().getParcelableArrayList("vipList");
            // Falls back to an empty id when the key is absent.
            lastVipGiftId = getArguments().getString("lastVipGiftId", "");
        }
    }

    public void setVipGifts(List<GiftVipAppEntity> list) {
        // Updates are dropped until initView has built the adapter, which happens only when the
        // initial argument list was non-null.
        if (null == vipAdapter) return;
        gifts = list;
        vipAdapter.setData(gifts);
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    public final void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setLabel("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancellable(false);

        // The list is given a fixed size and has its own nested scrolling turned off.
        binding.recyclerGift.setHasFixedSize(true);
        binding.recyclerGift.setNestedScrollingEnabled(false);
        binding.recyclerGift.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a null initial list, the page sets no adapter, no texts and no click listeners.
        if (null != gifts) {
            vipAdapter = new WelfareCenterGiftVipAdapter(getReportPage(), getReportModule());
            vipAdapter.addData(gifts);
            binding.recyclerGift.setAdapter(vipAdapter);
            binding.tvDesc.setText("每周免费提供限量福利！");
            binding.tvViewMore.setText("查看完整礼包列表");
            binding.tvViewMore.setOnClickListener(this::onViewMoreClick);
            vipAdapter.setOnButtonClickListener(this::onBuyClick);
        }
    }
}
