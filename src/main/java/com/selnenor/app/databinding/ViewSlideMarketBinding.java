/*
 * Inflates or wraps view_slide_market, whose LinearLayout root holds a divider, an empty-state
 * layout, a search list, a tab layout and a pager, and keeps typed references to all five. Both
 * inflate overloads end in bind, and bind can also be called on a view tree that already exists.
 * Either path throws before returning if any of the five ids is absent, so every field of a
 * returned binding is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.runtime.widget.recycler.NoInterceptRecyclerView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSlideMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final NoInterceptRecyclerView searchRecyclerView;

  @NonNull
  public final SlidingScaleTabLayout slideMarketTabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private ViewSlideMarketBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull LinearLayout emptyLayout, @NonNull NoInterceptRecyclerView searchRecyclerView,
      @NonNull SlidingScaleTabLayout slideMarketTabLayout, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.emptyLayout = emptyLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.slideMarketTabLayout = slideMarketTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step. Passing
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_slide_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup is dividerView. If it is missing, id equals R.id.dividerView at the break,
    // and the other four views are never searched.
    missingId: {
      id = R.id.dividerView;
      // Declared as a plain View, so any view class carrying this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      NoInterceptRecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.slideMarketTabLayout;
      SlidingScaleTabLayout slideMarketTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideMarketTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ViewSlideMarketBinding((LinearLayout) rootView, dividerView, emptyLayout,
          searchRecyclerView, slideMarketTabLayout, viewpager);
    }
    // Reports the last id tried, in package:type/entry form, as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
