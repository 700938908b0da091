/*
 * Wraps the dialog_strategy_spotdca_modify_tpsl layout in one object with final typed fields: a
 * RoundLinearLayout root with a confirm button, two HintsInputView inputs and four TextViews.
 * Either inflate overload passes the tree to bind, which checks the seven children in a fixed
 * order and builds the binding only if each one is found. The first absent ID becomes the text of
 * a NullPointerException. Each binding keeps the references it was given and shares nothing with
 * other instances.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategySpotdcaModifyTpslBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout rather than a plain LinearLayout, so bind's cast rejects a root
   * that is not a RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Both inputs are HintsInputView; the views found under inputStopLoss and inputTpTargetPerCycle
   * must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final HintsInputView inputStopLoss;

  @NonNull
  public final HintsInputView inputTpTargetPerCycle;

  @NonNull
  public final TextView tvAverageCost;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvStopLossDetail;

  @NonNull
  public final TextView tvTpTargetPerCycleDetail;

  private DialogStrategySpotdcaModifyTpslBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputStopLoss,
      @NonNull HintsInputView inputTpTargetPerCycle, @NonNull TextView tvAverageCost,
      @NonNull TextView tvLastPrice, @NonNull TextView tvStopLossDetail,
      @NonNull TextView tvTpTargetPerCycleDetail) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputStopLoss = inputStopLoss;
    this.inputTpTargetPerCycle = inputTpTargetPerCycle;
    this.tvAverageCost = tvAverageCost;
    this.tvLastPrice = tvLastPrice;
    this.tvStopLossDetail = tvStopLossDetail;
    this.tvTpTargetPerCycleDetail = tvTpTargetPerCycleDetail;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategySpotdcaModifyTpslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategySpotdcaModifyTpslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not parent, comes back for bind. A true
    // attachToParent then calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_strategy_spotdca_modify_tpsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategySpotdcaModifyTpslBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the block is left at the first null, so the error
    // path always names the view that failed.
    missingId: {
      // Uses R.id.btnConfirm, while DialogSubAccountDisableBinding looks up a separate
      // btn_confirm ID, so the two are not interchangeable.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputStopLoss;
      HintsInputView inputStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (inputStopLoss == null) {
        break missingId;
      }

      id = R.id.inputTpTargetPerCycle;
      HintsInputView inputTpTargetPerCycle = ViewBindings.findChildViewById(rootView, id);
      if (inputTpTargetPerCycle == null) {
        break missingId;
      }

      id = R.id.tvAverageCost;
      TextView tvAverageCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCost == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvStopLossDetail;
      TextView tvStopLossDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossDetail == null) {
        break missingId;
      }

      id = R.id.tvTpTargetPerCycleDetail;
      TextView tvTpTargetPerCycleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTpTargetPerCycleDetail == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new DialogStrategySpotdcaModifyTpslBinding((RoundLinearLayout) rootView, btnConfirm,
          inputStopLoss, inputTpTargetPerCycle, tvAverageCost, tvLastPrice, tvStopLossDetail,
          tvTpTargetPerCycleDetail);
    }
    // For example, a layout missing tvLastPrice leaves id equal to R.id.tvLastPrice, and the
    // message ends with the full resource name for tvLastPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
