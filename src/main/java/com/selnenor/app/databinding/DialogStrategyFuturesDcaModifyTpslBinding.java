/*
 * Holds the views of the dialog_strategy_futures_dca_modify_tpsl layout, whose root is a
 * RoundLinearLayout rather than a plain LinearLayout. The children are a confirm button, two
 * HintsInputView fields and three TextViews. inflate creates the tree without attaching it, adds
 * it to the parent on request, then calls bind. bind finds the six children by id in order and
 * either constructs the binding or throws, naming the first id that had no view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

public final class DialogStrategyFuturesDcaModifyTpslBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot hands callers that class directly, and the cast in bind
   * fails if the layout's root element is any other class.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * HintsInputView is an app view class; bind requires the view under this id, and under
   * inputTpTargetPerCycle, to be that class or a subclass.
   */
  @NonNull
  public final HintsInputView inputStopLoss;

  @NonNull
  public final HintsInputView inputTpTargetPerCycle;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvStopLossDetail;

  @NonNull
  public final TextView tvTpTargetPerCycleDetail;

  private DialogStrategyFuturesDcaModifyTpslBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputStopLoss,
      @NonNull HintsInputView inputTpTargetPerCycle, @NonNull TextView tvLastPrice,
      @NonNull TextView tvStopLossDetail, @NonNull TextView tvTpTargetPerCycleDetail) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputStopLoss = inputStopLoss;
    this.inputTpTargetPerCycle = inputTpTargetPerCycle;
    this.tvLastPrice = tvLastPrice;
    this.tvStopLossDetail = tvStopLossDetail;
    this.tvTpTargetPerCycleDetail = tvTpTargetPerCycleDetail;
  }

  /**
   * ViewBinding declares a View return type, and this override narrows it to the RoundLinearLayout
   * itself.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DialogStrategyFuturesDcaModifyTpslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyFuturesDcaModifyTpslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; a non-null parent is still
    // needed whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_strategy_futures_dca_modify_tpsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout missing only tvLastPrice passes the first three lookups and then throws with
   * R.id.tvLastPrice turned into its resource name; tvStopLossDetail and tvTpTargetPerCycleDetail
   * are never looked up.
   */
  @NonNull
  public static DialogStrategyFuturesDcaModifyTpslBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // Reached only after all six lookups return non-null views; the cast then checks the root's
      // class.
      return new DialogStrategyFuturesDcaModifyTpslBinding((RoundLinearLayout) rootView, btnConfirm,
          inputStopLoss, inputTpTargetPerCycle, tvLastPrice, tvStopLossDetail,
          tvTpTargetPerCycleDetail);
    }
    // id holds the failed lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
