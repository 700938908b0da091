/*
 * Binds the item_arbitrage_detail_funding_fee layout, a ConstraintLayout root with three TextView
 * children, to final fields. inflate creates the tree and calls bind. bind resolves the three
 * children by id in a fixed order and constructs the object only when all are found. A missing
 * child throws with its resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemArbitrageDetailFundingFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFundingRate;

  @NonNull
  public final TextView tvTime;

  private ItemArbitrageDetailFundingFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvFundingRate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvFundingRate = tvFundingRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArbitrageDetailFundingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from the root's layout_ attributes are not applied
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArbitrageDetailFundingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the row root; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_arbitrage_detail_funding_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArbitrageDetailFundingFeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id holds the id of the current lookup, so a break reports the first absent child; with
      // tvFundingRate and tvTime both missing, the message names tvFundingRate.
      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFundingRate;
      TextView tvFundingRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFundingRate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three fields are TextView, so argument order alone decides which view goes to which
      // field; it must match the constructor's parameter order.
      return new ItemArbitrageDetailFundingFeeBinding((ConstraintLayout) rootView, tvAmount,
          tvFundingRate, tvTime);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
