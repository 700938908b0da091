/*
 * Wraps the inflated first margin-trade guide layout and exposes its five required child views as
 * final fields. Callers can use either inflate overload, and both end in bind, or they can call
 * bind directly on a view that is already inflated. bind looks up every child in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, so a binding that is returned
 * never holds a null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarginTradeGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout buttonLayout;

  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView skipTv;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has returned a view.
   */
  private LayoutMarginTradeGuide1Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout buttonLayout, @NonNull RoundFrameLayout contentLayout,
      @NonNull LinearLayout lineLayout, @NonNull MaterialButton nextBtn,
      @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.lineLayout = lineLayout;
    this.nextBtn = nextBtn;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginTradeGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginTradeGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The explicit addView below does the attaching, which means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_margin_trade_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginTradeGuide1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding that lookup's id. For example, if nextBtn is absent, the three layouts before it
    // were found, and the message names nextBtn's resource.
    missingId: {
      id = R.id.buttonLayout;
      RoundLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RoundFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every argument is non-null.
      return new LayoutMarginTradeGuide1Binding((RelativeLayout) rootView, buttonLayout,
          contentLayout, lineLayout, nextBtn, skipTv);
    }
    // Runs only after a break, and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
