/*
 * Inflates dialog_strategy_add_invest_dialog, whose root is a NestedScrollView, and gives typed
 * access to its seven child views: an amount TradeEditText, a seekbar, a confirm MaterialButton,
 * an ImageView and three TextViews. Callers go through inflate, which calls bind on the inflated
 * root. bind looks up each view in a fixed order and builds the object only when all seven are
 * present; otherwise it throws with the resource name of the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

/**
 * Fields are final and set only in the private constructor, so the references never change and
 * stay tied to the one view tree given to bind.
 */
public final class DialogStrategyAddInvestDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TradeEditText amountEt;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final ImageView transferIv;

  @NonNull
  public final TextView unitTv;

  private DialogStrategyAddInvestDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TradeEditText amountEt, @NonNull TextView availableTv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView descTv, @NonNull SelnenorSeekbar seekbar,
      @NonNull ImageView transferIv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.availableTv = availableTv;
    this.confirmBtn = confirmBtn;
    this.descTv = descTv;
    this.seekbar = seekbar;
    this.transferIv = transferIv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyAddInvestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyAddInvestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_strategy_add_invest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyAddInvestDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: amountEt, availableTv and confirmBtn are found but descTv is not, so id holds
    // R.id.descTv on the break and seekbar, transferIv and unitTv are never looked up.
    missingId: {
      id = R.id.amountEt;
      TradeEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The lookup's type comes from the assigned variable, so a view with this id that is not a
      // SelnenorSeekbar throws ClassCastException at the assignment instead of breaking out.
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.transferIv;
      ImageView transferIv = ViewBindings.findChildViewById(rootView, id);
      if (transferIv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new DialogStrategyAddInvestDialogBinding((NestedScrollView) rootView, amountEt,
          availableTv, confirmBtn, descTv, seekbar, transferIv, unitTv);
    }
    // Converts the stored int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
