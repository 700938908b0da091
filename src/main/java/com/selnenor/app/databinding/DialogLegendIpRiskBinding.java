/*
 * Binds the dialog_legend_ip_risk layout: a FrameLayout root with a bottom MaterialButton, two
 * ImageViews and two TextViews. The two inflate overloads create the tree and call bind, which
 * walks five ids in order and builds the binding only once all are found; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLegendIpRiskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  /**
   * The close control is typed as ImageView, so the view with id btn_close must be an ImageView or
   * subclass for the cast in bind.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogLegendIpRiskBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView btnClose, @NonNull ImageView icon,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendIpRiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are generated for the root from its XML and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendIpRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_legend_ip_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendIpRiskBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_bottom, btn_close, icon, tv_desc, tv_title; e.g. with only tv_desc missing,
    // three lookups succeed, the fourth fails and tv_title is never searched.
    missingId: {
      id = R.id.btn_bottom;
      MaterialButton btnBottom = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLegendIpRiskBinding((FrameLayout) rootView, btnBottom, btnClose, icon,
          tvDesc, tvTitle);
    }
    // getResourceName turns the saved int id into its full name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
