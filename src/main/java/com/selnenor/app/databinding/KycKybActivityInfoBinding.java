/*
 * Holds typed references to the status image, the deposit-entry and KYC-status containers, the
 * CommonTopBar and three text views of one layout with a LinearLayout root. Callers either use one
 * of the two inflate methods, which both end in bind, or call bind on an existing root. bind finds
 * each child in a fixed order and stops at the first one missing. The resulting object has only
 * final fields, so it reflects the view tree as it was when bound.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class KycKybActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutDepositEntry;

  @NonNull
  public final LinearLayout layoutKycStatus;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvEvneLorDesc;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvStatus;

  private KycKybActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutDepositEntry, @NonNull LinearLayout layoutKycStatus,
      @NonNull CommonTopBar topbar, @NonNull TextView tvEvneLorDesc,
      @NonNull TextView tvStateDesc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutDepositEntry = layoutDepositEntry;
    this.layoutKycStatus = layoutKycStatus;
    this.topbar = topbar;
    this.tvEvneLorDesc = tvEvneLorDesc;
    this.tvStateDesc = tvStateDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycKybActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycKybActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and the parent argument only supplies layout
    // params. The root is added below only when asked, so bind is always given the layout's own
    // root.
    View root = inflater.inflate(R.layout.kyc_kyb_activity_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycKybActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error path
    // with id still set to the view that could not be found.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutDepositEntry;
      LinearLayout layoutDepositEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositEntry == null) {
        break missingId;
      }

      id = R.id.layoutKycStatus;
      LinearLayout layoutKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycStatus == null) {
        break missingId;
      }

      // The lookup result is cast to CommonTopBar on assignment, so a different view class under
      // this id fails with a ClassCastException rather than the missing-view message.
      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvEvneLorDesc;
      TextView tvEvneLorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEvneLorDesc == null) {
        break missingId;
      }

      id = R.id.tvStateDesc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws a ClassCastException
      // even after all seven children are found.
      return new KycKybActivityInfoBinding((LinearLayout) rootView, ivStatus, layoutDepositEntry,
          layoutKycStatus, topbar, tvEvneLorDesc, tvStateDesc, tvStatus);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // so a missing tvStatus is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
