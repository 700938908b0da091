/*
 * Gives typed access to the views of one adapter_item_strategy_active row: action buttons, coin
 * and status images, a two-by-two grid of LabelValueItemLayout cells, a BarStrategyLeadBotsView
 * and several text views. Control always flows inflate → bind → private constructor. inflate
 * builds the view tree and may attach it, bind looks up every required child in a fixed order, and
 * the constructor stores them. No state is shared between instances. Each binding only holds the
 * views of the tree it was bound to, and callers read the public final fields and getRoot
 * afterwards.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.leadbots.BarStrategyLeadBotsView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the row through
 * getRoot. All 17 view fields are final and are set exactly once.
 */
public final class AdapterItemStrategyActiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RoundConstraintLayout type is enforced by
   * the cast in bind, not by the layout lookup.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnDetail;

  @NonNull
  public final RoundTextView btnNotTriggered;

  @NonNull
  public final RoundTextView btnStart;

  @NonNull
  public final RoundTextView btnStop;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LabelValueItemLayout labelValueLeftBottom;

  @NonNull
  public final LabelValueItemLayout labelValueLeftTop;

  @NonNull
  public final LabelValueItemLayout labelValueRightBottom;

  @NonNull
  public final LabelValueItemLayout labelValueRightTop;

  @NonNull
  public final BarStrategyLeadBotsView layoutLeadBot;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinRunningTime;

  @NonNull
  public final TextView tvCoinRunningTimeLabel;

  @NonNull
  public final RoundTextView tvLeverage;

  @NonNull
  public final RoundTextView tvStrategyType;

  private AdapterItemStrategyActiveBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btnDetail, @NonNull RoundTextView btnNotTriggered,
      @NonNull RoundTextView btnStart, @NonNull RoundTextView btnStop, @NonNull ImageView ivCoin,
      @NonNull ImageView ivShare, @NonNull ImageView ivStatus,
      @NonNull LabelValueItemLayout labelValueLeftBottom,
      @NonNull LabelValueItemLayout labelValueLeftTop,
      @NonNull LabelValueItemLayout labelValueRightBottom,
      @NonNull LabelValueItemLayout labelValueRightTop,
      @NonNull BarStrategyLeadBotsView layoutLeadBot, @NonNull TextView tvCoinName,
      @NonNull TextView tvCoinRunningTime, @NonNull TextView tvCoinRunningTimeLabel,
      @NonNull RoundTextView tvLeverage, @NonNull RoundTextView tvStrategyType) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnNotTriggered = btnNotTriggered;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.ivCoin = ivCoin;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.labelValueLeftBottom = labelValueLeftBottom;
    this.labelValueLeftTop = labelValueLeftTop;
    this.labelValueRightBottom = labelValueRightBottom;
    this.labelValueRightTop = labelValueRightTop;
    this.layoutLeadBot = layoutLeadBot;
    this.tvCoinName = tvCoinName;
    this.tvCoinRunningTime = tvCoinRunningTime;
    this.tvCoinRunningTimeLabel = tvCoinRunningTimeLabel;
    this.tvLeverage = tvLeverage;
    this.tvStrategyType = tvStrategyType;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached. The
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static AdapterItemStrategyActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemStrategyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so the root's layout params
    // are built from the parent while the attach decision stays with the next line.
    View root = inflater.inflate(R.layout.adapter_item_strategy_active, parent, false);
    // If attachToParent is true the parent must be non-null; a null parent here throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemStrategyActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block early, skips the constructor, and falls through to the error
    // path below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnDetail;
      // The lookup searches the views below rootView. A null result means the inflated tree has no
      // view with this id, and the remaining lookups are not attempted.
      RoundTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnNotTriggered;
      RoundTextView btnNotTriggered = ViewBindings.findChildViewById(rootView, id);
      if (btnNotTriggered == null) {
        break missingId;
      }

      id = R.id.btnStart;
      RoundTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      RoundTextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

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

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.labelValueLeftBottom;
      LabelValueItemLayout labelValueLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLeftBottom == null) {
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

      id = R.id.labelValueRightTop;
      LabelValueItemLayout labelValueRightTop = ViewBindings.findChildViewById(rootView, id);
      if (labelValueRightTop == null) {
        break missingId;
      }

      // layoutLeadBot is bound as a BarStrategyLeadBotsView, so the view carrying this id must be
      // of that type.
      id = R.id.layoutLeadBot;
      BarStrategyLeadBotsView layoutLeadBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeadBot == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinRunningTime;
      TextView tvCoinRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRunningTime == null) {
        break missingId;
      }

      id = R.id.tvCoinRunningTimeLabel;
      TextView tvCoinRunningTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRunningTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvStrategyType;
      RoundTextView tvStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyType == null) {
        break missingId;
      }

      // rootView must itself be a RoundConstraintLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new AdapterItemStrategyActiveBinding((RoundConstraintLayout) rootView, btnDetail,
          btnNotTriggered, btnStart, btnStop, ivCoin, ivShare, ivStatus, labelValueLeftBottom,
          labelValueLeftTop, labelValueRightBottom, labelValueRightTop, layoutLeadBot, tvCoinName,
          tvCoinRunningTime, tvCoinRunningTimeLabel, tvLeverage, tvStrategyType);
    }
    // id still holds the lookup that failed first. For example, if btnDetail and btnNotTriggered
    // are found but btnStart is not, the break at that step leaves id as the btnStart id, and
    // getResourceName turns it into a name of the form package:id/btnStart.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resource
    // name, so no partly filled binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
