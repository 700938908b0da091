/*
 * Wraps the selnenor_earn_banner_item_launch_pool layout, whose root is a RoundFrameLayout. It
 * exposes the stake button, an EarnCountDownPromotionView, a logo image and the APY and title
 * TextViews. Either inflate overload creates the tree and passes it to bind. bind looks each child
 * up in order and builds the instance only when all five are present, and otherwise throws, naming
 * the first missing id. The fields are final and are set only by bind through the private
 * constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.EarnCountDownPromotionView;

public final class SelnenorEarnBannerItemLaunchPoolBinding implements ViewBinding {
  /**
   * No public field duplicates the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final MaterialButton btnStake;

  @NonNull
  public final EarnCountDownPromotionView countDownView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvApy;

  @NonNull
  public final TextView tvTitle;

  private SelnenorEarnBannerItemLaunchPoolBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton btnStake, @NonNull EarnCountDownPromotionView countDownView,
      @NonNull ImageView ivLogo, @NonNull TextView tvApy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStake = btnStake;
    this.countDownView = countDownView;
    this.ivLogo = ivLogo;
    this.tvApy = tvApy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnenorEarnBannerItemLaunchPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelnenorEarnBannerItemLaunchPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. attachToParent set to true with a
    // null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.selnenor_earn_banner_item_launch_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnenorEarnBannerItemLaunchPoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first missing view for the
    // message below. Example: btnStake and countDownView are found and iv_logo is null, so id is
    // R.id.iv_logo.
    missingId: {
      id = R.id.btnStake;
      // findChildViewById returns a generic View type, so a view with this id but of another class
      // throws ClassCastException on this assignment rather than being reported as missing.
      MaterialButton btnStake = ViewBindings.findChildViewById(rootView, id);
      if (btnStake == null) {
        break missingId;
      }

      id = R.id.countDownView;
      EarnCountDownPromotionView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      // The resource ids from here on are snake_case (iv_logo, tv_apy, tv_title), while the fields
      // are camelCase. Search the layout by the id, not by the field name.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_apy;
      TextView tvApy = ViewBindings.findChildViewById(rootView, id);
      if (tvApy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found. It throws ClassCastException if
      // the root is not a RoundFrameLayout.
      return new SelnenorEarnBannerItemLaunchPoolBinding((RoundFrameLayout) rootView, btnStake,
          countDownView, ivLogo, tvApy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
