/*
 * Inflates or binds guide_future_multi_steps, whose root is a HoldView, and exposes its children
 * as four step groups named First, Second, Third and Forth. Every group has a ConstraintLayout, a
 * next MaterialButton, an arrow ImageView and title, content and sum TextViews. The first three
 * groups also have a skip TextView, and the Forth group adds a RoundConstraintLayout. bind
 * resolves 28 child ids in alphabetical order of their names, not by step, and throws
 * NullPointerException naming the first missing id. The root is stored twice, as rootView and as
 * rootHoleView.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.common.HoldView;

public final class GuideFutureMultiStepsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the binding promises a HoldView, so the layout's root must be that
   * class or bind fails on the cast.
   */
  @NonNull
  private final HoldView rootView;

  /**
   * Next buttons for the four groups; no listeners are attached in this class, so their behaviour
   * is set by whatever code holds the binding.
   */
  @NonNull
  public final MaterialButton btnFirstNext;

  @NonNull
  public final MaterialButton btnForthNext;

  @NonNull
  public final MaterialButton btnSecondNext;

  @NonNull
  public final MaterialButton btnThirdNext;

  @NonNull
  public final ImageView imgFirstArrow;

  @NonNull
  public final ImageView imgForthArrow;

  @NonNull
  public final ImageView imgSecondArrow;

  @NonNull
  public final ImageView imgThirdArrow;

  /**
   * Step containers of the groups; bind checks these five layout ids, layoutForthContent among
   * them, after all buttons and arrows.
   */
  @NonNull
  public final ConstraintLayout layoutFirstStep;

  @NonNull
  public final RoundConstraintLayout layoutForthContent;

  @NonNull
  public final ConstraintLayout layoutForthStep;

  @NonNull
  public final ConstraintLayout layoutSecondStep;

  @NonNull
  public final ConstraintLayout layoutThirdStep;

  /**
   * Not a separate view: bind fills it with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final HoldView rootHoleView;

  @NonNull
  public final TextView tvFirstContent;

  /**
   * Skip views exist for the First, Second and Third groups; this class has none for the Forth
   * group, so code that walks all four groups cannot treat them alike.
   */
  @NonNull
  public final TextView tvFirstSkip;

  @NonNull
  public final TextView tvFirstSum;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvForthContent;

  @NonNull
  public final TextView tvForthSum;

  @NonNull
  public final TextView tvForthTitle;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvSecondSkip;

  @NonNull
  public final TextView tvSecondSum;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdContent;

  @NonNull
  public final TextView tvThirdSkip;

  @NonNull
  public final TextView tvThirdSum;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Thirty positional parameters, many sharing a type (four MaterialButtons, fifteen TextViews). A
   * reordered argument still compiles but stores the wrong view, so this order, the assignments
   * below and the call in bind must match.
   */
  private GuideFutureMultiStepsBinding(@NonNull HoldView rootView,
      @NonNull MaterialButton btnFirstNext, @NonNull MaterialButton btnForthNext,
      @NonNull MaterialButton btnSecondNext, @NonNull MaterialButton btnThirdNext,
      @NonNull ImageView imgFirstArrow, @NonNull ImageView imgForthArrow,
      @NonNull ImageView imgSecondArrow, @NonNull ImageView imgThirdArrow,
      @NonNull ConstraintLayout layoutFirstStep, @NonNull RoundConstraintLayout layoutForthContent,
      @NonNull ConstraintLayout layoutForthStep, @NonNull ConstraintLayout layoutSecondStep,
      @NonNull ConstraintLayout layoutThirdStep, @NonNull HoldView rootHoleView,
      @NonNull TextView tvFirstContent, @NonNull TextView tvFirstSkip, @NonNull TextView tvFirstSum,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvForthContent,
      @NonNull TextView tvForthSum, @NonNull TextView tvForthTitle,
      @NonNull TextView tvSecondContent, @NonNull TextView tvSecondSkip,
      @NonNull TextView tvSecondSum, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdContent, @NonNull TextView tvThirdSkip, @NonNull TextView tvThirdSum,
      @NonNull TextView tvThirdTitle) {
    // Fields are final and set once; the binding never re-queries the tree, so views swapped into
    // the hierarchy later are not reflected here.
    this.rootView = rootView;
    this.btnFirstNext = btnFirstNext;
    this.btnForthNext = btnForthNext;
    this.btnSecondNext = btnSecondNext;
    this.btnThirdNext = btnThirdNext;
    this.imgFirstArrow = imgFirstArrow;
    this.imgForthArrow = imgForthArrow;
    this.imgSecondArrow = imgSecondArrow;
    this.imgThirdArrow = imgThirdArrow;
    this.layoutFirstStep = layoutFirstStep;
    this.layoutForthContent = layoutForthContent;
    this.layoutForthStep = layoutForthStep;
    this.layoutSecondStep = layoutSecondStep;
    this.layoutThirdStep = layoutThirdStep;
    this.rootHoleView = rootHoleView;
    this.tvFirstContent = tvFirstContent;
    this.tvFirstSkip = tvFirstSkip;
    this.tvFirstSum = tvFirstSum;
    this.tvFirstTitle = tvFirstTitle;
    this.tvForthContent = tvForthContent;
    this.tvForthSum = tvForthSum;
    this.tvForthTitle = tvForthTitle;
    this.tvSecondContent = tvSecondContent;
    this.tvSecondSkip = tvSecondSkip;
    this.tvSecondSum = tvSecondSum;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdContent = tvThirdContent;
    this.tvThirdSkip = tvThirdSkip;
    this.tvThirdSum = tvThirdSum;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public HoldView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFutureMultiStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, for callers that place the HoldView
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFutureMultiStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by hand, which needs
    // a non-null parent, and this happens before bind can throw.
    View root = inflater.inflate(R.layout.guide_future_multi_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFutureMultiStepsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Buttons come first, then arrows, step layouts and TextViews, each set sorted by name. For
      // example, with btnThirdNext and tvFirstTitle both missing, the error names btnThirdNext.
      id = R.id.btnFirstNext;
      MaterialButton btnFirstNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNext == null) {
        break missingId;
      }

      id = R.id.btnForthNext;
      MaterialButton btnForthNext = ViewBindings.findChildViewById(rootView, id);
      if (btnForthNext == null) {
        break missingId;
      }

      id = R.id.btnSecondNext;
      MaterialButton btnSecondNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNext == null) {
        break missingId;
      }

      id = R.id.btnThirdNext;
      MaterialButton btnThirdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdNext == null) {
        break missingId;
      }

      id = R.id.imgFirstArrow;
      ImageView imgFirstArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstArrow == null) {
        break missingId;
      }

      id = R.id.imgForthArrow;
      ImageView imgForthArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgForthArrow == null) {
        break missingId;
      }

      id = R.id.imgSecondArrow;
      ImageView imgSecondArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondArrow == null) {
        break missingId;
      }

      id = R.id.imgThirdArrow;
      ImageView imgThirdArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdArrow == null) {
        break missingId;
      }

      id = R.id.layoutFirstStep;
      ConstraintLayout layoutFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStep == null) {
        break missingId;
      }

      // Assigned straight from findChildViewById's generic result, so if this id sits on a view
      // that is not a RoundConstraintLayout the failure is a ClassCastException here, not the
      // missing-view message.
      id = R.id.layoutForthContent;
      RoundConstraintLayout layoutForthContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutForthContent == null) {
        break missingId;
      }

      id = R.id.layoutForthStep;
      ConstraintLayout layoutForthStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutForthStep == null) {
        break missingId;
      }

      id = R.id.layoutSecondStep;
      ConstraintLayout layoutSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondStep == null) {
        break missingId;
      }

      id = R.id.layoutThirdStep;
      ConstraintLayout layoutThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdStep == null) {
        break missingId;
      }

      // Sits at its alphabetical place among the lookups but needs none. If the root is not a
      // HoldView, the ClassCastException is thrown here, after thirteen lookups have succeeded and
      // before the TextView ones run.
      HoldView rootHoleView = (HoldView) rootView;

      // From here fifteen TextViews are checked in name order by group (First, Forth, Second,
      // Third), each as Content, Skip, Sum, Title where present.
      id = R.id.tvFirstContent;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tvFirstSkip;
      TextView tvFirstSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSkip == null) {
        break missingId;
      }

      id = R.id.tvFirstSum;
      TextView tvFirstSum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSum == null) {
        break missingId;
      }

      id = R.id.tvFirstTitle;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvForthContent;
      TextView tvForthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForthContent == null) {
        break missingId;
      }

      id = R.id.tvForthSum;
      TextView tvForthSum = ViewBindings.findChildViewById(rootView, id);
      if (tvForthSum == null) {
        break missingId;
      }

      id = R.id.tvForthTitle;
      TextView tvForthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForthTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondContent;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tvSecondSkip;
      TextView tvSecondSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSkip == null) {
        break missingId;
      }

      id = R.id.tvSecondSum;
      TextView tvSecondSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSum == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdContent;
      TextView tvThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdContent == null) {
        break missingId;
      }

      id = R.id.tvThirdSkip;
      TextView tvThirdSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSkip == null) {
        break missingId;
      }

      id = R.id.tvThirdSum;
      TextView tvThirdSum = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSum == null) {
        break missingId;
      }

      id = R.id.tvThirdTitle;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with the root passed twice: once cast for rootView
      // and once as rootHoleView, both the same HoldView.
      return new GuideFutureMultiStepsBinding((HoldView) rootView, btnFirstNext, btnForthNext,
          btnSecondNext, btnThirdNext, imgFirstArrow, imgForthArrow, imgSecondArrow, imgThirdArrow,
          layoutFirstStep, layoutForthContent, layoutForthStep, layoutSecondStep, layoutThirdStep,
          rootHoleView, tvFirstContent, tvFirstSkip, tvFirstSum, tvFirstTitle, tvForthContent,
          tvForthSum, tvForthTitle, tvSecondContent, tvSecondSkip, tvSecondSum, tvSecondTitle,
          tvThirdContent, tvThirdSkip, tvThirdSum, tvThirdTitle);
    }
    // getResourceName turns the saved int into its package:id/name form; for a missing tvSecondSum
    // the message names it after twenty-two earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
