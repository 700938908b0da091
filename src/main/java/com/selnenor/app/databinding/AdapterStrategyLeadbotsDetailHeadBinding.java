/*
 * Binds the head of the lead-bot strategy detail screen, a ConstraintLayout with a pending-profit
 * text, a received label and a received-profit text. inflate builds the layout and gives the root
 * to bind, which looks up the three TextViews in that order and builds the binding only when all
 * exist. A missing child raises an exception naming its ID, so callers never receive a binding
 * with a null view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * 带单策略详情头部，已收到、待收到收益
 */
public final class AdapterStrategyLeadbotsDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPendingProfit;

  @NonNull
  public final TextView tvReceivedLabel;

  @NonNull
  public final TextView tvReceivedProfit;

  /**
   * Only bind calls this, with views it has already checked, so the three TextView fields are
   * never null.
   */
  private AdapterStrategyLeadbotsDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPendingProfit, @NonNull TextView tvReceivedLabel,
      @NonNull TextView tvReceivedProfit) {
    this.rootView = rootView;
    this.tvPendingProfit = tvPendingProfit;
    this.tvReceivedLabel = tvReceivedLabel;
    this.tvReceivedProfit = tvReceivedProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyLeadbotsDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyLeadbotsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation, but attachment happens separately below, so
    // the returned root is the ConstraintLayout itself. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_strategy_leadbots_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyLeadbotsDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw with id still set to the
    // failed lookup. For example, if tvPendingProfit resolves but tvReceivedLabel does not, the
    // message names tvReceivedLabel and tvReceivedProfit is never looked up.
    missingId: {
      id = R.id.tvPendingProfit;
      TextView tvPendingProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingProfit == null) {
        break missingId;
      }

      id = R.id.tvReceivedLabel;
      TextView tvReceivedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tvReceivedProfit;
      TextView tvReceivedProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedProfit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new AdapterStrategyLeadbotsDetailHeadBinding((ConstraintLayout) rootView,
          tvPendingProfit, tvReceivedLabel, tvReceivedProfit);
    }
    // getResourceName converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
