/*
 * Binds the guide dialog layout and gives typed access to a confirm button, a state icon and
 * description, a heading, and a tip row with its icon and text. inflate builds the views from the
 * layout resource and passes the root to bind. bind resolves the seven children by id in order and
 * only then builds the binding through the private constructor. A missing child ends in a
 * NullPointerException naming its resource, so a returned binding has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycDialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores the views and does no lookup or check of its own, so it relies on bind having
   * verified every child first.
   */
  private KycDialogGuideBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView ivStateIcon, @NonNull ImageView ivTip, @NonNull LinearLayout layoutTip,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvStateDesc, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivStateIcon = ivStateIcon;
    this.ivTip = ivTip;
    this.layoutTip = layoutTip;
    this.tvHeadTitle = tvHeadTitle;
    this.tvStateDesc = tvStateDesc;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kyc_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Seven lookups run in the order shown. If tvHeadTitle is missing, for example, id holds
    // R.id.tvHeadTitle at the break, and tvStateDesc and tvTip are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvStateDesc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups, so a root that is not a LinearLayout shows
      // up as ClassCastException only when every child was found.
      return new KycDialogGuideBinding((LinearLayout) rootView, btnConfirm, ivStateIcon, ivTip, layoutTip, tvHeadTitle, tvStateDesc, tvTip);
    }
    // Turns the id left by the failed lookup into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
