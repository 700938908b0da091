/*
 * Wraps the layout_tpsl_partial resource with eighteen children under a LinearLayout root. The
 * static inflate methods build the tree and call bind; bind resolves each child by id in a fixed
 * order, stops at the first one that cannot be found, and otherwise hands every reference to the
 * private constructor in one call. Callers then use the public final fields directly: four trade
 * inputs, two seekbars, slTv and tpTv, the confirm button and the surrounding layouts and texts.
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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.main.tabcontract.trade.TradeInputView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

public final class LayoutTpslPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view with id addSplitLayout must be a FrameLayout or a
   * subclass; any other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout addSplitLayout;

  @NonNull
  public final TextView availableValueTv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayout draftLayout;

  @NonNull
  public final TradeInputView gainLossInputView;

  @NonNull
  public final SelnenorSeekbar gainLossSeekbar;

  @NonNull
  public final TextView marketOrderPlaceHolderView;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TradeInputView orderPriceInputView;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView pnlTv;

  @NonNull
  public final TradeInputView sizeInputView;

  @NonNull
  public final SelnenorSeekbar sizeSeekbar;

  /**
   * slTv and tpTv are both RoundTextView and sit apart in the parameter list with splitTipIv
   * between them; their positions in the constructor call are the only thing that keeps them from
   * being swapped.
   */
  @NonNull
  public final RoundTextView slTv;

  @NonNull
  public final ImageView splitTipIv;

  @NonNull
  public final RoundTextView tpTv;

  @NonNull
  public final TradeInputView triggerPriceInputView;

  /**
   * Nineteen parameters filled by position; the call in bind lists them in the same order as the
   * assignments below, and any TradeInputView, seekbar or TextView could be exchanged with another
   * of its type without a compile error.
   */
  private LayoutTpslPartialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addSplitLayout, @NonNull TextView availableValueTv,
      @NonNull MaterialButton confirmBtn, @NonNull LinearLayout draftLayout,
      @NonNull TradeInputView gainLossInputView, @NonNull SelnenorSeekbar gainLossSeekbar,
      @NonNull TextView marketOrderPlaceHolderView, @NonNull TextView orderNumTv,
      @NonNull TradeInputView orderPriceInputView, @NonNull LinearLayout orderTypeLayout,
      @NonNull TextView orderTypeTv, @NonNull TextView pnlTv,
      @NonNull TradeInputView sizeInputView, @NonNull SelnenorSeekbar sizeSeekbar,
      @NonNull RoundTextView slTv, @NonNull ImageView splitTipIv, @NonNull RoundTextView tpTv,
      @NonNull TradeInputView triggerPriceInputView) {
    this.rootView = rootView;
    this.addSplitLayout = addSplitLayout;
    this.availableValueTv = availableValueTv;
    this.confirmBtn = confirmBtn;
    this.draftLayout = draftLayout;
    this.gainLossInputView = gainLossInputView;
    this.gainLossSeekbar = gainLossSeekbar;
    this.marketOrderPlaceHolderView = marketOrderPlaceHolderView;
    this.orderNumTv = orderNumTv;
    this.orderPriceInputView = orderPriceInputView;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeTv = orderTypeTv;
    this.pnlTv = pnlTv;
    this.sizeInputView = sizeInputView;
    this.sizeSeekbar = sizeSeekbar;
    this.slTv = slTv;
    this.splitTipIv = splitTipIv;
    this.tpTv = tpTv;
    this.triggerPriceInputView = triggerPriceInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpslPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpslPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; with attachToRoot false it returns
    // this layout's root, not parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_tpsl_partial, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand and needs parent non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpslPartialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks follow field-name order, addSplitLayout first and triggerPriceInputView last, so if
    // both draftLayout and pnlTv are missing the message names draftLayout and the search never
    // reaches pnlTv.
    missingId: {
      id = R.id.addSplitLayout;
      // The search covers the root's children and their descendants, not the root itself, and
      // yields null for a root that is not a ViewGroup, which breaks out at this first step.
      FrameLayout addSplitLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSplitLayout == null) {
        break missingId;
      }

      id = R.id.availableValueTv;
      TextView availableValueTv = ViewBindings.findChildViewById(rootView, id);
      if (availableValueTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.draftLayout;
      LinearLayout draftLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLayout == null) {
        break missingId;
      }

      id = R.id.gainLossInputView;
      TradeInputView gainLossInputView = ViewBindings.findChildViewById(rootView, id);
      if (gainLossInputView == null) {
        break missingId;
      }

      id = R.id.gainLossSeekbar;
      SelnenorSeekbar gainLossSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (gainLossSeekbar == null) {
        break missingId;
      }

      id = R.id.marketOrderPlaceHolderView;
      TextView marketOrderPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (marketOrderPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.orderPriceInputView;
      TradeInputView orderPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInputView == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      LinearLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.pnlTv;
      TextView pnlTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTv == null) {
        break missingId;
      }

      id = R.id.sizeInputView;
      TradeInputView sizeInputView = ViewBindings.findChildViewById(rootView, id);
      if (sizeInputView == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      SelnenorSeekbar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.slTv;
      RoundTextView slTv = ViewBindings.findChildViewById(rootView, id);
      if (slTv == null) {
        break missingId;
      }

      id = R.id.splitTipIv;
      ImageView splitTipIv = ViewBindings.findChildViewById(rootView, id);
      if (splitTipIv == null) {
        break missingId;
      }

      id = R.id.tpTv;
      RoundTextView tpTv = ViewBindings.findChildViewById(rootView, id);
      if (tpTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceInputView;
      TradeInputView triggerPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceInputView == null) {
        break missingId;
      }

      // Only reached with all eighteen references non-null; the unchecked cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutTpslPartialBinding((LinearLayout) rootView, addSplitLayout,
          availableValueTv, confirmBtn, draftLayout, gainLossInputView, gainLossSeekbar,
          marketOrderPlaceHolderView, orderNumTv, orderPriceInputView, orderTypeLayout, orderTypeTv,
          pnlTv, sizeInputView, sizeSeekbar, slTv, splitTipIv, tpTv, triggerPriceInputView);
    }
    // id still holds the last id assigned, the one whose lookup returned null; getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
