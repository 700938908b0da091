/*
 * Binds the dialog_strategy_trigger_price layout, a LinearLayout holding a confirm button, a
 * HintsInputView and a TextView, to final fields. Inflation always passes through bind. bind finds
 * btnConfirm, inputView and tvPriceType in that order and throws naming the first one it cannot
 * find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyTriggerPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView inputView;

  @NonNull
  public final TextView tvPriceType;

  private DialogStrategyTriggerPriceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputView,
      @NonNull TextView tvPriceType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputView = inputView;
    this.tvPriceType = tvPriceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyTriggerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyTriggerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; attaching happens by hand afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_strategy_trigger_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyTriggerPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same R.id.btnConfirm that DialogStrategySpotdcaModifyTpslBinding looks up.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputView;
      HintsInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      return new DialogStrategyTriggerPriceBinding((LinearLayout) rootView, btnConfirm, inputView,
          tvPriceType);
    }
    // If inputView is absent, id equals R.id.inputView here, so the message names inputView and
    // tvPriceType is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
