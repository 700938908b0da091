/*
 * Binds the KYC level-limit dialog layout, whose LinearLayout root must contain btnClose,
 * layoutUpgradeKyc and limit_container. inflate forwards the freshly inflated root to bind. bind
 * looks the three views up and only then builds the binding through the private constructor.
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

public final class DlgKycLevelLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutUpgradeKyc;

  /**
   * The field names follow IDs written in two styles. btnClose and layoutUpgradeKyc match
   * camel-case IDs, while limitContainer comes from limit_container, so searching the layout for
   * this view needs the snake-case form.
   */
  @NonNull
  public final LinearLayout limitContainer;

  private DlgKycLevelLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutUpgradeKyc, @NonNull LinearLayout limitContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutUpgradeKyc = layoutUpgradeKyc;
    this.limitContainer = limitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgKycLevelLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is inflated unattached first so
   * the returned root is the layout itself.
   */
  @NonNull
  public static DlgKycLevelLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_kyc_level_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgKycLevelLimitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run btnClose, layoutUpgradeKyc, limit_container. If the first two are present but
    // limit_container is missing, id still holds R.id.limit_container at the break, and the
    // message names it.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutUpgradeKyc;
      LinearLayout layoutUpgradeKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeKyc == null) {
        break missingId;
      }

      id = R.id.limit_container;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DlgKycLevelLimitBinding((LinearLayout) rootView, btnClose, layoutUpgradeKyc,
          limitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
