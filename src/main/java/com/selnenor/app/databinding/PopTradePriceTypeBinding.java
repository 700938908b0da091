/*
 * Wraps the pop_trade_price_type layout, exposing its root LinearLayout and the lastPriceTv and
 * markPriceTv TextViews. Either inflate overload creates the tree and passes it to bind. bind
 * finds both children by id before building the instance, and throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class PopTradePriceTypeBinding implements ViewBinding {
  /**
   * getRoot returns this field. The public rootView field holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final LinearLayout rootView;

  private PopTradePriceTypeBinding(@NonNull LinearLayout rootView_, @NonNull TextView lastPriceTv,
      @NonNull TextView markPriceTv, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.lastPriceTv = lastPriceTv;
    this.markPriceTv = markPriceTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopTradePriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTradePriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params. The view is attached on the next
    // line only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_trade_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTradePriceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. Example: lastPriceTv is found and markPriceTv is null, so the
    // break leaves R.id.markPriceTv in id and the message names it.
    missingId: {
      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      // The cast runs only after both TextViews are found. It throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new PopTradePriceTypeBinding((LinearLayout) rootView, lastPriceTv, markPriceTv, root);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
