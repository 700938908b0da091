/*
 * Binds a coupon list row from layout_coupon_nouse_item: a LinearLayout root with a selection
 * ImageView and a title TextView. inflate creates the row and hands it to bind. bind finds
 * iv_coupon_select and then tv_coupon_title, and builds the binding only when both exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCouponNouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponSelect;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Private, so the only way in is through bind, after both lookups succeed.
   */
  private LayoutCouponNouseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponSelect, @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.ivCouponSelect = ivCouponSelect;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponNouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponNouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a list creates rows through this overload, passing the list as parent gives each row
    // LayoutParams of the list's type without adding it yet.
    View root = inflater.inflate(R.layout.layout_coupon_nouse_item, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponNouseItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both views were missing, only iv_coupon_select is reported because lookup stops at the
      // first null.
      id = R.id.iv_coupon_select;
      ImageView ivCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSelect == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this throws ClassCastException.
      return new LayoutCouponNouseItemBinding((LinearLayout) rootView, ivCouponSelect,
          tvCouponTitle);
    }
    // getResourceName turns the stored int back into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
