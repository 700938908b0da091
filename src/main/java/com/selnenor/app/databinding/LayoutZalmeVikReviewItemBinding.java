/*
 * Binds the investment and trade-name TextViews of the review item layout, whose root is a
 * LinearLayout. inflate reads R.layout.layout_copy_trade_review_item and passes the root to bind.
 * bind checks tv_investment first, then tv_trade_name, and throws, naming the first id not found,
 * before any instance exists. A returned binding therefore has both text views set.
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

public final class LayoutZalmeVikReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvestment;

  @NonNull
  public final TextView tvTradeName;

  private LayoutZalmeVikReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvestment, @NonNull TextView tvTradeName) {
    this.rootView = rootView;
    this.tvInvestment = tvInvestment;
    this.tvTradeName = tvTradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmeVikReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmeVikReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets that parent's LayoutParams but is added only when
    // attachToParent is true; a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.layout_copy_trade_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmeVikReviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id breaks out and is reported.
    int id;
    missingId: {
      // Checked before tv_trade_name, so if both are missing the message names tv_investment only.
      id = R.id.tv_investment;
      TextView tvInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tv_trade_name;
      TextView tvTradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the two text views are passed in the constructor's
      // parameter order.
      return new LayoutZalmeVikReviewItemBinding((LinearLayout) rootView, tvInvestment, tvTradeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
