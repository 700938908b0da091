/*
 * Binds the strategy info card: a FrameLayout root with title, description, type and profit tags,
 * and a four-segment progress indicator. inflate builds the card from its layout and passes the
 * root to bind. bind resolves twelve children by ID in declaration order and only then calls the
 * private constructor, so a returned binding never holds a null view. A failed lookup stops at the
 * first missing ID and throws, so no partly filled binding is ever returned.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Views are exposed as public final fields, so callers set text, visibility and style on them
 * directly. getRoot returns the FrameLayout that must be added to a list or container.
 */
public final class AdapterStrategyInfoCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView profitLabelTv;

  @NonNull
  public final RoundLinearLayout profitTagContainer;

  @NonNull
  public final TextView profitValueTv;

  /**
   * The four progress bar fields are typed as plain View. Their lookups do no cast, so any view
   * class carrying these IDs is accepted.
   */
  @NonNull
  public final View progressBar1;

  @NonNull
  public final View progressBar2;

  @NonNull
  public final View progressBar3;

  @NonNull
  public final View progressBar4;

  /**
   * progressIndicator is bound on its own. bind does not check that the four bars sit inside it,
   * only that each ID exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout progressIndicator;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RoundLinearLayout typeTagContainer;

  @NonNull
  public final TextView typeTv;

  /**
   * Receives all twelve resolved children plus the root in bind's lookup order. Only bind calls
   * it, which is what keeps the non-null annotations true.
   */
  private AdapterStrategyInfoCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView profitLabelTv,
      @NonNull RoundLinearLayout profitTagContainer, @NonNull TextView profitValueTv,
      @NonNull View progressBar1, @NonNull View progressBar2, @NonNull View progressBar3,
      @NonNull View progressBar4, @NonNull LinearLayout progressIndicator,
      @NonNull TextView titleTv, @NonNull RoundLinearLayout typeTagContainer,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.profitLabelTv = profitLabelTv;
    this.profitTagContainer = profitTagContainer;
    this.profitValueTv = profitValueTv;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressIndicator = progressIndicator;
    this.titleTv = titleTv;
    this.typeTagContainer = typeTagContainer;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation, so the returned root is the card
    // itself. It is attached afterwards only on request, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_strategy_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyInfoCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before its null check, so a break out of this block carries the first
    // missing ID to the throw. For example, if the first eight views resolve and progressIndicator
    // is absent, the message names progressIndicator and the last three lookups are skipped.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.profitLabelTv;
      TextView profitLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitLabelTv == null) {
        break missingId;
      }

      id = R.id.profitTagContainer;
      // The two tag containers are cast to the app's RoundLinearLayout. A view with the right ID
      // but a different class throws ClassCastException instead of the missing-view error.
      RoundLinearLayout profitTagContainer = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profitTagContainer == null) {
        break missingId;
      }

      id = R.id.profitValueTv;
      TextView profitValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitValueTv == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      View progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      View progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      View progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      View progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearLayout progressIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTagContainer;
      RoundLinearLayout typeTagContainer = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeTagContainer == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // All twelve lookups succeeded at this point. The root must be a FrameLayout, or this cast
      // throws even though every child exists.
      return new AdapterStrategyInfoCardBinding((FrameLayout) rootView, descriptionTv, profitLabelTv,
          profitTagContainer, profitValueTv, progressBar1, progressBar2, progressBar3, progressBar4,
          progressIndicator, titleTv, typeTagContainer, typeTv);
    }
    // getResourceName gives the full resource name of the failed ID, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
