/*
 * Binds the market-tab layout. Inflate builds the tree, and bind looks up the view pager, the tab
 * layout and the search layout by ID. The private constructor then stores them with the root. Any
 * missing ID ends bind with a NullPointerException that names it, so no instance exists with a
 * null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class TabFragmentMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorViewPager fragMarketViewpager;

  @NonNull
  public final SlidingScaleTabLayout marketTabLayout;

  /**
   * Holds the same object as rootView and getRoot(), because bind takes it from the root and not
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout searchLayout;

  private TabFragmentMarketBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorViewPager fragMarketViewpager,
      @NonNull SlidingScaleTabLayout marketTabLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.fragMarketViewpager = fragMarketViewpager;
    this.marketTabLayout = marketTabLayout;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frag_market_viewpager;
      SelnenorViewPager fragMarketViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragMarketViewpager == null) {
        break missingId;
      }

      id = R.id.marketTabLayout;
      SlidingScaleTabLayout marketTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketTabLayout == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root itself is this view. A root that
      // is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new TabFragmentMarketBinding((LinearLayout) rootView, fragMarketViewpager,
          marketTabLayout, rootLayout, searchLayout);
    }
    // With searchLayout absent, for example, id still equals R.id.searchLayout here, and the
    // message ends in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
