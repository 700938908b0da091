/*
 * Binds the fiat_withdraw_add_account_steps layout, a LinearLayout with three numbered step
 * TextViews, their three name TextViews and two ImageViews named dashLine1 and dashLine2. Besides
 * its own inflate overloads, it is bound as a nested part of FiatWithdrawAddAccountDialogBinding,
 * which passes its view with id layoutStepsView to bind. Every child is required. bind either
 * returns a holder with all eight views or throws, and the dialog's bind then fails with it.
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

import com.selnenor.app.R;

public final class FiatWithdrawAddAccountStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashLine1;

  @NonNull
  public final ImageView dashLine2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Name;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Name;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Name;

  /**
   * Private and reached only from bind after all eight lookups succeed, so no field is ever null.
   */
  private FiatWithdrawAddAccountStepsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashLine1, @NonNull ImageView dashLine2, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Name, @NonNull TextView tvStep2, @NonNull TextView tvStep2Name,
      @NonNull TextView tvStep3, @NonNull TextView tvStep3Name) {
    this.rootView = rootView;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.tvStep1 = tvStep1;
    this.tvStep1Name = tvStep1Name;
    this.tvStep2 = tvStep2;
    this.tvStep2Name = tvStep2Name;
    this.tvStep3 = tvStep3;
    this.tvStep3Name = tvStep3Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiatWithdrawAddAccountStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the parent.addView branch is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiatWithdrawAddAccountStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fiat_withdraw_add_account_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiatWithdrawAddAccountStepsBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    // Lookups go dashLine1, dashLine2, then each step number before its name. With only
    // tvStep3Name missing, seven lookups succeed and the message names R.id.tvStep3Name.
    missingId: {
      id = R.id.dashLine1;
      ImageView dashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.id.dashLine2;
      ImageView dashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Name;
      TextView tvStep1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Name == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep2Name;
      TextView tvStep2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Name == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep3Name;
      TextView tvStep3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Name == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When bound from the dialog, this applies to the view the
      // dialog found as layoutStepsView.
      return new FiatWithdrawAddAccountStepsBinding((LinearLayout) rootView, dashLine1, dashLine2,
          tvStep1, tvStep1Name, tvStep2, tvStep2Name, tvStep3, tvStep3Name);
    }
    // getResourceName yields the id in full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
