/*
 * Gives typed access to the fifteen views of a fiat withdrawal confirmation dialog under a
 * LinearLayout root: one confirm button, three images, four nested LinearLayouts and seven text
 * views. The inflate overloads create the tree and hand it to bind. bind looks the ids up one at a
 * time, in the same order as the fields and constructor parameters. The binding is built only when
 * all fifteen are found; the first missing id is reported by resource name through a
 * NullPointerException, and any later ids go unchecked.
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

public final class DialogFiatWithdrawConfirmOrderBinding implements ViewBinding {
  /**
   * The root's own id is never looked up, because findChildViewById searches below the root, so
   * the top LinearLayout needs no id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imgPrivacyCheck;

  @NonNull
  public final ImageView imgReceiveCurrency;

  @NonNull
  public final ImageView ivFeeTips;

  /**
   * layoutBankAccount, layoutBankInfo, layoutEmptyBank and layoutPrivacy are nested containers;
   * binding only finds them and leaves their visibility as the layout declares it.
   */
  @NonNull
  public final LinearLayout layoutBankAccount;

  @NonNull
  public final LinearLayout layoutBankInfo;

  /**
   * Required like every other field, so this view must exist in the layout even if it starts
   * hidden; id lookups match views whatever their visibility.
   */
  @NonNull
  public final LinearLayout layoutEmptyBank;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final TextView tvBankAccountType;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReceiveAmount;

  /**
   * Parameters follow bind's lookup order, and seven of them share the TextView type; swapping two
   * of those in the call would still compile but would bind each field to the wrong view.
   */
  private DialogFiatWithdrawConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imgPrivacyCheck,
      @NonNull ImageView imgReceiveCurrency, @NonNull ImageView ivFeeTips,
      @NonNull LinearLayout layoutBankAccount, @NonNull LinearLayout layoutBankInfo,
      @NonNull LinearLayout layoutEmptyBank, @NonNull LinearLayout layoutPrivacy,
      @NonNull TextView tvBankAccountType, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNumber, @NonNull TextView tvFeeAmount, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPrivacy, @NonNull TextView tvReceiveAmount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgPrivacyCheck = imgPrivacyCheck;
    this.imgReceiveCurrency = imgReceiveCurrency;
    this.ivFeeTips = ivFeeTips;
    this.layoutBankAccount = layoutBankAccount;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutEmptyBank = layoutEmptyBank;
    this.layoutPrivacy = layoutPrivacy;
    this.tvBankAccountType = tvBankAccountType;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvFeeAmount = tvFeeAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPrivacy = tvPrivacy;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiatWithdrawConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiatWithdrawConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's LayoutParams apply to the root because the parent is passed with attach set to
    // false; addView below attaches only on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.dialog_fiat_withdraw_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiatWithdrawConfirmOrderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id always holds the latest lookup, so if tv_fee_amount is the first absent view the message
    // names tv_fee_amount, even when tv_privacy is also missing.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_privacy_check;
      ImageView imgPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.img_receive_currency;
      ImageView imgReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveCurrency == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case; the R.id name has to match the
      // layout's spelling exactly.
      id = R.id.ivFeeTips;
      ImageView ivFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeTips == null) {
        break missingId;
      }

      id = R.id.layout_bank_account;
      LinearLayout layoutBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankAccount == null) {
        break missingId;
      }

      id = R.id.layout_bank_info;
      LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.layout_empty_bank;
      LinearLayout layoutEmptyBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyBank == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_type;
      TextView tvBankAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountType == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so every field is non-null from
      // construction on.
      return new DialogFiatWithdrawConfirmOrderBinding((LinearLayout) rootView, btnConfirm,
          imgPrivacyCheck, imgReceiveCurrency, ivFeeTips, layoutBankAccount, layoutBankInfo,
          layoutEmptyBank, layoutPrivacy, tvBankAccountType, tvBankName, tvBankNumber, tvFeeAmount,
          tvPayAmount, tvPrivacy, tvReceiveAmount);
    }
    // Runs only after a break, so id is the lookup that just failed and never an earlier one that
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
