/*
 * Wraps the views of one adapter_item_strategy_history row: coin image and name, share icon,
 * leverage, runtime and type labels, a lead-bot bar, a summary container, and a three-row,
 * two-column grid of LabelValueItemLayout cells. inflate creates the tree and hands it to bind.
 * bind resolves each of the 14 child views in a fixed order and either constructs the binding or
 * throws, naming the first missing id. The binding keeps no state beyond these final references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.leadbots.BarStrategyLeadBotsView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

/**
 * ViewBinding implementation whose fields are fixed at construction; none of them can be
 * reassigned or be null after bind returns.
 */
public final class AdapterItemStrategyHistoryBinding implements ViewBinding {
  /**
   * The row root is typed RoundConstraintLayout, while layoutSummary inside it is a plain
   * ConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LabelValueItemLayout labelValueLeftBottom;

  @NonNull
  public final LabelValueItemLayout labelValueLeftMiddle;

  @NonNull
  public final LabelValueItemLayout labelValueLeftTop;

  @NonNull
  public final LabelValueItemLayout labelValueRightBottom;

  @NonNull
  public final LabelValueItemLayout labelValueRightMiddle;

  @NonNull
  public final LabelValueItemLayout labelValueRightTop;

  @NonNull
  public final BarStrategyLeadBotsView layoutLeadBot;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final RoundTextView tvLeverage;

  @NonNull
  public final TextView tvRuntime;

  @NonNull
  public final RoundTextView tvStrategyType;

  /**
   * Only reached from bind once all 14 lookups have produced views, so every argument is non-null.
   */
  private AdapterItemStrategyHistoryBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivCoin, @NonNull ImageView ivShare,
      @NonNull LabelValueItemLayout labelValueLeftBottom,
      @NonNull LabelValueItemLayout labelValueLeftMiddle,
      @NonNull LabelValueItemLayout labelValueLeftTop,
      @NonNull LabelValueItemLayout labelValueRightBottom,
      @NonNull LabelValueItemLayout labelValueRightMiddle,
      @NonNull LabelValueItemLayout labelValueRightTop,
      @NonNull BarStrategyLeadBotsView layoutLeadBot,
      @NonNull ConstraintLayout layoutSummary, @NonNull TextView tvCoinName,
      @NonNull RoundTextView tvLeverage, @NonNull TextView tvRuntime,
      @NonNull RoundTextView tvStrategyType) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivShare = ivShare;
    this.labelValueLeftBottom = labelValueLeftBottom;
    this.labelValueLeftMiddle = labelValueLeftMiddle;
    this.labelValueLeftTop = labelValueLeftTop;
    this.labelValueRightBottom = labelValueRightBottom;
    this.labelValueRightMiddle = labelValueRightMiddle;
    this.labelValueRightTop = labelValueRightTop;
    this.layoutLeadBot = layoutLeadBot;
    this.layoutSummary = layoutSummary;
    this.tvCoinName = tvCoinName;
    this.tvLeverage = tvLeverage;
    this.tvRuntime = tvRuntime;
    this.tvStrategyType = tvStrategyType;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no container layout params and is left detached until the
   * caller adds it.
   */
  @NonNull
  public static AdapterItemStrategyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemStrategyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it. Attaching is done
    // separately below so that bind always receives the row root itself.
    View root = inflater.inflate(R.layout.adapter_item_strategy_history, parent, false);
    // Attaching needs a non-null parent; passing true with null fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemStrategyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check exits this block and goes to the error path. Only a full pass over
    // all lookups reaches the return.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.labelValueLeftBottom;
      LabelValueItemLayout labelValueLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLeftBottom == null) {
        break missingId;
      }

      // The Middle cells are looked up between Bottom and Top. Order matters only for which id
      // gets reported when several are missing: the earliest one in this sequence wins.
      id = R.id.labelValueLeftMiddle;
      LabelValueItemLayout labelValueLeftMiddle = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLeftMiddle == null) {
        break missingId;
      }

      id = R.id.labelValueLeftTop;
      LabelValueItemLayout labelValueLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLeftTop == null) {
        break missingId;
      }

      id = R.id.labelValueRightBottom;
      LabelValueItemLayout labelValueRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelValueRightBottom == null) {
        break missingId;
      }

      id = R.id.labelValueRightMiddle;
      LabelValueItemLayout labelValueRightMiddle = ViewBindings.findChildViewById(rootView, id);
      if (labelValueRightMiddle == null) {
        break missingId;
      }

      id = R.id.labelValueRightTop;
      LabelValueItemLayout labelValueRightTop = ViewBindings.findChildViewById(rootView, id);
      if (labelValueRightTop == null) {
        break missingId;
      }

      id = R.id.layoutLeadBot;
      BarStrategyLeadBotsView layoutLeadBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeadBot == null) {
        break missingId;
      }

      // layoutSummary must be a ConstraintLayout (or a subclass), since the result is assigned to
      // that type.
      id = R.id.layoutSummary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvRuntime;
      TextView tvRuntime = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntime == null) {
        break missingId;
      }

      id = R.id.tvStrategyType;
      RoundTextView tvStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyType == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundConstraintLayout. Any other root type
      // throws ClassCastException.
      return new AdapterItemStrategyHistoryBinding((RoundConstraintLayout) rootView, ivCoin, ivShare,
          labelValueLeftBottom, labelValueLeftMiddle, labelValueLeftTop, labelValueRightBottom,
          labelValueRightMiddle, labelValueRightTop, layoutLeadBot, layoutSummary, tvCoinName,
          tvLeverage, tvRuntime, tvStrategyType);
    }
    // id is the last value assigned before the break. For example, if layoutSummary is absent, the
    // ten earlier lookups succeed and the message names the layoutSummary id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
