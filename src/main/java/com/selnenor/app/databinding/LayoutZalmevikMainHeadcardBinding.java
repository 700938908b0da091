/*
 * Binds the main header card layout, layout_zalmevik_main_headcard: a LinearLayout root with a
 * ZalmeVikBannerView, two RoundLinearLayouts, an ImageView and three TextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind walks the seven ids in a fixed order,
 * stops at the first one that returns null and throws with that resource's name. Only when every
 * lookup succeeds does it call the private constructor. The fields are public and final, so
 * callers read the views directly and cannot swap them afterward.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kollist.ZalmeVikBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of layout_zalmevik_main_headcard. Once bind returns, all seven fields are set,
 * so callers need no null checks.
 */
public final class LayoutZalmevikMainHeadcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ZalmeVikBannerView, so the layout's banner_view must be declared as that class or a
   * subclass.
   */
  @NonNull
  public final ZalmeVikBannerView bannerView;

  @NonNull
  public final RoundLinearLayout cardAsset;

  @NonNull
  public final ImageView imgAssetDisplay;

  @NonNull
  public final RoundLinearLayout layoutBecomeTrader;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvAssetUnit;

  @NonNull
  public final TextView tvAssetValue;

  /**
   * Argument order mirrors the field order; bind passes its seven results in exactly this
   * sequence.
   */
  private LayoutZalmevikMainHeadcardBinding(@NonNull LinearLayout rootView,
      @NonNull ZalmeVikBannerView bannerView, @NonNull RoundLinearLayout cardAsset,
      @NonNull ImageView imgAssetDisplay, @NonNull RoundLinearLayout layoutBecomeTrader,
      @NonNull TextView tvAssetTitle, @NonNull TextView tvAssetUnit,
      @NonNull TextView tvAssetValue) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cardAsset = cardAsset;
    this.imgAssetDisplay = imgAssetDisplay;
    this.layoutBecomeTrader = layoutBecomeTrader;
    this.tvAssetTitle = tvAssetTitle;
    this.tvAssetUnit = tvAssetUnit;
    this.tvAssetValue = tvAssetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmevikMainHeadcardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmevikMainHeadcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false shapes the root's LayoutParams without adding it. The
    // attaching is done separately so that root stays the layout's own root.
    View root = inflater.inflate(R.layout.layout_zalmevik_main_headcard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the annotation allows null only for
      // the false case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmevikMainHeadcardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first of seven lookups. If it fails, none of the others run, and banner_view is the id
      // reported.
      id = R.id.banner_view;
      ZalmeVikBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.card_asset;
      // cardAsset and layoutBecomeTrader share the RoundLinearLayout type; a plain LinearLayout
      // under either id fails here with ClassCastException.
      RoundLinearLayout cardAsset = ViewBindings.findChildViewById(rootView, id);
      if (cardAsset == null) {
        break missingId;
      }

      id = R.id.img_asset_display;
      ImageView imgAssetDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetDisplay == null) {
        break missingId;
      }

      id = R.id.layout_become_trader;
      RoundLinearLayout layoutBecomeTrader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomeTrader == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_unit;
      TextView tvAssetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetUnit == null) {
        break missingId;
      }

      // The last lookup. Its success means all seven references are non-null and the constructor
      // can run.
      id = R.id.tv_asset_value;
      TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot returns it with that type.
      return new LayoutZalmevikMainHeadcardBinding((LinearLayout) rootView, bannerView, cardAsset,
          imgAssetDisplay, layoutBecomeTrader, tvAssetTitle, tvAssetUnit, tvAssetValue);
    }
    // Reached only through a break, so id names the first of the seven lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
