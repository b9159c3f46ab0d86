/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its carousel, page indicator
 * and button as typed fields. Both inflate overloads end in bind, which finds each child under the
 * root by id in a fixed order and throws on the first one it cannot find. The constructor only
 * stores what bind found. Callers then use the fields and getRoot, which returns the same root
 * that was inflated or passed to bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.GiftCarouselView;
import com.brivivia.android.ui2.welfare.widget.RecyclerPageIndicator;

/**
 * Typed access to app_fragment_welfare_center_gift648: the 648 gift carousel, its indicator and the more button.
 */
public final class AppFragmentWelfareCenterGift648Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GiftCarouselView recyclerGift;

  @NonNull
  public final RecyclerPageIndicator indicator;

  @NonNull
  public final Button btnMore;

  public AppFragmentWelfareCenterGift648Binding(@NonNull LinearLayout rootView,
      @NonNull GiftCarouselView recyclerGift,
      @NonNull RecyclerPageIndicator indicator,
      @NonNull Button btnMore) {
    this.rootView = rootView;
    this.recyclerGift = recyclerGift;
    this.indicator = indicator;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent, and the false flag
    // keeps the overload below from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the inflater can build layout params for the root;
    // attaching is left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding bind(@NonNull View rootView) {
    // Look up the required children; a missing one is reported by resource name.
    int id;
    // Each break jumps past the return with id still set to the lookup that failed; for example,
    // if indicator is absent, id holds R.id.indicator and the message names that resource.
    missingId: {
      id = R.id.recycler_gift;
      GiftCarouselView recyclerGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGift == null) {
        break missingId;
      }

      id = R.id.indicator;
      RecyclerPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AppFragmentWelfareCenterGift648Binding((LinearLayout) rootView, recyclerGift, indicator, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
