package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.core.AppNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGameDetailRebateBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

import tracking.ActionTracker;

import util.ResourceIds;

/**
 * 游戏详情-充值返利
 */
public class GameDetailRebateActivity extends BaseTitleActivity {
  public AppActivityGameDetailRebateBinding binding;

  public int applyType = 0; //当前类型 1：自动发放 2：申请返利
  public String rebateText;
  @Override
  public void getIntentData() {
    // Defaults to 0 when the extra is missing. That value gets the apply-style button, but
    // clicking it does nothing.
    applyType = getIntent().getIntExtra("KEY_APPLY_TYPE", 0);
    rebateText = getIntent().getStringExtra("KEY_REBATE_TEXT");
  }

  @Override
  public View createContentView() {
    binding = AppActivityGameDetailRebateBinding.inflate(getLayoutInflater());

    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("充值返利");
    addTitleIconButton(ResourceIds.RebateKeys.serviceCenter, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 埋点：客服中心
        ActionTracker.onEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
        AppNavigator.startServiceCenter(getPageName());
      }
    });

    // Appending "" turns a null rebateText into the literal text "null".
    binding.tvRebateContent.setText(Html.fromHtml(rebateText + ""));
    // Only 1 gets the grey auto-issue style. Every other value, including 0, gets the apply style.
    if(applyType == 1) {
      binding.btnApply.setText("自动发放");
      binding.btnApply.setBackground(getResources().getDrawable(R.drawable.app_shape_c9c9c9_r24));
    }else {
      binding.btnApply.setText("申请返利");
      binding.btnApply.setBackground(getResources().getDrawable(R.drawable.ppx_bg_theme_18));
    }
    binding.btnApply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only 2 navigates. For 1 and any other value the button is inert.
        if(applyType == 2) {
          AppNavigator.startRebateApply();
        }
      }
    });
  }

  @Override
  public BasePresenter createPresenter() {
    // This page has no presenter.
    return null;
  }
}
