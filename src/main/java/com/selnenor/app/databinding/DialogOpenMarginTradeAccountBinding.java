/*
 * Binds the dialog_open_margin_trade_account layout: a LinearLayout root with an ImageView and a
 * MaterialButton. Both inflate overloads delegate to bind, which resolves the two children by id.
 * bind returns an instance only when both are present, and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogOpenMarginTradeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final MaterialButton confirmBtn;

  private DialogOpenMarginTradeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIv, @NonNull MaterialButton confirmBtn) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenMarginTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached so the layout root is returned. Attachment through addView requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogOpenMarginTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_margin_trade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * checkIv is looked up before confirmBtn, so if both are absent only checkIv appears in the
   * error.
   */
  @NonNull
  public static DialogOpenMarginTradeAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new DialogOpenMarginTradeAccountBinding((LinearLayout) rootView, checkIv, confirmBtn);
    }
    // The id kept from the failed lookup is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
