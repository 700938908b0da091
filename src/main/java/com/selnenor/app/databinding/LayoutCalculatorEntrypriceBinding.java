/*
 * Binds a scrollable layout whose root is a NestedScrollView containing text views, a calculate
 * button, a RoundLinearLayout detail block and a LinearLayout named positionLayout. Callers either
 * inflate it or bind an existing root. bind resolves seven children by id, takes the scroll view
 * from the root itself and throws on the first child not found. The rootView and scrollView fields
 * end up as the same object, so either can be used for scrolling.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCalculatorEntrypriceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addPosTv;

  @NonNull
  public final TextView calLiqPriceTv;

  @NonNull
  public final MaterialButton calculateBtn;

  @NonNull
  public final RoundLinearLayout detailLayout;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final LinearLayout positionLayout;

  /**
   * Same instance as rootView: bind sets it from the root itself rather than by lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView totalQtyTv;

  private LayoutCalculatorEntrypriceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addPosTv, @NonNull TextView calLiqPriceTv,
      @NonNull MaterialButton calculateBtn, @NonNull RoundLinearLayout detailLayout,
      @NonNull TextView entryPriceTv, @NonNull LinearLayout positionLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView totalQtyTv) {
    this.rootView = rootView;
    this.addPosTv = addPosTv;
    this.calLiqPriceTv = calLiqPriceTv;
    this.calculateBtn = calculateBtn;
    this.detailLayout = detailLayout;
    this.entryPriceTv = entryPriceTv;
    this.positionLayout = positionLayout;
    this.scrollView = scrollView;
    this.totalQtyTv = totalQtyTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorEntrypriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no container-specific params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorEntrypriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because attaching during inflation would return the parent
    // rather than the NestedScrollView root that bind casts.
    View root = inflater.inflate(R.layout.layout_calculator_entryprice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorEntrypriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The child order is addPosTv, calLiqPriceTv, calculateBtn, detailLayout, entryPriceTv,
    // positionLayout, totalQtyTv. The first null ends the block with id set to that child.
    missingId: {
      id = R.id.addPosTv;
      TextView addPosTv = ViewBindings.findChildViewById(rootView, id);
      if (addPosTv == null) {
        break missingId;
      }

      id = R.id.calLiqPriceTv;
      TextView calLiqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (calLiqPriceTv == null) {
        break missingId;
      }

      id = R.id.calculateBtn;
      MaterialButton calculateBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RoundLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // not the root itself, so the scroll view that is the root is taken by cast instead. This
      // step cannot fail a lookup and does not change id.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.totalQtyTv;
      TextView totalQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyTv == null) {
        break missingId;
      }

      // Both the root and scrollView arguments receive the same NestedScrollView; a root of
      // another class throws ClassCastException at the earlier cast.
      return new LayoutCalculatorEntrypriceBinding((NestedScrollView) rootView, addPosTv,
          calLiqPriceTv, calculateBtn, detailLayout, entryPriceTv, positionLayout, scrollView,
          totalQtyTv);
    }
    // Example: if totalQtyTv is absent, id was last set to R.id.totalQtyTv, so the message names
    // that entry even though the scroll view step came between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
