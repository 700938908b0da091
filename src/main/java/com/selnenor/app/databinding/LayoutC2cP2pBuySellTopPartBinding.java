/*
 * Binds the seven child views of the layout_c2c_p2p_buy_sell_top_part layout to typed final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each view by id in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. The root is a LinearLayout returned by getRoot, and bind
 * is the only way to create an instance because the constructor is private.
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

public final class LayoutC2cP2pBuySellTopPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvAmountLimit;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameFull;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTraderSummary;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private LayoutC2cP2pBuySellTopPartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOnlineStatus, @NonNull TextView tvAmountLimit,
      @NonNull TextView tvNameFirst, @NonNull TextView tvNameFull, @NonNull TextView tvPrice,
      @NonNull TextView tvTimeLimit, @NonNull TextView tvTraderSummary) {
    this.rootView = rootView;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvAmountLimit = tvAmountLimit;
    this.tvNameFirst = tvNameFirst;
    this.tvNameFull = tvNameFull;
    this.tvPrice = tvPrice;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTraderSummary = tvTraderSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pBuySellTopPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pBuySellTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added with addView only when
    // attachToParent is true. That path needs a non-null parent, or addView is called on null and
    // throws NullPointerException. Passing the parent to inflate still lets its layout params
    // apply to the root.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_buy_sell_top_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pBuySellTopPartBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id naming the
    // view that was missing. Lookups run in field order and stop at the first miss, so only that
    // id is reported.
    missingId: {
      id = R.id.ivOnlineStatus;
      ImageView ivOnlineStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount_limit;
      TextView tvAmountLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimit == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      TextView tvNameFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_name_full;
      TextView tvNameFull = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameFull == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_trader_summary;
      TextView tvTraderSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTraderSummary == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new LayoutC2cP2pBuySellTopPartBinding((LinearLayout) rootView, ivOnlineStatus,
          tvAmountLimit, tvNameFirst, tvNameFull, tvPrice, tvTimeLimit, tvTraderSummary);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_price, so the
    // exception message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
