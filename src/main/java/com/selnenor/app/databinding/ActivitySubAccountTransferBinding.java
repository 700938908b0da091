/*
 * Holds typed references to the views of the activity_sub_account_transfer layout. The root is a
 * LinearLayout containing buttons, an amount EditText, text views, a scroll view, a top bar and
 * four nested item layouts. Callers either use inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree that already exists. bind looks up every id in a fixed order and
 * calls the private constructor only when all of them are found. Once an instance exists, every
 * field is final and non-null, so no later lookups are needed.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySubAccountTransferBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBottomConfirm;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final EditText edtInputAmount;

  @NonNull
  public final ImageView imgSelectCurrency;

  @NonNull
  public final RoundLinearLayout layoutContractBonusWarn;

  /**
   * The four LayoutSubAccountTransferItemBinding fields are nested bindings, not views. bind finds
   * each child view by id and wraps it with LayoutSubAccountTransferItemBinding.bind, so the
   * item's own widgets are reached through these objects.
   */
  @NonNull
  public final LayoutSubAccountTransferItemBinding layoutFromAccount;

  @NonNull
  public final LayoutSubAccountTransferItemBinding layoutFromUser;

  @NonNull
  public final LinearLayout layoutInUse;

  @NonNull
  public final LinearLayout layoutInputAmount;

  @NonNull
  public final LinearLayout layoutSelectCurrency;

  @NonNull
  public final RoundLinearLayout layoutTipInfo;

  @NonNull
  public final LayoutSubAccountTransferItemBinding layoutToAccount;

  @NonNull
  public final LayoutSubAccountTransferItemBinding layoutToUser;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageView tipArrow;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAmountWarn;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvInUseAmount;

  @NonNull
  public final TextView tvSelectCurrency;

  @NonNull
  public final TextView tvSelectCurrencyFullName;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Several parameters share a type, so the argument order in bind's return statement must match
   * this list exactly: a swap would still compile and would point fields at the wrong views.
   */
  private ActivitySubAccountTransferBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomConfirm, @NonNull TextView btnMax,
      @NonNull EditText edtInputAmount, @NonNull ImageView imgSelectCurrency,
      @NonNull RoundLinearLayout layoutContractBonusWarn,
      @NonNull LayoutSubAccountTransferItemBinding layoutFromAccount,
      @NonNull LayoutSubAccountTransferItemBinding layoutFromUser,
      @NonNull LinearLayout layoutInUse, @NonNull LinearLayout layoutInputAmount,
      @NonNull LinearLayout layoutSelectCurrency, @NonNull RoundLinearLayout layoutTipInfo,
      @NonNull LayoutSubAccountTransferItemBinding layoutToAccount,
      @NonNull LayoutSubAccountTransferItemBinding layoutToUser, @NonNull ScrollView scrollview,
      @NonNull ImageView tipArrow, @NonNull CommonTopBar topbar, @NonNull TextView tvAmountWarn,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvInUseAmount,
      @NonNull TextView tvSelectCurrency, @NonNull TextView tvSelectCurrencyFullName,
      @NonNull TextView tvTipMsg, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnBottomConfirm = btnBottomConfirm;
    this.btnMax = btnMax;
    this.edtInputAmount = edtInputAmount;
    this.imgSelectCurrency = imgSelectCurrency;
    this.layoutContractBonusWarn = layoutContractBonusWarn;
    this.layoutFromAccount = layoutFromAccount;
    this.layoutFromUser = layoutFromUser;
    this.layoutInUse = layoutInUse;
    this.layoutInputAmount = layoutInputAmount;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.layoutTipInfo = layoutTipInfo;
    this.layoutToAccount = layoutToAccount;
    this.layoutToUser = layoutToUser;
    this.scrollview = scrollview;
    this.tipArrow = tipArrow;
    this.topbar = topbar;
    this.tvAmountWarn = tvAmountWarn;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvInUseAmount = tvInUseAmount;
    this.tvSelectCurrency = tvSelectCurrency;
    this.tvSelectCurrencyFullName = tvSelectCurrencyFullName;
    this.tvTipMsg = tvTipMsg;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container is used to resolve the root's layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent rather
    // than the new view when attachToRoot is true, and bind needs the new root. The parent is
    // still passed so the root's layout_ attributes produce LayoutParams.
    View root = inflater.inflate(R.layout.activity_sub_account_transfer, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubAccountTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the view that
    // failed. For example, if both btnMax and tvUnit are absent, the exception names btnMax
    // because it is checked first.
    missingId: {
      id = R.id.btnBottomConfirm;
      // The generic lookup result is cast when it is assigned to the typed local. A view with this
      // id but a different class therefore throws ClassCastException here instead of counting as
      // missing.
      MaterialButton btnBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomConfirm == null) {
        break missingId;
      }

      id = R.id.btnMax;
      TextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.edtInputAmount;
      EditText edtInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAmount == null) {
        break missingId;
      }

      id = R.id.imgSelectCurrency;
      ImageView imgSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectCurrency == null) {
        break missingId;
      }

      id = R.id.layoutContractBonusWarn;
      RoundLinearLayout layoutContractBonusWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractBonusWarn == null) {
        break missingId;
      }

      id = R.id.layoutFromAccount;
      View layoutFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromAccount == null) {
        break missingId;
      }
      // The view is wrapped only after its null check. A missing item layout therefore reports its
      // own id here, rather than failing inside LayoutSubAccountTransferItemBinding.bind.
      LayoutSubAccountTransferItemBinding binding_layoutFromAccount = LayoutSubAccountTransferItemBinding.bind(layoutFromAccount);

      id = R.id.layoutFromUser;
      View layoutFromUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromUser == null) {
        break missingId;
      }
      LayoutSubAccountTransferItemBinding binding_layoutFromUser = LayoutSubAccountTransferItemBinding.bind(layoutFromUser);

      id = R.id.layoutInUse;
      LinearLayout layoutInUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutInUse == null) {
        break missingId;
      }

      id = R.id.layoutInputAmount;
      LinearLayout layoutInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputAmount == null) {
        break missingId;
      }

      id = R.id.layoutSelectCurrency;
      LinearLayout layoutSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrency == null) {
        break missingId;
      }

      id = R.id.layoutTipInfo;
      RoundLinearLayout layoutTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipInfo == null) {
        break missingId;
      }

      id = R.id.layoutToAccount;
      View layoutToAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAccount == null) {
        break missingId;
      }
      LayoutSubAccountTransferItemBinding binding_layoutToAccount = LayoutSubAccountTransferItemBinding.bind(layoutToAccount);

      id = R.id.layoutToUser;
      View layoutToUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutToUser == null) {
        break missingId;
      }
      LayoutSubAccountTransferItemBinding binding_layoutToUser = LayoutSubAccountTransferItemBinding.bind(layoutToUser);

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tipArrow;
      ImageView tipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tipArrow == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAmountWarn;
      TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWarn == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvInUseAmount;
      TextView tvInUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInUseAmount == null) {
        break missingId;
      }

      id = R.id.tvSelectCurrency;
      TextView tvSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCurrency == null) {
        break missingId;
      }

      id = R.id.tvSelectCurrencyFullName;
      TextView tvSelectCurrencyFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCurrencyFullName == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. rootView is cast to LinearLayout only at
      // this point, so a root of another type passes the id checks and then throws
      // ClassCastException rather than the missing-view message.
      return new ActivitySubAccountTransferBinding((LinearLayout) rootView, btnBottomConfirm,
          btnMax, edtInputAmount, imgSelectCurrency, layoutContractBonusWarn,
          binding_layoutFromAccount, binding_layoutFromUser, layoutInUse, layoutInputAmount,
          layoutSelectCurrency, layoutTipInfo, binding_layoutToAccount, binding_layoutToUser,
          scrollview, tipArrow, topbar, tvAmountWarn, tvAvailableBalance, tvInUseAmount,
          tvSelectCurrency, tvSelectCurrencyFullName, tvTipMsg, tvUnit);
    }
    // Turns the numeric id into its full resource name, such as com.selnenor.app:id/tvUnit, so the
    // message names the view instead of showing an integer. Because this throws, bind never
    // returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
