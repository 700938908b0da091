/*
 * Binds the indicator-detail screen: confirm and reset buttons, an item container and a custom top
 * bar, all on a LinearLayout root. Either inflate overload ends in bind, which resolves the four
 * ids in a fixed order and then calls the private constructor. If any id is absent, it throws with
 * that id's resource name instead of returning a partial binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityKlineIndicatorsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final LinearLayout layoutItemContainer;

  @NonNull
  public final CommonTopBar topBar;

  private ActivityKlineIndicatorsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnReset,
      @NonNull LinearLayout layoutItemContainer, @NonNull CommonTopBar topBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.layoutItemContainer = layoutItemContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlineIndicatorsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlineIndicatorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and is only added to parent when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_kline_indicators_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlineIndicatorsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Search order is btn_confirm, btn_reset, layout_item_container, then top_bar. The first null
    // exits the block with id still set. Example: if both buttons exist but the container is
    // absent, the error names layout_item_container and top_bar is never searched.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layout_item_container;
      LinearLayout layoutItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The CommonTopBar type is only checked by the assignment; a view with this id of a
      // different class would cause a ClassCastException at this point rather than a null result.
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all four children were
      // resolved.
      return new ActivityKlineIndicatorsDetailBinding((LinearLayout) rootView, btnConfirm, btnReset,
          layoutItemContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
