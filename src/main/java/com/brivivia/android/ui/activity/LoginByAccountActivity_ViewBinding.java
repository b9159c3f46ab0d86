/*
 * Connects the views of the account login layout to fields of the activity and sends clicks on ten
 * of those views to the activity's one onClick method. The constructor finds each view by id
 * inside the given source view and casts it to the field's type. It also keeps its own reference
 * to every view that got a click listener. unbind() later clears the activity's fields, detaches
 * those listeners and drops the references. The constructor needs the layout to be present under
 * source already, and unbind() works once per binding: a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginByAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so a null here is the sign that the
   * bindings are already released.
   */
  public LoginByAccountActivity target;

  /**
   * Each View field below holds a view that was given a click listener. These are kept apart from
   * the activity's typed fields so that unbind() can still reach them after those fields are
   * nulled.
   */
  public View licenceView;

  public View clearAccountView;

  public View clearPwdView;

  public View moreView;

  public View togglePwdView;

  public View phoneLoginView;

  public View registerView;

  public View loginButtonView;

  public View findPwdView;

  /**
   * Unlike the other clickable views, this one has no matching field on the activity and is
   * reachable only through this reference.
   */
  public View savePwdView;

  @UiThread
  public LoginByAccountActivity_ViewBinding(LoginByAccountActivity target, View source) {
    this.target = target;

    // A view that is only a field is found and type-checked in one call. The quoted text names the
    // field in the error raised when the id is missing from source or has another class.
    target.mPpxCbSavePwd = Utils.findRequiredViewAsType(source, R.id.ppx_cb_save_pwd, "field 'mPpxCbSavePwd'", CheckBox.class);
    target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. That single lookup serves the activity field, the listener and the reference used by
    // unbind().
    view = Utils.findRequiredView(source, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
    target.mTvLicence = Utils.castView(view, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
    licenceView = view;
    // The debouncing listener forwards each accepted tap to the activity's shared onClick, which
    // has to tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.view_loading_content, "field 'mContentLayout'", NestedScrollView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
    target.mLlUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'mLlUsername'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ppx_iv_clear_account, "field 'mIvClearAccount' and method 'onClick'");
    target.mIvClearAccount = Utils.castView(view, R.id.ppx_iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
    clearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_iv_clear_pwd, "field 'mIvClearPwd' and method 'onClick'");
    target.mIvClearPwd = Utils.castView(view, R.id.ppx_iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.ppx_iv_more, "field 'mIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
    target.mTogglePwd = Utils.castView(view, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
    togglePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ppx_tv_phone_login, "field 'mTvPhoneLogin' and method 'onClick'");
    target.mTvPhoneLogin = Utils.castView(view, R.id.ppx_tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_tv_account_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.ppx_tv_account_register, "field 'mTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.ppx_btn_login, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_tv_find_pwd, "field 'mTvFindPwd' and method 'onClick'");
    target.mTvFindPwd = Utils.castView(view, R.id.ppx_tv_find_pwd, "field 'mTvFindPwd'", TextView.class);
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is bound here. The save-password checkbox is bound above as a field
    // without any listener.
    view = Utils.findRequiredView(source, R.id.ppx_tv_save_pwd, "method 'onClick'");
    savePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local before the field is nulled. The rest of the method can then
    // clear the activity while this binding already counts as released.
    LoginByAccountActivity target = this.target;
    // A second unbind() fails here instead of writing nulls into an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPpxCbSavePwd = null;
    target.mCbLicence = null;
    target.mTvLicence = null;
    target.mContentLayout = null;
    target.mEtUserName = null;
    target.mLlUsername = null;
    target.mIvClearAccount = null;
    target.mIvClearPwd = null;
    target.mIvMore = null;
    target.mTogglePwd = null;
    target.mEtPwd = null;
    target.mTvPhoneLogin = null;
    target.mTvRegister = null;
    target.mBtnLogin = null;
    target.mTvFindPwd = null;

    // Each anonymous listener refers to the activity, so removing it from the view breaks the link
    // from the view back to the activity. The view reference is then dropped as well.
    licenceView.setOnClickListener(null);
    licenceView = null;
    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    savePwdView.setOnClickListener(null);
    savePwdView = null;
  }
}
