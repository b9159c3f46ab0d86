/*
 * Fills FleaBuyRoleActivity's nine fields from the inflated layout: the content frame, amount due,
 * transfer tips, a RecyclerView, pay tips, the two pay-method rows and two pay buttons. It
 * attaches no listeners, so unbind only clears fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binds the checkout's content, listing card, tips, pay rows and pay buttons; their clicks are
 * set in initView.
 */
public class FleaBuyRoleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind throws.
   */
  public FleaBuyRoleActivity target;

  @UiThread
  public FleaBuyRoleActivity_ViewBinding(FleaBuyRoleActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent or the view is not of the requested type, so the
    // layout must provide all nine ids.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.app_layout_content, "field 'mLayoutContent'", FrameLayout.class);
    // Field names do not always match their ids: mTvNeedPay reads tv_nead_pay and mRecyclerView
    // reads rlv, so renaming an id in the layout means changing it here.
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_nead_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.btgo_tv_tips, "field 'mBtgoTvTips'", TextView.class);
    target.mBtgoLayoutWechat = Utils.findRequiredViewAsType(source, R.id.btgo_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    target.mBtgoLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.btgo_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
    target.mBtgoBtnPay = Utils.findRequiredViewAsType(source, R.id.btgo_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
    // mBtnPayWithQR must be an AlphaButton in the layout, while mBtgoBtnPay only needs to be a
    // TextView.
    target.mBtnPayWithQR = Utils.findRequiredViewAsType(source, R.id.btn_pay_with_qr, "field 'mBtnPayWithQR'", AlphaButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaBuyRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;
    target.mTvNeedPay = null;
    target.mTvTransTips = null;
    target.mRecyclerView = null;
    target.mBtgoTvTips = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;
    target.mBtgoBtnPay = null;
    target.mBtnPayWithQR = null;
  }
}
