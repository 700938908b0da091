/*
 * Binds the layout_spot_margin_trade_guide2 layout, whose LinearLayout root holds two rounded
 * containers from the runtime roundRect package, a LinearLayout, a MaterialButton and a TextView.
 * Either inflate overload ends in bind. bind finds all five children by id and returns a complete
 * binding, or throws naming the first one it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

public final class LayoutSpotMarginTradeGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundLinearLayout, and contentLayout as RoundFrameLayout, so the layout must declare
   * views of those classes under these ids for the generic lookup in bind to succeed.
   */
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

  private LayoutSpotMarginTradeGuide2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout buttonLayout, @NonNull RoundFrameLayout contentLayout,
      @NonNull LinearLayout lineLayout, @NonNull MaterialButton nextBtn, @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.lineLayout = lineLayout;
    this.nextBtn = nextBtn;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static LayoutSpotMarginTradeGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginTradeGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spot_margin_trade_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotMarginTradeGuide2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order written; a missing buttonLayout is reported even if later views
      // are also absent.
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

      // The root cast comes only after all five children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new LayoutSpotMarginTradeGuide2Binding((LinearLayout) rootView, buttonLayout,
          contentLayout, lineLayout, nextBtn, skipTv);
    }
    // getResourceName turns the stored id into a readable name; for a missing skipTv the message
    // would end in id/skipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
