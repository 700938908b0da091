/*
 * Gives typed access to the views of the layout_bottom_close_contract_dialog layout, whose root is
 * a NestedScrollView. The inflate methods build the tree from the layout resource and hand the
 * root to bind. bind resolves each required child by id in a fixed order and constructs the holder
 * only when all of them are present. Otherwise it throws with the resource name of the first id
 * that is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, because the constructor is private. The public fields are final and
 * refer to views inside the one tree passed to bind.
 */
public final class LayoutBottomCloseContractDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so callers need a cast to use any methods of its concrete class.
   */
  @NonNull
  public final View airdropTipView;

  @NonNull
  public final MaterialButton btnContratCloseConfirm;

  @NonNull
  public final TradeCheckbox closeDialogPostOnlyBox;

  @NonNull
  public final TextView closePosDialogReminderTv;

  @NonNull
  public final TradeInputEditView editContractClosePrice;

  @NonNull
  public final TradeInputEditView editContractCloseQty;

  @NonNull
  public final ImageView ivContradeLevelageTips;

  /**
   * Filled by casting the root rather than by lookup, so it is the same NestedScrollView that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SelnenorSeekbar seebarContractTrade;

  @NonNull
  public final TextView txtBottomDialogTitle;

  @NonNull
  public final TextView txtContractCloseEstimate;

  @NonNull
  public final TextView txtContractCloseEstimateCurrency;

  @NonNull
  public final TextView txtContractCloseEstimateHint;

  @NonNull
  public final TextView txtContractCloseLastprice;

  @NonNull
  public final TextView txtContractCloseMarkprice;

  @NonNull
  public final TextView txtContractCloseMaxqty;

  @NonNull
  public final TextView txtContractCloseTypeLimit;

  @NonNull
  public final TextView txtContractCloseTypeMarket;

  /**
   * Plain assignment of already-validated views. bind performs all existence and type checks
   * before calling this.
   */
  private LayoutBottomCloseContractDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull View airdropTipView, @NonNull MaterialButton btnContratCloseConfirm,
      @NonNull TradeCheckbox closeDialogPostOnlyBox, @NonNull TextView closePosDialogReminderTv,
      @NonNull TradeInputEditView editContractClosePrice,
      @NonNull TradeInputEditView editContractCloseQty, @NonNull ImageView ivContradeLevelageTips,
      @NonNull NestedScrollView scrollView, @NonNull SelnenorSeekbar seebarContractTrade,
      @NonNull TextView txtBottomDialogTitle, @NonNull TextView txtContractCloseEstimate,
      @NonNull TextView txtContractCloseEstimateCurrency,
      @NonNull TextView txtContractCloseEstimateHint, @NonNull TextView txtContractCloseLastprice,
      @NonNull TextView txtContractCloseMarkprice, @NonNull TextView txtContractCloseMaxqty,
      @NonNull TextView txtContractCloseTypeLimit, @NonNull TextView txtContractCloseTypeMarket) {
    this.rootView = rootView;
    this.airdropTipView = airdropTipView;
    this.btnContratCloseConfirm = btnContratCloseConfirm;
    this.closeDialogPostOnlyBox = closeDialogPostOnlyBox;
    this.closePosDialogReminderTv = closePosDialogReminderTv;
    this.editContractClosePrice = editContractClosePrice;
    this.editContractCloseQty = editContractCloseQty;
    this.ivContradeLevelageTips = ivContradeLevelageTips;
    this.scrollView = scrollView;
    this.seebarContractTrade = seebarContractTrade;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
    this.txtContractCloseEstimate = txtContractCloseEstimate;
    this.txtContractCloseEstimateCurrency = txtContractCloseEstimateCurrency;
    this.txtContractCloseEstimateHint = txtContractCloseEstimateHint;
    this.txtContractCloseLastprice = txtContractCloseLastprice;
    this.txtContractCloseMarkprice = txtContractCloseMarkprice;
    this.txtContractCloseMaxqty = txtContractCloseMaxqty;
    this.txtContractCloseTypeLimit = txtContractCloseTypeLimit;
    this.txtContractCloseTypeMarket = txtContractCloseTypeMarket;
  }

  /**
   * Returns the root as NestedScrollView, so scrolling methods are available without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container. The
   * caller decides where it goes, for example as the content of a dialog.
   */
  @NonNull
  public static LayoutBottomCloseContractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutBottomCloseContractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With attachment false, inflate returns the layout's root
    // instead of parent, and bind must receive that root. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_bottom_close_contract_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. A failed bind therefore leaves the root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree containing all the expected ids. It throws NullPointerException naming
   * the first missing id, and ClassCastException if a found view or the root has an unexpected
   * class.
   */
  @NonNull
  public static LayoutBottomCloseContractDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path below knows which id failed.
    int id;
    // Labeled block for early exit: any null lookup breaks to the error path. The block itself
    // ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.airdropTipView;
      // Looks among rootView's children. For example, if btn_contrat_close_confirm is absent, the
      // next check breaks with id set to that resource, and the message names it.
      View airdropTipView = ViewBindings.findChildViewById(rootView, id);
      if (airdropTipView == null) {
        break missingId;
      }

      id = R.id.btn_contrat_close_confirm;
      MaterialButton btnContratCloseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnContratCloseConfirm == null) {
        break missingId;
      }

      id = R.id.close_dialog_postOnlyBox;
      TradeCheckbox closeDialogPostOnlyBox = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogPostOnlyBox == null) {
        break missingId;
      }

      id = R.id.close_pos_dialog_reminder_tv;
      TextView closePosDialogReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (closePosDialogReminderTv == null) {
        break missingId;
      }

      id = R.id.edit_contract_close_price;
      TradeInputEditView editContractClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (editContractClosePrice == null) {
        break missingId;
      }

      id = R.id.edit_contract_close_qty;
      TradeInputEditView editContractCloseQty = ViewBindings.findChildViewById(rootView, id);
      if (editContractCloseQty == null) {
        break missingId;
      }

      id = R.id.iv_contrade_levelage_tips;
      ImageView ivContradeLevelageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivContradeLevelageTips == null) {
        break missingId;
      }

      // The root is cast instead of looked up. This throws ClassCastException if bind was given a
      // view other than a NestedScrollView, and only after the lookups above it have succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.seebar_contract_trade;
      SelnenorSeekbar seebarContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (seebarContractTrade == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_estimate;
      TextView txtContractCloseEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseEstimate == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_estimate_currency;
      TextView txtContractCloseEstimateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseEstimateCurrency == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_estimate_hint;
      TextView txtContractCloseEstimateHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseEstimateHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_lastprice;
      TextView txtContractCloseLastprice = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseLastprice == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_markprice;
      TextView txtContractCloseMarkprice = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseMarkprice == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_maxqty;
      TextView txtContractCloseMaxqty = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseMaxqty == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_type_limit;
      TextView txtContractCloseTypeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseTypeLimit == null) {
        break missingId;
      }

      id = R.id.txt_contract_close_type_market;
      TextView txtContractCloseTypeMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtContractCloseTypeMarket == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root object is passed twice, once as
      // the root and once as scrollView.
      return new LayoutBottomCloseContractDialogBinding((NestedScrollView) rootView, airdropTipView,
          btnContratCloseConfirm, closeDialogPostOnlyBox, closePosDialogReminderTv,
          editContractClosePrice, editContractCloseQty, ivContradeLevelageTips, scrollView,
          seebarContractTrade, txtBottomDialogTitle, txtContractCloseEstimate,
          txtContractCloseEstimateCurrency, txtContractCloseEstimateHint, txtContractCloseLastprice,
          txtContractCloseMarkprice, txtContractCloseMaxqty, txtContractCloseTypeLimit,
          txtContractCloseTypeMarket);
    }
    // Turns the integer id into its package-qualified resource name so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
