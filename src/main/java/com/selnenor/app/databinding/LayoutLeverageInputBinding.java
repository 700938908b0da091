/*
 * Gives typed access to the layout_leverage_input layout: a LinearLayout root and fourteen child
 * views, including a TradeInputEditView, a LeverageSeekbar and several text views and layouts.
 * Inflation and external binding both go through bind, which looks up each child by id in
 * declaration order, throws a NullPointerException naming the first id not found, and otherwise
 * builds the instance through the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.LeverageSeekbar;

public final class LayoutLeverageInputBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMarginTipTv;

  @NonNull
  public final TextView highLeverageTv;

  /**
   * The view under R.id.inputView must be a TradeInputEditView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TradeInputEditView inputView;

  @NonNull
  public final LinearLayout liqPriceLayout;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView maxPosSizeTv;

  @NonNull
  public final LinearLayout noPosMaxPosSizeLayout;

  @NonNull
  public final TextView noPosMaxPosSizeTv;

  @NonNull
  public final LinearLayout posLayout;

  /**
   * The view under R.id.seekbar must be a LeverageSeekbar or a subclass of it.
   */
  @NonNull
  public final LeverageSeekbar seekbar;

  @NonNull
  public final ImageView syncImg;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private and reached only from bind; it takes seven TextView and five LinearLayout parameters,
   * so swapping two arguments of the same type would compile and bind views to the wrong fields.
   */
  private LayoutLeverageInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addMarginTipTv, @NonNull TextView highLeverageTv,
      @NonNull TradeInputEditView inputView, @NonNull LinearLayout liqPriceLayout,
      @NonNull TextView liqPriceTv, @NonNull TextView marginTv, @NonNull TextView maxPosSizeTv,
      @NonNull LinearLayout noPosMaxPosSizeLayout, @NonNull TextView noPosMaxPosSizeTv,
      @NonNull LinearLayout posLayout, @NonNull LeverageSeekbar seekbar,
      @NonNull ImageView syncImg, @NonNull LinearLayout syncLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addMarginTipTv = addMarginTipTv;
    this.highLeverageTv = highLeverageTv;
    this.inputView = inputView;
    this.liqPriceLayout = liqPriceLayout;
    this.liqPriceTv = liqPriceTv;
    this.marginTv = marginTv;
    this.maxPosSizeTv = maxPosSizeTv;
    this.noPosMaxPosSizeLayout = noPosMaxPosSizeLayout;
    this.noPosMaxPosSizeTv = noPosMaxPosSizeTv;
    this.posLayout = posLayout;
    this.seekbar = seekbar;
    this.syncImg = syncImg;
    this.syncLayout = syncLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, returning the root passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutLeverageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeverageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_leverage_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeverageInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below with id left at the failing id, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.addMarginTipTv;
      TextView addMarginTipTv = ViewBindings.findChildViewById(rootView, id);
      if (addMarginTipTv == null) {
        break missingId;
      }

      id = R.id.highLeverageTv;
      TextView highLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (highLeverageTv == null) {
        break missingId;
      }

      id = R.id.inputView;
      // The lookup is generic, so a view of the wrong class here fails at this assignment with
      // ClassCastException, not with the missing-view error.
      TradeInputEditView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.liqPriceLayout;
      LinearLayout liqPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceLayout == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.maxPosSizeTv;
      TextView maxPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (maxPosSizeTv == null) {
        break missingId;
      }

      id = R.id.noPosMaxPosSizeLayout;
      LinearLayout noPosMaxPosSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPosMaxPosSizeLayout == null) {
        break missingId;
      }

      id = R.id.noPosMaxPosSizeTv;
      TextView noPosMaxPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (noPosMaxPosSizeTv == null) {
        break missingId;
      }

      id = R.id.posLayout;
      LinearLayout posLayout = ViewBindings.findChildViewById(rootView, id);
      if (posLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      LeverageSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.syncImg;
      ImageView syncImg = ViewBindings.findChildViewById(rootView, id);
      if (syncImg == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs the bound root to be a
      // LinearLayout.
      return new LayoutLeverageInputBinding((LinearLayout) rootView, addMarginTipTv, highLeverageTv,
          inputView, liqPriceLayout, liqPriceTv, marginTv, maxPosSizeTv, noPosMaxPosSizeLayout,
          noPosMaxPosSizeTv, posLayout, seekbar, syncImg, syncLayout, titleTv);
    }
    // Example: with addMarginTipTv and highLeverageTv present but inputView absent, id is
    // R.id.inputView, getResourceName gives its full resource name, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
