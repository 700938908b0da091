/*
 * Binds R.layout.layout_buycrypto_popmenu: a LinearLayout root holding two FrameLayouts, two plain
 * Views and four TextViews. Callers inflate through either overload or bind an existing root, and
 * both routes reach bind. bind walks eight ids in a fixed order and returns only a fully populated
 * binding. The fields are final and public, so the references are fixed to the views present at
 * bind time.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBuycryptoPopmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutSide;

  /**
   * Typed as plain View, so any widget with the layout_side_divider id satisfies the lookup.
   */
  @NonNull
  public final View layoutSideDivider;

  @NonNull
  public final FrameLayout layoutType;

  @NonNull
  public final View layoutTypeDivider;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private LayoutBuycryptoPopmenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutSide, @NonNull View layoutSideDivider,
      @NonNull FrameLayout layoutType, @NonNull View layoutTypeDivider, @NonNull TextView tvCoin,
      @NonNull TextView tvSide, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutSide = layoutSide;
    this.layoutSideDivider = layoutSideDivider;
    this.layoutType = layoutType;
    this.layoutTypeDivider = layoutTypeDivider;
    this.tvCoin = tvCoin;
    this.tvSide = tvSide;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuycryptoPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuycryptoPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout_ attributes cannot be turned into layout params.
    // Passing parent here supplies them, while false leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.layout_buycrypto_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuycryptoPopmenuBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Eight lookups run in a row, each storing its id before searching. The first null breaks
      // out with that id, so later children are never searched.
      id = R.id.layout_side;
      FrameLayout layoutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSide == null) {
        break missingId;
      }

      id = R.id.layout_side_divider;
      View layoutSideDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSideDivider == null) {
        break missingId;
      }

      id = R.id.layout_type;
      FrameLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layout_type_divider;
      View layoutTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeDivider == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TextView tvSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The LinearLayout cast throws
      // ClassCastException for a root of another type.
      return new LayoutBuycryptoPopmenuBinding((LinearLayout) rootView, layoutSide,
          layoutSideDivider, layoutType, layoutTypeDivider, tvCoin, tvSide, tvStatus, tvType);
    }
    // For example, a layout lacking tv_status yields the resource name for R.id.tv_status appended
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
