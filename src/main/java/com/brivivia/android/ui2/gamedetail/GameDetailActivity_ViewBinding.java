package com.brivivia.android.ui2.gamedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * 游戏详情（Activity）的点击事件绑定
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; it doubles as the already-unbound flag.
   */
  public GameDetailActivity target;

  public View shareView;

  public View publicView;

  public View startToPlayView;

  public View bottomInputView;

  public View bottomSendView;

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // All five views forward to the same target.onClick, which must tell them apart by view id.
    view = ViewFinder.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_public, "method 'onClick'");
    publicView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_start_to_play, "method 'onClick'");
    startToPlayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_bottom_input, "method 'onClick'");
    bottomInputView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_bottom_send, "method 'onClick'");
    bottomSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the guard trips on any repeat call.
    this.target = null;

    // Each anonymous listener captures target. Removing it keeps the views from holding the
    // activity after unbinding.
    shareView.setOnClickListener(null);
    shareView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    startToPlayView.setOnClickListener(null);
    startToPlayView = null;
    bottomInputView.setOnClickListener(null);
    bottomInputView = null;
    bottomSendView.setOnClickListener(null);
    bottomSendView = null;
  }
}
