/*
 * Wraps the pop_trade_order_type layout, exposing its root LinearLayout and five TextViews for
 * limit, limit condition, market, market condition and scaled order. Either inflate overload
 * creates the tree and passes it to bind. bind looks the children up in a fixed order and builds
 * the instance only when every one is present. Otherwise it throws a NullPointerException naming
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

public final class PopTradeOrderTypeBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as the public rootView field, because bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView limitConditionTv;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final TextView marketConditionTv;

  @NonNull
  public final TextView marketTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView scaledOrderTv;

  private PopTradeOrderTypeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView limitConditionTv, @NonNull TextView limitTv,
      @NonNull TextView marketConditionTv, @NonNull TextView marketTv,
      @NonNull LinearLayout rootView, @NonNull TextView scaledOrderTv) {
    this.rootView_ = rootView_;
    this.limitConditionTv = limitConditionTv;
    this.limitTv = limitTv;
    this.marketConditionTv = marketConditionTv;
    this.marketTv = marketTv;
    this.rootView = rootView;
    this.scaledOrderTv = scaledOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopTradeOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTradeOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. attachToParent set to true with a
    // null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.pop_trade_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTradeOrderTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first view that was not
    // found. Example: limitConditionTv and limitTv are found and marketConditionTv is null, so id
    // holds R.id.marketConditionTv and later lookups never run.
    missingId: {
      id = R.id.limitConditionTv;
      TextView limitConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (limitConditionTv == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.marketConditionTv;
      TextView marketConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (marketConditionTv == null) {
        break missingId;
      }

      id = R.id.marketTv;
      TextView marketTv = ViewBindings.findChildViewById(rootView, id);
      if (marketTv == null) {
        break missingId;
      }

      // This cast sits between the marketTv and scaledOrderTv lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before a missing scaledOrderTv
      // could be reported.
      LinearLayout root = (LinearLayout) rootView;

      // scaledOrderTv is the last child checked. Its absence is reported only once the four
      // earlier TextViews and the root cast have succeeded.
      id = R.id.scaledOrderTv;
      TextView scaledOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (scaledOrderTv == null) {
        break missingId;
      }

      return new PopTradeOrderTypeBinding((LinearLayout) rootView, limitConditionTv, limitTv,
          marketConditionTv, marketTv, root, scaledOrderTv);
    }
    // getResourceName turns the stored id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
