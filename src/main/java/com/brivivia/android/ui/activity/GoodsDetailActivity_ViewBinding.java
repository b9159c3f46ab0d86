/*
 * Resolves the listing detail screen's views into GoodsDetailActivity's fields: the game header,
 * listing text and photo grid, role details such as server and price, the second-password and
 * verification rows, the status and action bar, and related listings. Five of those views also get
 * a debounced listener that calls target.onClick. Each lookup throws if its id is missing or the
 * view has the wrong type, so the layout must carry all thirty-one ids. unbind clears every field
 * and listener once; a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;

/**
 * Binds the listing detail's views and sends the clicks of operate, modify, the game icon, more
 * of this game and buy to onClick.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, whose null check relies on it.
   */
  public GoodsDetailActivity target;

  /**
   * This field and the next four keep the five clicked views for unbind. They are declared in a
   * different order from the one the constructor binds them in, which has no effect.
   */
  public View tvOperateView;

  public View tvModifyView;

  public View ivGameIconView;

  public View ivMoreView;

  public View tvSubmitView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // One local view is reused for every clickable lookup. Each value is copied to its field
    // before the next reassignment; otherwise its listener could not be removed later.
    View view;
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    // Clickable views are found untyped, cast for their field and then given a listener, all
    // through the same reference.
    view = Utils.findRequiredView(source, R.id.iv_game_icon, "field 'mIvGameIcon' and method 'onClick'");
    target.mIvGameIcon = Utils.castView(view, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    ivGameIconView = view;
    // ButterKnife's debouncing uses one shared re-enable flag, so a tap on one of these five views
    // also blocks a tap on another until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    // mTvTitle is bound to id tv_goods_title, not tv_title, so any change to that id in the layout
    // must be mirrored here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The photo grid must be a NineGridlayout in the layout, or the cast throws.
    target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
    target.mTvAltName = Utils.findRequiredViewAsType(source, R.id.tv_alt_name, "field 'mTvAltName'", TextView.class);
    target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSecondPwd = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd, "field 'mTvSecondPwd'", TextView.class);
    target.mTvVerifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_verify_desc, "field 'mTvVerifyDesc'", TextView.class);
    target.mTvVerifySuccess = Utils.findRequiredViewAsType(source, R.id.tv_verify_success, "field 'mTvVerifySuccess'", TextView.class);
    target.mLayoutSecondPwd = Utils.findRequiredViewAsType(source, R.id.layout_second_pwd, "field 'mLayoutSecondPwd'", LinearLayout.class);
    target.mTvSecondPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_tip, "field 'mTvSecondPwdTip'", TextView.class);
    target.mTvSecondPwdTxt = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_txt, "field 'mTvSecondPwdTxt'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'mLayoutStatus'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'mTvStatusTips'", TextView.class);
    // The modify label is both a field and a click source. Like operate, submit, the icon and
    // iv_more, it reaches the same onClick, which has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'mLayoutSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_operate is bound late in the constructor but is first in the unbind sequence; the order
    // of listener removal does not matter.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvYhGuoShenDesc = Utils.findRequiredViewAsType(source, R.id.tv_yh_guo_shen_desc, "field 'mTvYhGuoShenDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRelativeTrade = Utils.findRequiredViewAsType(source, R.id.layout_relative_trade, "field 'mLayoutRelativeTrade'", LinearLayout.class);
    target.mRecyclerViewRelative = Utils.findRequiredViewAsType(source, R.id.recycler_view_relative, "field 'mRecyclerViewRelative'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; any activity code that reads them after
    // unbind gets null.
    target.mNestedScrollview = null;
    target.mIvGameIcon = null;
    target.mTvGameName = null;
    target.mTvSuffixTag = null;
    target.mTvGameClassName = null;
    target.mTvFileSize = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mViewNinePhoto = null;
    target.mTvAltName = null;
    target.mTvServerName = null;
    target.mTvPrice = null;
    target.mTvSecondPwd = null;
    target.mTvVerifyDesc = null;
    target.mTvVerifySuccess = null;
    target.mLayoutSecondPwd = null;
    target.mTvSecondPwdTip = null;
    target.mTvSecondPwdTxt = null;
    target.mBtnMagic = null;
    target.mLayoutStatus = null;
    target.mTvStatus = null;
    target.mTvStatusTips = null;
    target.mTvModify = null;
    target.mLayoutSubmit = null;
    target.mTvSubmit = null;
    target.mTvTime = null;
    target.mTvOperate = null;
    target.mTvYhGuoShenDesc = null;
    target.mIvMore = null;
    target.mLayoutRelativeTrade = null;
    target.mRecyclerViewRelative = null;

    // Listeners are removed through the binding's own references, because the matching activity
    // fields were nulled above; after this, the views no longer hold listeners that capture the
    // activity.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    ivGameIconView.setOnClickListener(null);
    ivGameIconView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
