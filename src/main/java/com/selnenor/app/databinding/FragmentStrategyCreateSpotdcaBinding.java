/*
 * Wraps the view tree of the fragment_strategy_create_spotdca layout, whose root is a
 * NestedScrollView, and exposes twenty-three of its descendants as typed final fields. Both
 * inflate overloads inflate that layout without attaching it, optionally add it to the given
 * parent, and pass the root to bind. bind looks up each id in turn and throws on the first one not
 * found. Since the constructor is private and called only from there, every instance holds a
 * non-null reference in each field. No state is shared beyond these references, and callers read
 * the fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only final references, so a binding reflects the tree found at bind time; a view later
 * removed and replaced under the same id is not picked up by an existing binding.
 */
public final class FragmentStrategyCreateSpotdcaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HintsInputView inputMaxAdditionsPerCycle;

  @NonNull
  public final HintsInputView inputOpenOrderAmount;

  @NonNull
  public final HintsInputView inputPriceStep;

  @NonNull
  public final HintsInputView inputSafetyOrderAmount;

  @NonNull
  public final HintsInputView inputTpTargetPerCycle;

  /**
   * Typed as ImageView because bind assigns the lookup result straight to this type. If the layout
   * declares a different view class under this id, that assignment fails with a ClassCastException
   * rather than yielding null.
   */
  @NonNull
  public final ImageView ivInfoInvestment;

  @NonNull
  public final ImageView ivInfoTrigger;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LabelValueItemLayout labelValueAvailable;

  /**
   * layoutAdvanceSetting is the only LinearLayout here, and layoutInputSection and
   * layoutTotalInvestment are the only ConstraintLayout fields. The declared types must match the
   * layout's tags for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutAdvanceSetting;

  @NonNull
  public final ConstraintLayout layoutInputSection;

  @NonNull
  public final LabelValueItemLayout layoutLabelProfitShare;

  @NonNull
  public final LabelValueItemLayout layoutLabelSafetyOrderDetails;

  @NonNull
  public final LabelValueItemLayout layoutLabelStartCondition;

  @NonNull
  public final LabelValueItemLayout layoutLabelStopCondition;

  @NonNull
  public final LabelValueItemLayout layoutLabelStopLoss;

  @NonNull
  public final ConstraintLayout layoutTotalInvestment;

  /**
   * The six TextView fields reference the views in the tree itself, so text set through them shows
   * on screen directly.
   */
  @NonNull
  public final TextView tvAdvancedSetting;

  @NonNull
  public final TextView tvInvestmentSectionTitle;

  @NonNull
  public final TextView tvTotalInvestLabel;

  @NonNull
  public final TextView tvTotalInvestUnit;

  @NonNull
  public final TextView tvTotalInvestValue;

  @NonNull
  public final TextView tvTriggerSectionTitle;

  /**
   * Private so that bind, which verifies every view first, is the single way to obtain an
   * instance. The parameter order matches the field declarations and the argument list in bind.
   */
  private FragmentStrategyCreateSpotdcaBinding(@NonNull NestedScrollView rootView,
      @NonNull HintsInputView inputMaxAdditionsPerCycle, @NonNull HintsInputView inputOpenOrderAmount,
      @NonNull HintsInputView inputPriceStep, @NonNull HintsInputView inputSafetyOrderAmount,
      @NonNull HintsInputView inputTpTargetPerCycle, @NonNull ImageView ivInfoInvestment,
      @NonNull ImageView ivInfoTrigger, @NonNull ImageView ivTransfer,
      @NonNull LabelValueItemLayout labelValueAvailable, @NonNull LinearLayout layoutAdvanceSetting,
      @NonNull ConstraintLayout layoutInputSection,
      @NonNull LabelValueItemLayout layoutLabelProfitShare,
      @NonNull LabelValueItemLayout layoutLabelSafetyOrderDetails,
      @NonNull LabelValueItemLayout layoutLabelStartCondition,
      @NonNull LabelValueItemLayout layoutLabelStopCondition,
      @NonNull LabelValueItemLayout layoutLabelStopLoss,
      @NonNull ConstraintLayout layoutTotalInvestment, @NonNull TextView tvAdvancedSetting,
      @NonNull TextView tvInvestmentSectionTitle, @NonNull TextView tvTotalInvestLabel,
      @NonNull TextView tvTotalInvestUnit, @NonNull TextView tvTotalInvestValue,
      @NonNull TextView tvTriggerSectionTitle) {
    this.rootView = rootView;
    this.inputMaxAdditionsPerCycle = inputMaxAdditionsPerCycle;
    this.inputOpenOrderAmount = inputOpenOrderAmount;
    this.inputPriceStep = inputPriceStep;
    this.inputSafetyOrderAmount = inputSafetyOrderAmount;
    this.inputTpTargetPerCycle = inputTpTargetPerCycle;
    this.ivInfoInvestment = ivInfoInvestment;
    this.ivInfoTrigger = ivInfoTrigger;
    this.ivTransfer = ivTransfer;
    this.labelValueAvailable = labelValueAvailable;
    this.layoutAdvanceSetting = layoutAdvanceSetting;
    this.layoutInputSection = layoutInputSection;
    this.layoutLabelProfitShare = layoutLabelProfitShare;
    this.layoutLabelSafetyOrderDetails = layoutLabelSafetyOrderDetails;
    this.layoutLabelStartCondition = layoutLabelStartCondition;
    this.layoutLabelStopCondition = layoutLabelStopCondition;
    this.layoutLabelStopLoss = layoutLabelStopLoss;
    this.layoutTotalInvestment = layoutTotalInvestment;
    this.tvAdvancedSetting = tvAdvancedSetting;
    this.tvInvestmentSectionTitle = tvInvestmentSectionTitle;
    this.tvTotalInvestLabel = tvTotalInvestLabel;
    this.tvTotalInvestUnit = tvTotalInvestUnit;
    this.tvTotalInvestValue = tvTotalInvestValue;
    this.tvTriggerSectionTitle = tvTriggerSectionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build layout params from,
   * and the result stays detached for the caller to add.
   */
  @NonNull
  public static FragmentStrategyCreateSpotdcaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyCreateSpotdcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so LayoutInflater can build
    // matching layout params for the root, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_strategy_create_spotdca, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with the one-argument inflate this branch never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one produced by inflate. The root must be a
   * NestedScrollView and must contain every id listed below.
   */
  @NonNull
  public static FragmentStrategyCreateSpotdcaBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in field order, which is alphabetical, and stop at the first miss. When
      // several views are absent, only the alphabetically first is named in the error.
      id = R.id.inputMaxAdditionsPerCycle;
      HintsInputView inputMaxAdditionsPerCycle = ViewBindings.findChildViewById(rootView, id);
      if (inputMaxAdditionsPerCycle == null) {
        break missingId;
      }

      id = R.id.inputOpenOrderAmount;
      HintsInputView inputOpenOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputOpenOrderAmount == null) {
        break missingId;
      }

      id = R.id.inputPriceStep;
      HintsInputView inputPriceStep = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceStep == null) {
        break missingId;
      }

      id = R.id.inputSafetyOrderAmount;
      HintsInputView inputSafetyOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputSafetyOrderAmount == null) {
        break missingId;
      }

      id = R.id.inputTpTargetPerCycle;
      HintsInputView inputTpTargetPerCycle = ViewBindings.findChildViewById(rootView, id);
      if (inputTpTargetPerCycle == null) {
        break missingId;
      }

      id = R.id.ivInfoInvestment;
      ImageView ivInfoInvestment = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoInvestment == null) {
        break missingId;
      }

      id = R.id.ivInfoTrigger;
      ImageView ivInfoTrigger = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTrigger == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.labelValueAvailable;
      LabelValueItemLayout labelValueAvailable = ViewBindings.findChildViewById(rootView, id);
      if (labelValueAvailable == null) {
        break missingId;
      }

      id = R.id.layoutAdvanceSetting;
      LinearLayout layoutAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.layoutInputSection;
      ConstraintLayout layoutInputSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSection == null) {
        break missingId;
      }

      id = R.id.layoutLabelProfitShare;
      LabelValueItemLayout layoutLabelProfitShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelProfitShare == null) {
        break missingId;
      }

      id = R.id.layoutLabelSafetyOrderDetails;
      LabelValueItemLayout layoutLabelSafetyOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelSafetyOrderDetails == null) {
        break missingId;
      }

      id = R.id.layoutLabelStartCondition;
      LabelValueItemLayout layoutLabelStartCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelStartCondition == null) {
        break missingId;
      }

      id = R.id.layoutLabelStopCondition;
      LabelValueItemLayout layoutLabelStopCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelStopCondition == null) {
        break missingId;
      }

      id = R.id.layoutLabelStopLoss;
      LabelValueItemLayout layoutLabelStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelStopLoss == null) {
        break missingId;
      }

      id = R.id.layoutTotalInvestment;
      ConstraintLayout layoutTotalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalInvestment == null) {
        break missingId;
      }

      id = R.id.tvAdvancedSetting;
      TextView tvAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.tvInvestmentSectionTitle;
      TextView tvInvestmentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestLabel;
      TextView tvTotalInvestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestLabel == null) {
        break missingId;
      }

      // Example: if the layout lacks tvTotalInvestUnit, the twenty lookups before it succeed, the
      // block is left here with id set to R.id.tvTotalInvestUnit, and the message ends with that
      // resource's name.
      id = R.id.tvTotalInvestUnit;
      TextView tvTotalInvestUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestValue;
      TextView tvTotalInvestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestValue == null) {
        break missingId;
      }

      id = R.id.tvTriggerSectionTitle;
      TextView tvTriggerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerSectionTitle == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups pass, so a root of another type
      // surfaces as a ClassCastException here, not as the missing-view error.
      return new FragmentStrategyCreateSpotdcaBinding((NestedScrollView) rootView,
          inputMaxAdditionsPerCycle, inputOpenOrderAmount, inputPriceStep, inputSafetyOrderAmount,
          inputTpTargetPerCycle, ivInfoInvestment, ivInfoTrigger, ivTransfer, labelValueAvailable,
          layoutAdvanceSetting, layoutInputSection, layoutLabelProfitShare,
          layoutLabelSafetyOrderDetails, layoutLabelStartCondition, layoutLabelStopCondition,
          layoutLabelStopLoss, layoutTotalInvestment, tvAdvancedSetting, tvInvestmentSectionTitle,
          tvTotalInvestLabel, tvTotalInvestUnit, tvTotalInvestValue, tvTriggerSectionTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, giving a readable message
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
