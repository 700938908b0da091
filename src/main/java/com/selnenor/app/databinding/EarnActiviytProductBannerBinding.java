/*
 * Binds the R.layout.earn_activiyt_product_banner layout to its Banner and FiatIndicator children
 * under a FrameLayout root. inflate produces the root and hands it to bind. bind looks up banner
 * and then indicator, and constructs the binding only when both exist. The binding only holds
 * references; setting up the banner or the indicator is left to its owner.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.brilatia.view.FiatIndicator;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class EarnActiviytProductBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Banner is from the com.youth.banner library; this binding only stores the view found under
   * R.id.banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FiatIndicator indicator;

  private EarnActiviytProductBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FiatIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnActiviytProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after an
   * unattached inflation.
   */
  @NonNull
  public static EarnActiviytProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earn_activiyt_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnActiviytProductBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If banner is found but indicator is not, id equals R.id.indicator at the break, and the
    // exception names that ID.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      FiatIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast makes a FrameLayout root a precondition; any other root type fails here with
      // ClassCastException after both lookups pass.
      return new EarnActiviytProductBannerBinding((FrameLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
