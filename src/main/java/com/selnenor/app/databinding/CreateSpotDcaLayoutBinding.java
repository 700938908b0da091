/*
 * Binds the create_spot_dca_layout view tree, whose root is a NestedScrollView, to 22 typed public
 * final fields. The layout can be inflated by inflate, which then hands the new root to bind, or
 * an existing tree can be passed straight to bind. bind looks up every child id in a fixed order
 * and builds the binding only when all of them are found. The first absent id ends the lookups
 * with a NullPointerException that names that resource. Once built, the binding holds fixed
 * references into one view tree and has no other state.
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

public final class CreateSpotDcaLayoutBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to NestedScrollView, and it is exposed only
   * through getRoot.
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

  @NonNull
  public final ImageView ivInfoInvestment;

  @NonNull
  public final ImageView ivInfoTrigger;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LabelValueItemLayout labelValueAvailable;

  @NonNull
  public final LinearLayout layoutAdvanceSetting;

  @NonNull
  public final ConstraintLayout layoutInputSection;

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
   * The constructor is private, so instances come only from bind, which passes an argument only
   * after finding it non-null.
   */
  private CreateSpotDcaLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull HintsInputView inputMaxAdditionsPerCycle,
      @NonNull HintsInputView inputOpenOrderAmount, @NonNull HintsInputView inputPriceStep,
      @NonNull HintsInputView inputSafetyOrderAmount, @NonNull HintsInputView inputTpTargetPerCycle,
      @NonNull ImageView ivInfoInvestment, @NonNull ImageView ivInfoTrigger,
      @NonNull ImageView ivTransfer, @NonNull LabelValueItemLayout labelValueAvailable,
      @NonNull LinearLayout layoutAdvanceSetting, @NonNull ConstraintLayout layoutInputSection,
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

  @NonNull
  public static CreateSpotDcaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSpotDcaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attach set to true it would return the
    // parent rather than the layout root, and bind would then get the wrong view. A non-null
    // parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.create_spot_dca_layout, parent, false);
    // Asking to attach while parent is null reaches parent.addView and throws a
    // NullPointerException, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSpotDcaLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // exactly the id that failed.
    missingId: {
      id = R.id.inputMaxAdditionsPerCycle;
      // The generic lookup casts the found view to the declared type. A view that has this id but
      // a different class throws ClassCastException here, not the missing-view error.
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

      // This is reached only after all 22 lookups succeed. The cast of rootView fails with
      // ClassCastException if the layout root is not a NestedScrollView.
      return new CreateSpotDcaLayoutBinding((NestedScrollView) rootView, inputMaxAdditionsPerCycle,
          inputOpenOrderAmount, inputPriceStep, inputSafetyOrderAmount, inputTpTargetPerCycle,
          ivInfoInvestment, ivInfoTrigger, ivTransfer, labelValueAvailable, layoutAdvanceSetting,
          layoutInputSection, layoutLabelSafetyOrderDetails, layoutLabelStartCondition,
          layoutLabelStopCondition, layoutLabelStopLoss, layoutTotalInvestment, tvAdvancedSetting,
          tvInvestmentSectionTitle, tvTotalInvestLabel, tvTotalInvestUnit, tvTotalInvestValue,
          tvTriggerSectionTitle);
    }
    // For example, if the third lookup for inputPriceStep finds nothing, id is still
    // R.id.inputPriceStep. getResourceName then gives its full name in the form
    // package:id/inputPriceStep.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
