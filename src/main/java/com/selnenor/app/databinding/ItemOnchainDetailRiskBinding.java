/*
 * Holds typed references to the three named children of the item_onchain_detail_risk layout, whose
 * root is a ConstraintLayout. The inflate overloads build the view and pass it to bind. bind looks
 * up ivRiskLevel, tvDash and tvItem in that order and constructs the object only once all three
 * are found, so none of the public fields is ever null.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ItemOnchainDetailRiskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRiskLevel;

  @NonNull
  public final TextView tvDash;

  @NonNull
  public final TextView tvItem;

  private ItemOnchainDetailRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRiskLevel, @NonNull TextView tvDash, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivRiskLevel = ivRiskLevel;
    this.tvDash = tvDash;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnchainDetailRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnchainDetailRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. The addView below does the attaching,
    // so inflate returns the row, not the parent.
    View root = inflater.inflate(R.layout.item_onchain_detail_risk, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnchainDetailRiskBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // If this first lookup fails, the error names ivRiskLevel even when the other two are
      // missing as well.
      id = R.id.ivRiskLevel;
      ImageView ivRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskLevel == null) {
        break missingId;
      }

      id = R.id.tvDash;
      TextView tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast only now; a view whose class is not ConstraintLayout fails with
      // ClassCastException after all three lookups have succeeded.
      return new ItemOnchainDetailRiskBinding((ConstraintLayout) rootView, ivRiskLevel, tvDash,
          tvItem);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
