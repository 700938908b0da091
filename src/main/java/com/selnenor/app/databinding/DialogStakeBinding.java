/*
 * Maps the dialog_stake layout to twenty-one typed child fields plus its LinearLayout root, among
 * them close and date icons, a TradeEditText for the stake amount, a MaterialButton, the gasFee*
 * views, and the texts oneMonthTv through twoYearTv. inflate inflates the layout and hands the
 * root to bind, and bind can also be called on a root inflated elsewhere. bind checks every child
 * in the same order the fields are declared and only then calls the private constructor, so each
 * public field is non-null once an instance exists. A missing child stops the checks and raises a
 * NullPointerException naming that child's id.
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
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogStakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView dateSelectIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView expiryDateTitleTv;

  @NonNull
  public final ImageView gasFeeLayoutCloseIv;

  /**
   * gasFeeTipLayout, gasFeeTipTv and gasFeeLayoutCloseIv are all required by bind, so the layout
   * must keep them; hiding the tip has to be done through visibility, because removing these views
   * from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout gasFeeTipLayout;

  @NonNull
  public final TextView gasFeeTipTv;

  @NonNull
  public final DashTextView gasFeeTitleTv;

  @NonNull
  public final TextView gasFeeValueTv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView oneMonthTv;

  @NonNull
  public final TextView oneYearTv;

  @NonNull
  public final TextView ptBalanceTv;

  @NonNull
  public final LinearLayout quickDateLayout;

  @NonNull
  public final TextView sixMonthTv;

  @NonNull
  public final TradeEditText stakeAmountEt;

  @NonNull
  public final TextView stakeAmountTitleTv;

  @NonNull
  public final MaterialButton stakeBtn;

  @NonNull
  public final TextView threeMonthTv;

  @NonNull
  public final TextView twoYearTv;

  @NonNull
  public final TextView vePtValueTv;

  private DialogStakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView dateSelectIv, @NonNull TextView dateTv,
      @NonNull TextView expiryDateTitleTv, @NonNull ImageView gasFeeLayoutCloseIv,
      @NonNull LinearLayout gasFeeTipLayout, @NonNull TextView gasFeeTipTv,
      @NonNull DashTextView gasFeeTitleTv, @NonNull TextView gasFeeValueTv, @NonNull TextView maxTv,
      @NonNull TextView oneMonthTv, @NonNull TextView oneYearTv, @NonNull TextView ptBalanceTv,
      @NonNull LinearLayout quickDateLayout, @NonNull TextView sixMonthTv,
      @NonNull TradeEditText stakeAmountEt, @NonNull TextView stakeAmountTitleTv,
      @NonNull MaterialButton stakeBtn, @NonNull TextView threeMonthTv,
      @NonNull TextView twoYearTv, @NonNull TextView vePtValueTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dateSelectIv = dateSelectIv;
    this.dateTv = dateTv;
    this.expiryDateTitleTv = expiryDateTitleTv;
    this.gasFeeLayoutCloseIv = gasFeeLayoutCloseIv;
    this.gasFeeTipLayout = gasFeeTipLayout;
    this.gasFeeTipTv = gasFeeTipTv;
    this.gasFeeTitleTv = gasFeeTitleTv;
    this.gasFeeValueTv = gasFeeValueTv;
    this.maxTv = maxTv;
    this.oneMonthTv = oneMonthTv;
    this.oneYearTv = oneYearTv;
    this.ptBalanceTv = ptBalanceTv;
    this.quickDateLayout = quickDateLayout;
    this.sixMonthTv = sixMonthTv;
    this.stakeAmountEt = stakeAmountEt;
    this.stakeAmountTitleTv = stakeAmountTitleTv;
    this.stakeBtn = stakeBtn;
    this.threeMonthTv = threeMonthTv;
    this.twoYearTv = twoYearTv;
    this.vePtValueTv = vePtValueTv;
  }

  /**
   * Narrows the return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived LayoutParams and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because the inflater would otherwise return the parent, and bind
    // needs the layout root for its lookups and its LinearLayout cast; parent is still passed so
    // LayoutParams are generated.
    View root = inflater.inflate(R.layout.dialog_stake, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStakeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw after the block, with id
    // left at the id that failed.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dateSelectIv;
      ImageView dateSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.expiryDateTitleTv;
      TextView expiryDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTitleTv == null) {
        break missingId;
      }

      id = R.id.gasFeeLayoutCloseIv;
      ImageView gasFeeLayoutCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeLayoutCloseIv == null) {
        break missingId;
      }

      id = R.id.gasFeeTipLayout;
      LinearLayout gasFeeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTipLayout == null) {
        break missingId;
      }

      id = R.id.gasFeeTipTv;
      TextView gasFeeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTipTv == null) {
        break missingId;
      }

      id = R.id.gasFeeTitleTv;
      // The assignment to DashTextView checks the found view's class, so the layout must use that
      // class for gasFeeTitleTv; a plain TextView there throws ClassCastException instead of the
      // missing-view error.
      DashTextView gasFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.gasFeeValueTv;
      TextView gasFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeValueTv == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.oneMonthTv;
      TextView oneMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthTv == null) {
        break missingId;
      }

      id = R.id.oneYearTv;
      TextView oneYearTv = ViewBindings.findChildViewById(rootView, id);
      if (oneYearTv == null) {
        break missingId;
      }

      id = R.id.ptBalanceTv;
      TextView ptBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ptBalanceTv == null) {
        break missingId;
      }

      id = R.id.quickDateLayout;
      LinearLayout quickDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickDateLayout == null) {
        break missingId;
      }

      id = R.id.sixMonthTv;
      TextView sixMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthTv == null) {
        break missingId;
      }

      id = R.id.stakeAmountEt;
      // The same class check applies here: stakeAmountEt must be a TradeEditText in the layout, or
      // this line throws ClassCastException.
      TradeEditText stakeAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (stakeAmountEt == null) {
        break missingId;
      }

      id = R.id.stakeAmountTitleTv;
      TextView stakeAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stakeAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.stakeBtn;
      MaterialButton stakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stakeBtn == null) {
        break missingId;
      }

      id = R.id.threeMonthTv;
      TextView threeMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthTv == null) {
        break missingId;
      }

      id = R.id.twoYearTv;
      TextView twoYearTv = ViewBindings.findChildViewById(rootView, id);
      if (twoYearTv == null) {
        break missingId;
      }

      // Last lookup, so reaching the return means every id resolved; a layout lacking only
      // vePtValueTv passes twenty checks and fails here, and the message names vePtValueTv.
      id = R.id.vePtValueTv;
      TextView vePtValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vePtValueTv == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; another root type throws
      // ClassCastException even though every child was found.
      return new DialogStakeBinding((LinearLayout) rootView, closeIv, dateSelectIv, dateTv,
          expiryDateTitleTv, gasFeeLayoutCloseIv, gasFeeTipLayout, gasFeeTipTv, gasFeeTitleTv,
          gasFeeValueTv, maxTv, oneMonthTv, oneYearTv, ptBalanceTv, quickDateLayout, sixMonthTv,
          stakeAmountEt, stakeAmountTitleTv, stakeBtn, threeMonthTv, twoYearTv, vePtValueTv);
    }
    // getResourceName converts the int id to its package:type/entry name so the message identifies
    // which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
