/*
 * Holds the three views of the fin_earn_asset_launchpool_item layout under a LinearLayout root: a
 * RoundFrameLayout used as the view-details control and two text views for amount and product. The
 * inflate overloads create the layout and pass its root to bind, which finds the children in a
 * fixed order and throws a NullPointerException naming the first id not found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

public final class FinEarnAssetLaunchpoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout btnViewDetails;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProduct;

  private FinEarnAssetLaunchpoolItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout btnViewDetails, @NonNull TextView tvAmount,
      @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.tvAmount = tvAmount;
    this.tvProduct = tvProduct;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnAssetLaunchpoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnAssetLaunchpoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back; when asked, it is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fin_earn_asset_launchpool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnAssetLaunchpoolItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Lookup order is btn_view_details, tvAmount, tvProduct, and only the first absent one is
    // reported; a layout lacking both tvAmount and tvProduct throws naming tvAmount.
    missingId: {
      id = R.id.btn_view_details;
      RoundFrameLayout btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a non-LinearLayout root
      // with those children fails with ClassCastException rather than the missing-view error.
      return new FinEarnAssetLaunchpoolItemBinding((LinearLayout) rootView, btnViewDetails, tvAmount,
          tvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
