/*
 * Turns the dialog_reverse_position_confirm layout into one object that holds a typed reference to
 * each required view, so callers set text and listeners without repeated lookups. Control runs one
 * way. Either inflate overload builds the view tree and hands its root to bind, and bind finds
 * every child by id and passes them all to the private constructor. A caller that already has an
 * inflated tree can call bind directly. Instances share no state: each holds only the references
 * it was built with and exposes the root through getRoot.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

/**
 * Instances are created only through bind, because the constructor is private. Every field is
 * final and points to a view inside the tree returned by getRoot, so the references never change
 * for the life of the binding.
 */
public final class DialogReversePositionConfirmBinding implements ViewBinding {
  /**
   * Stored as the layout's root type so getRoot can return a ConstraintLayout rather than a plain
   * View. The field is private and is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final ConstraintLayout layoutCoinInfo;

  /**
   * The field uses the round-cornered container type, and bind casts the found view to exactly
   * this class. The layout must therefore declare this id with that widget, or binding fails with
   * a ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout layoutReversePositionClose;

  @NonNull
  public final RoundConstraintLayout layoutReversePositionOpen;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView symbolTvLeverage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCloseOrderPriceTitle;

  @NonNull
  public final TextView tvClosePositionSizeTitle;

  @NonNull
  public final TextView tvClosePositionSizeValue;

  @NonNull
  public final TextView tvClosePriceValue;

  @NonNull
  public final TextView tvOpenOrderPriceTitle;

  @NonNull
  public final TextView tvOpenPositionSizeTitle;

  @NonNull
  public final TextView tvOpenPositionSizeValue;

  @NonNull
  public final TextView tvOpenPriceValue;

  @NonNull
  public final TextView tvReversePositionClose;

  /**
   * The field is a RoundTextView rather than a plain TextView, so the view under this id must be
   * of that class for the cast in bind to succeed.
   */
  @NonNull
  public final RoundTextView tvReversePositionCloseCross;

  @NonNull
  public final TextView tvReversePositionOpen;

  @NonNull
  public final RoundTextView tvReversePositionOpenCross;

  @NonNull
  public final TextView tvReversePositionTip;

  @NonNull
  public final RoundTextView tvReversePositionType;

  /**
   * The field is typed as the check box widget from the runtime library, so callers can read and
   * set its checked state, not only its text. bind requires the view under tvShowAgain to be of
   * that class.
   */
  @NonNull
  public final SelnenorCheckBox tvShowAgain;

  /**
   * Only stores the views that bind has already resolved and performs no checks of its own. The
   * non-null guarantee on each field therefore depends on bind rejecting any missing view before
   * it gets here.
   */
  private DialogReversePositionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView chainIv, @NonNull ImageView closeIv,
      @NonNull ImageView coinIv, @NonNull TextView lastPriceTv,
      @NonNull ConstraintLayout layoutCoinInfo,
      @NonNull RoundConstraintLayout layoutReversePositionClose,
      @NonNull RoundConstraintLayout layoutReversePositionOpen, @NonNull TextView symbolTv,
      @NonNull TextView symbolTvLeverage, @NonNull TextView titleTv,
      @NonNull TextView tvCloseOrderPriceTitle, @NonNull TextView tvClosePositionSizeTitle,
      @NonNull TextView tvClosePositionSizeValue, @NonNull TextView tvClosePriceValue,
      @NonNull TextView tvOpenOrderPriceTitle, @NonNull TextView tvOpenPositionSizeTitle,
      @NonNull TextView tvOpenPositionSizeValue, @NonNull TextView tvOpenPriceValue,
      @NonNull TextView tvReversePositionClose,
      @NonNull RoundTextView tvReversePositionCloseCross,
      @NonNull TextView tvReversePositionOpen, @NonNull RoundTextView tvReversePositionOpenCross,
      @NonNull TextView tvReversePositionTip, @NonNull RoundTextView tvReversePositionType,
      @NonNull SelnenorCheckBox tvShowAgain) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chainIv = chainIv;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
    this.lastPriceTv = lastPriceTv;
    this.layoutCoinInfo = layoutCoinInfo;
    this.layoutReversePositionClose = layoutReversePositionClose;
    this.layoutReversePositionOpen = layoutReversePositionOpen;
    this.symbolTv = symbolTv;
    this.symbolTvLeverage = symbolTvLeverage;
    this.titleTv = titleTv;
    this.tvCloseOrderPriceTitle = tvCloseOrderPriceTitle;
    this.tvClosePositionSizeTitle = tvClosePositionSizeTitle;
    this.tvClosePositionSizeValue = tvClosePositionSizeValue;
    this.tvClosePriceValue = tvClosePriceValue;
    this.tvOpenOrderPriceTitle = tvOpenOrderPriceTitle;
    this.tvOpenPositionSizeTitle = tvOpenPositionSizeTitle;
    this.tvOpenPositionSizeValue = tvOpenPositionSizeValue;
    this.tvOpenPriceValue = tvOpenPriceValue;
    this.tvReversePositionClose = tvReversePositionClose;
    this.tvReversePositionCloseCross = tvReversePositionCloseCross;
    this.tvReversePositionOpen = tvReversePositionOpen;
    this.tvReversePositionOpenCross = tvReversePositionOpenCross;
    this.tvReversePositionTip = tvReversePositionTip;
    this.tvReversePositionType = tvReversePositionType;
    this.tvShowAgain = tvShowAgain;
  }

  /**
   * Returns the same root instance that was passed to bind, narrowed to ConstraintLayout. This is
   * the view to show or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached. The result is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static DialogReversePositionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to resolve the root's layout params, and attaching
   * there is always false. When attachToParent is true, the root is added afterwards with addView,
   * which needs a non-null parent. bind runs in both cases, so the returned binding covers the
   * same tree.
   */
  @NonNull
  public static DialogReversePositionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reverse_position_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by id under rootView in a fixed order, from btnConfirm to tvShowAgain. The
   * first lookup that returns null ends the labeled block and skips the return. rootView itself
   * must be a ConstraintLayout, because it is cast to that type when the binding is built.
   */
  @NonNull
  public static DialogReversePositionConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below. Finishing it normally
    // always returns a complete binding.
    missingId: {
      id = R.id.btnConfirm;
      // The generic result is cast to the declared variable type. A view that has this id but is
      // of another class therefore throws ClassCastException here instead of producing null.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        // Suppose btnConfirm and titleTv are both absent. id still holds R.id.btnConfirm when the
        // block is left, so the message names only btnConfirm, and the later views are never
        // looked up.
        break missingId;
      }

      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.layoutCoinInfo;
      ConstraintLayout layoutCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinInfo == null) {
        break missingId;
      }

      id = R.id.layoutReversePositionClose;
      RoundConstraintLayout layoutReversePositionClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutReversePositionClose == null) {
        break missingId;
      }

      id = R.id.layoutReversePositionOpen;
      RoundConstraintLayout layoutReversePositionOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutReversePositionOpen == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.symbolTvLeverage;
      TextView symbolTvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (symbolTvLeverage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvCloseOrderPriceTitle;
      TextView tvCloseOrderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvClosePositionSizeTitle;
      TextView tvClosePositionSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePositionSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvClosePositionSizeValue;
      TextView tvClosePositionSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePositionSizeValue == null) {
        break missingId;
      }

      id = R.id.tvClosePriceValue;
      TextView tvClosePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePriceValue == null) {
        break missingId;
      }

      id = R.id.tvOpenOrderPriceTitle;
      TextView tvOpenOrderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionSizeTitle;
      TextView tvOpenPositionSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionSizeValue;
      TextView tvOpenPositionSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionSizeValue == null) {
        break missingId;
      }

      id = R.id.tvOpenPriceValue;
      TextView tvOpenPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceValue == null) {
        break missingId;
      }

      id = R.id.tvReversePositionClose;
      TextView tvReversePositionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePositionClose == null) {
        break missingId;
      }

      id = R.id.tvReversePositionCloseCross;
      RoundTextView tvReversePositionCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePositionCloseCross == null) {
        break missingId;
      }

      id = R.id.tvReversePositionOpen;
      TextView tvReversePositionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePositionOpen == null) {
        break missingId;
      }

      id = R.id.tvReversePositionOpenCross;
      RoundTextView tvReversePositionOpenCross = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePositionOpenCross == null) {
        break missingId;
      }

      id = R.id.tvReversePositionTip;
      TextView tvReversePositionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePositionTip == null) {
        break missingId;
      }

      id = R.id.tvReversePositionType;
      RoundTextView tvReversePositionType = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePositionType == null) {
        break missingId;
      }

      id = R.id.tvShowAgain;
      SelnenorCheckBox tvShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAgain == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order. Many neighbouring parameters share the TextView type, so a swap would
      // still compile but would bind the wrong views.
      return new DialogReversePositionConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          chainIv, closeIv, coinIv, lastPriceTv, layoutCoinInfo, layoutReversePositionClose,
          layoutReversePositionOpen, symbolTv, symbolTvLeverage, titleTv, tvCloseOrderPriceTitle,
          tvClosePositionSizeTitle, tvClosePositionSizeValue, tvClosePriceValue,
          tvOpenOrderPriceTitle, tvOpenPositionSizeTitle, tvOpenPositionSizeValue, tvOpenPriceValue,
          tvReversePositionClose, tvReversePositionCloseCross, tvReversePositionOpen,
          tvReversePositionOpenCross, tvReversePositionTip, tvReversePositionType, tvShowAgain);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, so the error
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for example, it ends in id/btnConfirm
    // when the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
