/*
 * Binds a recent-trade row of three text views (price, size and time) under a linear-layout root.
 * inflate creates the view from its layout resource and always ends in bind, and bind can also be
 * handed an existing row. Either way, the result is a holder with all three views, or an exception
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

public final class AdapterOrderbookRecentTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView timeTv;

  private AdapterOrderbookRecentTradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceTv, @NonNull TextView sizeTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.sizeTv = sizeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderbookRecentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderbookRecentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater derives the root's layout params from it, even though
    // attachment is deferred to the check below.
    View root = inflater.inflate(R.layout.adapter_orderbook_recent_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderbookRecentTradeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when the price, size and time views were all found. The cast expects the
      // layout's root to be a LinearLayout.
      return new AdapterOrderbookRecentTradeBinding((LinearLayout) rootView, priceTv, sizeTv,
          timeTv);
    }
    // For example, a layout missing only timeTv passes the first two checks and reports timeTv
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
