/*
 * Inflates dialog_strategy_martingale_modify_tpsl and binds ten child views of its
 * NestedScrollView root: a close ImageView, a SelnenorCheckBox, a confirm button, two
 * TradeEditText fields, a LinearLayout and four TextViews. Both inflate overloads lead into bind,
 * which resolves the ids in the listed order and constructs the binding only when every lookup
 * succeeds. The ids mix snake_case and camelCase, so each field has to be matched to its exact
 * resource id; for example, etStopLoss comes from R.id.et_stop_loss.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

public final class DialogStrategyMartingaleModifyTpslBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SelnenorCheckBox cbStopLoss;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TradeEditText etStopLoss;

  @NonNull
  public final TradeEditText etTpTarget;

  @NonNull
  public final LinearLayout llStopLoss;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvStopLossDesc;

  @NonNull
  public final TextView tvTpTargetTips;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogStrategyMartingaleModifyTpslBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnClose, @NonNull SelnenorCheckBox cbStopLoss,
      @NonNull MaterialButton confirmBtn, @NonNull TradeEditText etStopLoss,
      @NonNull TradeEditText etTpTarget, @NonNull LinearLayout llStopLoss,
      @NonNull TextView titleTv, @NonNull TextView tvLastPrice, @NonNull TextView tvStopLossDesc,
      @NonNull TextView tvTpTargetTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cbStopLoss = cbStopLoss;
    this.confirmBtn = confirmBtn;
    this.etStopLoss = etStopLoss;
    this.etTpTarget = etTpTarget;
    this.llStopLoss = llStopLoss;
    this.titleTv = titleTv;
    this.tvLastPrice = tvLastPrice;
    this.tvStopLossDesc = tvStopLossDesc;
    this.tvTpTargetTips = tvTpTargetTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyMartingaleModifyTpslBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyMartingaleModifyTpslBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below attaches only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_strategy_martingale_modify_tpsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyMartingaleModifyTpslBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in alphabetical order of the id names, so the reported id is the first
    // absent one in that order. With both cb_stop_loss and titleTv absent, the message names
    // cb_stop_loss.
    missingId: {
      id = R.id.btn_close;
      // R.id.btn_close is also used by another layout's binding, but findChildViewById searches
      // only under this rootView. A close button in another dialog's tree does not satisfy this
      // lookup.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cb_stop_loss;
      // The target type is inferred from the variable, so a view with this id of another class
      // throws ClassCastException here rather than reaching the missing-view message.
      SelnenorCheckBox cbStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbStopLoss == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et_stop_loss;
      TradeEditText etStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.et_tp_target;
      TradeEditText etTpTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTpTarget == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss;
      LinearLayout llStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (llStopLoss == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_desc;
      TextView tvStopLossDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossDesc == null) {
        break missingId;
      }

      id = R.id.tv_tp_target_tips;
      TextView tvTpTargetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTpTargetTips == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root, and the argument order must match the
      // constructor's parameter order.
      return new DialogStrategyMartingaleModifyTpslBinding((NestedScrollView) rootView, btnClose,
          cbStopLoss, confirmBtn, etStopLoss, etTpTarget, llStopLoss, titleTv, tvLastPrice,
          tvStopLossDesc, tvTpTargetTips);
    }
    // getResourceName gives the package:id/name text of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
