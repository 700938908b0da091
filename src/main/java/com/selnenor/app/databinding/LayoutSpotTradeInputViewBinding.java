/*
 * Binds the layout_spot_trade_input_view layout, whose root is a LinearLayout, to typed references
 * for its nine required child views: one TradeInputEditView, two ImageViews, one SelnenorSeekbar,
 * one TradeCheckbox and four TextViews. The inflate overloads inflate the layout and delegate to
 * bind, which looks up every ID in a fixed order. bind then either builds the binding through the
 * private constructor or throws an exception naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

/**
 * Unlike the spot trade screen binding, this one has no included sub-layouts, so every field is a
 * direct view reference.
 */
public final class LayoutSpotTradeInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeInputEditView editInputSize;

  @NonNull
  public final ImageView imgSpotTradeDeposit;

  @NonNull
  public final ImageView ivGetTips;

  @NonNull
  public final SelnenorSeekbar seebarSpotTrade;

  @NonNull
  public final TradeCheckbox spotPostOnlyCheckbox;

  @NonNull
  public final TextView txtSpotTradeAvaiValue;

  @NonNull
  public final TextView txtSpotTradeGetHint;

  @NonNull
  public final TextView txtSpotTradeGetValue;

  @NonNull
  public final TextView txtSpotTradeType;

  /**
   * Private; bind is the only caller, and it passes the views only after all nine lookups have
   * succeeded.
   */
  private LayoutSpotTradeInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull TradeInputEditView editInputSize, @NonNull ImageView imgSpotTradeDeposit,
      @NonNull ImageView ivGetTips, @NonNull SelnenorSeekbar seebarSpotTrade,
      @NonNull TradeCheckbox spotPostOnlyCheckbox, @NonNull TextView txtSpotTradeAvaiValue,
      @NonNull TextView txtSpotTradeGetHint, @NonNull TextView txtSpotTradeGetValue,
      @NonNull TextView txtSpotTradeType) {
    this.rootView = rootView;
    this.editInputSize = editInputSize;
    this.imgSpotTradeDeposit = imgSpotTradeDeposit;
    this.ivGetTips = ivGetTips;
    this.seebarSpotTrade = seebarSpotTrade;
    this.spotPostOnlyCheckbox = spotPostOnlyCheckbox;
    this.txtSpotTradeAvaiValue = txtSpotTradeAvaiValue;
    this.txtSpotTradeGetHint = txtSpotTradeGetHint;
    this.txtSpotTradeGetValue = txtSpotTradeGetValue;
    this.txtSpotTradeType = txtSpotTradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotTradeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotTradeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent itself when asked, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spot_trade_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotTradeInputViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the one reported if the block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.edit_input_size;
      // A view found under this ID but of a different class fails with ClassCastException at this
      // assignment, not through the missing-view path.
      TradeInputEditView editInputSize = ViewBindings.findChildViewById(rootView, id);
      if (editInputSize == null) {
        break missingId;
      }

      id = R.id.img_spot_trade_deposit;
      ImageView imgSpotTradeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imgSpotTradeDeposit == null) {
        break missingId;
      }

      id = R.id.iv_get_tips;
      ImageView ivGetTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTips == null) {
        break missingId;
      }

      id = R.id.seebar_spot_trade;
      SelnenorSeekbar seebarSpotTrade = ViewBindings.findChildViewById(rootView, id);
      if (seebarSpotTrade == null) {
        break missingId;
      }

      id = R.id.spotPostOnlyCheckbox;
      TradeCheckbox spotPostOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (spotPostOnlyCheckbox == null) {
        break missingId;
      }

      id = R.id.txt_spot_trade_avai_value;
      TextView txtSpotTradeAvaiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotTradeAvaiValue == null) {
        break missingId;
      }

      id = R.id.txt_spot_trade_get_hint;
      TextView txtSpotTradeGetHint = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotTradeGetHint == null) {
        break missingId;
      }

      id = R.id.txt_spot_trade_get_value;
      TextView txtSpotTradeGetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotTradeGetValue == null) {
        break missingId;
      }

      id = R.id.txt_spot_trade_type;
      TextView txtSpotTradeType = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotTradeType == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens last. The arguments include four TextViews in
      // a row, so their order must match the constructor's, or the fields would be bound to the
      // wrong views without any compile error.
      return new LayoutSpotTradeInputViewBinding((LinearLayout) rootView, editInputSize,
          imgSpotTradeDeposit, ivGetTips, seebarSpotTrade, spotPostOnlyCheckbox,
          txtSpotTradeAvaiValue, txtSpotTradeGetHint, txtSpotTradeGetValue, txtSpotTradeType);
    }
    // Reached only after a break; the numeric ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order: if both iv_get_tips and
    // txt_spot_trade_type are absent, only iv_get_tips is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
