/*
 * Resolves CollectStrategyActivity's scroll area, title bar, award tips, my-game and
 * recommended-game containers and the empty layout from the inflated layout, and makes the
 * show-tips layout clickable through a debounced listener. Lookups throw when an id is missing or
 * a view has a different type, so the layout must hold every id. unbind clears all ten fields and
 * the listener once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * Binds the views of CollectStrategyActivity to its fields and sends the tips button's clicks to
 * target.onClick. unbind reverses it, once.
 */
public class CollectStrategyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  public CollectStrategyActivity target;

  public View viewLayoutShowTips;

  @UiThread
  public CollectStrategyActivity_ViewBinding(final CollectStrategyActivity target, View source) {
    this.target = target;

    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    // mViewStatus is taken as a plain View, so view_status may be any view type.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvAwardTips = Utils.findRequiredViewAsType(source, R.id.tv_award_tips, "field 'mTvAwardTips'", TextView.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mCollectionMyGame = Utils.findRequiredViewAsType(source, R.id.collection_my_game, "field 'mCollectionMyGame'", CollectStrategyMyGameHView.class);
    target.mLayoutMyGameEmpty = Utils.findRequiredViewAsType(source, R.id.layout_my_game_empty, "field 'mLayoutMyGameEmpty'", LinearLayout.class);
    target.mLayoutRecGame = Utils.findRequiredViewAsType(source, R.id.layout_rec_game, "field 'mLayoutRecGame'", LinearLayout.class);
    target.mCollectionRecGame = Utils.findRequiredViewAsType(source, R.id.collection_rec_game, "field 'mCollectionRecGame'", CollectStrategyRecGameVView.class);
    // Found untyped first so the same view feeds both the AlphaLinearLaoyut field cast and the
    // listener; a view of another type makes castView throw.
    viewLayoutShowTips = Utils.findRequiredView(source, R.id.layout_show_tips, "field 'mLayoutShowTips' and method 'onClick'");
    target.mLayoutShowTips = Utils.castView(viewLayoutShowTips, R.id.layout_show_tips, "field 'mLayoutShowTips'", AlphaLinearLaoyut.class);
    // Clicks reach target.onClick with the clicked view, and ButterKnife drops clicks that arrive
    // before its posted re-enable has run.
    viewLayoutShowTips.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectStrategyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewContent = null;
    target.mViewStatus = null;
    target.mTvAwardTips = null;
    target.mViewScroll = null;
    target.mLayoutTitle = null;
    target.mCollectionMyGame = null;
    target.mLayoutMyGameEmpty = null;
    target.mLayoutRecGame = null;
    target.mCollectionRecGame = null;
    target.mLayoutShowTips = null;

    // Uses viewLayoutShowTips because target.mLayoutShowTips has just been nulled.
    viewLayoutShowTips.setOnClickListener(null);
    viewLayoutShowTips = null;
  }
}
