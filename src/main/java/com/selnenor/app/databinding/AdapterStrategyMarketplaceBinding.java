/*
 * Binds the adapter_strategy_marketplace layout, whose root is a FrameLayout, to eighteen typed
 * child-view fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks each view up by id in declaration order and returns a new instance through the private
 * constructor when all are found. Otherwise it throws, naming the first missing id. The four
 * LabelValueItemLayout fields, three RoundTextView fields and the chart view are app view classes,
 * so the layout must declare them with matching classes.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class AdapterStrategyMarketplaceBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final TextView copyNumTv;

  @NonNull
  public final ImageView currencyIv;

  /**
   * The four label-value fields are named by grid position, and each needs its own id in the
   * layout. bind checks them in the order bottom-left, top-left, bottom-right, top-right.
   */
  @NonNull
  public final LabelValueItemLayout labelValueLeftBottom;

  @NonNull
  public final LabelValueItemLayout labelValueLeftTop;

  @NonNull
  public final LabelValueItemLayout labelValueRightBottom;

  @NonNull
  public final LabelValueItemLayout labelValueRightTop;

  @NonNull
  public final ConstraintLayout layoutBottomContainer;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView symbolTv;

  /**
   * Declared as RoundTextView rather than TextView, so callers can use that class's members. The
   * layout must use RoundTextView under tag1Tv.
   */
  @NonNull
  public final RoundTextView tag1Tv;

  @NonNull
  public final RoundTextView tag2Tv;

  @NonNull
  public final RoundTextView tvLeadBotFlag;

  @NonNull
  public final TextView tvMainLabel;

  /**
   * Typed as plain View, so any view class under viewTagSplit satisfies bind.
   */
  @NonNull
  public final View viewTagSplit;

  /**
   * Private, with bind as the only caller. bind passes its already-checked lookups in parameter
   * order, which must line up with the field assignments below.
   */
  private AdapterStrategyMarketplaceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarIv, @NonNull MaterialButton copyBtn,
      @NonNull TextView copyNumTv, @NonNull ImageView currencyIv,
      @NonNull LabelValueItemLayout labelValueLeftBottom,
      @NonNull LabelValueItemLayout labelValueLeftTop,
      @NonNull LabelValueItemLayout labelValueRightBottom,
      @NonNull LabelValueItemLayout labelValueRightTop,
      @NonNull ConstraintLayout layoutBottomContainer, @NonNull TextView nickNameTv,
      @NonNull ProfitChartView profitChartView, @NonNull TextView roiValueTv,
      @NonNull TextView symbolTv, @NonNull RoundTextView tag1Tv, @NonNull RoundTextView tag2Tv,
      @NonNull RoundTextView tvLeadBotFlag, @NonNull TextView tvMainLabel,
      @NonNull View viewTagSplit) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.copyBtn = copyBtn;
    this.copyNumTv = copyNumTv;
    this.currencyIv = currencyIv;
    this.labelValueLeftBottom = labelValueLeftBottom;
    this.labelValueLeftTop = labelValueLeftTop;
    this.labelValueRightBottom = labelValueRightBottom;
    this.labelValueRightTop = labelValueRightTop;
    this.layoutBottomContainer = layoutBottomContainer;
    this.nickNameTv = nickNameTv;
    this.profitChartView = profitChartView;
    this.roiValueTv = roiValueTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.tvLeadBotFlag = tvLeadBotFlag;
    this.tvMainLabel = tvMainLabel;
    this.viewTagSplit = viewTagSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout captured at bind time on every call.
    return rootView;
  }

  @NonNull
  public static AdapterStrategyMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The root is inflated detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_strategy_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyMarketplaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. This
    // keeps the success path as one straight run ending in the return.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copyNumTv;
      TextView copyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (copyNumTv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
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

      id = R.id.layoutBottomContainer;
      // ConstraintLayout here is the androidx class. A view of another type under
      // layoutBottomContainer fails the implicit cast before the null check.
      ConstraintLayout layoutBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContainer == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      RoundTextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      RoundTextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      id = R.id.tvLeadBotFlag;
      RoundTextView tvLeadBotFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotFlag == null) {
        break missingId;
      }

      id = R.id.tvMainLabel;
      TextView tvMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLabel == null) {
        break missingId;
      }

      id = R.id.viewTagSplit;
      // Last lookup: reaching the return means all eighteen views were found under rootView.
      View viewTagSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewTagSplit == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout is the final requirement. A different root class throws
      // ClassCastException after every lookup has passed.
      return new AdapterStrategyMarketplaceBinding((FrameLayout) rootView, avatarIv, copyBtn,
          copyNumTv, currencyIv, labelValueLeftBottom, labelValueLeftTop, labelValueRightBottom,
          labelValueRightTop, layoutBottomContainer, nickNameTv, profitChartView, roiValueTv,
          symbolTv, tag1Tv, tag2Tv, tvLeadBotFlag, tvMainLabel, viewTagSplit);
    }
    // id still holds the failed lookup, so getResourceName produces a name ending in
    // id/tvMainLabel, for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
