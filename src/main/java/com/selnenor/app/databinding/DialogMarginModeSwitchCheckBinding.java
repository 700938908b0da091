/*
 * Collects typed references to the eight child views of the dialog_margin_mode_switch_check
 * layout: a divider, a title, and two rows named openPosition and zeroDebt, each made of a
 * LinearLayout, an icon ImageView and an arrow ImageView. Inflation through either inflate
 * overload ends in bind. bind resolves all eight children once and stores them in final fields
 * that callers read directly.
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

public final class DialogMarginModeSwitchCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView openPosArrowIv;

  @NonNull
  public final ImageView openPosIv;

  @NonNull
  public final LinearLayout openPositionLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView zeroDebtArrowIv;

  @NonNull
  public final ImageView zeroDebtIv;

  @NonNull
  public final LinearLayout zeroDebtLayout;

  private DialogMarginModeSwitchCheckBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull ImageView openPosArrowIv, @NonNull ImageView openPosIv,
      @NonNull LinearLayout openPositionLayout, @NonNull TextView titleTv,
      @NonNull ImageView zeroDebtArrowIv, @NonNull ImageView zeroDebtIv,
      @NonNull LinearLayout zeroDebtLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.openPosArrowIv = openPosArrowIv;
    this.openPosIv = openPosIv;
    this.openPositionLayout = openPositionLayout;
    this.titleTv = titleTv;
    this.zeroDebtArrowIv = zeroDebtArrowIv;
    this.zeroDebtIv = zeroDebtIv;
    this.zeroDebtLayout = zeroDebtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginModeSwitchCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginModeSwitchCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so this call always returns the inflated root.
    // parent is used only for layout params, and it must be non-null if attaching is requested.
    View root = inflater.inflate(R.layout.dialog_margin_mode_switch_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginModeSwitchCheckBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The eight lookups run in a fixed order, and the first miss jumps past the return. For
    // example, a root lacking both openPosIv and zeroDebtIv reports only openPosIv.
    missingId: {
      id = R.id.dividerView;
      // Unlike the other lookups this one has no cast. Each cast below throws ClassCastException
      // if the view found has another type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.openPosArrowIv;
      ImageView openPosArrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openPosArrowIv == null) {
        break missingId;
      }

      id = R.id.openPosIv;
      ImageView openPosIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openPosIv == null) {
        break missingId;
      }

      id = R.id.openPositionLayout;
      LinearLayout openPositionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (openPositionLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.zeroDebtArrowIv;
      ImageView zeroDebtArrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zeroDebtArrowIv == null) {
        break missingId;
      }

      id = R.id.zeroDebtIv;
      ImageView zeroDebtIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zeroDebtIv == null) {
        break missingId;
      }

      id = R.id.zeroDebtLayout;
      LinearLayout zeroDebtLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zeroDebtLayout == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so calling bind on a root of another type fails
      // with ClassCastException after all children are found.
      return new DialogMarginModeSwitchCheckBinding((LinearLayout) rootView, dividerView,
          openPosArrowIv, openPosIv, openPositionLayout, titleTv, zeroDebtArrowIv, zeroDebtIv,
          zeroDebtLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
