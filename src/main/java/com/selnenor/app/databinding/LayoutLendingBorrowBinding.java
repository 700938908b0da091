/*
 * Connects the layout resource layout_lending_borrow to typed references for its 32 children, so
 * callers need no lookups of their own. Either inflate overload builds the view tree and passes
 * the root to bind. bind resolves each child by id, in the same order as the fields, and hands
 * them all to the private constructor. bind can also be called directly on a root inflated
 * elsewhere. The binding holds only final references and never rescans the tree, and a failed
 * lookup ends construction with an exception instead of producing a partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLendingBorrowBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. It is the same object passed to
   * bind and is never one of the children looked up by id.
   */
  private final LinearLayout rootView;

  public final TextView agreementTv;

  public final TextView annualRateTv;

  public final TextView availTv;

  public final MaterialButton borrowBtn;

  public final ImageView borrowCoinIv;

  public final LinearLayout borrowCoinLayout;

  public final TextView borrowCoinTv;

  public final EditText borrowEt;

  public final SelnenorCheckBox checkbox;

  public final ImageView collateralCoinIv;

  public final LinearLayout collateralCoinLayout;

  public final TextView collateralCoinTv;

  public final EditText collateralEt;

  public final TextView hourlyRateTv;

  public final TextView initialLtvTv;

  public final ImageView ivAvailableArrow;

  public final ImageView ivBorrowDown;

  public final ImageView ivCollateralDown;

  public final ImageView ivVePtArrow;

  public final LinearLayout layoutApr;

  public final RoundLinearLayout layoutCollateralInput;

  public final RoundLinearLayout layoutInputBorrow;

  public final LinearLayout layoutLoanType;

  public final LinearLayout maxAvailLayout;

  public final TextView maxTv;

  /**
   * Declared as plain View, so bind accepts any view type under placeHolderView, and callers get
   * only View methods unless they cast.
   */
  public final View placeHolderView;

  public final LinearLayout transferLayout;

  public final TextView tvErrorTipsBorrowInput;

  public final TextView tvErrorTipsCollateralInput;

  public final TextView tvLoanType;

  public final TextView tvVePtApy;

  public final LinearLayout veRenraViaLayout;

  /**
   * Private, so within this class only bind creates instances. bind reaches it only after every
   * lookup has succeeded, so no field is ever null.
   */
  private LayoutLendingBorrowBinding(LinearLayout rootView, TextView agreementTv,
      TextView annualRateTv, TextView availTv, MaterialButton borrowBtn,
      ImageView borrowCoinIv, LinearLayout borrowCoinLayout,
      TextView borrowCoinTv, EditText borrowEt, SelnenorCheckBox checkbox,
      ImageView collateralCoinIv, LinearLayout collateralCoinLayout,
      TextView collateralCoinTv, EditText collateralEt,
      TextView hourlyRateTv, TextView initialLtvTv,
      ImageView ivAvailableArrow, ImageView ivBorrowDown,
      ImageView ivCollateralDown, ImageView ivVePtArrow,
      LinearLayout layoutApr, RoundLinearLayout layoutCollateralInput,
      RoundLinearLayout layoutInputBorrow, LinearLayout layoutLoanType,
      LinearLayout maxAvailLayout, TextView maxTv,
      View placeHolderView, LinearLayout transferLayout,
      TextView tvErrorTipsBorrowInput, TextView tvErrorTipsCollateralInput,
      TextView tvLoanType, TextView tvVePtApy,
      LinearLayout veRenraViaLayout) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.annualRateTv = annualRateTv;
    this.availTv = availTv;
    this.borrowBtn = borrowBtn;
    this.borrowCoinIv = borrowCoinIv;
    this.borrowCoinLayout = borrowCoinLayout;
    this.borrowCoinTv = borrowCoinTv;
    this.borrowEt = borrowEt;
    this.checkbox = checkbox;
    this.collateralCoinIv = collateralCoinIv;
    this.collateralCoinLayout = collateralCoinLayout;
    this.collateralCoinTv = collateralCoinTv;
    this.collateralEt = collateralEt;
    this.hourlyRateTv = hourlyRateTv;
    this.initialLtvTv = initialLtvTv;
    this.ivAvailableArrow = ivAvailableArrow;
    this.ivBorrowDown = ivBorrowDown;
    this.ivCollateralDown = ivCollateralDown;
    this.ivVePtArrow = ivVePtArrow;
    this.layoutApr = layoutApr;
    this.layoutCollateralInput = layoutCollateralInput;
    this.layoutInputBorrow = layoutInputBorrow;
    this.layoutLoanType = layoutLoanType;
    this.maxAvailLayout = maxAvailLayout;
    this.maxTv = maxTv;
    this.placeHolderView = placeHolderView;
    this.transferLayout = transferLayout;
    this.tvErrorTipsBorrowInput = tvErrorTipsBorrowInput;
    this.tvErrorTipsCollateralInput = tvErrorTipsCollateralInput;
    this.tvLoanType = tvLoanType;
    this.tvVePtApy = tvVePtApy;
    this.veRenraViaLayout = veRenraViaLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root with no parent: it delegates with parent null and attachToParent false.
   * Nothing is attached, and LayoutInflater has no parent from which to build layout params for
   * the root.
   */
  public static LayoutLendingBorrowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly; a null parent there throws
   * NullPointerException.
   */
  public static LayoutLendingBorrowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // but leaves attaching to the explicit addView below. The returned view is therefore the
    // layout's own root, not parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_lending_borrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already in
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that is already inflated. rootView must be a LinearLayout, since
   * the final step casts it; any other type throws ClassCastException, but only after all 32
   * lookups have succeeded.
   */
  public static LayoutLendingBorrowBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each null check breaks out of it, past the return, and lands on the throw
    // below. id is assigned before every lookup, so after a break it still holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.agreementTv;
      // findChildViewById searches the views beneath rootView, so the root's own id never counts
      // as a match. If rootView is not a ViewGroup it finds nothing, and this first check breaks.
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.annualRateTv;
      TextView annualRateTv = ViewBindings.findChildViewById(rootView, id);
      if (annualRateTv == null) {
        break missingId;
      }

      id = R.id.availTv;
      TextView availTv = ViewBindings.findChildViewById(rootView, id);
      if (availTv == null) {
        break missingId;
      }

      id = R.id.borrowBtn;
      MaterialButton borrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (borrowBtn == null) {
        break missingId;
      }

      id = R.id.borrowCoinIv;
      ImageView borrowCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (borrowCoinIv == null) {
        break missingId;
      }

      id = R.id.borrowCoinLayout;
      LinearLayout borrowCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (borrowCoinLayout == null) {
        break missingId;
      }

      id = R.id.borrowCoinTv;
      TextView borrowCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowCoinTv == null) {
        break missingId;
      }

      id = R.id.borrowEt;
      EditText borrowEt = ViewBindings.findChildViewById(rootView, id);
      if (borrowEt == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The typed local makes Java check the class of the found view. A view with id checkbox that
      // is not a SelnenorCheckBox throws ClassCastException on this line rather than breaking to
      // the missing-id report.
      SelnenorCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.collateralCoinIv;
      ImageView collateralCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (collateralCoinIv == null) {
        break missingId;
      }

      id = R.id.collateralCoinLayout;
      LinearLayout collateralCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (collateralCoinLayout == null) {
        break missingId;
      }

      id = R.id.collateralCoinTv;
      TextView collateralCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (collateralCoinTv == null) {
        break missingId;
      }

      id = R.id.collateralEt;
      EditText collateralEt = ViewBindings.findChildViewById(rootView, id);
      if (collateralEt == null) {
        break missingId;
      }

      id = R.id.hourlyRateTv;
      TextView hourlyRateTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRateTv == null) {
        break missingId;
      }

      id = R.id.initialLtvTv;
      TextView initialLtvTv = ViewBindings.findChildViewById(rootView, id);
      if (initialLtvTv == null) {
        break missingId;
      }

      id = R.id.iv_available_arrow;
      ImageView ivAvailableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailableArrow == null) {
        break missingId;
      }

      id = R.id.iv_borrow_down;
      ImageView ivBorrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBorrowDown == null) {
        break missingId;
      }

      id = R.id.iv_collateral_down;
      ImageView ivCollateralDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCollateralDown == null) {
        break missingId;
      }

      id = R.id.iv_ve_pt_arrow;
      ImageView ivVePtArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVePtArrow == null) {
        break missingId;
      }

      id = R.id.layout_apr;
      LinearLayout layoutApr = ViewBindings.findChildViewById(rootView, id);
      if (layoutApr == null) {
        break missingId;
      }

      id = R.id.layout_collateral_input;
      // The same class check applies to custom types: a view with id layout_collateral_input that
      // is not a RoundLinearLayout fails with ClassCastException here.
      RoundLinearLayout layoutCollateralInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollateralInput == null) {
        break missingId;
      }

      id = R.id.layout_input_borrow;
      RoundLinearLayout layoutInputBorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBorrow == null) {
        break missingId;
      }

      id = R.id.layout_loan_type;
      LinearLayout layoutLoanType = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoanType == null) {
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
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_tips_borrow_input;
      TextView tvErrorTipsBorrowInput = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTipsBorrowInput == null) {
        break missingId;
      }

      id = R.id.tv_error_tips_collateral_input;
      TextView tvErrorTipsCollateralInput = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTipsCollateralInput == null) {
        break missingId;
      }

      id = R.id.tv_loan_type;
      TextView tvLoanType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanType == null) {
        break missingId;
      }

      id = R.id.tv_ve_pt_apy;
      TextView tvVePtApy = ViewBindings.findChildViewById(rootView, id);
      if (tvVePtApy == null) {
        break missingId;
      }

      id = R.id.veRenraViaLayout;
      LinearLayout veRenraViaLayout = ViewBindings.findChildViewById(rootView, id);
      if (veRenraViaLayout == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views. The arguments follow the
      // constructor's parameter order, which matches the field order, so reordering one list
      // without the other would silently swap views of the same type.
      return new LayoutLendingBorrowBinding((LinearLayout) rootView, agreementTv, annualRateTv,
          availTv, borrowBtn, borrowCoinIv, borrowCoinLayout, borrowCoinTv, borrowEt, checkbox,
          collateralCoinIv, collateralCoinLayout, collateralCoinTv, collateralEt, hourlyRateTv,
          initialLtvTv, ivAvailableArrow, ivBorrowDown, ivCollateralDown, ivVePtArrow, layoutApr,
          layoutCollateralInput, layoutInputBorrow, layoutLoanType, maxAvailLayout, maxTv,
          placeHolderView, transferLayout, tvErrorTipsBorrowInput, tvErrorTipsCollateralInput,
          tvLoanType, tvVePtApy, veRenraViaLayout);
    }
    // Worked case: agreementTv exists but annualRateTv does not, so the break happens with id
    // equal to R.id.annualRateTv. getResourceName turns that id into a package:type/entry name
    // ending in id/annualRateTv, which becomes the message suffix. availTv and every later id are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and of both inflate overloads never
    // receive a binding with views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
