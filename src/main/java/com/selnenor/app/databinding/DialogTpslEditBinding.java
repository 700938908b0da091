/*
 * Binds the dialog_tpsl_edit layout, whose root is a NestedScrollView, to typed fields for its
 * twelve required children. inflate builds the tree and defers to bind. bind resolves every child
 * by id before calling the private constructor, and throws naming the first id that resolves to
 * nothing. getRoot hands back the scroll view itself.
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
import com.selnenor.app.ui.trade.contract.tpsl.TPSLInputView;

public final class DialogTpslEditBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is private and is reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView actionTypeTv;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TPSLInputView tpslView;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve lookups have
   * returned non-null views.
   */
  private DialogTpslEditBinding(@NonNull NestedScrollView rootView, @NonNull TextView actionTypeTv,
      @NonNull ImageView chainIv, @NonNull ImageView closeIv, @NonNull ImageView coinIv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView entryPriceTv,
      @NonNull TextView lastPriceTv, @NonNull TextView liqPriceTv, @NonNull TextView sizeTv,
      @NonNull TextView symbolTv, @NonNull TextView titleTv, @NonNull TPSLInputView tpslView) {
    this.rootView = rootView;
    this.actionTypeTv = actionTypeTv;
    this.chainIv = chainIv;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
    this.confirmBtn = confirmBtn;
    this.entryPriceTv = entryPriceTv;
    this.lastPriceTv = lastPriceTv;
    this.liqPriceTv = liqPriceTv;
    this.sizeTv = sizeTv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
    this.tpslView = tpslView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTpslEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTpslEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the scroll view itself. The parent is
    // used only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_tpsl_edit, parent, false);
    // If attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only below rootView, never at rootView itself, so the root is taken by
   * casting rather than by id.
   */
  @NonNull
  public static DialogTpslEditBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing ends the search with its id.
    int id;
    missingId: {
      id = R.id.actionTypeTv;
      TextView actionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTypeTv == null) {
        break missingId;
      }

      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tpslView;
      TPSLInputView tpslView = ViewBindings.findChildViewById(rootView, id);
      if (tpslView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. So a tree missing a child reports
      // the missing id, not a ClassCastException from a root that is not a NestedScrollView.
      return new DialogTpslEditBinding((NestedScrollView) rootView, actionTypeTv, chainIv, closeIv,
          coinIv, confirmBtn, entryPriceTv, lastPriceTv, liqPriceTv, sizeTv, symbolTv, titleTv,
          tpslView);
    }
    // For example, if closeIv alone is absent, the two earlier lookups succeed, id is left at
    // R.id.closeIv, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
