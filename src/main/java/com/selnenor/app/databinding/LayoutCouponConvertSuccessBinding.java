/*
 * Binds the coupon conversion success layout, a FrameLayout root holding a MaterialButton, a close
 * ImageView, two TextViews, a ListView and a third TextView. The inflate overloads create the view
 * tree and call bind. bind resolves the six ids in declaration order and constructs the binding
 * only if every one is present. A missing view ends binding with a NullPointerException that names
 * its resource, so a layout edit that drops one of these ids fails when the layout is bound.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCouponConvertSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Despite the tv prefix, this is a ListView, so its rows come from an adapter set by the caller,
   * not from setText.
   */
  @NonNull
  public final ListView tvUseList;

  @NonNull
  public final TextView tvUseRule;

  /**
   * Takes the six views in the order bind found them; argument order must match the field order
   * when editing.
   */
  private LayoutCouponConvertSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView ivClose,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponTitle, @NonNull ListView tvUseList,
      @NonNull TextView tvUseRule) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.ivClose = ivClose;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponTitle = tvCouponTitle;
    this.tvUseList = tvUseList;
    this.tvUseRule = tvUseRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponConvertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponConvertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only for LayoutParams here; the attach flag is handled below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_coupon_convert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponConvertSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup; if it fails, the message names btn_bottom even when other views are
      // missing too.
      id = R.id.btn_bottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_coupon_date;
      TextView tvCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_list;
      // A TextView or other non-ListView under tv_use_list fails with ClassCastException at this
      // assignment.
      ListView tvUseList = ViewBindings.findChildViewById(rootView, id);
      if (tvUseList == null) {
        break missingId;
      }

      id = R.id.tv_use_rule;
      TextView tvUseRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRule == null) {
        break missingId;
      }

      // Reached only after six non-null lookups; the cast needs a FrameLayout root.
      return new LayoutCouponConvertSuccessBinding((FrameLayout) rootView, btnBottom, ivClose,
          tvCouponDate, tvCouponTitle, tvUseList, tvUseRule);
    }
    // id holds whichever constant was assigned just before the failing lookup, since each break
    // leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
