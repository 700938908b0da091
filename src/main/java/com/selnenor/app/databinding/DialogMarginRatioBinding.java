/*
 * Provides typed access to the dialog_margin_ratio layout: two MaterialButtons, two TextViews and
 * a MarginRatioView under a LinearLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind checks that each child exists before building the binding, so callers
 * never see a half-filled instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.view.MarginRatioView;

import androidx.viewbinding.ViewBindings;

public final class DialogMarginRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton depositBtn;

  @NonNull
  public final TextView marginRatioTv;

  @NonNull
  public final TextView mmTv;

  /**
   * A custom view type; the cast in bind requires the view with this id to be a MarginRatioView.
   */
  @NonNull
  public final MarginRatioView ratioView;

  @NonNull
  public final MaterialButton transferBtn;

  private DialogMarginRatioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton depositBtn, @NonNull TextView marginRatioTv, @NonNull TextView mmTv,
      @NonNull MarginRatioView ratioView, @NonNull MaterialButton transferBtn) {
    this.rootView = rootView;
    this.depositBtn = depositBtn;
    this.marginRatioTv = marginRatioTv;
    this.mmTv = mmTv;
    this.ratioView = ratioView;
    this.transferBtn = transferBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs. parent
    // still supplies layout params, and addView attaches only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_margin_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginRatioBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The lookup order is depositBtn, marginRatioTv, mmTv, ratioView, transferBtn. The first null
    // breaks out with id set to that child, and the message after the block names it.
    missingId: {
      id = R.id.depositBtn;
      MaterialButton depositBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.marginRatioTv;
      TextView marginRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTv == null) {
        break missingId;
      }

      id = R.id.mmTv;
      TextView mmTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mmTv == null) {
        break missingId;
      }

      id = R.id.ratioView;
      MarginRatioView ratioView = (MarginRatioView) ViewBindings.findChildViewById(rootView, id);
      if (ratioView == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      MaterialButton transferBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      return new DialogMarginRatioBinding((LinearLayout) rootView, depositBtn, marginRatioTv, mmTv,
          ratioView, transferBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
