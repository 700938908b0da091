/*
 * Binds the increase-balance dialog layout. It exposes a close icon and two LinearLayout sections
 * found under layout_part_deposit and layout_part_transfer. inflate creates the view tree from the
 * layout resource and sends the root to bind. bind resolves the three children in order and either
 * constructs the binding with all of them or throws naming the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogLendingIncreateBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutPartDeposit;

  @NonNull
  public final LinearLayout layoutPartTransfer;

  private DialogLendingIncreateBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout layoutPartDeposit,
      @NonNull LinearLayout layoutPartTransfer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutPartDeposit = layoutPartDeposit;
    this.layoutPartTransfer = layoutPartTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLendingIncreateBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingIncreateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not the parent, which
    // bind needs. The parent still supplies LayoutParams, and addView attaches afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lending_increate_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingIncreateBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null. For example, if
    // layout_part_transfer is absent, btn_close and layout_part_deposit are found, the third
    // lookup breaks, and the message names layout_part_transfer.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_part_deposit;
      LinearLayout layoutPartDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartDeposit == null) {
        break missingId;
      }

      id = R.id.layout_part_transfer;
      LinearLayout layoutPartTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartTransfer == null) {
        break missingId;
      }

      // All three children were found; the cast assumes the root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new DialogLendingIncreateBalanceBinding((LinearLayout) rootView, btnClose,
          layoutPartDeposit, layoutPartTransfer);
    }
    // Converts the failed int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
