/*
 * Wraps the selnenor_earn_banner_item_saving layout, whose root is a RoundFrameLayout. It exposes
 * a subscribe button, a logo image, a HorizontalProgressBar and six TextViews for title, subtitle,
 * APY value, duration, progress and tag. Either inflate overload creates the tree and passes it to
 * bind. bind looks up all nine children in a fixed order and builds the instance only when each is
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.selnenor.app.ui.view.HorizontalProgressBar;

public final class SelnenorEarnBannerItemSavingBinding implements ViewBinding {
  /**
   * No public field duplicates the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag;

  private SelnenorEarnBannerItemSavingBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull ImageView logo,
      @NonNull HorizontalProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvApyValue, @NonNull TextView tvDuration,
      @NonNull TextView tvProgress, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.logo = logo;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.tvApyValue = tvApyValue;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnenorEarnBannerItemSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelnenorEarnBannerItemSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. attachToParent set to true with a
    // null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.selnenor_earn_banner_item_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnenorEarnBannerItemSavingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the nine lookups, so a break leaves only the first missing
    // id and later views are not checked. Example: the button, logo, progressBar and subtitle are
    // found and title is null, so id is R.id.title, the message names title, and tvApyValue
    // through tvTag are never looked up.
    missingId: {
      id = R.id.btnSubscribe;
      // The generic return is cast on assignment. A view with this id that is not a MaterialButton
      // therefore throws ClassCastException instead of being reported as missing, and the same
      // holds for each typed lookup below.
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // progressBar must be a HorizontalProgressBar. A plain ProgressBar with this id would fail
      // the assignment cast.
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found. It throws ClassCastException if
      // the root is not a RoundFrameLayout.
      return new SelnenorEarnBannerItemSavingBinding((RoundFrameLayout) rootView, btnSubscribe, logo,
          progressBar, subtitle, title, tvApyValue, tvDuration, tvProgress, tvTag);
    }
    // getResourceName turns the stored id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
