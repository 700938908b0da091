/*
 * Binds the layout_spot_margin_repay layout: a LinearLayout root holding a TradeEditText amount
 * field, a MaterialButton, a currency-selection LinearLayout and a set of text and image views.
 * Callers either inflate through one of the two overloads or wrap an existing view with bind, and
 * both paths end in bind. bind resolves the thirteen children by id in the order written. It then
 * either returns a fully populated binding or throws with the resource name of the first id it
 * could not find.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

public final class LayoutSpotMarginRepayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCurrencyTv;

  /**
   * Typed as the app's TradeEditText, so the view under amountEt in the layout must be that class
   * or a subclass. findChildViewById casts generically, so a view of another class would fail with
   * a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TradeEditText amountEt;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView borrowTv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView debtTv;

  @NonNull
  public final TextView interestTv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final ImageView selectCurrencyIv;

  /**
   * A LinearLayout separate from the root; selectCurrencyIv and selectCurrencyTv are still looked
   * up from the root in bind, not from inside this layout.
   */
  @NonNull
  public final LinearLayout selectCurrencyLayout;

  @NonNull
  public final TextView selectCurrencyTv;

  @NonNull
  public final ImageView transferIv;

  /**
   * Private, so a binding exists only once bind has found all thirteen children.
   */
  private LayoutSpotMarginRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCurrencyTv, @NonNull TradeEditText amountEt,
      @NonNull TextView balanceTv, @NonNull TextView borrowTv, @NonNull TextView coinNameTv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView debtTv, @NonNull TextView interestTv,
      @NonNull TextView maxTv, @NonNull ImageView selectCurrencyIv,
      @NonNull LinearLayout selectCurrencyLayout, @NonNull TextView selectCurrencyTv,
      @NonNull ImageView transferIv) {
    this.rootView = rootView;
    this.accountCurrencyTv = accountCurrencyTv;
    this.amountEt = amountEt;
    this.balanceTv = balanceTv;
    this.borrowTv = borrowTv;
    this.coinNameTv = coinNameTv;
    this.confirmBtn = confirmBtn;
    this.debtTv = debtTv;
    this.interestTv = interestTv;
    this.maxTv = maxTv;
    this.selectCurrencyIv = selectCurrencyIv;
    this.selectCurrencyLayout = selectCurrencyLayout;
    this.selectCurrencyTv = selectCurrencyTv;
    this.transferIv = transferIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout, narrowing ViewBinding's View return type, so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutSpotMarginRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand. Inflating straight into the
    // parent would make inflate return the parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.layout_spot_margin_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotMarginRepayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.accountCurrencyTv;
      // findChildViewById searches the whole tree below rootView, so a view nested inside
      // selectCurrencyLayout is found the same way as a direct child of the root.
      TextView accountCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (accountCurrencyTv == null) {
        break missingId;
      }

      // id is reassigned before every lookup; that reassignment is what lets the shared error path
      // after the block report the failing view.
      id = R.id.amountEt;
      TradeEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.borrowTv;
      TextView borrowTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowTv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.debtTv;
      TextView debtTv = ViewBindings.findChildViewById(rootView, id);
      if (debtTv == null) {
        break missingId;
      }

      id = R.id.interestTv;
      TextView interestTv = ViewBindings.findChildViewById(rootView, id);
      if (interestTv == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.selectCurrencyIv;
      ImageView selectCurrencyIv = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyIv == null) {
        break missingId;
      }

      id = R.id.selectCurrencyLayout;
      LinearLayout selectCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.selectCurrencyTv;
      TextView selectCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyTv == null) {
        break missingId;
      }

      id = R.id.transferIv;
      ImageView transferIv = ViewBindings.findChildViewById(rootView, id);
      if (transferIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child check passes, so a missing child
      // is reported before any wrong-type root.
      return new LayoutSpotMarginRepayBinding((LinearLayout) rootView, accountCurrencyTv, amountEt,
          balanceTv, borrowTv, coinNameTv, confirmBtn, debtTv, interestTv, maxTv, selectCurrencyIv,
          selectCurrencyLayout, selectCurrencyTv, transferIv);
    }
    // id still holds the last id tried, which is the missing one. For example, a missing debtTv
    // gives "Missing required view with ID: com.selnenor.app:id/debtTv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
