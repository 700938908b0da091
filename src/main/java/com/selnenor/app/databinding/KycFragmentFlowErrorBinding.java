/*
 * Binds the kyc_fragment_flow_error screen: a confirm button, a back image, an icon and two reason
 * texts under a LinearLayout root. The inflate overloads create the view and pass it to bind. bind
 * resolves the five children by id in a fixed order and returns the binding only when every one is
 * found; otherwise it throws for the first id that was missing.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class KycFragmentFlowErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final ImageView ivIcon;

  /**
   * tvReasonDesc is looked up before tvReasonTitle, so if both are missing, only tvReasonDesc is
   * named in the error.
   */
  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvReasonTitle;

  private KycFragmentFlowErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnHeadBack,
      @NonNull ImageView ivIcon, @NonNull TextView tvReasonDesc, @NonNull TextView tvReasonTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnHeadBack = btnHeadBack;
    this.ivIcon = ivIcon;
    this.tvReasonDesc = tvReasonDesc;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentFlowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentFlowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit parent without attaching
    // it. The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.kyc_fragment_flow_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentFlowErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.tvReasonDesc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once all five lookups have succeeded.
      return new KycFragmentFlowErrorBinding((LinearLayout) rootView, btnConfirm, btnHeadBack,
          ivIcon, tvReasonDesc, tvReasonTitle);
    }
    // getResourceName gives the readable name of the id that ended the search, and that name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
