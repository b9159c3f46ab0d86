/*
 * Runs the main two-page screen, keeping a ViewPager and a bottom tab bar in step. A config flag
 * picks the first page, and the second page is always the mine page. onCreate sets the static
 * sActive flag, loads the config flags, restores or creates the fragments, wires the pager and
 * tabs, and selects page 0. When the login state changes, the activity may open real-name
 * verification and then queries the channel config in the background. If that config shows no
 * shielding, it records this, opens the main activity and finishes. Back must be pressed twice
 * within two seconds to exit the process.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.core.AppNavigator;
import app.core.PhoneLoginHelper;
import app.core.RedDotManager;
import app.core.UserPreferences;

import account.UserManager;

import log.Logger;

import display.ImmersiveHelper;

import screen.ScreenHelper;

import request.ConfigQuery;

import java.util.ArrayList;
import java.util.List;

import task.RequestExecutor;

import lifecycle.AppExitHelper;

import presenter.MainPresenter;

/**
 * 应用主页面
 */
public class MockActivity extends BaseTitleActivity<MainPresenter>
    implements MainPresenter.View {

  /**
   * True from onCreate until onDestroy. StrategyWebViewClient reads it to block link jumps.
   */
  public static boolean sActive;

  /**
   * Set from config in initData; a config value of 1 means true.
   */
  public static boolean sDontShowDownload;

  /**
   * Picks the first page: the market fragment when true, the game hub otherwise.
   */
  public static boolean sYhTradeMob;

  public ArrayList<Fragment> fragments;
  public HomeGameHubFragment gameHubFragment;
  public AppActivityMockBinding binding;
  public MockMineFragment mineFragment;
  public HomeMarketFragment marketFragment;
  public MainFragmentPagerAdapter pagerAdapter;
  /**
   * Time in milliseconds of the last back press that showed the exit toast.
   */
  public long lastBackPressTime;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sActive = true;
    initData();
    setupViews();
    PhoneLoginHelper.getInstance().initVerifyHelper();
    ScreenHelper.init(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    sActive = false;
  }

  @Override
  public View createContentView() {
    binding = AppActivityMockBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public MainPresenter createPresenter() {
    return new MainPresenter(this);
  }

  public final void initData() {
    // Both flags are reset first because the fields are static. Missing config then leaves them
    // false instead of keeping values from an earlier instance.
    sDontShowDownload = false;
    sYhTradeMob = false;

    final OtherConfigInfo info =
        SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
    if (info != null) {
      sDontShowDownload = info.getDontShowDownload() == 1;
      sYhTradeMob = info.getIsYhTradeMob() == 1;
      Logger.debug(
          "MockActivity",
          "=== sDontShowDownload=" + sDontShowDownload + ",isYhTradeMob=" + sYhTradeMob);
    }
  }

  public final void setupViews() {
    setTitleBarVisible(false);
    // 重启App时恢复Fragment
    restoreFragments();
    // 重新创建Fragment
    initFragments();
    // 设置ViewPager的适配器
    setupPager();
    // 绑定控件的事件监听
    bindListeners();
    // 默认选中第一个Fragment的第一个子Tab
    selectTab(0, 0);
  }

  /**
   * 重启App时恢复Fragment
   */
  public final void restoreFragments() {
    try {
      List<Fragment> list = getSupportFragmentManager().getFragments();
      // After a restart, fragments still held by the fragment manager are reused by type, so
      // initFragments does not create duplicates. With fewer than two held, fresh fragments are
      // created.
      if (list.size() >= 2) {
        for (Fragment fragment : list) {
          if (fragment instanceof HomeGameHubFragment) {
            gameHubFragment = (HomeGameHubFragment) fragment;
          } else if (fragment instanceof HomeMarketFragment) {
            marketFragment = (HomeMarketFragment) fragment;
          } else if (fragment instanceof MockMineFragment) {
            mineFragment = (MockMineFragment) fragment;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化Fragment
   */
  public final void initFragments() {
    if (fragments == null) {
      fragments = new ArrayList<>();
    }
    fragments.clear();

    if (sYhTradeMob) {
      if (marketFragment == null) {
        marketFragment = HomeMarketFragment.newInstance();
      }
      // The unused first-page fragment is cleared so the null checks in selectTab and onTabClicked
      // act only on the page actually shown.
      gameHubFragment = null;
      fragments.add(marketFragment);
    } else {
      if (gameHubFragment == null) {
        gameHubFragment = HomeGameHubFragment.newInstance();
      }
      marketFragment = null;
      fragments.add(gameHubFragment);
    }

    if (mineFragment == null) {
      mineFragment = MockMineFragment.newInstance();
    }
    // The mine fragment is always page 1.
    fragments.add(mineFragment);
  }

  /**
   * 设置ViewPager的适配器
   */
  public final void setupPager() {
    pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
    binding.viewPager.setAdapter(pagerAdapter);
    // A limit of 2 covers both pages, so neither is destroyed while off screen.
    binding.viewPager.setOffscreenPageLimit(2);
  }

  /**
   * 绑定控件的事件监听
   */
  public final void bindListeners() {
    // Tab切换监听
    binding.tabBar.setOnItemClickListener((pos) -> onTabClicked(pos));
    // 滑动界面监听
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // A swipe passes -1 as the sub tab, while setupViews passes 0.
        selectTab(position, -1);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * 底部Tab被点击后的事件处理
   * 包括切换Fragment和点击当前Tab
   */
  private void onTabClicked(int pos) {
    // Tapping the current tab on page 0 refreshes only the market fragment; when the game hub is
    // shown, nothing happens.
    if (pos != binding.viewPager.getCurrentItem()) {
      // 切換Fragment
      selectTab(pos, -1);
    } else {
      // 在同一页
      // 第一个Fragment会刷新子Tab
      if (pos == 0) {
        if (marketFragment != null) {
          marketFragment.refreshChildList();
        }
      }
    }
  }

  /**
   * 选中底部Tab
   * 1、第一个Fragment选中子Tab
   * 2、第二个Fragment清除红点
   */
  public final void selectTab(int pos, int childPos) {
    // When pos differs from the current page, setCurrentItem fires onPageSelected, which calls
    // back here with childPos -1. With the same pos it does not fire again, so the calls do not
    // loop.
    binding.tabBar.setCurrentTab(pos);
    binding.viewPager.setCurrentItem(pos);
    switch (pos) {
      case 0:
        if (gameHubFragment != null) {
          gameHubFragment.switchSubTab(childPos);
        }
        ImmersiveHelper.setLightMode(this, Boolean.FALSE);
        break;
      case 1:
        // Opening page 1 clears red dot 3.
        RedDotManager.getInstance().clearRedDot(3);
        ImmersiveHelper.setLightMode(this, Boolean.FALSE);
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoginStateChanged() {
    UserInfo userInfo = UserManager.getUserInfo();
    if (userInfo != null) {
      // 未进行身份认证
      if (userInfo.getIsIdentityReg() != 1) {
        AppNavigator.toRealNameAuth();
      }
    }
    // 检查渠道包配置
    checkConfig();
  }

  public void checkConfig() {
    Logger.debug("MockActivity", "=== 查询 ===");
    RequestExecutor.execute(new RequestExecutor.Task<ConfigQuery>() {
      @Override
      public ConfigQuery run() {
        return new ConfigQuery().request();
      }
    }, new RequestExecutor.Callback<ConfigQuery>() {
      @Override
      public void onResult(ConfigQuery response) {
        // A failed request leaves the stored channel-package flag unchanged.
        if (response.isSuccess()) {
          OtherConfigInfo info =
              SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
          // Shield state and shield flag must both be 0 to mark the channel package as passed and
          // switch to the main activity.
          if (info != null
              && info.getShieldState() == 0
              && info.getShieldFlag() == 0) {
            Logger.debug("MockActivity", "===解除屏蔽");
            UserPreferences.getInstance().setPassedChannelPackage(true);
            AppNavigator.openMainActivity(1, null);
            finish();
          } else {
            Logger.debug("MockActivity", "===保持屏蔽");
            UserPreferences.getInstance().setPassedChannelPackage(false);
          }
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Example: a first press at t shows the toast. A second press at t+1500 ms exits, while one at
    // t+2500 ms shows the toast again and resets the time.
    if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
      showToast("再按一次退出");
      lastBackPressTime = System.currentTimeMillis();
    } else {
      // Exits the process through the helper, then finishes this activity.
      AppExitHelper.getInstance().exitProcess(false);
      finish();
    }
  }

}
