/*
 * Gives typed access to the layout_lending_supply layout: a LinearLayout root and twenty-two child
 * views, each held in a final field. The inflate methods create the view tree and hand it to bind,
 * which resolves every child by id in declaration order and calls the private constructor only
 * when all are found. A missing child ends the lookups early with a NullPointerException naming
 * that id, so no partly filled instance is ever returned.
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
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.widget.DashTextView;

public final class LayoutLendingSupplyBinding implements ViewBinding {
  /**
   * Private root; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final SelnenorSwitch autoSubscribeSwitch;

  @NonNull
  public final DashTextView autoSubscribeTv;

  @NonNull
  public final TextView availTv;

  @NonNull
  public final SelnenorCheckBox checkbox;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final DashTextView estAprTv;

  @NonNull
  public final DashTextView flexibleRateTv;

  @NonNull
  public final TextView hourlyRewardTv;

  /**
   * Typed as RoundLinearLayout, so the view under R.id.inputLayout must be that class or a
   * subclass, not just any LinearLayout.
   */
  @NonNull
  public final RoundLinearLayout inputLayout;

  @NonNull
  public final ImageView ivAvailableArrow;

  @NonNull
  public final LinearLayout maxAvailLayout;

  @NonNull
  public final TextView maxTv;

  /**
   * Typed as plain View, so any view class under R.id.placeHolderView satisfies bind.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final DashTextView rolesTitleTv;

  @NonNull
  public final TextView supplyAmountErrorTipTv;

  /**
   * The view under R.id.supplyAmountEt must be a TradeEditText or a subclass of it.
   */
  @NonNull
  public final TradeEditText supplyAmountEt;

  /**
   * The view under R.id.supplyBtn must be a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton supplyBtn;

  @NonNull
  public final LinearLayout transferLayout;

  /**
   * Private and called only from bind; with twenty-three parameters, several of the same type such
   * as TextView and DashTextView, a reordered argument would still compile but put a view in the
   * wrong field.
   */
  private LayoutLendingSupplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementTv, @NonNull ImageView arrowIv,
      @NonNull SelnenorSwitch autoSubscribeSwitch, @NonNull DashTextView autoSubscribeTv,
      @NonNull TextView availTv, @NonNull SelnenorCheckBox checkbox, @NonNull ImageView coinIv,
      @NonNull LinearLayout coinLayout, @NonNull TextView coinTv, @NonNull DashTextView estAprTv,
      @NonNull DashTextView flexibleRateTv, @NonNull TextView hourlyRewardTv,
      @NonNull RoundLinearLayout inputLayout, @NonNull ImageView ivAvailableArrow,
      @NonNull LinearLayout maxAvailLayout, @NonNull TextView maxTv, @NonNull View placeHolderView,
      @NonNull DashTextView rolesTitleTv, @NonNull TextView supplyAmountErrorTipTv,
      @NonNull TradeEditText supplyAmountEt, @NonNull MaterialButton supplyBtn,
      @NonNull LinearLayout transferLayout) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.arrowIv = arrowIv;
    this.autoSubscribeSwitch = autoSubscribeSwitch;
    this.autoSubscribeTv = autoSubscribeTv;
    this.availTv = availTv;
    this.checkbox = checkbox;
    this.coinIv = coinIv;
    this.coinLayout = coinLayout;
    this.coinTv = coinTv;
    this.estAprTv = estAprTv;
    this.flexibleRateTv = flexibleRateTv;
    this.hourlyRewardTv = hourlyRewardTv;
    this.inputLayout = inputLayout;
    this.ivAvailableArrow = ivAvailableArrow;
    this.maxAvailLayout = maxAvailLayout;
    this.maxTv = maxTv;
    this.placeHolderView = placeHolderView;
    this.rolesTitleTv = rolesTitleTv;
    this.supplyAmountErrorTipTv = supplyAmountErrorTipTv;
    this.supplyAmountEt = supplyAmountEt;
    this.supplyBtn = supplyBtn;
    this.transferLayout = transferLayout;
  }

  /**
   * Returns the LinearLayout root this instance was bound to, narrower than ViewBinding's View
   * return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLendingSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLendingSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout itself for bind; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lending_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLendingSupplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // All twenty-two checks share one exit: each break skips the return and lands on the throw
    // with id set to the view that was missing.
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.autoSubscribeSwitch;
      // findChildViewById is generic, so a view of another class under this id raises
      // ClassCastException at this assignment rather than the missing-view error below; the same
      // holds for every typed lookup here.
      SelnenorSwitch autoSubscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSubscribeSwitch == null) {
        break missingId;
      }

      id = R.id.autoSubscribeTv;
      DashTextView autoSubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (autoSubscribeTv == null) {
        break missingId;
      }

      id = R.id.availTv;
      TextView availTv = ViewBindings.findChildViewById(rootView, id);
      if (availTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SelnenorCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.estAprTv;
      DashTextView estAprTv = ViewBindings.findChildViewById(rootView, id);
      if (estAprTv == null) {
        break missingId;
      }

      id = R.id.flexibleRateTv;
      DashTextView flexibleRateTv = ViewBindings.findChildViewById(rootView, id);
      if (flexibleRateTv == null) {
        break missingId;
      }

      id = R.id.hourlyRewardTv;
      TextView hourlyRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRewardTv == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RoundLinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_available_arrow;
      ImageView ivAvailableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailableArrow == null) {
        break missingId;
      }

      id = R.id.maxAvailLayout;
      LinearLayout maxAvailLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxAvailLayout == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      // The one lookup whose type cannot mismatch; it fails only when the id is absent.
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.rolesTitleTv;
      DashTextView rolesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rolesTitleTv == null) {
        break missingId;
      }

      id = R.id.supplyAmountErrorTipTv;
      TextView supplyAmountErrorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyAmountErrorTipTv == null) {
        break missingId;
      }

      id = R.id.supplyAmountEt;
      TradeEditText supplyAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (supplyAmountEt == null) {
        break missingId;
      }

      id = R.id.supplyBtn;
      MaterialButton supplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (supplyBtn == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast requires the bound
      // root to be a LinearLayout.
      return new LayoutLendingSupplyBinding((LinearLayout) rootView, agreementTv, arrowIv,
          autoSubscribeSwitch, autoSubscribeTv, availTv, checkbox, coinIv, coinLayout, coinTv,
          estAprTv, flexibleRateTv, hourlyRewardTv, inputLayout, ivAvailableArrow, maxAvailLayout,
          maxTv, placeHolderView, rolesTitleTv, supplyAmountErrorTipTv, supplyAmountEt, supplyBtn,
          transferLayout);
    }
    // Example: if every view through maxTv is found but placeHolderView is not, id is
    // R.id.placeHolderView and the message names that resource; rolesTitleTv onward is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
