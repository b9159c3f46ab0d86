/*
 * Adds an activity action button to the game web page. The activity data arrives as the
 * "activity_info" intent extra and is parsed once in onCreate. The result decides whether the
 * button is hidden, shown disabled or shown clickable. A click opens the activity's link in a
 * browser, or the service center when the link is empty.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.AppNavigator;

import com.brivivia.android.databinding.AppActivityGameWebActivityBinding;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.sdk.common.entity.GameActivityInfo;

import utils.ActivityUtils;

import toast.ToastUtils;

/**
 * 游戏活动 H5 页面
 */
public class AppActivityWebActivity extends AppGameWebActivity {
    public AppActivityGameWebActivityBinding binding;
    /**
     * Stays null when the extra is missing or empty, and a null value keeps the button hidden.
     */
    public GameActivityInfo activityInfo = null;

    /**
     * 读取活动数据并初始化活动按钮
     */
    private void initActivityButton() {
        //获取活动数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String activityStr = bundle.getString("activity_info");
            if (!TextUtils.isEmpty(activityStr)) {
                activityInfo = GameActivityInfo.parse(activityStr);
            }
        }
        //活动按钮显示
        if (activityInfo == null) {
            binding.btnActivity.setVisibility(View.GONE);
        } else {
            binding.btnActivity.setVisibility(View.VISIBLE);
            //状态为1：按钮不可点击
            if (activityInfo.getStatus() == 1) {
                binding.btnActivity.setText(activityInfo.getButtonText());
                binding.btnActivity.setEnabled(false);
            } else if (activityInfo.getStatus() == 2) {
                //状态为2：按钮可点击，添加点击事件
                binding.btnActivity.setText(activityInfo.getButtonText());
                binding.btnActivity.setEnabled(true);
                binding.btnActivity.setOnClickListener(view -> onActivityButtonClick(view));
            } else {
                //其他状态隐藏按钮
                binding.btnActivity.setVisibility(View.GONE);
            }
        }
    }

    private void onActivityButtonClick(View view) {
        if (activityInfo == null) {
            ToastUtils.show("数据异常，请退出页面重新进入");
            return;
        }
        //没有链接时打开客服中心
        if (TextUtils.isEmpty(activityInfo.getLinkUrl())) {
            AppNavigator.startServiceCenter(getPageName());
        } else {
            //链接不含协议时补上 https
            if (activityInfo.getLinkUrl().regionMatches(true, 0, "http://", 0, 7)
                    || activityInfo.getLinkUrl().regionMatches(true, 0, "https://", 0, 8)) {
                ActivityUtils.openBrowser(activityInfo.getLinkUrl());
            } else {
                ActivityUtils.openBrowser("https://" + activityInfo.getLinkUrl());
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because initActivityButton reads binding, and only
        // createContentView assigns binding.
        initActivityButton();
    }

    @Override
    public View createContentView() {
        binding = AppActivityGameWebActivityBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }
}
