/*
 * Binds the dialog_content_spotgrid_tpsl layout to a confirm button, two HintsInputView fields and
 * a LabelValueItemLayout under a ConstraintLayout root. inflate creates the view tree, and bind
 * looks the four children up in the order confirmBtn, inputSLPrice, inputTpPrice,
 * labelValueLastPrice. The holder is built only if none is null; the first absent child stops the
 * lookups and becomes a NullPointerException naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogContentSpotgridTpslBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  /**
   * inputSLPrice and inputTpPrice share a type, so only their ids, R.id.inputSLPrice and
   * R.id.inputTpPrice, tell them apart; swapping the ids in bind would swap what the fields point
   * at.
   */
  @NonNull
  public final HintsInputView inputSLPrice;

  @NonNull
  public final HintsInputView inputTpPrice;

  @NonNull
  public final LabelValueItemLayout labelValueLastPrice;

  private DialogContentSpotgridTpslBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull HintsInputView inputSLPrice,
      @NonNull HintsInputView inputTpPrice, @NonNull LabelValueItemLayout labelValueLastPrice) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.inputSLPrice = inputSLPrice;
    this.inputTpPrice = inputTpPrice;
    this.labelValueLastPrice = labelValueLastPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentSpotgridTpslBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentSpotgridTpslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_spotgrid_tpsl, parent, false);
    // Adding the root here, instead of letting inflate attach it, keeps the inflated root rather
    // than parent as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentSpotgridTpslBinding bind(@NonNull View rootView) {
    // Each step stores the id it looks up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.inputSLPrice;
      HintsInputView inputSLPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputSLPrice == null) {
        break missingId;
      }

      id = R.id.inputTpPrice;
      HintsInputView inputTpPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputTpPrice == null) {
        // Both input views must be present. With inputSLPrice found and inputTpPrice absent, the
        // error names inputTpPrice.
        break missingId;
      }

      id = R.id.labelValueLastPrice;
      LabelValueItemLayout labelValueLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLastPrice == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogContentSpotgridTpslBinding((ConstraintLayout) rootView, confirmBtn,
          inputSLPrice, inputTpPrice, labelValueLastPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
