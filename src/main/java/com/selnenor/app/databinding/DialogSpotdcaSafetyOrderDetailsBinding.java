/*
 * Binds the dialog_spotdca_safety_order_details layout, a LinearLayout root holding a confirm
 * button and two HintsInputView fields. Both inflate overloads pass the inflated root to bind.
 * bind checks btnConfirm, inputAmountMultiplier and inputPriceStepMultiplier in that order and
 * throws NullPointerException with the resource name of the first one missing. Instances exist
 * only after all three checks pass.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

public final class DialogSpotdcaSafetyOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView inputAmountMultiplier;

  @NonNull
  public final HintsInputView inputPriceStepMultiplier;

  /**
   * The constructor is private so that bind, after its null checks, is the only caller.
   */
  private DialogSpotdcaSafetyOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputAmountMultiplier,
      @NonNull HintsInputView inputPriceStepMultiplier) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputAmountMultiplier = inputAmountMultiplier;
    this.inputPriceStepMultiplier = inputPriceStepMultiplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotdcaSafetyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotdcaSafetyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the root gets layout params from parent without being added;
    // the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spotdca_safety_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotdcaSafetyOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it pointing at the view that could
      // not be found.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputAmountMultiplier;
      HintsInputView inputAmountMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountMultiplier == null) {
        break missingId;
      }

      id = R.id.inputPriceStepMultiplier;
      HintsInputView inputPriceStepMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceStepMultiplier == null) {
        break missingId;
      }

      // All three lookups succeeded to get here. The root is cast directly, so a root that is not
      // a LinearLayout throws ClassCastException.
      return new DialogSpotdcaSafetyOrderDetailsBinding((LinearLayout) rootView, btnConfirm,
          inputAmountMultiplier, inputPriceStepMultiplier);
    }
    // For example, if both HintsInputView children are absent, only inputAmountMultiplier is
    // named, since it is checked before inputPriceStepMultiplier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
