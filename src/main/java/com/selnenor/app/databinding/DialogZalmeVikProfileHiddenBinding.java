/*
 * Binds dialog_copy_trade_profile_hidden to typed fields. inflate() loads the layout, and bind()
 * looks up five required children under the root in order: btn_got_it, iv_balance_state,
 * iv_trade_state, tv_trade, tv_transfer. It then calls the private constructor. The first id not
 * found ends the search and is named in a NullPointerException, and the root itself must be a
 * LinearLayout.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of dialog_copy_trade_profile_hidden. Every field is set once in the
 * constructor and is never null, because bind() throws rather than build an instance with a view
 * missing.
 */
public final class DialogZalmeVikProfileHiddenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  /**
   * The two ImageViews are the only image views bound here. A view under either id that is not an
   * ImageView makes bind() throw ClassCastException.
   */
  @NonNull
  public final ImageView ivBalanceState;

  @NonNull
  public final ImageView ivTradeState;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTransfer;

  private DialogZalmeVikProfileHiddenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotIt, @NonNull ImageView ivBalanceState,
      @NonNull ImageView ivTradeState, @NonNull TextView tvTrade, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivBalanceState = ivBalanceState;
    this.ivTradeState = ivTradeState;
    this.tvTrade = tvTrade;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikProfileHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params, and the view is then added by hand.
   */
  @NonNull
  public static DialogZalmeVikProfileHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind()
    // needs; any attaching is done below.
    View root = inflater.inflate(R.layout.dialog_copy_trade_profile_hidden, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikProfileHiddenBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the failed lookup. For example, with no iv_trade_state the first two
    // lookups pass and the message names iv_trade_state.
    missingId: {
      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.iv_balance_state;
      ImageView ivBalanceState = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceState == null) {
        break missingId;
      }

      id = R.id.iv_trade_state;
      ImageView ivTradeState = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeState == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new DialogZalmeVikProfileHiddenBinding((LinearLayout) rootView, btnGotIt,
          ivBalanceState, ivTradeState, tvTrade, tvTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
