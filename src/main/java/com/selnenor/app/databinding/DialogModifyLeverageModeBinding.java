/*
 * Gives typed access to the six child views of the dialog_modify_leverage_mode layout on a
 * LinearLayout root. The children form two FrameLayout and ImageView pairs, one under cross and
 * one under isolated names, plus a warning TextView and a button. Both inflate paths end in bind,
 * which resolves every child by ID in field order. It throws a NullPointerException naming the
 * first missing ID, or returns a binding whose fields are all non-null. The binding only holds
 * references; which pair is shown as selected is left to callers.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogModifyLeverageModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired by name with crossModeLayout, but bind looks each one up on its own, so the icon does
   * not have to be nested inside that layout.
   */
  @NonNull
  public final ImageView crossCheckIcon;

  @NonNull
  public final FrameLayout crossModeLayout;

  @NonNull
  public final ImageView isolatedCheckIcon;

  /**
   * The isolated counterpart of crossModeLayout; both are FrameLayouts, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout isolatedModeLayout;

  @NonNull
  public final TextView multiAssetsWarningTv;

  /**
   * A MaterialButton, so the view with this ID must be of that type or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton switchBtn;

  private DialogModifyLeverageModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossCheckIcon, @NonNull FrameLayout crossModeLayout,
      @NonNull ImageView isolatedCheckIcon, @NonNull FrameLayout isolatedModeLayout,
      @NonNull TextView multiAssetsWarningTv, @NonNull MaterialButton switchBtn) {
    this.rootView = rootView;
    this.crossCheckIcon = crossCheckIcon;
    this.crossModeLayout = crossModeLayout;
    this.isolatedCheckIcon = isolatedCheckIcon;
    this.isolatedModeLayout = isolatedModeLayout;
    this.multiAssetsWarningTv = multiAssetsWarningTv;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyLeverageModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyLeverageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, is returned and bound; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_modify_leverage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyLeverageModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing, the exception names
      // whichever comes first in this sequence, starting with crossCheckIcon.
      id = R.id.crossCheckIcon;
      ImageView crossCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossCheckIcon == null) {
        break missingId;
      }

      id = R.id.crossModeLayout;
      FrameLayout crossModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossModeLayout == null) {
        break missingId;
      }

      id = R.id.isolatedCheckIcon;
      ImageView isolatedCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (isolatedCheckIcon == null) {
        break missingId;
      }

      id = R.id.isolatedModeLayout;
      FrameLayout isolatedModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (isolatedModeLayout == null) {
        break missingId;
      }

      id = R.id.multiAssetsWarningTv;
      TextView multiAssetsWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (multiAssetsWarningTv == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      MaterialButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The root is cast after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogModifyLeverageModeBinding((LinearLayout) rootView, crossCheckIcon,
          crossModeLayout, isolatedCheckIcon, isolatedModeLayout, multiAssetsWarningTv, switchBtn);
    }
    // Example: if the first four views are found but multiAssetsWarningTv is absent, id holds
    // R.id.multiAssetsWarningTv, and that resource name is reported even if switchBtn is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
