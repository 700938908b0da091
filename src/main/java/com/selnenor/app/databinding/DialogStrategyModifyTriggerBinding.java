/*
 * Holds typed references to the views of the dialog_strategy_modify_trigger layout, whose top view
 * is a NestedScrollView. Both inflate overloads end in bind, which can also be called on an
 * existing view tree. bind finds five child views by id in a fixed order and builds the object
 * only when all five exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import androidx.viewbinding.ViewBindings;

public final class DialogStrategyModifyTriggerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final TradeEditText triggerPriceEt;

  @NonNull
  public final TextView triggerUnitTv;

  private DialogStrategyModifyTriggerBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmBtn, @NonNull TextView lastPriceTv,
      @NonNull TextView markPriceTv, @NonNull TradeEditText triggerPriceEt,
      @NonNull TextView triggerUnitTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.lastPriceTv = lastPriceTv;
    this.markPriceTv = markPriceTv;
    this.triggerPriceEt = triggerPriceEt;
    this.triggerUnitTv = triggerUnitTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyModifyTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyModifyTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root.
    // Attaching is left to the next step so that inflate returns the layout's own root, not the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_strategy_modify_trigger, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyModifyTriggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when a break leaves the block it still holds the id
      // that failed. With confirmBtn and lastPriceTv present but markPriceTv absent, the message
      // names markPriceTv, and the last two views are never looked up.
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceEt;
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      id = R.id.triggerUnitTv;
      TextView triggerUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerUnitTv == null) {
        break missingId;
      }

      return new DialogStrategyModifyTriggerBinding((NestedScrollView) rootView, confirmBtn,
          lastPriceTv, markPriceTv, triggerPriceEt, triggerUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
