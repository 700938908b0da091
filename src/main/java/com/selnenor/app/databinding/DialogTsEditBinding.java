/*
 * Inflates or wraps the dialog_ts_edit layout and keeps typed references to its views, so callers
 * need no findViewById calls of their own. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order and builds an instance only when every lookup succeeds.
 * The layout root is stored twice, in the private field that getRoot returns and in the public
 * rootView field, and both hold the same LinearLayout. A layout that lacks any listed view makes
 * bind throw instead of returning a partial binding.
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

public final class DialogTsEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView actionTypeTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView liqPriceTv;

  /**
   * Set from the cast root view in bind, so it is the LinearLayout that getRoot returns, not a
   * separate child view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  private DialogTsEditBinding(@NonNull LinearLayout rootView_, @NonNull TextView actionTypeTv,
      @NonNull ImageView closeIv, @NonNull ImageView coinIv, @NonNull TextView entryPriceTv,
      @NonNull TextView lastPriceTv, @NonNull TextView liqPriceTv,
      @NonNull LinearLayout rootView, @NonNull TextView sizeTv, @NonNull TextView symbolTv,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.actionTypeTv = actionTypeTv;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
    this.entryPriceTv = entryPriceTv;
    this.lastPriceTv = lastPriceTv;
    this.liqPriceTv = liqPriceTv;
    this.rootView = rootView;
    this.sizeTv = sizeTv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, while a non-null parent still
    // lets matching layout params be generated. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_ts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.actionTypeTv;
      TextView actionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTypeTv == null) {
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

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before sizeTv is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      return new DialogTsEditBinding((LinearLayout) rootView, actionTypeTv, closeIv, coinIv,
          entryPriceTv, lastPriceTv, liqPriceTv, rootView_, sizeTv, symbolTv, titleTv);
    }
    // Turns the saved int ID into its resource name; a missing sizeTv, for example, is reported by
    // the name of R.id.sizeTv instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
