/*
 * Gives typed access to the views of the fin_earn_assets_category_item layout, whose root is a
 * LinearLayout holding seven views found by id. Both inflate methods end in bind, and bind can
 * also be called on a view that was inflated elsewhere. bind looks up the children in a fixed
 * order and builds an instance only when every one of them is found, so each public field is set
 * once and is never null. The instance keeps no other state, and getRoot returns the same view
 * that bind received.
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

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnAssetsCategoryItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout btnViewDetails;

  @NonNull
  public final RoundLinearLayout layoutLabel;

  @NonNull
  public final TextView tvAmount;

  /**
   * The lookup result is cast to this custom type when it is assigned, so a view of another type
   * with this id throws ClassCastException inside bind.
   */
  @NonNull
  public final DashedUnderlineTextView tvApr;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProduct;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private FinEarnAssetsCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout btnViewDetails, @NonNull RoundLinearLayout layoutLabel,
      @NonNull TextView tvAmount, @NonNull DashedUnderlineTextView tvApr,
      @NonNull TextView tvInterest, @NonNull TextView tvLabel, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.layoutLabel = layoutLabel;
    this.tvAmount = tvAmount;
    this.tvApr = tvApr;
    this.tvInterest = tvInterest;
    this.tvLabel = tvLabel;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnAssetsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnAssetsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with the parent used only for layout params.
    // Attaching by hand afterwards means bind gets the layout's own root in both cases.
    View root = inflater.inflate(R.layout.fin_earn_assets_category_item, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnAssetsCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if tvApr is missing, btnViewDetails, layoutLabel and tvAmount are found first, and id is
    // left at R.id.tvApr.
    missingId: {
      id = R.id.btn_view_details;
      RoundFrameLayout btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      RoundLinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvApr;
      DashedUnderlineTextView tvApr = ViewBindings.findChildViewById(rootView, id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      return new FinEarnAssetsCategoryItemBinding((LinearLayout) rootView, btnViewDetails,
          layoutLabel, tvAmount, tvApr, tvInterest, tvLabel, tvProduct);
    }
    // This is reached only through a break, and the numeric id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
