/*
 * Binds the ID scan help dialog and exposes two buttons and a tip text view under a LinearLayout
 * root. inflate creates the views and calls bind, which checks the three children in order and
 * throws NullPointerException naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycDialogIdScanHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTakeManual;

  @NonNull
  public final MaterialButton btnTraAgain;

  @NonNull
  public final TextView tipList;

  private KycDialogIdScanHelpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTakeManual, @NonNull MaterialButton btnTraAgain,
      @NonNull TextView tipList) {
    this.rootView = rootView;
    this.btnTakeManual = btnTakeManual;
    this.btnTraAgain = btnTraAgain;
    this.tipList = tipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDialogIdScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogIdScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the bare root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.kyc_dialog_id_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogIdScanHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With three lookups, id ends as btnTakeManual, btnTraAgain or tipList, whichever failed
    // first, and the views after it are not searched.
    missingId: {
      id = R.id.btnTakeManual;
      MaterialButton btnTakeManual = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeManual == null) {
        break missingId;
      }

      id = R.id.btnTraAgain;
      MaterialButton btnTraAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTraAgain == null) {
        break missingId;
      }

      id = R.id.tipList;
      TextView tipList = ViewBindings.findChildViewById(rootView, id);
      if (tipList == null) {
        break missingId;
      }

      // This cast to LinearLayout runs last, so a wrong root type surfaces as ClassCastException
      // only when all three children exist.
      return new KycDialogIdScanHelpBinding((LinearLayout) rootView, btnTakeManual, btnTraAgain,
          tipList);
    }
    // The message uses the resource name of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
