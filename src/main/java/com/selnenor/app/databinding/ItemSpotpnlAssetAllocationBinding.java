/*
 * Binds the item_spotpnl_asset_allocation layout, whose root is a RoundLinearLayout containing a
 * RoundTextView and two TextViews. bind, reached directly or through either inflate overload,
 * resolves the three children in order and fails on the first one that is absent; otherwise it
 * stores them in final fields. getRoot returns the RoundLinearLayout type rather than a plain
 * ViewGroup, so callers can use that class's own methods without casting.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

// layout/item_spotpnl_asset_allocation.xml
public final class ItemSpotpnlAssetAllocationBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Declared RoundTextView, so the lookup for color_indicator throws ClassCastException if the
   * layout puts a different view class under that id.
   */
  @NonNull
  public final RoundTextView colorIndicator;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvPercentage;

  private ItemSpotpnlAssetAllocationBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView colorIndicator, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.tvCurrencyName = tvCurrencyName;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotpnlAssetAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotpnlAssetAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the separate addView keeps root as the returned top
    // view, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spotpnl_asset_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotpnlAssetAllocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is color_indicator, tv_currency_name, tv_percentage. Example: if only tv_percentage is
    // missing, the first two lookups succeed, id ends as R.id.tv_percentage, and the exception
    // names that resource.
    missingId: {
      id = R.id.color_indicator;
      RoundTextView colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, matching the field and the getRoot type; a root of
      // another class fails this cast.
      return new ItemSpotpnlAssetAllocationBinding((RoundLinearLayout) rootView, colorIndicator,
          tvCurrencyName, tvPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
