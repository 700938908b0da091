/*
 * Binds the fourth margin-trade guide layout, with a RelativeLayout root, to five required child
 * views. Both inflate overloads inflate the layout resource and then call bind, which is also
 * usable on its own for a view inflated elsewhere. bind fetches the children one after another and
 * throws NullPointerException with the resource name of the first one missing, so a returned
 * binding is always fully populated.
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

public final class LayoutMarginTradeGuide4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final RoundLinearLayout buttonLayout;

  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Private, so instances come only from bind once all five children were found.
   */
  private LayoutMarginTradeGuide4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTv, @NonNull RoundLinearLayout buttonLayout,
      @NonNull RoundFrameLayout contentLayout, @NonNull LinearLayout lineLayout,
      @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.lineLayout = lineLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginTradeGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginTradeGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here because attachToRoot is false.
    // Attaching happens through addView, so attachToParent true with a null parent fails on that
    // call.
    View root = inflater.inflate(R.layout.layout_margin_trade_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginTradeGuide4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit that skips the constructor. Lookup
    // order decides which id is reported: if both actionTv and okBtn are absent, the message names
    // actionTv, since it is checked first.
    missingId: {
      id = R.id.actionTv;
      // The generic lookup casts to the assigned type, so a view with this id but a different
      // class throws ClassCastException instead of returning null.
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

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

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new LayoutMarginTradeGuide4Binding((RelativeLayout) rootView, actionTv, buttonLayout,
          contentLayout, lineLayout, okBtn);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // into a readable package, type and name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
