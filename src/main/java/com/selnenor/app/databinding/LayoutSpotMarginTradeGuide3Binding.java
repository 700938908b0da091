/*
 * Binds the views of the layout_spot_margin_trade_guide3 layout to typed final fields: a
 * LinearLayout root, two MaterialButtons, a TextView and four container layouts. inflate builds
 * the view tree and hands its root to bind. bind can also be called directly on a tree that is
 * already inflated. It looks up each required child by id and either returns a binding with every
 * field set or throws, naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotMarginTradeGuide3Binding implements ViewBinding {
  /**
   * Root of the bound tree; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout buttonLayout;

  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final MaterialButton marginBuyBtn;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView skipTv;

  private LayoutSpotMarginTradeGuide3Binding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout buttonLayout, @NonNull RoundFrameLayout contentLayout,
      @NonNull LinearLayout lineLayout, @NonNull MaterialButton marginBuyBtn,
      @NonNull MaterialButton nextBtn, @NonNull LinearLayout rootLayout, @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.lineLayout = lineLayout;
    this.marginBuyBtn = marginBuyBtn;
    this.nextBtn = nextBtn;
    this.rootLayout = rootLayout;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotMarginTradeGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginTradeGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs, rather than parent; parent is still passed so the root's layout params are built for
    // that container.
    View root = inflater.inflate(R.layout.layout_spot_margin_trade_guide3, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotMarginTradeGuide3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed; the order of
      // these checks decides which id is reported when several are missing.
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

      id = R.id.marginBuyBtn;
      MaterialButton marginBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (marginBuyBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutSpotMarginTradeGuide3Binding((LinearLayout) rootView, buttonLayout,
          contentLayout, lineLayout, marginBuyBtn, nextBtn, rootLayout, skipTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
