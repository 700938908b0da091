/*
 * Wraps the view tree of R.layout.layout_withdraw_part_inside, whose root must be a LinearLayout,
 * by finding 34 required descendants by id and holding them in public final fields; the last one
 * is a nested binding. inflate creates the tree and hands it to bind. bind checks every id in a
 * fixed order and either builds the instance through the private constructor or throws, naming the
 * first id it could not find. After that, callers reach each view directly through the fields,
 * with no further lookups.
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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawEditText;
import com.selnenor.app.ui.widget.DashTextView;
import androidx.viewbinding.ViewBindings;

public final class LayoutWithdrawPartInsideBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every other field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type is the declared type of its lookup in bind. A view of an incompatible class
   * at that id makes the assignment in bind fail with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final AppCompatTextView btnAddressManage;

  @NonNull
  public final TextView btnAmountAll;

  @NonNull
  public final ImageView btnClearAddress;

  /**
   * RoundTextView, WithdrawEditText and DashTextView come from the app's own packages, so the
   * layout must use those classes or subclasses at these ids.
   */
  @NonNull
  public final RoundTextView btnEmail;

  @NonNull
  public final TextView btnLimitSettings;

  @NonNull
  public final ImageView btnSelectAddress;

  /**
   * Typed as LinearLayout, so the view at R.id.btn_send_note must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout btnSendNote;

  @NonNull
  public final RoundTextView btnUid;

  @NonNull
  public final WithdrawEditText edtAddress;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtSendNote;

  @NonNull
  public final ImageView ivNoteArrow;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutEdtAmount;

  @NonNull
  public final LinearLayout layoutKycLimit;

  @NonNull
  public final LinearLayout layoutLockedAssets;

  @NonNull
  public final LinearLayout layoutSendNote;

  @NonNull
  public final LinearLayout layoutWalletDetail;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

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

  @NonNull
  public final DashTextView tvAvailableTitle;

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
  public final TextView tvNoteLength;

  /**
   * Only found by id: nothing here sets an adapter or layout manager, so the caller must attach
   * them before the list shows any items.
   */
  @NonNull
  public final RecyclerView walletsRecyclerView;

  /**
   * A nested binding, not a view: built by LayoutWithdrawAddressSecurityStateBinding.bind from the
   * child at R.id.whitelist_state, and that child's views are reached through it.
   */
  @NonNull
  public final LayoutWithdrawAddressSecurityStateBinding whitelistState;

  private LayoutWithdrawPartInsideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddressManage, @NonNull TextView btnAmountAll,
      @NonNull ImageView btnClearAddress, @NonNull RoundTextView btnEmail,
      @NonNull TextView btnLimitSettings, @NonNull ImageView btnSelectAddress,
      @NonNull LinearLayout btnSendNote, @NonNull RoundTextView btnUid,
      @NonNull WithdrawEditText edtAddress, @NonNull TextInputEditText edtAmount,
      @NonNull TextInputEditText edtSendNote, @NonNull ImageView ivNoteArrow,
      @NonNull ImageView ivWalletArrow, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutEdtAmount, @NonNull LinearLayout layoutKycLimit,
      @NonNull LinearLayout layoutLockedAssets, @NonNull LinearLayout layoutSendNote,
      @NonNull LinearLayout layoutWalletDetail, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull TextView tvAddressWarn, @NonNull TextView tvAmountCurrency,
      @NonNull TextView tvAmountWarn, @NonNull TextView tvAvailableBalanceCurrency,
      @NonNull TextView tvAvailableBalanceValue, @NonNull DashTextView tvAvailableTitle,
      @NonNull TextView tvFiatEquivalent, @NonNull DashTextView tvKycLimitTitle,
      @NonNull TextView tvKycLimitValue, @NonNull TextView tvLockedAssetsTitle,
      @NonNull TextView tvLockedAssetsValue, @NonNull TextView tvNoteLength,
      @NonNull RecyclerView walletsRecyclerView,
      @NonNull LayoutWithdrawAddressSecurityStateBinding whitelistState) {
    this.rootView = rootView;
    this.btnAddressManage = btnAddressManage;
    this.btnAmountAll = btnAmountAll;
    this.btnClearAddress = btnClearAddress;
    this.btnEmail = btnEmail;
    this.btnLimitSettings = btnLimitSettings;
    this.btnSelectAddress = btnSelectAddress;
    this.btnSendNote = btnSendNote;
    this.btnUid = btnUid;
    this.edtAddress = edtAddress;
    this.edtAmount = edtAmount;
    this.edtSendNote = edtSendNote;
    this.ivNoteArrow = ivNoteArrow;
    this.ivWalletArrow = ivWalletArrow;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutEdtAmount = layoutEdtAmount;
    this.layoutKycLimit = layoutKycLimit;
    this.layoutLockedAssets = layoutLockedAssets;
    this.layoutSendNote = layoutSendNote;
    this.layoutWalletDetail = layoutWalletDetail;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressWarn = tvAddressWarn;
    this.tvAmountCurrency = tvAmountCurrency;
    this.tvAmountWarn = tvAmountWarn;
    this.tvAvailableBalanceCurrency = tvAvailableBalanceCurrency;
    this.tvAvailableBalanceValue = tvAvailableBalanceValue;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvFiatEquivalent = tvFiatEquivalent;
    this.tvKycLimitTitle = tvKycLimitTitle;
    this.tvKycLimitValue = tvKycLimitValue;
    this.tvLockedAssetsTitle = tvLockedAssetsTitle;
    this.tvLockedAssetsValue = tvLockedAssetsValue;
    this.tvNoteLength = tvNoteLength;
    this.walletsRecyclerView = walletsRecyclerView;
    this.whitelistState = whitelistState;
  }

  /**
   * Returns the same LinearLayout that was bound, so callers can place this object's whole tree by
   * adding or setting this one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout params from any parent.
   */
  @NonNull
  public static LayoutWithdrawPartInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutWithdrawPartInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not the parent, since
    // bind must receive the root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_withdraw_part_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout, not only one made by inflate.
   */
  @NonNull
  public static LayoutWithdrawPartInsideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next. Any null breaks out of the block to the
    // throw below, with id still set to the failing lookup.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. If both
      // btn_amount_all and tv_note_length are absent, the message names btn_amount_all, and
      // tv_note_length is never checked.
      id = R.id.btn_address_manage;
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

      id = R.id.btn_email;
      RoundTextView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case. Each R.id constant is generated from the layout's
      // id spelling, so renaming an id in the layout needs the same change here.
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

      id = R.id.btn_send_note;
      LinearLayout btnSendNote = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNote == null) {
        break missingId;
      }

      id = R.id.btn_uid;
      RoundTextView btnUid = ViewBindings.findChildViewById(rootView, id);
      if (btnUid == null) {
        break missingId;
      }

      // The view at R.id.edt_address must be a WithdrawEditText or a subclass of it, unlike the
      // other two edit fields, which are looked up as TextInputEditText.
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

      id = R.id.edt_send_note;
      TextInputEditText edtSendNote = ViewBindings.findChildViewById(rootView, id);
      if (edtSendNote == null) {
        break missingId;
      }

      id = R.id.ivNoteArrow;
      ImageView ivNoteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteArrow == null) {
        break missingId;
      }

      id = R.id.ivWalletArrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_edt_amount;
      LinearLayout layoutEdtAmount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_send_note;
      LinearLayout layoutSendNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendNote == null) {
        break missingId;
      }

      id = R.id.layoutWalletDetail;
      LinearLayout layoutWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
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

      // This lookup and tv_kyc_limit_title use DashTextView, while the neighbouring text lookups
      // use TextView; the classes in the layout must match these declared types.
      id = R.id.tvAvailableTitle;
      DashTextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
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

      id = R.id.tv_note_length;
      TextView tvNoteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLength == null) {
        break missingId;
      }

      // The last direct view lookup; reaching the next step means every earlier view was found.
      id = R.id.wallets_recycler_view;
      RecyclerView walletsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletsRecyclerView == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested binding's bind, which
      // searches inside it.
      id = R.id.whitelist_state;
      View whitelistState = ViewBindings.findChildViewById(rootView, id);
      if (whitelistState == null) {
        break missingId;
      }
      // Runs only after every direct lookup has succeeded, so any failure while binding the nested
      // layout surfaces here, after all of this layout's own ids were checked.
      LayoutWithdrawAddressSecurityStateBinding binding_whitelistState = LayoutWithdrawAddressSecurityStateBinding.bind(whitelistState);

      // The cast of rootView to LinearLayout is checked last, after every lookup, and throws
      // ClassCastException when the root has another class.
      return new LayoutWithdrawPartInsideBinding((LinearLayout) rootView, btnAddressManage,
          btnAmountAll, btnClearAddress, btnEmail, btnLimitSettings, btnSelectAddress, btnSendNote,
          btnUid, edtAddress, edtAmount, edtSendNote, ivNoteArrow, ivWalletArrow,
          layoutAvailableBalance, layoutEdtAmount, layoutKycLimit, layoutLockedAssets,
          layoutSendNote, layoutWalletDetail, tvAddressTitle, tvAddressWarn, tvAmountCurrency,
          tvAmountWarn, tvAvailableBalanceCurrency, tvAvailableBalanceValue, tvAvailableTitle,
          tvFiatEquivalent, tvKycLimitTitle, tvKycLimitValue, tvLockedAssetsTitle,
          tvLockedAssetsValue, tvNoteLength, walletsRecyclerView, binding_whitelistState);
    }
    // getResourceName expands id into its full package:type/entry name for the message, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException; callers that catch it can tell which
    // view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
