/*
 * Exposes the five views of the BTC vault banner item as fields. The inflate overloads create the
 * tree and delegate to bind. bind tries check_eligibility, iv_logo, tvApyValue, tvCurrency and
 * tvTag in that order and throws on the first one it cannot find, so no partial binding is
 * returned.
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

/**
 * Binds the five required views of R.layout.selnenor_earn_banner_item_btc_vault. Its field set
 * differs from the other banner bindings, even where IDs such as tvApyValue and tvTag are shared.
 */
public final class SelnenorEarnBannerItemBtcVaultBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Looked up by the snake_case ID check_eligibility, while tvApyValue, tvCurrency and tvTag use
   * camelCase IDs; both forms must match the layout XML exactly.
   */
  @NonNull
  public final MaterialButton checkEligibility;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvCurrency;

  /**
   * A plain TextView here, while the activity banner declares tvTag as RoundTextView; the view at
   * this ID only needs to be a TextView.
   */
  @NonNull
  public final TextView tvTag;

  private SelnenorEarnBannerItemBtcVaultBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton checkEligibility, @NonNull ImageView ivLogo,
      @NonNull TextView tvApyValue, @NonNull TextView tvCurrency, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.checkEligibility = checkEligibility;
    this.ivLogo = ivLogo;
    this.tvApyValue = tvApyValue;
    this.tvCurrency = tvCurrency;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnenorEarnBannerItemBtcVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelnenorEarnBannerItemBtcVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root rather than the parent;
    // attachment, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.selnenor_earn_banner_item_btc_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnenorEarnBannerItemBtcVaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_eligibility;
      MaterialButton checkEligibility = ViewBindings.findChildViewById(rootView, id);
      if (checkEligibility == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      TextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All five views were found; casting a root that is not a RoundFrameLayout throws
      // ClassCastException.
      return new SelnenorEarnBannerItemBtcVaultBinding((RoundFrameLayout) rootView, checkEligibility,
          ivLogo, tvApyValue, tvCurrency, tvTag);
    }
    // For an absent tvCurrency, the message ends in id/tvCurrency, because getResourceName returns
    // the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
