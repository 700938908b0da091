/*
 * Binds the lead-bot list card, whose RoundLinearLayout root holds two action buttons, a currency
 * image, seven LabelValueItemLayout rows, a ProfitChartView, ROI, symbol and label texts, two tags
 * and a split view. inflate creates the card and passes its root to bind, which resolves all
 * seventeen children by ID in a fixed order. Only then does bind construct the binding, so every
 * field a caller reads is non-null. The first lookup that returns null ends the search, and its ID
 * is reported in the thrown exception.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through inflate or directly on an existing root. The public
 * fields are final, so each binding stays tied to the views found at bind time, and reusing a card
 * means keeping its binding rather than binding it again.
 */
public final class AdapterStrategyLeadBotItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Both detail buttons are typed as the app's RoundTextView, so bind casts their lookups to that
   * class, and the layout must declare them with it or a subclass.
   */
  @NonNull
  public final RoundTextView btnBotDetail;

  @NonNull
  public final RoundTextView btnProfitDetail;

  @NonNull
  public final ImageView currencyIv;

  /**
   * The seven LabelValueItemLayout fields all share one type. Swapping two of their IDs in the
   * layout would not fail bind; the values would silently appear in each other's rows.
   */
  @NonNull
  public final LabelValueItemLayout labelValueAum;

  @NonNull
  public final LabelValueItemLayout labelValueEndTime;

  @NonNull
  public final LabelValueItemLayout labelValueFollower;

  @NonNull
  public final LabelValueItemLayout labelValuePnl;

  @NonNull
  public final LabelValueItemLayout labelValueProfitPending;

  @NonNull
  public final LabelValueItemLayout labelValueProfitReceived;

  @NonNull
  public final LabelValueItemLayout labelValueShareRatio;

  /**
   * Typed as the app's ProfitChartView, so the view with this ID must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RoundTextView tag1Tv;

  @NonNull
  public final RoundTextView tag2Tv;

  @NonNull
  public final TextView tvMainLabel;

  /**
   * Declared as plain View, so its lookup makes no cast and accepts any view class with this ID.
   */
  @NonNull
  public final View viewTagSplit;

  /**
   * Receives the root and the seventeen resolved children in bind's lookup order. Only bind calls
   * it, after every null check has passed.
   */
  private AdapterStrategyLeadBotItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnBotDetail, @NonNull RoundTextView btnProfitDetail,
      @NonNull ImageView currencyIv, @NonNull LabelValueItemLayout labelValueAum,
      @NonNull LabelValueItemLayout labelValueEndTime,
      @NonNull LabelValueItemLayout labelValueFollower,
      @NonNull LabelValueItemLayout labelValuePnl,
      @NonNull LabelValueItemLayout labelValueProfitPending,
      @NonNull LabelValueItemLayout labelValueProfitReceived,
      @NonNull LabelValueItemLayout labelValueShareRatio,
      @NonNull ProfitChartView profitChartView, @NonNull TextView roiValueTv,
      @NonNull TextView symbolTv, @NonNull RoundTextView tag1Tv, @NonNull RoundTextView tag2Tv,
      @NonNull TextView tvMainLabel, @NonNull View viewTagSplit) {
    this.rootView = rootView;
    this.btnBotDetail = btnBotDetail;
    this.btnProfitDetail = btnProfitDetail;
    this.currencyIv = currencyIv;
    this.labelValueAum = labelValueAum;
    this.labelValueEndTime = labelValueEndTime;
    this.labelValueFollower = labelValueFollower;
    this.labelValuePnl = labelValuePnl;
    this.labelValueProfitPending = labelValueProfitPending;
    this.labelValueProfitReceived = labelValueProfitReceived;
    this.labelValueShareRatio = labelValueShareRatio;
    this.profitChartView = profitChartView;
    this.roiValueTv = roiValueTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.tvMainLabel = tvMainLabel;
    this.viewTagSplit = viewTagSplit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyLeadBotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent to resolve against at
    // inflation, and the caller must add the card to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyLeadBotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation uses it for layout params but does not attach, so the returned root
    // is the card and not the parent. When attachToParent is true the parent must be non-null,
    // because it is used for addView below.
    View root = inflater.inflate(R.layout.adapter_strategy_lead_bot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyLeadBotItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its null check, so a break leaves id on the first missing view.
    // For example, if labelValuePnl is absent, the message names labelValuePnl and the eleven
    // lookups after it never run.
    missingId: {
      id = R.id.btnBotDetail;
      RoundTextView btnBotDetail = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBotDetail == null) {
        break missingId;
      }

      id = R.id.btnProfitDetail;
      RoundTextView btnProfitDetail = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnProfitDetail == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.labelValueAum;
      // The cast runs before the null check. A null result passes the cast and reaches the break,
      // while a view of another class with this ID throws ClassCastException instead.
      LabelValueItemLayout labelValueAum = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValueAum == null) {
        break missingId;
      }

      id = R.id.labelValueEndTime;
      LabelValueItemLayout labelValueEndTime = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValueEndTime == null) {
        break missingId;
      }

      id = R.id.labelValueFollower;
      LabelValueItemLayout labelValueFollower = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValueFollower == null) {
        break missingId;
      }

      id = R.id.labelValuePnl;
      LabelValueItemLayout labelValuePnl = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValuePnl == null) {
        break missingId;
      }

      id = R.id.labelValueProfitPending;
      LabelValueItemLayout labelValueProfitPending = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValueProfitPending == null) {
        break missingId;
      }

      id = R.id.labelValueProfitReceived;
      LabelValueItemLayout labelValueProfitReceived = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValueProfitReceived == null) {
        break missingId;
      }

      id = R.id.labelValueShareRatio;
      LabelValueItemLayout labelValueShareRatio = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelValueShareRatio == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      // ProfitChartView is resolved by ID like any other child. Bind does not check its data or
      // size, only that a view with this ID exists under the root.
      ProfitChartView profitChartView = (ProfitChartView) ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      RoundTextView tag1Tv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      RoundTextView tag2Tv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      id = R.id.tvMainLabel;
      TextView tvMainLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainLabel == null) {
        break missingId;
      }

      id = R.id.viewTagSplit;
      // This is the last lookup. Reaching the return below means all seventeen IDs resolved.
      View viewTagSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewTagSplit == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new AdapterStrategyLeadBotItemBinding((RoundLinearLayout) rootView, btnBotDetail,
          btnProfitDetail, currencyIv, labelValueAum, labelValueEndTime, labelValueFollower,
          labelValuePnl, labelValueProfitPending, labelValueProfitReceived, labelValueShareRatio,
          profitChartView, roiValueTv, symbolTv, tag1Tv, tag2Tv, tvMainLabel, viewTagSplit);
    }
    // Runs only after a break. It turns the failed integer ID into its resource name, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
