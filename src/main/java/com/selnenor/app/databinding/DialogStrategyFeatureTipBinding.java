/*
 * Binds the dialog_strategy_feature_tip layout: a root LinearLayout holding an ImageView, three
 * RoundTextView children and a TextView, all of them required. inflate creates the tree and
 * delegates to bind. bind finds the five children in order, throws on the first missing one, and
 * otherwise builds the holder through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class DialogStrategyFeatureTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animView;

  /**
   * longTv, neutralTv and shortTv share the RoundTextView type, so swapping their ids in the
   * layout would go unnoticed here; only a class mismatch is caught, as a ClassCastException in
   * bind.
   */
  @NonNull
  public final RoundTextView longTv;

  @NonNull
  public final RoundTextView neutralTv;

  @NonNull
  public final RoundTextView shortTv;

  @NonNull
  public final TextView tipsTv;

  private DialogStrategyFeatureTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animView, @NonNull RoundTextView longTv, @NonNull RoundTextView neutralTv,
      @NonNull RoundTextView shortTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.animView = animView;
    this.longTv = longTv;
    this.neutralTv = neutralTv;
    this.shortTv = shortTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyFeatureTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyFeatureTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is always the layout's root; it is added to parent
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_strategy_feature_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all five ids resolve. With animView present and longTv absent, the
   * exception names longTv, and the later ids are never looked up.
   */
  @NonNull
  public static DialogStrategyFeatureTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.animView;
      ImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.longTv;
      RoundTextView longTv = ViewBindings.findChildViewById(rootView, id);
      if (longTv == null) {
        break missingId;
      }

      id = R.id.neutralTv;
      RoundTextView neutralTv = ViewBindings.findChildViewById(rootView, id);
      if (neutralTv == null) {
        break missingId;
      }

      id = R.id.shortTv;
      RoundTextView shortTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root element is a LinearLayout.
      return new DialogStrategyFeatureTipBinding((LinearLayout) rootView, animView, longTv,
          neutralTv, shortTv, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
