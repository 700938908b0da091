/*
 * Gives typed access to the five required children of the kyc_fragment_result_success layout and
 * to its LinearLayout root. The inflate overloads build the tree and pass the root to bind. bind
 * resolves the children in field order and constructs the binding only after the last one is
 * found. On the first id that resolves to nothing, it reports that id by its resource name in a
 * NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class KycFragmentResultSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final ImageView btnHeadBack;

  public final ImageView ivIcon;

  /**
   * The field name matches the layout id, so renaming either one breaks the R.id reference in
   * bind.
   */
  public final LinearLayout layoutBuyCropto;

  public final LinearLayout layoutDepositEntry;

  private KycFragmentResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnHeadBack,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutBuyCropto,
      @NonNull LinearLayout layoutDepositEntry) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnHeadBack = btnHeadBack;
    this.ivIcon = ivIcon;
    this.layoutBuyCropto = layoutBuyCropto;
    this.layoutDepositEntry = layoutDepositEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The flag stays false here, and the root is
    // attached below when requested.
    View root = inflater.inflate(R.layout.kyc_fragment_result_success, parent, false);
    if (attachToParent) {
      // A true attachToParent paired with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentResultSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Only the first failing lookup is reported; later ids are not checked once a break occurs.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Example: if the first three views resolve and this one does not, id is left at
      // R.id.layoutBuyCropto and the message ends in id/layoutBuyCropto.
      id = R.id.layoutBuyCropto;
      LinearLayout layoutBuyCropto = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyCropto == null) {
        break missingId;
      }

      id = R.id.layoutDepositEntry;
      LinearLayout layoutDepositEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositEntry == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after every child has been found.
      return new KycFragmentResultSuccessBinding((LinearLayout) rootView, btnConfirm, btnHeadBack,
          ivIcon, layoutBuyCropto, layoutDepositEntry);
    }
    // Reads the name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
