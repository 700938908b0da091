/*
 * Exposes the activity banner item's views as fields after one pass of lookups. Both inflate
 * overloads inflate selnenor_earn_banner_item_activity and pass the root to bind. bind tries each
 * ID in order and keeps the ID being tried in id; on the first miss it throws a
 * NullPointerException naming it. Several fields use project view classes, so bind also relies on
 * each found view being an instance of its declared class.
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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.EarnCountDownPromotionView;
import com.selnenor.app.ui.view.HorizontalProgressBar;

/**
 * Binds the ten required views of R.layout.selnenor_earn_banner_item_activity under a
 * RoundFrameLayout root. These include the EarnCountDownPromotionView and HorizontalProgressBar
 * types.
 */
public final class SelnenorEarnBannerItemActivityBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * Typed as EarnCountDownPromotionView, so the view with ID countDownView must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final EarnCountDownPromotionView countDownView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLaunchTip;

  @NonNull
  public final TextView tvProgress;

  /**
   * Declared as RoundTextView, unlike the plain TextView tvTag in the BTC vault banner binding, so
   * the tvTag views of the two layouts are not interchangeable.
   */
  @NonNull
  public final RoundTextView tvTag;

  private SelnenorEarnBannerItemActivityBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull EarnCountDownPromotionView countDownView,
      @NonNull ImageView logo, @NonNull HorizontalProgressBar progressBar, @NonNull TextView title,
      @NonNull TextView tvApyValue, @NonNull TextView tvDuration, @NonNull TextView tvLaunchTip,
      @NonNull TextView tvProgress, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.countDownView = countDownView;
    this.logo = logo;
    this.progressBar = progressBar;
    this.title = title;
    this.tvApyValue = tvApyValue;
    this.tvDuration = tvDuration;
    this.tvLaunchTip = tvLaunchTip;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnenorEarnBannerItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no container-derived layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelnenorEarnBannerItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take layout params from
    // the parent. inflate still returns the root itself, which is the tree bind needs to search.
    View root = inflater.inflate(R.layout.selnenor_earn_banner_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnenorEarnBannerItemActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in this order. If title and tvTag were both absent, the first four lookups
    // succeed, the fifth sets id to title and breaks, and the message names title; tvTag is never
    // looked up.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.countDownView;
      EarnCountDownPromotionView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      TextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLaunchTip;
      TextView tvLaunchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast throws ClassCastException if
      // the root is not a RoundFrameLayout.
      return new SelnenorEarnBannerItemActivityBinding((RoundFrameLayout) rootView, btnSubscribe,
          countDownView, logo, progressBar, title, tvApyValue, tvDuration, tvLaunchTip, tvProgress,
          tvTag);
    }
    // In the example above the message would end in id/title; if the ID is unknown to the
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
