/*
 * Gives typed, non-null references to the 26 child views of the activity_transfer_new layout and
 * to its LinearLayout root. Callers get an instance from an inflate overload, which inflates the
 * layout and passes the root to bind, or they call bind directly on a tree that is already
 * inflated. bind resolves every child by resource id in a fixed order. It either builds the
 * binding with all of them or throws on the first one it cannot find, so an existing instance
 * never holds a null view. Apart from these final fields, which the private constructor sets once,
 * the object keeps no state.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing the concrete view fields.
 */
public final class ActivityTransferNewBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept as a LinearLayout. bind's cast throws ClassCastException if
   * the layout root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills each public view field below from the id of the same name, and none is null once
   * the instance exists, so callers need no null checks.
   */
  @NonNull
  public final MaterialButton btnBottomConfirm;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final ImageView btnSwitchAccount;

  @NonNull
  public final EditText edtInputAmount;

  @NonNull
  public final ImageView imgSelectCurrency;

  @NonNull
  public final ImageView ivFromArrow;

  @NonNull
  public final ImageView ivToArrow;

  @NonNull
  public final LinearLayout layoutContractBonusWarn;

  @NonNull
  public final LinearLayout layoutInUse;

  /**
   * The layout must declare this exact RoundLinearLayout type. findChildViewById is generic, so a
   * view of another class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundLinearLayout layoutInputAmount;

  @NonNull
  public final RoundLinearLayout layoutSelectCurrency;

  @NonNull
  public final LinearLayout layoutTipInfo;

  @NonNull
  public final LinearLayout layoutTransferFrom;

  @NonNull
  public final LinearLayout layoutTransferTo;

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
  public final TextView tvFromAccountName;

  @NonNull
  public final TextView tvInUseAmount;

  @NonNull
  public final TextView tvSelectCurrency;

  @NonNull
  public final TextView tvSelectCurrencyFullName;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvToAccountName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references as given and checks nothing further.
   */
  private ActivityTransferNewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomConfirm, @NonNull TextView btnMax,
      @NonNull ImageView btnSwitchAccount, @NonNull EditText edtInputAmount,
      @NonNull ImageView imgSelectCurrency, @NonNull ImageView ivFromArrow,
      @NonNull ImageView ivToArrow, @NonNull LinearLayout layoutContractBonusWarn,
      @NonNull LinearLayout layoutInUse, @NonNull RoundLinearLayout layoutInputAmount,
      @NonNull RoundLinearLayout layoutSelectCurrency, @NonNull LinearLayout layoutTipInfo,
      @NonNull LinearLayout layoutTransferFrom, @NonNull LinearLayout layoutTransferTo,
      @NonNull ScrollView scrollview, @NonNull ImageView tipArrow, @NonNull CommonTopBar topbar,
      @NonNull TextView tvAmountWarn, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvFromAccountName, @NonNull TextView tvInUseAmount,
      @NonNull TextView tvSelectCurrency, @NonNull TextView tvSelectCurrencyFullName,
      @NonNull TextView tvTipMsg, @NonNull TextView tvToAccountName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnBottomConfirm = btnBottomConfirm;
    this.btnMax = btnMax;
    this.btnSwitchAccount = btnSwitchAccount;
    this.edtInputAmount = edtInputAmount;
    this.imgSelectCurrency = imgSelectCurrency;
    this.ivFromArrow = ivFromArrow;
    this.ivToArrow = ivToArrow;
    this.layoutContractBonusWarn = layoutContractBonusWarn;
    this.layoutInUse = layoutInUse;
    this.layoutInputAmount = layoutInputAmount;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.layoutTipInfo = layoutTipInfo;
    this.layoutTransferFrom = layoutTransferFrom;
    this.layoutTransferTo = layoutTransferTo;
    this.scrollview = scrollview;
    this.tipArrow = tipArrow;
    this.topbar = topbar;
    this.tvAmountWarn = tvAmountWarn;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvFromAccountName = tvFromAccountName;
    this.tvInUseAmount = tvInUseAmount;
    this.tvSelectCurrency = tvSelectCurrency;
    this.tvSelectCurrencyFullName = tvSelectCurrencyFullName;
    this.tvTipMsg = tvTipMsg;
    this.tvToAccountName = tvToAccountName;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the same root instance on every call; this is the view to place in a window or parent,
   * not any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityTransferNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to LayoutInflater only so the inflater can build layout params
   * for the root. The inflater never attaches the root; attaching happens afterwards through
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityTransferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all 26 ids, not only on trees
   * built by inflate. Lookups run in field declaration order and only the first missing id is
   * reported. For example, if btnMax and tvUnit were both absent, the message would name btnMax.
   */
  @NonNull
  public static ActivityTransferNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnBottomConfirm;
      // findChildViewById searches the children below rootView, so the root itself is not matched
      // even if it carries this id.
      MaterialButton btnBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomConfirm == null) {
        break missingId;
      }

      id = R.id.btnMax;
      TextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.btnSwitchAccount;
      ImageView btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAccount == null) {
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

      id = R.id.ivFromArrow;
      ImageView ivFromArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFromArrow == null) {
        break missingId;
      }

      id = R.id.ivToArrow;
      ImageView ivToArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToArrow == null) {
        break missingId;
      }

      id = R.id.layoutContractBonusWarn;
      LinearLayout layoutContractBonusWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractBonusWarn == null) {
        break missingId;
      }

      id = R.id.layoutInUse;
      LinearLayout layoutInUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutInUse == null) {
        break missingId;
      }

      id = R.id.layoutInputAmount;
      RoundLinearLayout layoutInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputAmount == null) {
        break missingId;
      }

      id = R.id.layoutSelectCurrency;
      RoundLinearLayout layoutSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrency == null) {
        break missingId;
      }

      id = R.id.layoutTipInfo;
      LinearLayout layoutTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipInfo == null) {
        break missingId;
      }

      id = R.id.layoutTransferFrom;
      LinearLayout layoutTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferFrom == null) {
        break missingId;
      }

      id = R.id.layoutTransferTo;
      LinearLayout layoutTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferTo == null) {
        break missingId;
      }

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

      id = R.id.tvFromAccountName;
      TextView tvFromAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccountName == null) {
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

      id = R.id.tvToAccountName;
      TextView tvToAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccountName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast still requires the root
      // to be a LinearLayout.
      return new ActivityTransferNewBinding((LinearLayout) rootView, btnBottomConfirm, btnMax,
          btnSwitchAccount, edtInputAmount, imgSelectCurrency, ivFromArrow, ivToArrow,
          layoutContractBonusWarn, layoutInUse, layoutInputAmount, layoutSelectCurrency,
          layoutTipInfo, layoutTransferFrom, layoutTransferTo, scrollview, tipArrow, topbar,
          tvAmountWarn, tvAvailableBalance, tvFromAccountName, tvInUseAmount, tvSelectCurrency,
          tvSelectCurrencyFullName, tvTipMsg, tvToAccountName, tvUnit);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // for R.id.tvUnit the message ends in id/tvUnit instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller that may bind a
    // layout variant lacking one of these views must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
