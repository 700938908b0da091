/*
 * Binds the dialog_contract_pos_value_detail layout, whose root is a LinearLayout, to six public
 * final view fields. inflate builds the view tree without attaching it inside the inflater,
 * attaches it to parent only when asked, and then passes the root to bind. bind looks up every id
 * and constructs the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class DialogContractPosValueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinTitleTv;

  @NonNull
  public final TextView coinValueTv;

  /**
   * A LinearLayout below the root, separate from rootView, which only getRoot returns.
   */
  @NonNull
  public final LinearLayout contLayout;

  @NonNull
  public final TextView contValueTv;

  @NonNull
  public final TextView quoteTitleTv;

  @NonNull
  public final TextView quoteValueTv;

  private DialogContractPosValueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinTitleTv, @NonNull TextView coinValueTv,
      @NonNull LinearLayout contLayout, @NonNull TextView contValueTv,
      @NonNull TextView quoteTitleTv, @NonNull TextView quoteValueTv) {
    this.rootView = rootView;
    this.coinTitleTv = coinTitleTv;
    this.coinValueTv = coinValueTv;
    this.contLayout = contLayout;
    this.contValueTv = contValueTv;
    this.quoteTitleTv = quoteTitleTv;
    this.quoteValueTv = quoteValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPosValueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPosValueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_contract_pos_value_detail, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null from ViewBindings.findChildViewById. rootView must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static DialogContractPosValueDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coinTitleTv;
      TextView coinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleTv == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.contLayout;
      LinearLayout contLayout = ViewBindings.findChildViewById(rootView, id);
      if (contLayout == null) {
        break missingId;
      }

      id = R.id.contValueTv;
      TextView contValueTv = ViewBindings.findChildViewById(rootView, id);
      if (contValueTv == null) {
        break missingId;
      }

      id = R.id.quoteTitleTv;
      TextView quoteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitleTv == null) {
        break missingId;
      }

      id = R.id.quoteValueTv;
      TextView quoteValueTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteValueTv == null) {
        break missingId;
      }

      return new DialogContractPosValueDetailBinding((LinearLayout) rootView, coinTitleTv,
          coinValueTv, contLayout, contValueTv, quoteTitleTv, quoteValueTv);
    }
    // id still holds the id that failed; for example it is R.id.contLayout when both coin views
    // resolved and contLayout did not, and getResourceName turns it into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
