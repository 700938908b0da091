/*
 * Holds typed references to the views of the guide_contract_trade_hedged_mode layout, whose top
 * view is a LinearLayout. The inflate overloads build the view tree and pass it to bind. bind
 * resolves four required children by id, in order, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class GuideContractTradeHedgedModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout buttonLayout;

  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final ImageView lineLayout;

  @NonNull
  public final MaterialButton okBtn;

  private GuideContractTradeHedgedModeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout buttonLayout, @NonNull RoundFrameLayout contentLayout,
      @NonNull ImageView lineLayout, @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.lineLayout = lineLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideContractTradeHedgedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideContractTradeHedgedModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but never attaches here. With
    // attachToParent true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_contract_trade_hedged_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideContractTradeHedgedModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLayout;
      // Because of the explicit cast, a view carrying this id but of another class fails with a
      // ClassCastException rather than the missing-id exception below.
      RoundLinearLayout buttonLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RoundFrameLayout contentLayout = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      ImageView lineLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root cast likewise throws ClassCastException if the bound tree's top view is not a
      // LinearLayout.
      return new GuideContractTradeHedgedModeBinding((LinearLayout) rootView, buttonLayout,
          contentLayout, lineLayout, okBtn);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
