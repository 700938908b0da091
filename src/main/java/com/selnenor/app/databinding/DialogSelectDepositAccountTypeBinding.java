/*
 * Binds the dialog_select_deposit_account_type layout: two FrameLayouts with ids
 * layout_contract_account and layout_spot_account, and two ImageViews with ids
 * check_contract_account and check_spot_account, under a LinearLayout root. inflate builds the
 * tree and hands the root to bind. bind returns a binding only once all four lookups succeed and
 * otherwise throws, naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectDepositAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkContractAccount;

  @NonNull
  public final ImageView checkSpotAccount;

  /**
   * Refers to the root view itself, the same object getRoot returns; bind sets it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogBottomLayout;

  @NonNull
  public final FrameLayout layoutContractAccount;

  @NonNull
  public final FrameLayout layoutSpotAccount;

  private DialogSelectDepositAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkContractAccount, @NonNull ImageView checkSpotAccount,
      @NonNull LinearLayout dialogBottomLayout, @NonNull FrameLayout layoutContractAccount,
      @NonNull FrameLayout layoutSpotAccount) {
    this.rootView = rootView;
    this.checkContractAccount = checkContractAccount;
    this.checkSpotAccount = checkSpotAccount;
    this.dialogBottomLayout = dialogBottomLayout;
    this.layoutContractAccount = layoutContractAccount;
    this.layoutSpotAccount = layoutSpotAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDepositAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDepositAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that inflate returns the layout root; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_select_deposit_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDepositAccountTypeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // The check_* views are searched before the layout_* ones. If check_spot_account and
    // layout_spot_account were both absent, the exception would name check_spot_account, since the
    // block is left at the first miss.
    missingId: {
      id = R.id.check_contract_account;
      ImageView checkContractAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkContractAccount == null) {
        break missingId;
      }

      id = R.id.check_spot_account;
      ImageView checkSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkSpotAccount == null) {
        break missingId;
      }

      // No id is set for this step, so it can never be the one reported; a root that is not a
      // LinearLayout throws ClassCastException here, before layout_contract_account is looked up.
      LinearLayout dialogBottomLayout = (LinearLayout) rootView;

      id = R.id.layout_contract_account;
      FrameLayout layoutContractAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAccount == null) {
        break missingId;
      }

      id = R.id.layout_spot_account;
      FrameLayout layoutSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotAccount == null) {
        break missingId;
      }

      return new DialogSelectDepositAccountTypeBinding((LinearLayout) rootView,
          checkContractAccount, checkSpotAccount, dialogBottomLayout, layoutContractAccount,
          layoutSpotAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
