/*
 * Binds the dialog_arbitrage_guide layout to typed references for its ConstraintLayout root and
 * thirty-two child views, including layout containers, buttons, images, text views, a constraint
 * Barrier and one plain View. Callers reach bind either through the two inflate overloads or
 * directly with a view they inflated themselves. bind resolves the children one at a time in a
 * fixed order, remembering the id of the lookup in progress, and either passes all of them to the
 * private constructor or throws with the resource name of the first one missing. Instances hold
 * only final view references and never change after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogArbitrageGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * ConstraintLayout only after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper that takes part in positioning other children; it is still a
   * required child, so bind fails if the layout drops it.
   */
  @NonNull
  public final Barrier barrierMarket;

  @NonNull
  public final RoundTextView btnCreate;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final RoundLinearLayout cardApr;

  @NonNull
  public final ImageView ivBtc;

  @NonNull
  public final ImageView ivBtc2;

  @NonNull
  public final ImageView ivBtc3;

  @NonNull
  public final ImageView ivEth;

  @NonNull
  public final ConstraintLayout layoutChoose;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFirstStep;

  @NonNull
  public final LinearLayout layoutInvestInput;

  @NonNull
  public final ConstraintLayout layoutMarket;

  @NonNull
  public final LinearLayout layoutSecondStep;

  @NonNull
  public final LinearLayout layoutThirdStep;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final TextView tvApr30d;

  /**
   * Typed as AppCompatTextView while tvApr7d and tvApr30d are plain TextView fields, so code that
   * needs AppCompat methods on the 3d value relies on this field's type.
   */
  @NonNull
  public final AppCompatTextView tvApr3d;

  @NonNull
  public final TextView tvApr7d;

  @NonNull
  public final RoundTextView tvBuySell;

  @NonNull
  public final TextView tvFuturesSymbol;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvInvestmentTitle;

  @NonNull
  public final RoundTextView tvLabel1;

  @NonNull
  public final RoundTextView tvLabel2;

  @NonNull
  public final RoundTextView tvSearch1;

  @NonNull
  public final RoundTextView tvShortLong;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTotalPnl;

  /**
   * Held only as a plain View, so no type-specific API is available through this field.
   */
  @NonNull
  public final View viewLintel;

  /**
   * Private, so only bind creates instances, and it passes only references it has null-checked;
   * every field of a constructed binding is therefore non-null.
   */
  private DialogArbitrageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMarket, @NonNull RoundTextView btnCreate,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnPrevious,
      @NonNull RoundLinearLayout cardApr, @NonNull ImageView ivBtc, @NonNull ImageView ivBtc2,
      @NonNull ImageView ivBtc3, @NonNull ImageView ivEth, @NonNull ConstraintLayout layoutChoose,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutFirstStep,
      @NonNull LinearLayout layoutInvestInput, @NonNull ConstraintLayout layoutMarket,
      @NonNull LinearLayout layoutSecondStep, @NonNull LinearLayout layoutThirdStep,
      @NonNull TextView stopTv, @NonNull TextView tvApr30d, @NonNull AppCompatTextView tvApr3d,
      @NonNull TextView tvApr7d, @NonNull RoundTextView tvBuySell,
      @NonNull TextView tvFuturesSymbol, @NonNull TextView tvIndex,
      @NonNull TextView tvInvestmentTitle, @NonNull RoundTextView tvLabel1,
      @NonNull RoundTextView tvLabel2, @NonNull RoundTextView tvSearch1,
      @NonNull RoundTextView tvShortLong, @NonNull TextView tvSpotName, @NonNull TextView tvTitle1,
      @NonNull TextView tvTotalPnl, @NonNull View viewLintel) {
    this.rootView = rootView;
    this.barrierMarket = barrierMarket;
    this.btnCreate = btnCreate;
    this.btnOk = btnOk;
    this.btnPrevious = btnPrevious;
    this.cardApr = cardApr;
    this.ivBtc = ivBtc;
    this.ivBtc2 = ivBtc2;
    this.ivBtc3 = ivBtc3;
    this.ivEth = ivEth;
    this.layoutChoose = layoutChoose;
    this.layoutContent = layoutContent;
    this.layoutFirstStep = layoutFirstStep;
    this.layoutInvestInput = layoutInvestInput;
    this.layoutMarket = layoutMarket;
    this.layoutSecondStep = layoutSecondStep;
    this.layoutThirdStep = layoutThirdStep;
    this.stopTv = stopTv;
    this.tvApr30d = tvApr30d;
    this.tvApr3d = tvApr3d;
    this.tvApr7d = tvApr7d;
    this.tvBuySell = tvBuySell;
    this.tvFuturesSymbol = tvFuturesSymbol;
    this.tvIndex = tvIndex;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvSearch1 = tvSearch1;
    this.tvShortLong = tvShortLong;
    this.tvSpotName = tvSpotName;
    this.tvTitle1 = tvTitle1;
    this.tvTotalPnl = tvTotalPnl;
    this.viewLintel = viewLintel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static DialogArbitrageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are generated for the root and it is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArbitrageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root rather than the
    // parent; a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_arbitrage_guide, parent, false);
    if (attachToParent) {
      // Adding the view manually keeps the return value the inflated root in both cases;
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    // Both inflate paths converge here, so lookup and validation are identical for inflated and
    // externally supplied roots.
    return bind(root);
  }

  @NonNull
  public static DialogArbitrageGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id in id, which is what lets the code after the labeled block
      // name the failing view. Order matters for reporting: if layoutChoose and tvIndex are both
      // missing, only layoutChoose appears in the message.
      id = R.id.barrierMarket;
      Barrier barrierMarket = ViewBindings.findChildViewById(rootView, id);
      if (barrierMarket == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      RoundTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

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

      id = R.id.cardApr;
      RoundLinearLayout cardApr = ViewBindings.findChildViewById(rootView, id);
      if (cardApr == null) {
        break missingId;
      }

      id = R.id.ivBtc;
      ImageView ivBtc = ViewBindings.findChildViewById(rootView, id);
      if (ivBtc == null) {
        break missingId;
      }

      id = R.id.ivBtc2;
      ImageView ivBtc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtc2 == null) {
        break missingId;
      }

      id = R.id.ivBtc3;
      ImageView ivBtc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtc3 == null) {
        break missingId;
      }

      id = R.id.ivEth;
      ImageView ivEth = ViewBindings.findChildViewById(rootView, id);
      if (ivEth == null) {
        break missingId;
      }

      id = R.id.layoutChoose;
      ConstraintLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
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

      id = R.id.layoutInvestInput;
      LinearLayout layoutInvestInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestInput == null) {
        break missingId;
      }

      id = R.id.layoutMarket;
      ConstraintLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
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

      id = R.id.tvApr30d;
      TextView tvApr30d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr30d == null) {
        break missingId;
      }

      id = R.id.tvApr3d;
      // findChildViewById is generic, so the type check happens on this assignment: a view with
      // this id that is a plain TextView rather than an AppCompatTextView throws
      // ClassCastException here instead of returning null.
      AppCompatTextView tvApr3d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr3d == null) {
        break missingId;
      }

      id = R.id.tvApr7d;
      TextView tvApr7d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr7d == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      RoundTextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvFuturesSymbol;
      TextView tvFuturesSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesSymbol == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvInvestmentTitle;
      TextView tvInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      RoundTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      RoundTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvSearch1;
      RoundTextView tvSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch1 == null) {
        break missingId;
      }

      id = R.id.tvShortLong;
      RoundTextView tvShortLong = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLong == null) {
        break missingId;
      }

      id = R.id.tvSpotName;
      TextView tvSpotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotName == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTotalPnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.viewLintel;
      // Any view type satisfies this lookup, so only the absence of the id can fail it.
      View viewLintel = ViewBindings.findChildViewById(rootView, id);
      if (viewLintel == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed; the root cast comes last, so a root
      // that is not a ConstraintLayout raises ClassCastException instead of the missing-view
      // message.
      return new DialogArbitrageGuideBinding((ConstraintLayout) rootView, barrierMarket, btnCreate,
          btnOk, btnPrevious, cardApr, ivBtc, ivBtc2, ivBtc3, ivEth, layoutChoose, layoutContent,
          layoutFirstStep, layoutInvestInput, layoutMarket, layoutSecondStep, layoutThirdStep,
          stopTv, tvApr30d, tvApr3d, tvApr7d, tvBuySell, tvFuturesSymbol, tvIndex,
          tvInvestmentTitle, tvLabel1, tvLabel2, tvSearch1, tvShortLong, tvSpotName, tvTitle1,
          tvTotalPnl, viewLintel);
    }
    // id still holds the value from the step that broke out; getResourceName converts it to its
    // qualified package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException carrying that name, so a layout and binding
    // that disagree fail at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
