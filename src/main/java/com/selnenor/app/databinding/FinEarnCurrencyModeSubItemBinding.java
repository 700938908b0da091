/*
 * Binds the fin_earn_currency_mode_sub_item layout, a RoundFrameLayout root with APR, product-info
 * and product-type texts plus a user tag. Besides standalone inflate,
 * FinEarnCurrencyModeItemBinding calls bind on each of its three included views of this layout, so
 * bind is the shared entry point. bind checks the four ids in a fixed order and throws naming the
 * first one that is absent, so any binding it returns has all fields set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnCurrencyModeSubItemBinding implements ViewBinding {
  /**
   * When bound from an include, this is the included view itself, cast to RoundFrameLayout.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView tvAprValue;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final RoundTextView tvUserTag;

  /**
   * Only bind builds an instance, once all four views are found.
   */
  private FinEarnCurrencyModeSubItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView tvAprValue, @NonNull TextView tvProductInfo,
      @NonNull TextView tvProductType, @NonNull RoundTextView tvUserTag) {
    this.rootView = rootView;
    this.tvAprValue = tvAprValue;
    this.tvProductInfo = tvProductInfo;
    this.tvProductType = tvProductType;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnCurrencyModeSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnCurrencyModeSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as this layout's root. The parent, if any, gets
    // it only through addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fin_earn_currency_mode_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnCurrencyModeSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always names the view being looked up. For example, if tvProductType is absent, the first
    // two lookups succeed, the break leaves id = R.id.tvProductType, and the exception names it.
    missingId: {
      id = R.id.tvAprValue;
      TextView tvAprValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAprValue == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      RoundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // An included view whose root is not a RoundFrameLayout makes this cast throw. When called
      // from the parent binding, that aborts the parent's bind as well.
      return new FinEarnCurrencyModeSubItemBinding((RoundFrameLayout) rootView, tvAprValue,
          tvProductInfo, tvProductType, tvUserTag);
    }
    // Only ids inside this layout can appear here, and the resource name is resolved from the
    // bound view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
