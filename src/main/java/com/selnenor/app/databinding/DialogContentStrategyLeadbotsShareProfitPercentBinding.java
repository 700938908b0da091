/*
 * Inflates or wraps a dialog content layout and exposes its ConstraintLayout root plus one
 * MaterialButton and four RoundTextView children as final fields. Both inflate overloads end in
 * bind, which finds every required id under the root before building the binding, and otherwise
 * throws with the first missing id. Since the constructor is private, bind is the only way in, so
 * no field is ever null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class DialogContentStrategyLeadbotsShareProfitPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RoundTextView tvPercent0;

  @NonNull
  public final RoundTextView tvPercent10;

  @NonNull
  public final RoundTextView tvPercent20;

  @NonNull
  public final RoundTextView tvPercent30;

  private DialogContentStrategyLeadbotsShareProfitPercentBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull RoundTextView tvPercent0, @NonNull RoundTextView tvPercent10,
      @NonNull RoundTextView tvPercent20, @NonNull RoundTextView tvPercent30) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvPercent0 = tvPercent0;
    this.tvPercent10 = tvPercent10;
    this.tvPercent20 = tvPercent20;
    this.tvPercent30 = tvPercent30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentStrategyLeadbotsShareProfitPercentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and the caller must add it to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentStrategyLeadbotsShareProfitPercentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // call returns the layout's own root instead of parent; attaching is done next by addView.
    View root = inflater.inflate(R.layout.dialog_content_strategy_leadbots_share_profit_percent, parent, false);
    // Attaching needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentStrategyLeadbotsShareProfitPercentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order, so the error names only the first absent view: with btnConfirm
    // and tvPercent0 present but tvPercent10 missing, the break leaves id at R.id.tvPercent10.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvPercent0;
      RoundTextView tvPercent0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent0 == null) {
        break missingId;
      }

      id = R.id.tvPercent10;
      RoundTextView tvPercent10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent10 == null) {
        break missingId;
      }

      id = R.id.tvPercent20;
      RoundTextView tvPercent20 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent20 == null) {
        break missingId;
      }

      id = R.id.tvPercent30;
      RoundTextView tvPercent30 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent30 == null) {
        break missingId;
      }

      return new DialogContentStrategyLeadbotsShareProfitPercentBinding((ConstraintLayout) rootView,
          btnConfirm, tvPercent0, tvPercent10, tvPercent20, tvPercent30);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
