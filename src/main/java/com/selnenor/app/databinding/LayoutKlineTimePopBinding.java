/*
 * Binds the kline time picker popup. Its FrameLayout root is exposed both through getRoot and as
 * layoutContainer. The popup holds a grid of time entries, a selection label, a custom entry
 * frame, and reset and confirm buttons in a bottom row. inflate creates
 * R.layout.layout_kline_time_pop without attaching it and optionally adds it to the parent. bind
 * then resolves seven children by id, reuses the root as the container, and throws on the first
 * missing child.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutKlineTimePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final FrameLayout btnGoCustom;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final LinearLayout layoutBottomBtn;

  /**
   * Not found by id: bind assigns the root here, so this field and rootView are the same object.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final GridView timeGrid;

  @NonNull
  public final TextView tvSelectTypes;

  /**
   * Called only from bind, after all seven lookups have succeeded and the root has been cast twice
   * to FrameLayout.
   */
  private LayoutKlineTimePopBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull FrameLayout btnGoCustom,
      @NonNull MaterialButton btnReset, @NonNull LinearLayout layoutBottomBtn,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout layoutContent,
      @NonNull GridView timeGrid, @NonNull TextView tvSelectTypes) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGoCustom = btnGoCustom;
    this.btnReset = btnReset;
    this.layoutBottomBtn = layoutBottomBtn;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.timeGrid = timeGrid;
    this.tvSelectTypes = tvSelectTypes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKlineTimePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlineTimePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching so that bind receives the popup root, which
    // layoutContainer depends on.
    View root = inflater.inflate(R.layout.layout_kline_time_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKlineTimePopBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The ids mix snake case and camel case (btn_confirm beside btnGoCustom). The fields are
      // camel case either way, so each R.id constant must be spelled exactly as the layout
      // declares it.
      id = R.id.btnGoCustom;
      FrameLayout btnGoCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCustom == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      LinearLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      // The root view itself is the container.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      // No lookup happens for the container, so id still holds R.id.layout_bottom_btn at this
      // point. This is harmless, because id is reassigned here before any further break can read
      // it.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.time_grid;
      GridView timeGrid = ViewBindings.findChildViewById(rootView, id);
      if (timeGrid == null) {
        break missingId;
      }

      id = R.id.tv_select_types;
      TextView tvSelectTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTypes == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the earlier container cast has already thrown, so this
      // cast only repeats a check that has passed.
      return new LayoutKlineTimePopBinding((FrameLayout) rootView, btnConfirm, btnGoCustom,
          btnReset, layoutBottomBtn, layoutContainer, layoutContent, timeGrid, tvSelectTypes);
    }
    // Resolves the integer id of the first missing child into its resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
