/*
 * Holds typed references to the views of the dialog_spotdca_stop_condition layout, so callers can
 * reach its confirm button, price input and option rows without repeated lookups. Either inflate
 * overload inflates the layout and hands the new root to bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after every lookup has succeeded, so an instance never holds
 * a null field. The first child that is not found stops the lookups and raises a
 * NullPointerException naming its id.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

import androidx.viewbinding.ViewBindings;

public final class DialogSpotdcaStopConditionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView inputPrice;

  @NonNull
  public final ImageView ivEndOfCurrentCycle;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivPrice;

  /**
   * layoutEndCurrentCycle, layoutManual and layoutPrice are plain references, like their icon and
   * label fields; this class sets no listeners or state on any of them.
   */
  @NonNull
  public final RoundConstraintLayout layoutEndCurrentCycle;

  @NonNull
  public final RoundConstraintLayout layoutManual;

  @NonNull
  public final RoundConstraintLayout layoutPrice;

  @NonNull
  public final TextView tvEndOfCurrentCycle;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  private DialogSpotdcaStopConditionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputPrice,
      @NonNull ImageView ivEndOfCurrentCycle, @NonNull ImageView ivManual, @NonNull ImageView ivPrice,
      @NonNull RoundConstraintLayout layoutEndCurrentCycle,
      @NonNull RoundConstraintLayout layoutManual, @NonNull RoundConstraintLayout layoutPrice,
      @NonNull TextView tvEndOfCurrentCycle, @NonNull TextView tvManual, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputPrice = inputPrice;
    this.ivEndOfCurrentCycle = ivEndOfCurrentCycle;
    this.ivManual = ivManual;
    this.ivPrice = ivPrice;
    this.layoutEndCurrentCycle = layoutEndCurrentCycle;
    this.layoutManual = layoutManual;
    this.layoutPrice = layoutPrice;
    this.tvEndOfCurrentCycle = tvEndOfCurrentCycle;
    this.tvManual = tvManual;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind, so callers
   * can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams from the root element's layout_ attributes
   * and leaves the view detached.
   */
  @NonNull
  public static DialogSpotdcaStopConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotdcaStopConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater returns the parent instead of the
    // new view when it attaches; bind needs the layout's own root for its lookups and cast, and
    // passing parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_spotdca_stop_condition, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotdcaStopConditionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and passing every check
    // reaches the return inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the views under rootView, and null means none of them carries
      // this id.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      HintsInputView inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      // Example: if btnConfirm and inputPrice are found but ivEndOfCurrentCycle is not, the break
      // leaves id at R.id.ivEndOfCurrentCycle, that name goes into the exception, and the later
      // ids are never checked.
      id = R.id.ivEndOfCurrentCycle;
      ImageView ivEndOfCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivEndOfCurrentCycle == null) {
        break missingId;
      }

      id = R.id.ivManual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.layoutEndCurrentCycle;
      RoundConstraintLayout layoutEndCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndCurrentCycle == null) {
        break missingId;
      }

      id = R.id.layoutManual;
      RoundConstraintLayout layoutManual = ViewBindings.findChildViewById(rootView, id);
      if (layoutManual == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RoundConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tvEndOfCurrentCycle;
      TextView tvEndOfCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfCurrentCycle == null) {
        break missingId;
      }

      id = R.id.tvManual;
      TextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogSpotdcaStopConditionBinding((LinearLayout) rootView, btnConfirm, inputPrice,
          ivEndOfCurrentCycle, ivManual, ivPrice, layoutEndCurrentCycle, layoutManual, layoutPrice,
          tvEndOfCurrentCycle, tvManual, tvPrice, tvPriceDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/tvPrice, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
