/*
 * Binds the dialog_lending_account_selection layout: a close ImageView plus three included rows,
 * each wrapped in its own DialogLendingAccountSelectionItemBinding. bind finds each row's root by
 * id, then delegates to the item binding's bind, so the outer binding exposes every row's check
 * icon, account and amount views. A missing row id makes this bind throw; a row that is present
 * but missing an inner view makes the item bind throw instead.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLendingAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The three item fields share one class but hold different rows, each with its own ivCheck,
   * tvAccount and tvAmount.
   */
  @NonNull
  public final DialogLendingAccountSelectionItemBinding itemLendingAccount;

  @NonNull
  public final DialogLendingAccountSelectionItemBinding itemSpotAccount;

  @NonNull
  public final DialogLendingAccountSelectionItemBinding itemSpotLending;

  private DialogLendingAccountSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull DialogLendingAccountSelectionItemBinding itemLendingAccount,
      @NonNull DialogLendingAccountSelectionItemBinding itemSpotAccount,
      @NonNull DialogLendingAccountSelectionItemBinding itemSpotLending) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.itemLendingAccount = itemLendingAccount;
    this.itemSpotAccount = itemSpotAccount;
    this.itemSpotLending = itemSpotLending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLendingAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lending_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingAccountSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.item_lending_account;
      // Found as a plain View since only its id is known here; the typed views inside it come from
      // the item binding below.
      View itemLendingAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemLendingAccount == null) {
        break missingId;
      }
      // Runs before the next row is looked up, so an inner view missing in this row throws from
      // the item bind, naming e.g. iv_check, before item_spot_account is checked.
      DialogLendingAccountSelectionItemBinding binditemLendingAccount = DialogLendingAccountSelectionItemBinding.bind(itemLendingAccount);

      id = R.id.item_spot_account;
      View itemSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemSpotAccount == null) {
        break missingId;
      }
      DialogLendingAccountSelectionItemBinding binditemSpotAccount = DialogLendingAccountSelectionItemBinding.bind(itemSpotAccount);

      id = R.id.item_spot_lending;
      View itemSpotLending = ViewBindings.findChildViewById(rootView, id);
      if (itemSpotLending == null) {
        break missingId;
      }
      DialogLendingAccountSelectionItemBinding binditemSpotLending = DialogLendingAccountSelectionItemBinding.bind(itemSpotLending);

      // Stores the item bindings rather than the raw row views, so callers reach inner views as
      // itemSpotAccount.tvAmount and the like.
      return new DialogLendingAccountSelectionBinding((LinearLayout) rootView, btnClose,
          binditemLendingAccount, binditemSpotAccount, binditemSpotLending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
