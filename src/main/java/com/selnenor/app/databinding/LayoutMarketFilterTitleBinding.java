/*
 * Binds the market filter title layout to typed fields: three segment labels, a switch icon, four
 * sort titles and a volume divider. Both inflate methods end in bind, which looks up each required
 * child by id, stops at the first one not found and throws an error naming it. marketTitleLayout
 * is not looked up; it is the root itself, so it and getRoot() return the same object. Instances
 * hold only final references, fixed when bind constructs them.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.MarketSortTitleView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * non-null.
 */
public final class LayoutMarketFilterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketSortTitleView changeSortTitle;

  @NonNull
  public final RoundTextView firstSegmentTv;

  /**
   * The same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout marketTitleLayout;

  @NonNull
  public final MarketSortTitleView nameSortTitle;

  @NonNull
  public final MarketSortTitleView priceSortTitle;

  @NonNull
  public final RoundTextView secondSegmentTv;

  @NonNull
  public final LinearLayout segmentContentLayout;

  @NonNull
  public final RelativeLayout segmentLayout;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final RoundTextView thirdSegmentTv;

  @NonNull
  public final MarketSortTitleView volumeSortTitle;

  @NonNull
  public final TextView volumeSplitDivider;

  private LayoutMarketFilterTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MarketSortTitleView changeSortTitle, @NonNull RoundTextView firstSegmentTv,
      @NonNull LinearLayout marketTitleLayout, @NonNull MarketSortTitleView nameSortTitle,
      @NonNull MarketSortTitleView priceSortTitle, @NonNull RoundTextView secondSegmentTv,
      @NonNull LinearLayout segmentContentLayout, @NonNull RelativeLayout segmentLayout,
      @NonNull ImageView switchIv, @NonNull RoundTextView thirdSegmentTv,
      @NonNull MarketSortTitleView volumeSortTitle, @NonNull TextView volumeSplitDivider) {
    this.rootView = rootView;
    this.changeSortTitle = changeSortTitle;
    this.firstSegmentTv = firstSegmentTv;
    this.marketTitleLayout = marketTitleLayout;
    this.nameSortTitle = nameSortTitle;
    this.priceSortTitle = priceSortTitle;
    this.secondSegmentTv = secondSegmentTv;
    this.segmentContentLayout = segmentContentLayout;
    this.segmentLayout = segmentLayout;
    this.switchIv = switchIv;
    this.thirdSegmentTv = thirdSegmentTv;
    this.volumeSortTitle = volumeSortTitle;
    this.volumeSplitDivider = volumeSplitDivider;
  }

  /**
   * Returns the root LinearLayout, which is also exposed as marketTitleLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static LayoutMarketFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself. The view is added to parent only when attachToParent
   * is true, so parent must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutMarketFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The root is cast to LinearLayout after the first two lookups, so a
   * root of another type throws ClassCastException there, before the rest are searched.
   */
  @NonNull
  public static LayoutMarketFilterTitleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.changeSortTitle;
      MarketSortTitleView changeSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeSortTitle == null) {
        break missingId;
      }

      id = R.id.firstSegmentTv;
      RoundTextView firstSegmentTv = ViewBindings.findChildViewById(rootView, id);
      if (firstSegmentTv == null) {
        break missingId;
      }

      // No search is done here: the root is the title layout, so the cast view is passed both as
      // root and as marketTitleLayout.
      LinearLayout marketTitleLayout = (LinearLayout) rootView;

      id = R.id.nameSortTitle;
      MarketSortTitleView nameSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameSortTitle == null) {
        break missingId;
      }

      id = R.id.priceSortTitle;
      MarketSortTitleView priceSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSortTitle == null) {
        break missingId;
      }

      id = R.id.secondSegmentTv;
      RoundTextView secondSegmentTv = ViewBindings.findChildViewById(rootView, id);
      if (secondSegmentTv == null) {
        break missingId;
      }

      id = R.id.segmentContentLayout;
      LinearLayout segmentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentContentLayout == null) {
        break missingId;
      }

      id = R.id.segmentLayout;
      RelativeLayout segmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.thirdSegmentTv;
      RoundTextView thirdSegmentTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdSegmentTv == null) {
        break missingId;
      }

      id = R.id.volumeSortTitle;
      MarketSortTitleView volumeSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeSortTitle == null) {
        break missingId;
      }

      id = R.id.volumeSplitDivider;
      TextView volumeSplitDivider = ViewBindings.findChildViewById(rootView, id);
      if (volumeSplitDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and the root appears twice: once
      // as rootView and once as marketTitleLayout.
      return new LayoutMarketFilterTitleBinding((LinearLayout) rootView, changeSortTitle,
          firstSegmentTv, marketTitleLayout, nameSortTitle, priceSortTitle, secondSegmentTv,
          segmentContentLayout, segmentLayout, switchIv, thirdSegmentTv, volumeSortTitle,
          volumeSplitDivider);
    }
    // Worked case: if every view except volumeSplitDivider is present, each earlier check passes,
    // id ends as R.id.volumeSplitDivider, and getResourceName turns it into the full resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
