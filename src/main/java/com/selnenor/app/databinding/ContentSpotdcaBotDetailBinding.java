/*
 * Binds the views of the content_spotdca_bot_detail layout to typed fields, so callers reach them
 * without repeated id lookups. Either inflate overload produces a root view and hands it to bind.
 * bind looks up three ImageView and ten LabelValueItemLayout children by id and passes them to the
 * private constructor, together with the root cast to NestedScrollView. An instance exists only
 * when all thirteen ids were found, so every field is set once and is non-null; otherwise bind
 * throws before any object is built.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class ContentSpotdcaBotDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three ImageView fields are public and final, so a screen can attach listeners to them
   * directly but can never change which view a field refers to.
   */
  @NonNull
  public final ImageView ivEditStartCondition;

  @NonNull
  public final ImageView ivEditStopCondition;

  @NonNull
  public final ImageView ivEditTpSl;

  /**
   * Each of the ten LabelValueItemLayout fields is required by bind, so removing any of these ids
   * from the layout makes every bind of it throw.
   */
  @NonNull
  public final LabelValueItemLayout labelValueAmountMultiplier;

  @NonNull
  public final LabelValueItemLayout labelValueInitialOrderAmount;

  @NonNull
  public final LabelValueItemLayout labelValueMaxAddition;

  @NonNull
  public final LabelValueItemLayout labelValuePriceStep;

  @NonNull
  public final LabelValueItemLayout labelValuePriceStepMultiplier;

  @NonNull
  public final LabelValueItemLayout labelValueSafetyOrderAmount;

  @NonNull
  public final LabelValueItemLayout labelValueStartCondition;

  @NonNull
  public final LabelValueItemLayout labelValueStopCondition;

  @NonNull
  public final LabelValueItemLayout labelValueTpSl;

  @NonNull
  public final LabelValueItemLayout labelValueTpTargetPerCycle;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores the references without checking them again.
   */
  private ContentSpotdcaBotDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivEditStartCondition, @NonNull ImageView ivEditStopCondition,
      @NonNull ImageView ivEditTpSl, @NonNull LabelValueItemLayout labelValueAmountMultiplier,
      @NonNull LabelValueItemLayout labelValueInitialOrderAmount,
      @NonNull LabelValueItemLayout labelValueMaxAddition,
      @NonNull LabelValueItemLayout labelValuePriceStep,
      @NonNull LabelValueItemLayout labelValuePriceStepMultiplier,
      @NonNull LabelValueItemLayout labelValueSafetyOrderAmount,
      @NonNull LabelValueItemLayout labelValueStartCondition,
      @NonNull LabelValueItemLayout labelValueStopCondition,
      @NonNull LabelValueItemLayout labelValueTpSl,
      @NonNull LabelValueItemLayout labelValueTpTargetPerCycle) {
    this.rootView = rootView;
    this.ivEditStartCondition = ivEditStartCondition;
    this.ivEditStopCondition = ivEditStopCondition;
    this.ivEditTpSl = ivEditTpSl;
    this.labelValueAmountMultiplier = labelValueAmountMultiplier;
    this.labelValueInitialOrderAmount = labelValueInitialOrderAmount;
    this.labelValueMaxAddition = labelValueMaxAddition;
    this.labelValuePriceStep = labelValuePriceStep;
    this.labelValuePriceStepMultiplier = labelValuePriceStepMultiplier;
    this.labelValueSafetyOrderAmount = labelValueSafetyOrderAmount;
    this.labelValueStartCondition = labelValueStartCondition;
    this.labelValueStopCondition = labelValueStopCondition;
    this.labelValueTpSl = labelValueTpSl;
    this.labelValueTpTargetPerCycle = labelValueTpTargetPerCycle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ContentSpotdcaBotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it;
   * with false, parent may be null and serves only to build the root's LayoutParams.
   */
  @NonNull
  public static ContentSpotdcaBotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.content_spotdca_bot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen ids in declaration order and stops at the first one absent; a view found
   * under an id but of another class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ContentSpotdcaBotDetailBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.ivEditStartCondition;
      ImageView ivEditStartCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStartCondition == null) {
        break missingId;
      }

      id = R.id.ivEditStopCondition;
      ImageView ivEditStopCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStopCondition == null) {
        break missingId;
      }

      id = R.id.ivEditTpSl;
      ImageView ivEditTpSl = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTpSl == null) {
        break missingId;
      }

      id = R.id.labelValueAmountMultiplier;
      LabelValueItemLayout labelValueAmountMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (labelValueAmountMultiplier == null) {
        break missingId;
      }

      id = R.id.labelValueInitialOrderAmount;
      LabelValueItemLayout labelValueInitialOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelValueInitialOrderAmount == null) {
        break missingId;
      }

      id = R.id.labelValueMaxAddition;
      LabelValueItemLayout labelValueMaxAddition = ViewBindings.findChildViewById(rootView, id);
      if (labelValueMaxAddition == null) {
        break missingId;
      }

      id = R.id.labelValuePriceStep;
      LabelValueItemLayout labelValuePriceStep = ViewBindings.findChildViewById(rootView, id);
      if (labelValuePriceStep == null) {
        break missingId;
      }

      id = R.id.labelValuePriceStepMultiplier;
      LabelValueItemLayout labelValuePriceStepMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (labelValuePriceStepMultiplier == null) {
        break missingId;
      }

      id = R.id.labelValueSafetyOrderAmount;
      LabelValueItemLayout labelValueSafetyOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelValueSafetyOrderAmount == null) {
        break missingId;
      }

      id = R.id.labelValueStartCondition;
      LabelValueItemLayout labelValueStartCondition = ViewBindings.findChildViewById(rootView, id);
      if (labelValueStartCondition == null) {
        break missingId;
      }

      id = R.id.labelValueStopCondition;
      LabelValueItemLayout labelValueStopCondition = ViewBindings.findChildViewById(rootView, id);
      if (labelValueStopCondition == null) {
        break missingId;
      }

      id = R.id.labelValueTpSl;
      LabelValueItemLayout labelValueTpSl = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTpSl == null) {
        break missingId;
      }

      id = R.id.labelValueTpTargetPerCycle;
      LabelValueItemLayout labelValueTpTargetPerCycle = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTpTargetPerCycle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still throws ClassCastException
      // if the tree's root is not a NestedScrollView.
      return new ContentSpotdcaBotDetailBinding((NestedScrollView) rootView, ivEditStartCondition,
          ivEditStopCondition, ivEditTpSl, labelValueAmountMultiplier, labelValueInitialOrderAmount,
          labelValueMaxAddition, labelValuePriceStep, labelValuePriceStepMultiplier,
          labelValueSafetyOrderAmount, labelValueStartCondition, labelValueStopCondition,
          labelValueTpSl, labelValueTpTargetPerCycle);
    }
    // Example: if ivEditStartCondition is found but ivEditStopCondition is not, id still holds
    // R.id.ivEditStopCondition here, and the name is returned in package:type/entry form, such as
    // com.selnenor.app:id/ivEditStopCondition.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
