/*
 * Holds typed references to the four required views of the activity_spot_pnl_detail layout under a
 * LinearLayout root: an asset-unit selector row with its TextView, a SlidingScaleTabLayout and a
 * SelnenorViewPager. The inflate overloads load the layout and pass the root to bind. bind looks
 * up each id in turn and builds the holder only when all four exist. At the first absent view it
 * throws a NullPointerException naming that id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpotPnlDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAssetUnitSelector;

  /**
   * Both this tab layout and viewpager are only located here. Linking the tabs to the pager's
   * pages is left to the caller.
   */
  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  /**
   * Found by R.id.tv_asset_unit. It is a separate field from layoutAssetUnitSelector even if it
   * sits inside that row, so each can be updated directly.
   */
  @NonNull
  public final TextView tvAssetUnit;

  @NonNull
  public final SelnenorViewPager viewpager;

  private ActivitySpotPnlDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAssetUnitSelector, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull TextView tvAssetUnit, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.layoutAssetUnitSelector = layoutAssetUnitSelector;
    this.tabLayout = tabLayout;
    this.tvAssetUnit = tvAssetUnit;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotPnlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotPnlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its root is returned. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_spot_pnl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotPnlDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order layout_asset_unit_selector, tabLayout, tv_asset_unit, viewpager.
    // With both tabLayout and viewpager absent, the message names tabLayout, since that check
    // fails first and ends the block.
    missingId: {
      id = R.id.layout_asset_unit_selector;
      LinearLayout layoutAssetUnitSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetUnitSelector == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_unit;
      TextView tvAssetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetUnit == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All four lookups succeeded. The root cast to LinearLayout is the last step that can still
      // fail, with a ClassCastException.
      return new ActivitySpotPnlDetailBinding((LinearLayout) rootView, layoutAssetUnitSelector,
          tabLayout, tvAssetUnit, viewpager);
    }
    // id holds the id of the lookup that just returned null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
