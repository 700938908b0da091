/*
 * Holds typed references to the views of the layout_tpsl_position_ts layout: a LinearLayout root
 * with three TradeInputView inputs, a SelnenorSeekbar, a MaterialButton and several TextView and
 * LinearLayout children. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind, and both routes end in bind. bind looks up every required
 * child by id and only then calls the private constructor. A missing child, or a root that is not
 * a LinearLayout, makes bind throw, so any instance has all seventeen child fields and the root
 * set.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeInputView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

public final class LayoutTpslPositionTsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same object that bind received,
   * typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activationPriceCheckLayout;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView fivePercentTv;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final TextView hint2Tv;

  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final TradeInputView priceInputView;

  @NonNull
  public final TradeInputView sizeInputView;

  @NonNull
  public final TextView tenPercentTv;

  @NonNull
  public final SelnenorSeekbar trailSeekBar;

  @NonNull
  public final TradeInputView tsInputView;

  @NonNull
  public final TextView twoPercentTv;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given
   * without checking them and relies on bind having rejected nulls.
   */
  private LayoutTpslPositionTsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activationPriceCheckLayout, @NonNull LinearLayout availableLayout,
      @NonNull TextView availableTv, @NonNull ImageView checkIv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView fivePercentTv,
      @NonNull TextView hint1Tv, @NonNull TextView hint2Tv, @NonNull LinearLayout percentLayout,
      @NonNull TradeInputView priceInputView, @NonNull TradeInputView sizeInputView,
      @NonNull TextView tenPercentTv, @NonNull SelnenorSeekbar trailSeekBar,
      @NonNull TradeInputView tsInputView, @NonNull TextView twoPercentTv,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.activationPriceCheckLayout = activationPriceCheckLayout;
    this.availableLayout = availableLayout;
    this.availableTv = availableTv;
    this.checkIv = checkIv;
    this.confirmBtn = confirmBtn;
    this.fivePercentTv = fivePercentTv;
    this.hint1Tv = hint1Tv;
    this.hint2Tv = hint2Tv;
    this.percentLayout = percentLayout;
    this.priceInputView = priceInputView;
    this.sizeInputView = sizeInputView;
    this.tenPercentTv = tenPercentTv;
    this.trailSeekBar = trailSeekBar;
    this.tsInputView = tsInputView;
    this.twoPercentTv = twoPercentTv;
    this.typeLayout = typeLayout;
    this.typeTv = typeTv;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout parameters against,
   * and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutTpslPositionTsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from it, while the fixed
   * false keeps inflate returning the inflated root rather than parent; attaching is left to the
   * addView step below.
   */
  @NonNull
  public static LayoutTpslPositionTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tpsl_position_ts, parent, false);
    // parent is marked nullable, but when attachToParent is true it must be non-null, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a layout without a required view is rejected only after
    // its root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and returns a complete binding or throws; it never returns
   * null. It records each id in id before looking it up, so the failure path can name the view
   * that was not found.
   */
  @NonNull
  public static LayoutTpslPositionTsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView has the id, and each null check
      // below relies on that instead of an exception.
      id = R.id.activationPriceCheckLayout;
      LinearLayout activationPriceCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationPriceCheckLayout == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.fivePercentTv;
      TextView fivePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (fivePercentTv == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hint2Tv;
      TextView hint2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint2Tv == null) {
        break missingId;
      }

      id = R.id.percentLayout;
      LinearLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.priceInputView;
      TradeInputView priceInputView = ViewBindings.findChildViewById(rootView, id);
      if (priceInputView == null) {
        break missingId;
      }

      id = R.id.sizeInputView;
      TradeInputView sizeInputView = ViewBindings.findChildViewById(rootView, id);
      if (sizeInputView == null) {
        break missingId;
      }

      id = R.id.tenPercentTv;
      TextView tenPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (tenPercentTv == null) {
        break missingId;
      }

      id = R.id.trailSeekBar;
      SelnenorSeekbar trailSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (trailSeekBar == null) {
        break missingId;
      }

      id = R.id.tsInputView;
      TradeInputView tsInputView = ViewBindings.findChildViewById(rootView, id);
      if (tsInputView == null) {
        break missingId;
      }

      id = R.id.twoPercentTv;
      TextView twoPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (twoPercentTv == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so no instance is built from a partial
      // set of views; the cast throws ClassCastException if the root is some other view type.
      return new LayoutTpslPositionTsBinding((LinearLayout) rootView, activationPriceCheckLayout,
          availableLayout, availableTv, checkIv, confirmBtn, fivePercentTv, hint1Tv, hint2Tv,
          percentLayout, priceInputView, sizeInputView, tenPercentTv, trailSeekBar, tsInputView,
          twoPercentTv, typeLayout, typeTv);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName gives
    // the package:type/entry form, for example com.selnenor.app:id/checkIv when checkIv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never checked, so repairing a layout can reveal
    // further missing ids one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
