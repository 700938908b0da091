/*
 * Binds the risk-analysis footer layout: three image views and a source text view, held beside a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds the four
 * children in a fixed order and either returns a complete binding or throws with the first missing
 * id's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class OnChainDetailRiskFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBirdEye;

  @NonNull
  public final ImageView ivGoPlus;

  @NonNull
  public final ImageView ivHoneyPot;

  @NonNull
  public final TextView tvRiskAnalysisSource;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private OnChainDetailRiskFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBirdEye, @NonNull ImageView ivGoPlus, @NonNull ImageView ivHoneyPot,
      @NonNull TextView tvRiskAnalysisSource) {
    this.rootView = rootView;
    this.ivBirdEye = ivBirdEye;
    this.ivGoPlus = ivGoPlus;
    this.ivHoneyPot = ivHoneyPot;
    this.tvRiskAnalysisSource = tvRiskAnalysisSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnChainDetailRiskFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the footer detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnChainDetailRiskFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that a non-null parent only supplies layout params; the
    // manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.on_chain_detail_risk_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnChainDetailRiskFootBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The search order here decides which id is named when several are missing.
      id = R.id.ivBirdEye;
      ImageView ivBirdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdEye == null) {
        break missingId;
      }

      id = R.id.ivGoPlus;
      ImageView ivGoPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPlus == null) {
        break missingId;
      }

      id = R.id.ivHoneyPot;
      ImageView ivHoneyPot = ViewBindings.findChildViewById(rootView, id);
      if (ivHoneyPot == null) {
        break missingId;
      }

      id = R.id.tvRiskAnalysisSource;
      TextView tvRiskAnalysisSource = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskAnalysisSource == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children have been found.
      return new OnChainDetailRiskFootBinding((ConstraintLayout) rootView, ivBirdEye, ivGoPlus,
          ivHoneyPot, tvRiskAnalysisSource);
    }
    // Example: with ivGoPlus and tvRiskAnalysisSource both missing, the message names ivGoPlus,
    // because its check breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
