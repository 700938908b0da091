/*
 * Binds the lending market layout to typed fields: a search field, a tab layout, a view pager and
 * three image views. inflate builds the tree and delegates to bind, which looks up each id below
 * the root and either constructs the binding or throws naming the first missing id. The instance
 * holds no state beyond these final view references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class ActivityLendingMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetsOverviewIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView orderHistoryIv;

  /**
   * The only editable child, held as EditText so callers can read or listen to its text without a
   * cast; a plain TextView under searchEt would fail the cast in bind.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLendingMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
      @NonNull ImageView orderHistoryIv, @NonNull EditText searchEt,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.assetsOverviewIv = assetsOverviewIv;
    this.backIv = backIv;
    this.orderHistoryIv = orderHistoryIv;
    this.searchEt = searchEt;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not the parent, comes back for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_lending_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLendingMarketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.assetsOverviewIv;
      ImageView assetsOverviewIv = ViewBindings.findChildViewById(rootView, id);
      if (assetsOverviewIv == null) {
        break missingId;
      }

      // backIv, assetsOverviewIv, orderHistoryIv and viewPager use the same ids as the lending
      // home binding; no clash arises because each bind searches only below the root it receives.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.orderHistoryIv;
      ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLendingMarketBinding((LinearLayout) rootView, assetsOverviewIv, backIv,
          orderHistoryIv, searchEt, tabLayout, viewPager);
    }
    // id holds the failed lookup, so a missing searchEt produces a message ending in id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
