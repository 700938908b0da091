/*
 * Binds the views of R.layout.layout_withdraw_part_outside into one holder whose root is a
 * LinearLayout. Callers either inflate the layout through inflate, or pass an existing view to
 * bind. bind looks up every required child by id in a fixed order, then hands them all to the
 * private constructor. The whitelist_state child is bound through
 * LayoutWithdrawAddressSecurityStateBinding, so the views that nested binding requires must also
 * be present. If any required view is absent, binding stops with a NullPointerException naming
 * that id, and no holder is created.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.deposit.VelraLixView;
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawEditText;
import com.selnenor.app.ui.widget.DashTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views as final fields set once in the constructor. A binding keeps the views it was
 * built from for its whole life, and re-binding the same root gives a new holder over the same
 * views.
 */
public final class LayoutWithdrawPartOutsideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddressManage;

  @NonNull
  public final TextView btnAmountAll;

  @NonNull
  public final ImageView btnClearAddress;

  @NonNull
  public final TextView btnLimitSettings;

  @NonNull
  public final ImageView btnSelectAddress;

  /**
   * Filled from the view with id chain_select_view; the field name does not follow the id, so
   * search by that id when editing the XML.
   */
  @NonNull
  public final VelraLixView velraLixView;

  /**
   * Declared with the custom WithdrawEditText type. If the XML element with edt_address is another
   * class, the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final WithdrawEditText edtAddress;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtTag;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final LinearLayout layoutAddressConfirm;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutChooseChain;

  @NonNull
  public final LinearLayout layoutContractAddress;

  @NonNull
  public final RoundLinearLayout layoutEdtAmount;

  @NonNull
  public final LinearLayout layoutKycLimit;

  @NonNull
  public final LinearLayout layoutLockedAssets;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutWalletDetail;

  @NonNull
  public final LinearLayout layoutWithdrawNormal;

  @NonNull
  public final LinearLayout layoutWithdrawSuspend;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvAddressWarn;

  @NonNull
  public final TextView tvAmountCurrency;

  @NonNull
  public final TextView tvAmountWarn;

  @NonNull
  public final TextView tvAvailableBalanceCurrency;

  @NonNull
  public final TextView tvAvailableBalanceValue;

  /**
   * Declared as DashTextView, as is tvKycLimitTitle; the XML elements for these ids must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final DashTextView tvAvailableTitle;

  @NonNull
  public final TextView tvContractAddressValue;

  @NonNull
  public final TextView tvFiatEquivalent;

  @NonNull
  public final DashTextView tvKycLimitTitle;

  @NonNull
  public final TextView tvKycLimitValue;

  @NonNull
  public final TextView tvLockedAssetsTitle;

  @NonNull
  public final TextView tvLockedAssetsValue;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final RecyclerView walletsRecyclerView;

  /**
   * A nested binding rather than a View; the included view itself is reached through
   * whitelistState.getRoot().
   */
  @NonNull
  public final LayoutWithdrawAddressSecurityStateBinding whitelistState;

  private LayoutWithdrawPartOutsideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddressManage, @NonNull TextView btnAmountAll,
      @NonNull ImageView btnClearAddress, @NonNull TextView btnLimitSettings,
      @NonNull ImageView btnSelectAddress, @NonNull VelraLixView velraLixView,
      @NonNull WithdrawEditText edtAddress, @NonNull TextInputEditText edtAmount,
      @NonNull TextInputEditText edtTag, @NonNull ImageView imgScan,
      @NonNull ImageView ivWalletArrow, @NonNull LinearLayout layoutAddressConfirm,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutChooseChain,
      @NonNull LinearLayout layoutContractAddress, @NonNull RoundLinearLayout layoutEdtAmount,
      @NonNull LinearLayout layoutKycLimit, @NonNull LinearLayout layoutLockedAssets,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout layoutWalletDetail,
      @NonNull LinearLayout layoutWithdrawNormal, @NonNull LinearLayout layoutWithdrawSuspend,
      @NonNull TextView tvAddressConfirm, @NonNull TextView tvAddressWarn,
      @NonNull TextView tvAmountCurrency, @NonNull TextView tvAmountWarn,
      @NonNull TextView tvAvailableBalanceCurrency, @NonNull TextView tvAvailableBalanceValue,
      @NonNull DashTextView tvAvailableTitle, @NonNull TextView tvContractAddressValue,
      @NonNull TextView tvFiatEquivalent, @NonNull DashTextView tvKycLimitTitle,
      @NonNull TextView tvKycLimitValue, @NonNull TextView tvLockedAssetsTitle,
      @NonNull TextView tvLockedAssetsValue, @NonNull TextView tvTagTitle,
      @NonNull RecyclerView walletsRecyclerView,
      @NonNull LayoutWithdrawAddressSecurityStateBinding whitelistState) {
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
    this.tvContractAddressValue = tvContractAddressValue;
    this.tvFiatEquivalent = tvFiatEquivalent;
    this.tvKycLimitTitle = tvKycLimitTitle;
    this.tvKycLimitValue = tvKycLimitValue;
    this.tvLockedAssetsTitle = tvLockedAssetsTitle;
    this.tvLockedAssetsValue = tvLockedAssetsValue;
    this.tvTagTitle = tvTagTitle;
    this.walletsRecyclerView = walletsRecyclerView;
    this.whitelistState = whitelistState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawPartOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The inflated root therefore gets no layout params generated
    // from a parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawPartOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent is used
    // only so the root's layout attributes can be turned into layout params that fit it.
    View root = inflater.inflate(R.layout.layout_withdraw_part_outside, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent ends in a
    // NullPointerException on the next line, so a parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the inflated root and not the parent. All lookups therefore stay inside this
    // layout, even when the parent holds views with the same ids.
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawPartOutsideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path after the block, with
    // id still holding the id that failed. Success returns from inside the block and never reaches
    // the throw.
    missingId: {
      // Lookups run in this fixed order, and the first absent view stops binding. For example, if
      // both edt_address and edt_amount are absent, only edt_address is named in the exception.
      id = R.id.btn_address_manage;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, so the root
      // itself is never matched by an id here.
      AppCompatTextView btnAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressManage == null) {
        break missingId;
      }

      id = R.id.btn_amount_all;
      TextView btnAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAmountAll == null) {
        break missingId;
      }

      id = R.id.btn_clear_address;
      ImageView btnClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAddress == null) {
        break missingId;
      }

      // Some ids are camelCase and others snake_case. Each R.id constant must match the XML
      // spelling exactly, or the lookup returns null and binding fails.
      id = R.id.btnLimitSettings;
      TextView btnLimitSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitSettings == null) {
        break missingId;
      }

      id = R.id.btn_select_address;
      ImageView btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      // The lookup uses chain_select_view while the result is stored as velraLixView; renaming
      // either side needs the other checked.
      id = R.id.chain_select_view;
      VelraLixView velraLixView = ViewBindings.findChildViewById(rootView, id);
      if (velraLixView == null) {
        break missingId;
      }

      id = R.id.edt_address;
      WithdrawEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_tag;
      TextInputEditText edtTag = ViewBindings.findChildViewById(rootView, id);
      if (edtTag == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ivWalletArrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.layout_address_confirm;
      LinearLayout layoutAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressConfirm == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_choose_chain;
      LinearLayout layoutChooseChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseChain == null) {
        break missingId;
      }

      id = R.id.layout_contract_address;
      LinearLayout layoutContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAddress == null) {
        break missingId;
      }

      id = R.id.layout_edt_amount;
      RoundLinearLayout layoutEdtAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtAmount == null) {
        break missingId;
      }

      id = R.id.layout_kyc_limit;
      LinearLayout layoutKycLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycLimit == null) {
        break missingId;
      }

      id = R.id.layout_locked_assets;
      LinearLayout layoutLockedAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedAssets == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // Another camelCase id among snake_case ones; the constant matches layoutWalletDetail in the
      // XML as written.
      id = R.id.layoutWalletDetail;
      LinearLayout layoutWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletDetail == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_normal;
      LinearLayout layoutWithdrawNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawNormal == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_suspend;
      LinearLayout layoutWithdrawSuspend = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawSuspend == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_address_warn;
      TextView tvAddressWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWarn == null) {
        break missingId;
      }

      id = R.id.tv_amount_currency;
      TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_amount_warn;
      TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWarn == null) {
        break missingId;
      }

      id = R.id.tv_available_balance_currency;
      TextView tvAvailableBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.tv_available_balance_value;
      TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      DashTextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract_address_value;
      TextView tvContractAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_fiat_equivalent;
      TextView tvFiatEquivalent = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatEquivalent == null) {
        break missingId;
      }

      id = R.id.tv_kyc_limit_title;
      DashTextView tvKycLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKycLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_kyc_limit_value;
      TextView tvKycLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKycLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_locked_assets_title;
      TextView tvLockedAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedAssetsTitle == null) {
        break missingId;
      }

      id = R.id.tv_locked_assets_value;
      TextView tvLockedAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedAssetsValue == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.wallets_recycler_view;
      RecyclerView walletsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletsRecyclerView == null) {
        break missingId;
      }

      // Looked up as a plain View, because this id marks an included layout that has a binding of
      // its own.
      id = R.id.whitelist_state;
      // Only the presence of the include is checked here; the views inside it are checked in the
      // next step.
      View whitelistState = ViewBindings.findChildViewById(rootView, id);
      if (whitelistState == null) {
        break missingId;
      }
      // Binds the included subtree. If a view inside the include is absent, that nested bind
      // throws, and the message names an id from the included layout, not from this one.
      LayoutWithdrawAddressSecurityStateBinding binding_whitelistState = LayoutWithdrawAddressSecurityStateBinding.bind(whitelistState);

      // The cast of rootView runs only after every child was found. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException, and only for a tree that holds all
      // required children.
      return new LayoutWithdrawPartOutsideBinding((LinearLayout) rootView, btnAddressManage,
          btnAmountAll, btnClearAddress, btnLimitSettings, btnSelectAddress, velraLixView,
          edtAddress, edtAmount, edtTag, imgScan, ivWalletArrow, layoutAddressConfirm,
          layoutAvailableBalance, layoutChooseChain, layoutContractAddress, layoutEdtAmount,
          layoutKycLimit, layoutLockedAssets, layoutTag, layoutWalletDetail, layoutWithdrawNormal,
          layoutWithdrawSuspend, tvAddressConfirm, tvAddressWarn, tvAmountCurrency, tvAmountWarn,
          tvAvailableBalanceCurrency, tvAvailableBalanceValue, tvAvailableTitle,
          tvContractAddressValue, tvFiatEquivalent, tvKycLimitTitle, tvKycLimitValue,
          tvLockedAssetsTitle, tvLockedAssetsValue, tvTagTitle, walletsRecyclerView,
          binding_whitelistState);
    }
    // Resolves the numeric id to its package:type/name form only on the failure path, so
    // successful binds pay no cost for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, e.g.
    // "com.selnenor.app:id/edt_amount" when the amount field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
