/*
 * Connects ApplySaleRoleActivity to the views of its sale form. The constructor finds each
 * required view in source by id and stores it in the activity's field. For the six clickable views
 * it also keeps its own reference and sets a debouncing listener that passes the clicked view to
 * onViewClicked, so the activity tells them apart by the view it receives. unbind clears the
 * activity's sixteen fields, removes the six listeners and drops its references; it can run only
 * once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivivia.android.R;

/**
 * Binds the sale form's rows and fields, and sends the clicks of title, game, role, role
 * description, second password and submit to onViewClicked.
 */
public class ApplySaleRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means unbind has already run.
   */
  public ApplySaleRoleActivity target;

  /**
   * These six fields keep the views that got click listeners, so unbind can detach the listeners
   * even after the activity's own fields are nulled.
   */
  public View layoutTitleView;

  public View layoutSelectGameView;

  public View layoutSelectRoleView;

  public View layoutRoleInfoView;

  public View layoutPwdView;

  public View btnSubmitView;

  @UiThread
  public ApplySaleRoleActivity_ViewBinding(ApplySaleRoleActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: found once, cast into the activity's field,
    // remembered here, then given its listener.
    View view;
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    // The description names both the field and the method, since one missing view would break
    // both.
    view = Utils.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle' and method 'onViewClicked'");
    // castView checks the type and, on a mismatch, fails with an error naming mLayoutTitle.
    target.mLayoutTitle = Utils.castView(view, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    layoutTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_game, "field 'mLayoutSelectGame' and method 'onViewClicked'");
    target.mLayoutSelectGame = Utils.castView(view, R.id.layout_select_game, "field 'mLayoutSelectGame'", LinearLayout.class);
    layoutSelectGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_role, "field 'mLayoutSelectRole' and method 'onViewClicked'");
    target.mLayoutSelectRole = Utils.castView(view, R.id.layout_select_role, "field 'mLayoutSelectRole'", LinearLayout.class);
    layoutSelectRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_role_info, "field 'mLayoutRoleInfo' and method 'onViewClicked'");
    target.mLayoutRoleInfo = Utils.castView(view, R.id.layout_role_info, "field 'mLayoutRoleInfo'", LinearLayout.class);
    layoutRoleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRoleInfo = Utils.findRequiredViewAsType(source, R.id.tv_role_info, "field 'mTvRoleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'mLayoutPwd' and method 'onViewClicked'");
    target.mLayoutPwd = Utils.castView(view, R.id.layout_pwd, "field 'mLayoutPwd'", LinearLayout.class);
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    // The server name, price, image list and point text take no clicks, so each is found and typed
    // in one step, with no reference kept.
    target.mEtServerName = Utils.findRequiredViewAsType(source, R.id.et_server_name, "field 'mEtServerName'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // The submit button is typed as a TextView, so any TextView subclass under btn_submit passes
    // the cast.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySaleRoleActivity target = this.target;
    // Running unbind twice throws, because the first run already nulled everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbind.
    target.mLayoutContent = null;
    target.mLayoutTitle = null;
    target.mTvTitle = null;
    target.mLayoutSelectGame = null;
    target.mTvGameName = null;
    target.mLayoutSelectRole = null;
    target.mTvRoleName = null;
    target.mLayoutRoleInfo = null;
    target.mTvRoleInfo = null;
    target.mLayoutPwd = null;
    target.mTvPwd = null;
    target.mEtServerName = null;
    target.mEtPrice = null;
    target.mRecyclerView = null;
    target.mTvPoint = null;
    target.mBtnSubmit = null;

    // Listeners are removed through the kept views, since the activity's fields above are already
    // null.
    layoutTitleView.setOnClickListener(null);
    layoutTitleView = null;
    layoutSelectGameView.setOnClickListener(null);
    layoutSelectGameView = null;
    layoutSelectRoleView.setOnClickListener(null);
    layoutSelectRoleView = null;
    layoutRoleInfoView.setOnClickListener(null);
    layoutRoleInfoView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
