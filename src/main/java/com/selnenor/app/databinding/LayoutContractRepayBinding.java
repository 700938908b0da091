/*
 * Binds the view tree of layout_contract_repay, exposing its root LinearLayout and eleven
 * children, among them a TradeEditText, a MaterialButton, two ImageViews and a nested
 * LinearLayout. The inflate overloads create the tree detached, add it to the parent only on
 * request, and pass the root to bind. bind checks each of the eleven ids in a fixed order and
 * constructs the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only; it does not register listeners or read values from the views.
 */
public final class LayoutContractRepayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeEditText amountEt;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView borrowTv;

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

  @NonNull
  public final LinearLayout selectCurrencyLayout;

  @NonNull
  public final TextView selectCurrencyTv;

  @NonNull
  public final ImageView transferIv;

  /**
   * Private, so instances come only from bind, which guarantees that none of these arguments is
   * null.
   */
  private LayoutContractRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TradeEditText amountEt, @NonNull TextView balanceTv, @NonNull TextView borrowTv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView debtTv, @NonNull TextView interestTv,
      @NonNull TextView maxTv, @NonNull ImageView selectCurrencyIv,
      @NonNull LinearLayout selectCurrencyLayout, @NonNull TextView selectCurrencyTv,
      @NonNull ImageView transferIv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.balanceTv = balanceTv;
    this.borrowTv = borrowTv;
    this.confirmBtn = confirmBtn;
    this.debtTv = debtTv;
    this.interestTv = interestTv;
    this.maxTv = maxTv;
    this.selectCurrencyIv = selectCurrencyIv;
    this.selectCurrencyLayout = selectCurrencyLayout;
    this.selectCurrencyTv = selectCurrencyTv;
    this.transferIv = transferIv;
  }

  /**
   * Gives the LinearLayout root that bind received, for adding to a container or setting as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create layout params for the root; attaching
    // stays with the branch below.
    View root = inflater.inflate(R.layout.layout_contract_repay, parent, false);
    // Calling with attachToParent true needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractRepayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose break jumps every failed lookup to the single error path after it.
    missingId: {
      // id is updated before each lookup, so a break leaves it at the id that failed; if only
      // confirmBtn were absent, the message would end in ":id/confirmBtn".
      id = R.id.amountEt;
      // The result is cast to TradeEditText, so a different view class under this id throws
      // ClassCastException at this assignment.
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

      // Runs only after all eleven lookups returned views; the root must be a LinearLayout or the
      // cast throws.
      return new LayoutContractRepayBinding((LinearLayout) rootView, amountEt, balanceTv, borrowTv,
          confirmBtn, debtTv, interestTv, maxTv, selectCurrencyIv, selectCurrencyLayout,
          selectCurrencyTv, transferIv);
    }
    // Converts the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
