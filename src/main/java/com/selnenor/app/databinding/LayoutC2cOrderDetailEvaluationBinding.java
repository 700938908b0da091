/*
 * Binds the layout_c2c_order_detail_evaluation layout, rooted at a LinearLayout, to six children:
 * two EvaluationView instances, a FrameLayout and three TextViews. inflate builds the view tree
 * and delegates to bind. bind checks the six children in order and throws at the first absent ID,
 * so callers never receive a partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.widget.EvaluationView;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderDetailEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same type as evaluationPositive; the two are told apart only by their IDs, so swapping
   * the IDs in the layout swaps which field gets which view.
   */
  @NonNull
  public final EvaluationView evaluationNegative;

  @NonNull
  public final EvaluationView evaluationPositive;

  @NonNull
  public final FrameLayout layoutEdit;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all six lookups succeed, can create an instance.
   */
  private LayoutC2cOrderDetailEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluationView evaluationNegative, @NonNull EvaluationView evaluationPositive,
      @NonNull FrameLayout layoutEdit, @NonNull TextView tvNone, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.evaluationNegative = evaluationNegative;
    this.evaluationPositive = evaluationPositive;
    this.layoutEdit = layoutEdit;
    this.tvNone = tvNone;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so its root layout parameters stay unresolved and the
    // view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_order_detail_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderDetailEvaluationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.evaluation_negative;
      // The result is assigned to the custom EvaluationView type, so a view of another class under
      // this ID throws ClassCastException rather than returning null.
      EvaluationView evaluationNegative = ViewBindings.findChildViewById(rootView, id);
      if (evaluationNegative == null) {
        break missingId;
      }

      id = R.id.evaluation_positive;
      EvaluationView evaluationPositive = ViewBindings.findChildViewById(rootView, id);
      if (evaluationPositive == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      FrameLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after the lookups.
      return new LayoutC2cOrderDetailEvaluationBinding((LinearLayout) rootView, evaluationNegative,
          evaluationPositive, layoutEdit, tvNone, tvTime, tvTitle);
    }
    // getResourceName turns the ID from the failed step into a package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
