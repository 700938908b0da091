/*
 * Binds the guide_mock_trading_faucent layout, whose root is a RelativeLayout, to typed public
 * fields that never change after construction. Either inflate overload inflates the layout and
 * ends in bind, which resolves the required children one by one and passes them to the private
 * constructor in a single call. Callers reach the root through getRoot and the children through
 * the fields. A missing child stops binding with an exception that names the resource id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class GuideMockTradingFaucentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout buttonLayout;

  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final ImageView guideFaucetIv;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final MaterialButton okBtn;

  private GuideMockTradingFaucentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout buttonLayout, @NonNull RoundFrameLayout contentLayout,
      @NonNull ImageView guideFaucetIv, @NonNull LinearLayout lineLayout,
      @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.guideFaucetIv = guideFaucetIv;
    this.lineLayout = lineLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMockTradingFaucentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from;
    // use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMockTradingFaucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params without
    // adding the view, which keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.guide_mock_trading_faucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMockTradingFaucentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the first child that was
      // not found; the order here decides which id is reported when several are absent.
      id = R.id.buttonLayout;
      RoundLinearLayout buttonLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RoundFrameLayout contentLayout = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The field guideFaucetIv is filled from the id guide_faucet_iv; the spellings differ, so a
      // text search for the field name will not find the id in the layout XML.
      id = R.id.guide_faucet_iv;
      ImageView guideFaucetIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideFaucetIv == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other root type throws ClassCastException here
      // even after all five children were found.
      return new GuideMockTradingFaucentBinding((RelativeLayout) rootView, buttonLayout,
          contentLayout, guideFaucetIv, lineLayout, okBtn);
    }
    // getResourceName gives the full package:type/entry name and itself throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
