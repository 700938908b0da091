/*
 * Collects typed references to the eight required views of the kyc_fragment_result_fail layout.
 * inflate creates the tree from the layout resource and passes the root to bind. bind finds each
 * child by id in field order and throws on the first one that is absent. Nothing is stored until
 * every lookup succeeds, so a returned instance never holds a null field.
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

public final class KycFragmentResultFailBinding implements ViewBinding {
  /**
   * Also the object returned by getRoot, unchanged from what bind received.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final ImageView btnHeadBack;

  public final ImageView ivIcon;

  /**
   * Bound as a LinearLayout; a child with this id of another view type would fail at the generic
   * assignment inside findChildViewById rather than returning null.
   */
  public final LinearLayout layoutTipsContainer;

  public final TextView tvCsSupport;

  public final TextView tvReasonDesc;

  public final TextView tvReasonTitle;

  public final TextView tvTipTitle;

  private KycFragmentResultFailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnHeadBack,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutTipsContainer,
      @NonNull TextView tvCsSupport, @NonNull TextView tvReasonDesc, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnHeadBack = btnHeadBack;
    this.ivIcon = ivIcon;
    this.layoutTipsContainer = layoutTipsContainer;
    this.tvCsSupport = tvCsSupport;
    this.tvReasonDesc = tvReasonDesc;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is false so the returned view is the layout root itself. The parent, if
    // given, contributes only layout parameters.
    View root = inflater.inflate(R.layout.kyc_fragment_result_fail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentResultFailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: with btnConfirm present but ivIcon absent, the break happens with id set to
      // R.id.ivIcon, and the exception text ends in id/ivIcon.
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

      id = R.id.layoutTipsContainer;
      LinearLayout layoutTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsContainer == null) {
        break missingId;
      }

      id = R.id.tvCsSupport;
      TextView tvCsSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCsSupport == null) {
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

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Reaching this return means all eight lookups found a view. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new KycFragmentResultFailBinding((LinearLayout) rootView, btnConfirm, btnHeadBack,
          ivIcon, layoutTipsContainer, tvCsSupport, tvReasonDesc, tvReasonTitle, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled as NullPointerException, with the full resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
