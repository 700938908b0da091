/*
 * Turns a view tree for the on-chain withdraw content into a holder of typed references: one
 * public final field per child view, plus a nested binding for the address security section.
 * Either inflate overload inflates R.layout.layout_withdraw_onchain_content, optionally attaches
 * it to a parent, and hands the root to bind. bind looks up every required id in a fixed order and
 * calls the private constructor only when all are found. If any lookup fails, bind throws instead
 * of returning a partly filled object, so every view field of a returned instance is non-null. No
 * further lookups happen after construction.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.deposit.VelraLixView;
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawEditText;
import com.selnenor.app.ui.widget.DashTextView;

/**
 * Holds references only and never changes the views it binds. Every field is set once in the
 * private constructor, so bind and the inflate overloads that call it are the only way to get an
 * instance.
 */
public final class LayoutWithdrawOnchainContentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, which returns the
   * concrete LinearLayout type.
   */
  private final LinearLayout rootView;

  public final AppCompatTextView btnAddressManage;

  public final TextView btnAmountAll;

  public final ImageView btnClearAddress;

  public final TextView btnLimitSettings;

  public final ImageView btnSelectAddress;

  public final VelraLixView velraLixView;

  public final WithdrawEditText edtAddress;

  public final EditText edtAmount;

  public final AppCompatEditText edtTag;

  public final ImageView imgScan;

  public final ImageView ivWalletArrow;

  public final LinearLayout layoutAddressConfirm;

  public final LinearLayout layoutAvailableBalance;

  public final RoundLinearLayout layoutChooseChain;

  public final LinearLayout layoutContractAddress;

  public final RoundLinearLayout layoutDepositWarn;

  public final RoundLinearLayout layoutEdtAmount;

  public final LinearLayout layoutKycLimit;

  public final LinearLayout layoutLockedAssets;

  public final LinearLayout layoutTag;

  public final LinearLayout layoutWalletDetail;

  public final LinearLayout layoutWithdrawNormal;

  public final RoundLinearLayout layoutWithdrawSuspend;

  public final TextView tvAddressConfirm;

  public final TextView tvAddressWarn;

  public final TextView tvAmountCurrency;

  public final TextView tvAmountWarn;

  public final TextView tvAvailableBalanceCurrency;

  public final TextView tvAvailableBalanceValue;

  public final DashTextView tvAvailableTitle;

  public final TextView tvChainName;

  public final TextView tvContractAddressValue;

  public final TextView tvDepositWarn;

  public final TextView tvFeesNote;

  public final TextView tvFiatEquivalent;

  public final DashTextView tvKycLimitTitle;

  public final TextView tvKycLimitValue;

  public final TextView tvLockedAssetsValue;

  public final TextView tvNotesTitle;

  public final TextView tvTagNote;

  public final TextView tvTagTitle;

  public final RecyclerView walletsRecyclerView;

  /**
   * Not a view but the binding of another layout, so that section's children are reached through
   * this object's fields rather than looked up here.
   */
  public final LayoutWithdrawAddressSecurityStateBinding whitelistState;

  /**
   * Stores each argument as given without checks; bind makes sure every reference is non-null
   * before it calls this.
   */
  private LayoutWithdrawOnchainContentBinding(LinearLayout rootView,
      AppCompatTextView btnAddressManage, TextView btnAmountAll,
      ImageView btnClearAddress, TextView btnLimitSettings,
      ImageView btnSelectAddress, VelraLixView velraLixView,
      WithdrawEditText edtAddress, EditText edtAmount,
      AppCompatEditText edtTag, ImageView imgScan, ImageView ivWalletArrow,
      LinearLayout layoutAddressConfirm, LinearLayout layoutAvailableBalance,
      RoundLinearLayout layoutChooseChain, LinearLayout layoutContractAddress,
      RoundLinearLayout layoutDepositWarn, RoundLinearLayout layoutEdtAmount,
      LinearLayout layoutKycLimit, LinearLayout layoutLockedAssets,
      LinearLayout layoutTag, LinearLayout layoutWalletDetail,
      LinearLayout layoutWithdrawNormal, RoundLinearLayout layoutWithdrawSuspend,
      TextView tvAddressConfirm, TextView tvAddressWarn,
      TextView tvAmountCurrency, TextView tvAmountWarn,
      TextView tvAvailableBalanceCurrency, TextView tvAvailableBalanceValue,
      DashTextView tvAvailableTitle, TextView tvChainName,
      TextView tvContractAddressValue, TextView tvDepositWarn,
      TextView tvFeesNote, TextView tvFiatEquivalent,
      DashTextView tvKycLimitTitle, TextView tvKycLimitValue,
      TextView tvLockedAssetsValue, TextView tvNotesTitle,
      TextView tvTagNote, TextView tvTagTitle,
      RecyclerView walletsRecyclerView,
      LayoutWithdrawAddressSecurityStateBinding whitelistState) {
    this.rootView = rootView;
    this.btnAddressManage = btnAddressManage;
    this.btnAmountAll = btnAmountAll;
    this.btnClearAddress = btnClearAddress;
    this.btnLimitSettings = btnLimitSettings;
    this.btnSelectAddress = btnSelectAddress;
    this.velraLixView = velraLixView;
    this.edtAddress = edtAddress;
    this.edtAmount = edtAmount;
    this.edtTag = edtTag;
    this.imgScan = imgScan;
    this.ivWalletArrow = ivWalletArrow;
    this.layoutAddressConfirm = layoutAddressConfirm;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutChooseChain = layoutChooseChain;
    this.layoutContractAddress = layoutContractAddress;
    this.layoutDepositWarn = layoutDepositWarn;
    this.layoutEdtAmount = layoutEdtAmount;
    this.layoutKycLimit = layoutKycLimit;
    this.layoutLockedAssets = layoutLockedAssets;
    this.layoutTag = layoutTag;
    this.layoutWalletDetail = layoutWalletDetail;
    this.layoutWithdrawNormal = layoutWithdrawNormal;
    this.layoutWithdrawSuspend = layoutWithdrawSuspend;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvAddressWarn = tvAddressWarn;
    this.tvAmountCurrency = tvAmountCurrency;
    this.tvAmountWarn = tvAmountWarn;
    this.tvAvailableBalanceCurrency = tvAvailableBalanceCurrency;
    this.tvAvailableBalanceValue = tvAvailableBalanceValue;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvChainName = tvChainName;
    this.tvContractAddressValue = tvContractAddressValue;
    this.tvDepositWarn = tvDepositWarn;
    this.tvFeesNote = tvFeesNote;
    this.tvFiatEquivalent = tvFiatEquivalent;
    this.tvKycLimitTitle = tvKycLimitTitle;
    this.tvKycLimitValue = tvKycLimitValue;
    this.tvLockedAssetsValue = tvLockedAssetsValue;
    this.tvNotesTitle = tvNotesTitle;
    this.tvTagNote = tvTagNote;
    this.tvTagTitle = tvTagTitle;
    this.walletsRecyclerView = walletsRecyclerView;
    this.whitelistState = whitelistState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes cannot become
   * layout parameters; the caller must add getRoot() to a container itself.
   */
  public static LayoutWithdrawOnchainContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView. With a parent and false, the parent only supplies layout parameters and the tree
   * stays detached.
   */
  public static LayoutWithdrawOnchainContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so the inflater builds layout parameters from
    // parent and returns the layout root itself. With true it would return parent, and bind would
    // then wrap parent instead of the inflated layout.
    View root = inflater.inflate(R.layout.layout_withdraw_onchain_content, parent, false);
    // Adding the view after inflation keeps root pointing at the inflated layout while still
    // placing it in parent with the parameters built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new tree before returning, so a layout that lacks a required id fails
    // here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere. The root is cast to LinearLayout for
   * the constructor, so a root of another class that has all ids fails with ClassCastException
   * rather than the missing-id message.
   */
  public static LayoutWithdrawOnchainContentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to one shared
    // error path, instead of repeating the throw after each check.
    missingId: {
      // id is assigned before each lookup so that, when the block is left, it still holds the id
      // that failed. For example, if edtAmount is absent, the break after its lookup leaves id
      // equal to R.id.edtAmount, and the message names that entry.
      id = R.id.btnAddressManage;
      // findChildViewById searches beneath the children of rootView, not rootView itself. Its
      // return type is inferred from this variable, so a view with the right id but an
      // incompatible class fails with ClassCastException at this assignment.
      AppCompatTextView btnAddressManage = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first null, so only the earliest missing
      // id is reported, even when several are absent.
      if (btnAddressManage == null) {
        break missingId;
      }

      id = R.id.btnAmountAll;
      TextView btnAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAmountAll == null) {
        break missingId;
      }

      id = R.id.btnClearAddress;
      ImageView btnClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAddress == null) {
        break missingId;
      }

      id = R.id.btnLimitSettings;
      TextView btnLimitSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitSettings == null) {
        break missingId;
      }

      id = R.id.btnSelectAddress;
      ImageView btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      id = R.id.velraLixView;
      VelraLixView velraLixView = ViewBindings.findChildViewById(rootView, id);
      if (velraLixView == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      WithdrawEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtTag;
      AppCompatEditText edtTag = ViewBindings.findChildViewById(rootView, id);
      if (edtTag == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ivWalletArrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.layoutAddressConfirm;
      LinearLayout layoutAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressConfirm == null) {
        break missingId;
      }

      id = R.id.layoutAvailableBalance;
      LinearLayout layoutAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layoutChooseChain;
      RoundLinearLayout layoutChooseChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseChain == null) {
        break missingId;
      }

      id = R.id.layoutContractAddress;
      LinearLayout layoutContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAddress == null) {
        break missingId;
      }

      id = R.id.layoutDepositWarn;
      RoundLinearLayout layoutDepositWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositWarn == null) {
        break missingId;
      }

      id = R.id.layoutEdtAmount;
      RoundLinearLayout layoutEdtAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtAmount == null) {
        break missingId;
      }

      id = R.id.layoutKycLimit;
      LinearLayout layoutKycLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycLimit == null) {
        break missingId;
      }

      id = R.id.layoutLockedAssets;
      LinearLayout layoutLockedAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedAssets == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutWalletDetail;
      LinearLayout layoutWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletDetail == null) {
        break missingId;
      }

      id = R.id.layoutWithdrawNormal;
      LinearLayout layoutWithdrawNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawNormal == null) {
        break missingId;
      }

      id = R.id.layoutWithdrawSuspend;
      RoundLinearLayout layoutWithdrawSuspend = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawSuspend == null) {
        break missingId;
      }

      id = R.id.tvAddressConfirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tvAddressWarn;
      TextView tvAddressWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWarn == null) {
        break missingId;
      }

      id = R.id.tvAmountCurrency;
      TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tvAmountWarn;
      TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWarn == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalanceCurrency;
      TextView tvAvailableBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalanceValue;
      TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      DashTextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      // The id is declared as tv_chain_name, unlike the field tvChainName, so searching the layout
      // for the field's name will not find this view.
      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tvContractAddressValue;
      TextView tvContractAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddressValue == null) {
        break missingId;
      }

      id = R.id.tvDepositWarn;
      TextView tvDepositWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositWarn == null) {
        break missingId;
      }

      id = R.id.tvFeesNote;
      TextView tvFeesNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesNote == null) {
        break missingId;
      }

      id = R.id.tvFiatEquivalent;
      TextView tvFiatEquivalent = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatEquivalent == null) {
        break missingId;
      }

      id = R.id.tvKycLimitTitle;
      DashTextView tvKycLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKycLimitTitle == null) {
        break missingId;
      }

      id = R.id.tvKycLimitValue;
      TextView tvKycLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKycLimitValue == null) {
        break missingId;
      }

      id = R.id.tvLockedAssetsValue;
      TextView tvLockedAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedAssetsValue == null) {
        break missingId;
      }

      id = R.id.tvNotesTitle;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tvTagNote;
      TextView tvTagNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNote == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.walletsRecyclerView;
      RecyclerView walletsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletsRecyclerView == null) {
        break missingId;
      }

      id = R.id.whitelistState;
      // Looked up as a plain View because it is only the root that
      // LayoutWithdrawAddressSecurityStateBinding binds; its children are resolved by that
      // binding, not here.
      View whitelistState = ViewBindings.findChildViewById(rootView, id);
      if (whitelistState == null) {
        break missingId;
      }
      // Runs only after every view of this layout has been found; any exception from the nested
      // bind propagates from this call, not through the missingId path.
      LayoutWithdrawAddressSecurityStateBinding binding_whitelistState = LayoutWithdrawAddressSecurityStateBinding.bind(whitelistState);

      // Reached only when no lookup broke out, so every view argument is non-null; the cast still
      // assumes the root is a LinearLayout.
      return new LayoutWithdrawOnchainContentBinding((LinearLayout) rootView, btnAddressManage,
          btnAmountAll, btnClearAddress, btnLimitSettings, btnSelectAddress, velraLixView,
          edtAddress, edtAmount, edtTag, imgScan, ivWalletArrow, layoutAddressConfirm,
          layoutAvailableBalance, layoutChooseChain, layoutContractAddress, layoutDepositWarn,
          layoutEdtAmount, layoutKycLimit, layoutLockedAssets, layoutTag, layoutWalletDetail,
          layoutWithdrawNormal, layoutWithdrawSuspend, tvAddressConfirm, tvAddressWarn,
          tvAmountCurrency, tvAmountWarn, tvAvailableBalanceCurrency, tvAvailableBalanceValue,
          tvAvailableTitle, tvChainName, tvContractAddressValue, tvDepositWarn, tvFeesNote,
          tvFiatEquivalent, tvKycLimitTitle, tvKycLimitValue, tvLockedAssetsValue, tvNotesTitle,
          tvTagNote, tvTagTitle, walletsRecyclerView, binding_whitelistState);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/edtAmount, so the message shows a readable id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps bind from ever returning a binding with a null field; the message
    // carries the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
