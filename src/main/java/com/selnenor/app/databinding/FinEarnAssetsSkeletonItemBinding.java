/*
 * Binds the fin_earn_assets_skeleton_item layout, which has a LinearLayout root and a single
 * required child, ivCurrency. The child is kept as a plain View, so its concrete type does not
 * matter here. inflate creates the layout and then calls bind, which builds the instance or throws
 * when the child is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnAssetsSkeletonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivCurrency;

  private FinEarnAssetsSkeletonItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ivCurrency) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnAssetsSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FinEarnAssetsSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fin_earn_assets_skeleton_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnAssetsSkeletonItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the id is checked directly.
    View ivCurrency = ViewBindings.findChildViewById(rootView, R.id.ivCurrency);
    if (ivCurrency == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivCurrency);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FinEarnAssetsSkeletonItemBinding((LinearLayout) rootView, ivCurrency);
  }
}
