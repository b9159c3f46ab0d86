/*
 * Shows a paged list of games with their alt accounts, and is used both for recycling alts (big
 * tab 1) and for redeeming them (any other big tab). In recycle mode, tapping an alt first
 * requires a bound phone, then opens a verification dialog whose code reaches the presenter
 * through submitRecycle; in redeem mode it opens a payment dialog. The nested header helper builds
 * the sub-tab buttons, balance views and empty view, writes those views and the sub tab back into
 * the fragment, and re-queries through the presenter. Payment results from onActivityResult start
 * an order-status query whose outcome is shown in dialogs and broadcast on success.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.ui.adapter.RecycleAltAdapter;
import com.brivivia.android.ui.dialog.RedeemPayDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import app.core.AppNavigator;
import app.core.ChannelChecker;
import app.core.ProgressDialogManager;

import app.dialog.RecycleTipsDialog;

import config.AppConfig;

import account.UserManager;

import display.ViewUtils;

import util.TopUpLauncher;

import lifecycle.AppActivityTracker;

import pay.PayPresenter2;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import dialog.ConfirmDialog;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import widget.ScrollHelper;

import presenter.RecycleAltAccountPresenter;

import java.lang.ref.WeakReference;
import payment.PayLauncher;

// 同时用于小号兑换和小号回收，自带头布局
public class RecycleOrRedemptionAltAccountFragment extends BaseListFragment<RecycleAltAccountPresenter,
    RecycleAltAccountInfo> implements RecycleAltAccountPresenter.Callback {

  /**
   * Big tab from the "type" argument: 1 selects recycle behaviour in every branch below, and 2
   * also enables the balance header and the user-info request.
   */
  private int mBigTabType;
  /**
   * Sub tab from the "subType" argument; the header buttons switch it between 1 and 2 and push it
   * to adapter and presenter, and it is forced to 1 when the sub-tab row is hidden.
   */
  private int mSubTabType;
  private RecycleAltAdapter mAltAdapter;
  private View mMoneyLayout;
  private TextView mRechargeText;
  private TextView mCoinText;
  private TextView mCoinTipsText;
  private TextView mWelfareCoinText;
  private Button mNormalRecycleButton, mNewGameRecycleButton;
  /**
   * Replaced on every recycle tap and kept so onRecycleSuccess can dismiss the latest one.
   */
  private RecycleTipsDialog mVerifyDialog;
  /**
   * Set only by onTargetAccountLoaded, so it stays null until that callback runs.
   */
  private String mTargetAccount;  // 传给回收验证弹窗
  private ProgressDialog mProgressDialog; // 请求服务器的时候，loading 提示框
  /**
   * Kept as a field so the timeout dialog's retry can call queryPayResult again on the stored
   * presenter.
   */
  private PayPresenter2 mPayQuery;

  /**
   * The keys written here must match the ones read in readArguments.
   */
  public static RecycleOrRedemptionAltAccountFragment newInstance(int bigType, int subType) {
    RecycleOrRedemptionAltAccountFragment fragment = new RecycleOrRedemptionAltAccountFragment();
    Bundle args = new Bundle();
    args.putInt("type", bigType);
    args.putInt("subType", subType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void readArguments() {
    super.readArguments();
    mBigTabType = getArguments().getInt("type");
    mSubTabType = getArguments().getInt("subType");
  }

  @Override
  public RecycleAltAccountPresenter createPresenter() {
    // The presenter receives 1 for big tab 1 and 4 for every other value.
    return new RecycleAltAccountPresenter(this, mBigTabType != 1 ? 4 : 1);
  }

  @Override
  public com.brivivia.sdk.common.base.list.ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
    // The helper holds this fragment weakly and fills its header fields when it builds the header
    // view.
    return new RecycleAltHeaderHelper(this).setLoadMoreEnabled(false);
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<RecycleAltAccountInfo, ?> createAdapter() {
    Log.d("回收initAdapter: ", "mBigTabType=" + mBigTabType + ", mSubTabType=" + mSubTabType);
    // The listener branches on mBigTabType when the click happens, not when the adapter is
    // created.
    mAltAdapter = new RecycleAltAdapter(mBigTabType, mSubTabType, new RecycleAltAdapter.OnAltClickListener() {

      @Override
      public void onAltClick(final int groupPosition, final int childPosition) {
        // groupPosition 是顶层item的序号，childPosition是顶层item下面子item的序号
        RecycleAltAccountInfo groupData = adapter.getItem(groupPosition);
        if (groupData == null) {
          return;
        }
        final AltAccountInfo childData = groupData.getAltList().get(childPosition);
        if (childData == null) {
          return;
        }

        // Recycle mode needs a bound phone; without one, only a bind prompt is shown and nothing
        // is submitted.
        if (mBigTabType == 1) {
          if (TextUtils.isEmpty(UserManager.getPhone())) {
            ConfirmDialog tipsDialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(),
                "检测到您未绑定手机，请先完成手机绑定再进行回收");
            tipsDialog.setContentGravity(3);
            tipsDialog.setTitle("安全交易提示");
            tipsDialog.setCancelText("再想想");
            tipsDialog.setPositiveButton("前往绑定", view -> TopUpLauncher.openBindPhone());
            tipsDialog.show();
            return;
          }
          // mTargetAccount is passed as it stands, so the dialog gets null if
          // onTargetAccountLoaded has not run yet.
          mVerifyDialog = new RecycleTipsDialog(AppActivityTracker.getInstance().getCurrentActivity(), childData.getAltName(), mTargetAccount);
          // 执行按钮点击事件，提交回收申请
          mVerifyDialog.setConfirmListener(code -> submitRecycle(groupPosition,
              childPosition, groupData, childData, code));
          mVerifyDialog.show();
        } else {
          // Redeem mode hands the group, the alt and the current sub tab to the payment dialog.
          new RedeemPayDialog(AppActivityTracker.getInstance().getCurrentActivity(), groupData, childData, mSubTabType).show();
        }
      }
    });
    return mAltAdapter;
  }

  /**
   * Row clicks do nothing; alt clicks arrive through the adapter's OnAltClickListener instead.
   */
  @Override
  public void onItemClick(int position, RecycleAltAccountInfo bean) {

  }

  @Override
  public void onTargetAccountLoaded(String targetAccount) {
    // Stores the account for later verification dialogs and reapplies the empty-view text.
    mTargetAccount = targetAccount;
    refreshEmptyTip();
  }

  // 空列表时按标签刷新提示文字
  private void refreshEmptyTip() {
    // Needs getView() and the empty view's tv_empty and layout_empty; the text changes only in
    // recycle mode while the empty layout is visible, using the same two strings as
    // createEmptyView.
    TextView tipView = (TextView) getView().findViewById(R.id.tv_empty);
    if (((LinearLayout) getView().findViewById(R.id.layout_empty)).getVisibility() == View.VISIBLE && mBigTabType == 1) {
      tipView.setText(mSubTabType == 1 ? "无可进行平台回收的小号" : "暂时未有小号达到条件");
    }
  }

  /**
   * 提交小号回收申请
   */
  private void submitRecycle(int groupPosition, int childPosition, RecycleAltAccountInfo groupData, AltAccountInfo childData, String verifyCode) {
    // Sends 2 as a fixed argument next to the current sub tab, and turns the price into a string
    // by concatenation.
    presenter.recycleAltAccount(groupPosition,
        childPosition, 2, mSubTabType,
        groupData.getGameInfo().getGameId(), childData.getAltId(),
        childData.getPrice() + "", verifyCode);
  }

  @Override
  public void onRecycleSuccess(String tips) {
    // 接口请求成功后，隐藏验证弹窗和 loading 弹窗
    if (mVerifyDialog != null) {
      mVerifyDialog.dismiss();
    }
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
    // Server tips appear only in recycle mode and only when non-empty, as a single-button dialog.
    if ((mBigTabType == 1) && !TextUtils.isEmpty(tips)) {
      ConfirmDialog dialog = new ConfirmDialog(getActivity(), tips);
      dialog.setTitle("提示");
      dialog.setCancelText("确定");
      dialog.setContentGravity(3);
      dialog.setCancelTextColor(getResources().getColor(R.color.ppx_theme));
      dialog.setSingleButton(true);
      dialog.show();
    }
  }

  @Override
  public void onRequestStart() {
    // Shows the progress dialog created in onCreate; onRecycleSuccess and onRequestFailed dismiss
    // it.
    mProgressDialog.show();
  }

  @Override
  public void onRequestFailed() {
    mProgressDialog.dismiss();
  }

  @Override
  public void onLoadMoreSuccess(PageResult<RecycleAltAccountInfo> response, boolean hasMore) {
    super.onLoadMoreSuccess(response, hasMore);
    // Only on the first page: the balance header shows for big tab 2 with a non-empty list and is
    // hidden otherwise, so big tab 2 with zero items hides it.
    if (getPageIndex() <= 1) {
      if (recyclerView != null) {
        mMoneyLayout.setVisibility(mBigTabType == 2 && adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
      }
    }
  }

  @Override
  public void onRefreshSuccess(PageResult<RecycleAltAccountInfo> response, boolean hasMore) {
    super.onRefreshSuccess(response, hasMore);
    if (getPageIndex() <= 1) {
      if (recyclerView != null) {
        // Same visibility rule as onLoadMoreSuccess, so both load paths leave the header in the
        // same state.
        mMoneyLayout.setVisibility(mBigTabType == 2 && adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * 小号列表的头部与空视图
   */
  public static class RecycleAltHeaderHelper extends BaseListEmptyProvider<RecycleAltAccountInfo> {

    // 需要持有RecycleOrRedemptionAltAccountFragment引用，但避免持有强引用导致内存泄漏
    private final WeakReference<RecycleOrRedemptionAltAccountFragment> fragmentRef;

    /**
     * Passes the fragment's list views to the base provider; after that, the fragment is reached
     * only through the weak reference.
     */
    public RecycleAltHeaderHelper(RecycleOrRedemptionAltAccountFragment fragment) {
      super(fragment.recyclerView, fragment.listView);
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public View createHeaderView() {
      // Returns no header view when the fragment has been collected or is not attached to an
      // activity.
      RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
      if (fragment == null || fragment.getActivity() == null) {
        return null;
      }

      View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_view_header_recycle_alt, null);
      LinearLayout ll_sub_tab = view.findViewById(R.id.ll_sub_tab);
      fragment.mNormalRecycleButton = view.findViewById(R.id.bt_normal_recycle);
      fragment.mNewGameRecycleButton = view.findViewById(R.id.bt_newgame_recycle);
      // When the switch is off, the row is hidden and the sub tab is forced to 1 before
      // refreshState uses it.
      if (AppConfig.recycleSubTabSwitch == 1) {
        ll_sub_tab.setVisibility(View.VISIBLE);
      } else {
        ll_sub_tab.setVisibility(View.GONE);
        fragment.mSubTabType = 1;
      }
      // Marks the selected button and triggers a presenter refresh with the current sub tab.
      refreshState(fragment);

      // 设置基本点击事件，显示基本内容
      fragment.mNormalRecycleButton.setOnClickListener(tabClickListener);
      fragment.mNewGameRecycleButton.setOnClickListener(tabClickListener);
      fragment.mMoneyLayout = view.findViewById(R.id.layout_money);
      fragment.mRechargeText = view.findViewById(R.id.tv_recharge);
      // Opens coupon or coin top-up according to the points-mode check, matching the label chosen
      // below.
      fragment.mRechargeText.setOnClickListener(view1 -> {
        if (isPointsMode()) {
          AppNavigator.startCouponRecharge();
        } else {
          AppNavigator.startCoinRecharge();
        }
      });
      fragment.mCoinText = view.findViewById(R.id.tv_coin);
      fragment.mCoinTipsText = view.findViewById(R.id.tv_coin_tips);
      fragment.mWelfareCoinText = view.findViewById(R.id.tv_welfare_coin);
      // Initial visibility depends on the big tab alone; the refresh and load-more callbacks later
      // narrow it to big tab 2 with items.
      fragment.mMoneyLayout.setVisibility(fragment.mBigTabType == 1 ? View.GONE : View.VISIBLE);
      if (isPointsMode()) {
        fragment.mCoinTipsText.setText("点券余额：");
      } else {
        fragment.mCoinTipsText.setText("金币余额：");
      }
      // Balances are filled only for a logged-in user; onUserInfoUpdated sets them again after
      // requestUserInfo.
      if (UserManager.isLoggedIn()) {
        fragment.mCoinText.setText(getBalanceText());
        fragment.mWelfareCoinText.setText(UserManager.getWelfareBalanceText());
      }

      return view;
    }

    @Override
    public View createEmptyView() {
      RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
      if (fragment == null) {
        // Without the fragment, falls back to the base empty view.
        return super.createEmptyView();
      }

      View emptyview = null;
      // Redeem mode uses a single message; recycle mode picks the text by sub tab, the same texts
      // that refreshEmptyTip applies.
      String emptyTip = "无可赎回的小号";
      if (fragment.mBigTabType == 1) {
        emptyTip = fragment.mSubTabType == 1 ? "无可进行平台回收的小号" : "暂时未有小号达到条件";
      }
      emptyview = ScrollHelper.Builder.newBuilder(1)
          .setRecyclerView(fragment.recyclerView)
          .setMargin(ViewUtils.dpToPx(50.0F)).setTipText(emptyTip).build();

      // The button is added to the builder's LinearLayout, which gives it LinearLayout params;
      // these are margin params, so the cast below holds.
      LinearLayout layout = emptyview.findViewById(R.id.layout_empty);
      Button button = new Button(getContext());
      button.setBackground(getContext().getResources().getDrawable(R.drawable.app_selector_btn_shape_theme_white_r6));
      button.setText("去玩游戏");
      button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      button.setGravity(Gravity.CENTER);
      button.setPadding(0, 0, 0, 0);
      button.setTextColor(getContext().getResources().getColor(R.color.ppx_text_blue));
      button.setOnClickListener(view -> AppNavigator.openMainActivity(1, null));
      layout.addView(button);
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
      params.topMargin = ViewUtils.dpToPx(15.0F);
      button.setLayoutParams(params);
      // Size goes through the same params object after the margin: 88 by 32 dp.
      ViewGroup.LayoutParams sizeParams = button.getLayoutParams();
      sizeParams.height = ViewUtils.dpToPx(32.0F);
      sizeParams.width = ViewUtils.dpToPx(88.0F);
      button.setLayoutParams(sizeParams);

      return emptyview;
    }

    // 头部标签点击
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
        if (fragment == null) {
          return;
        }
        if (fragment.getActivity() == null) {
          return;
        }
        // Any view other than the normal button selects sub tab 2.
        if (view == fragment.mNormalRecycleButton) {
          fragment.mSubTabType = 1;
          refreshState(fragment);
        } else {
          fragment.mSubTabType = 2;
          refreshState(fragment);
        }
      }
    };

    // 刷新顶层标签点击状态；点击后刷新子列表数据
    private void refreshState(RecycleOrRedemptionAltAccountFragment fragment) {
      updateTabSelection(fragment);
      refreshAdapterData(fragment);
    }

    //  点击后刷新子列表数据
    private void refreshAdapterData(RecycleOrRedemptionAltAccountFragment fragment) {
      // Skipped while the presenter is null; otherwise adapter and presenter get the same sub tab
      // before the refresh, so the rows and the request agree.
      if (fragment.presenter != null) {
        fragment.mAltAdapter.setSubType(fragment.mSubTabType);
        fragment.presenter.setSubType(fragment.mSubTabType);
        fragment.presenter.refresh();
      }
    }

    // 刷新顶层标签点击状态
    private void updateTabSelection(RecycleOrRedemptionAltAccountFragment fragment) {
      // Exactly one of the two buttons is selected when the sub tab is 1 or 2.
      fragment.mNormalRecycleButton.setSelected(fragment.mSubTabType == 1);
      fragment.mNewGameRecycleButton.setSelected(fragment.mSubTabType == 2);
    }
  }

  /**
   * 支付成功后查询订单状态
   */
  private void queryPayResult(String payOutOrderId) {
    // 查询支付结果
    mPayQuery = new PayPresenter2(new PayPresenter2.PayCallback() {
      @Override
      public void onQueryStart() {
        ProgressDialogManager.getInstance().show("正在查询支付结果...");
      }

      @Override
      public void onQuerySuccess(int payState, double newCoin, String gameAccount, String payWay, DownloadAppTipInfo tipsInfo) {
        ProgressDialogManager.getInstance().dismiss();
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "已成功赎回该小号，您可使用该小号直接登录游戏。");
        dialog.setTitle("提示");
        dialog.show();
        // Broadcasts success so receivers registered for this action can react.
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
      }

      @Override
      public void onQueryTimeout() {
        ProgressDialogManager.getInstance().dismiss();
        ConfirmDialog dialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(), "查询支付结果超时，是否重新查询？");
        dialog.setCancelText("取消");
        // The retry queries the same order id again.
        dialog.setPositiveButton("确定", view -> mPayQuery.queryPayResult(payOutOrderId));
        dialog.show();
      }

      @Override
      public void onQueryFailed(String error) {
        ProgressDialogManager.getInstance().dismiss();
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "网络异常，无法查询赎回结果，请在赎回小号页面刷新后查看是否赎回成功，若有疑问，请联系客服处理。");
        dialog.setTitle("提示");
        dialog.setConfirmText("确认");
        dialog.show();
      }
    });
    // Each call makes a new presenter and overwrites mPayQuery.
    mPayQuery.queryPayResult(payOutOrderId);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only OK results from the PayLauncher request are handled: 1 queries the order, 2 shows the
    // returned message, 3 reports cancellation, and the -1 default or any other value does
    // nothing.
    if (resultCode == Activity.RESULT_OK && requestCode == PayLauncher.REQUEST_PAY) {
      int result = data.getIntExtra("pay_result", -1); // 支付结果
      String msg = data.getStringExtra("pay_msg"); // 支付结果消息
      String payOutOrderId = data.getStringExtra("pay_outorderid");  // 当前订单号
      if (result == 1) {
        // 支付成功，查询订单结果
        queryPayResult(payOutOrderId);
      } else if (result == 2) {
        ToastUtils.show(msg);
      } else if (result == 3) {
        ToastUtils.show("已取消支付");
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 初始化，配置 loading dialog
    mProgressDialog = new ProgressDialog(getActivity());
    mProgressDialog.setMessage("正在请求服务器...");
    mProgressDialog.setCancelable(false);
    // Only big tab 2 requests user info; the answer arrives in onUserInfoUpdated, which fills the
    // balance views.
    if (mBigTabType == 2) {
      presenter.requestUserInfo();
    }
  }

  private static boolean isPointsMode() {
    return ChannelChecker.isCouponMode();
  }

  @NonNull
  protected static String getBalanceText() {
    // Picks the voucher or coin balance with the same points-mode check that sets the labels.
    return isPointsMode() ? UserManager.getVoucherBalanceText() : UserManager.getCoinBalanceText();
  }

  @Override
  public void onUserInfoUpdated() {
    if (UserManager.isLoggedIn()) {
      // Writes to the text views that createHeaderView assigns, so the header must already be
      // built.
      mCoinText.setText(getBalanceText());
      mWelfareCoinText.setText(UserManager.getWelfareBalanceText());
    }
  }

}
