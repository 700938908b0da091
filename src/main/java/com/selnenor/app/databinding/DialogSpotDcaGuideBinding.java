/*
 * Binds the DCA guide dialog: a ConstraintLayout root holding two buttons, a content FrameLayout,
 * three step LinearLayouts, a set of labels, an image and a plain View. Creation always passes
 * through bind, whether the caller uses one of the inflate overloads or supplies an already
 * inflated root. bind looks up all nineteen children one after another, in the order of their id
 * names, and stops at the first that is absent. Only when the whole set is present does the
 * private constructor run, so no field of a built binding is ever null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogSpotDcaGuideBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final ImageView ivBtc3;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFirstStep;

  @NonNull
  public final LinearLayout layoutSecondStep;

  @NonNull
  public final LinearLayout layoutThirdStep;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle22;

  @NonNull
  public final TextView tvTitle23;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final TextView tvUSDT;

  @NonNull
  public final TextView tvUSDT2;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLintel;

  /**
   * Takes the views in the same order that bind resolves them. Only bind calls it, after every
   * argument was checked for null.
   */
  private DialogSpotDcaGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnPrevious,
      @NonNull ImageView ivBtc3, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutFirstStep, @NonNull LinearLayout layoutSecondStep,
      @NonNull LinearLayout layoutThirdStep, @NonNull TextView stopTv, @NonNull TextView tvIndex,
      @NonNull TextView tvSymbol, @NonNull TextView tvTimes, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle22, @NonNull TextView tvTitle23,
      @NonNull TextView tvTotalPnl, @NonNull TextView tvUSDT, @NonNull TextView tvUSDT2,
      @NonNull View viewLintel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPrevious = btnPrevious;
    this.ivBtc3 = ivBtc3;
    this.layoutContent = layoutContent;
    this.layoutFirstStep = layoutFirstStep;
    this.layoutSecondStep = layoutSecondStep;
    this.layoutThirdStep = layoutThirdStep;
    this.stopTv = stopTv;
    this.tvIndex = tvIndex;
    this.tvSymbol = tvSymbol;
    this.tvTimes = tvTimes;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle22 = tvTitle22;
    this.tvTitle23 = tvTitle23;
    this.tvTotalPnl = tvTotalPnl;
    this.tvUSDT = tvUSDT;
    this.tvUSDT2 = tvUSDT2;
    this.viewLintel = viewLintel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotDcaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent there are no parent-derived layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotDcaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the new root instead of
    // parent. The root is then attached by hand, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_spot_dca_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotDcaGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning the finished binding or by break, which skips
    // straight to the throw with id set to the lookup that failed. For example, if the first
    // twelve views exist but tvTitle2 does not, id is R.id.tvTitle2. tvTitle2_2 and every later id
    // are then never looked up.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.ivBtc3;
      ImageView ivBtc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtc3 == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFirstStep;
      LinearLayout layoutFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStep == null) {
        break missingId;
      }

      id = R.id.layoutSecondStep;
      LinearLayout layoutSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondStep == null) {
        break missingId;
      }

      id = R.id.layoutThirdStep;
      LinearLayout layoutThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdStep == null) {
        break missingId;
      }

      id = R.id.stopTv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The id tvTitle2_2 maps to the field tvTitle22, and the same pattern gives tvTitle23 from
      // tvTitle2_3.
      id = R.id.tvTitle2_2;
      TextView tvTitle22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle22 == null) {
        break missingId;
      }

      id = R.id.tvTitle2_3;
      TextView tvTitle23 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle23 == null) {
        break missingId;
      }

      id = R.id.tvTotalPnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tvUSDT;
      TextView tvUSDT = ViewBindings.findChildViewById(rootView, id);
      if (tvUSDT == null) {
        break missingId;
      }

      id = R.id.tvUSDT2;
      TextView tvUSDT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUSDT2 == null) {
        break missingId;
      }

      // Looked up as plain View, so any widget type under this id is accepted.
      id = R.id.viewLintel;
      View viewLintel = ViewBindings.findChildViewById(rootView, id);
      if (viewLintel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a
      // ConstraintLayout, even though all nineteen children were found.
      return new DialogSpotDcaGuideBinding((ConstraintLayout) rootView, btnOk, btnPrevious, ivBtc3,
          layoutContent, layoutFirstStep, layoutSecondStep, layoutThirdStep, stopTv, tvIndex,
          tvSymbol, tvTimes, tvTitle1, tvTitle2, tvTitle22, tvTitle23, tvTotalPnl, tvUSDT,
          tvUSDT2, viewLintel);
    }
    // Resolves the int id of the first missing view to its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind need no throws
    // clause. The message names the view that failed instead of its int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
