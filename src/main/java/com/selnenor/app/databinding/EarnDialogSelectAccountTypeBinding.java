/*
 * Binds the account-type selection dialog layout. It has two FrameLayout rows,
 * layout_inves_account and layout_spot_account, and two check ImageViews, check_inves_account and
 * check_spot_account, under a LinearLayout root. bind looks up those four children by ID. It
 * exposes the root a second time as dialogBottomLayout instead of searching for it, so that field
 * and getRoot return the same object.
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

public final class EarnDialogSelectAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkInvesAccount;

  @NonNull
  public final ImageView checkSpotAccount;

  /**
   * Same object as rootView. It is not found by ID, so it can never be the view a missing-view
   * exception reports.
   */
  @NonNull
  public final LinearLayout dialogBottomLayout;

  @NonNull
  public final FrameLayout layoutInvesAccount;

  @NonNull
  public final FrameLayout layoutSpotAccount;

  private EarnDialogSelectAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkInvesAccount, @NonNull ImageView checkSpotAccount,
      @NonNull LinearLayout dialogBottomLayout, @NonNull FrameLayout layoutInvesAccount,
      @NonNull FrameLayout layoutSpotAccount) {
    this.rootView = rootView;
    this.checkInvesAccount = checkInvesAccount;
    this.checkSpotAccount = checkSpotAccount;
    this.dialogBottomLayout = dialogBottomLayout;
    this.layoutInvesAccount = layoutInvesAccount;
    this.layoutSpotAccount = layoutSpotAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnDialogSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnDialogSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earn_dialog_select_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches below rootView. The root itself is only taken by cast, both for
   * dialogBottomLayout and for the constructor argument.
   */
  @NonNull
  public static EarnDialogSelectAccountTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run check_inves_account, check_spot_account, layout_inves_account,
    // layout_spot_account. For example, if only layout_spot_account is missing, the first three
    // succeed and the message names layout_spot_account.
    missingId: {
      id = R.id.check_inves_account;
      ImageView checkInvesAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkInvesAccount == null) {
        break missingId;
      }

      id = R.id.check_spot_account;
      ImageView checkSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkSpotAccount == null) {
        break missingId;
      }

      // Taken from rootView directly rather than looked up, so no ID check applies. This cast runs
      // before the last two lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException even if those views are also missing.
      LinearLayout dialogBottomLayout = (LinearLayout) rootView;

      id = R.id.layout_inves_account;
      FrameLayout layoutInvesAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvesAccount == null) {
        break missingId;
      }

      id = R.id.layout_spot_account;
      FrameLayout layoutSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotAccount == null) {
        break missingId;
      }

      // dialogBottomLayout and the cast rootView are passed as separate arguments but refer to one
      // view.
      return new EarnDialogSelectAccountTypeBinding((LinearLayout) rootView, checkInvesAccount,
          checkSpotAccount, dialogBottomLayout, layoutInvesAccount, layoutSpotAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
