/*
 * Wraps the item_coupon_product layout, a FrameLayout root holding one TextView, tv_use_product.
 * The inflate overloads build the view tree and delegate to bind, which looks up the TextView and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCouponProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvUseProduct;

  private ItemCouponProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvUseProduct) {
    this.rootView = rootView;
    this.tvUseProduct = tvUseProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately below rather than through the inflater, so the View handed
    // to bind is always the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.item_coupon_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponProductBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_use_product;
      TextView tvUseProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvUseProduct == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemCouponProductBinding((FrameLayout) rootView, tvUseProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
