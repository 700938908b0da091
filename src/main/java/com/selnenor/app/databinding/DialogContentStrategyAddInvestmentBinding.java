/*
 * Binds the dialog_content_strategy_add_investment layout to typed fields: two TextViews, a
 * MaterialButton, a HintsInputView, a SelnenorSeekbar and an ImageView under a LinearLayout root.
 * inflate builds the tree and hands its root to bind, which checks the six ids in the order the
 * fields are declared. The holder is built only when every lookup returns a view; the first
 * missing id aborts the rest and is reported in a NullPointerException by resource name.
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
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class DialogContentStrategyAddInvestmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final HintsInputView inputInvestment;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final ImageView transferIv;

  /**
   * Private and called only from bind, which has already ensured that no argument is null.
   */
  private DialogContentStrategyAddInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableTv, @NonNull MaterialButton btnConfirm, @NonNull TextView descTv,
      @NonNull HintsInputView inputInvestment, @NonNull SelnenorSeekbar seekbar,
      @NonNull ImageView transferIv) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.btnConfirm = btnConfirm;
    this.descTv = descTv;
    this.inputInvestment = inputInvestment;
    this.seekbar = seekbar;
    this.transferIv = transferIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentStrategyAddInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentStrategyAddInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root. parent only supplies layout
    // params, and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.dialog_content_strategy_add_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentStrategyAddInvestmentBinding bind(@NonNull View rootView) {
    // Each step stores the id it looks up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.inputInvestment;
      HintsInputView inputInvestment = ViewBindings.findChildViewById(rootView, id);
      if (inputInvestment == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // Looked up after inputInvestment, so if both are missing the error names inputInvestment,
      // not seekbar.
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.transferIv;
      ImageView transferIv = ViewBindings.findChildViewById(rootView, id);
      if (transferIv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the six children were each checked for null above.
      return new DialogContentStrategyAddInvestmentBinding((LinearLayout) rootView, availableTv,
          btnConfirm, descTv, inputInvestment, seekbar, transferIv);
    }
    // getResourceName turns the stored id into its full name, such as package:id/transferIv when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
