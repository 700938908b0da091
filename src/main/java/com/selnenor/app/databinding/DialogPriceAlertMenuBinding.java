/*
 * Binds R.layout.dialog_price_alert_menu to a LinearLayout root, a cancel TextView, three
 * FrameLayout containers and three SwitchMaterial toggles. bind looks these up by ID in order and
 * stops at the first one missing with a NullPointerException naming it. dialogBottomLayout is not
 * looked up; it is set to the root itself, so it and getRoot return the same object.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPriceAlertMenuBinding implements ViewBinding {
  /**
   * Same instance as dialogBottomLayout; changing the root's type in the layout breaks both casts
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here, so the view with ID btn_cancel in this layout only needs to be a
   * TextView, even though the same ID is bound as a MaterialButton elsewhere; each layout decides
   * the type.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout dialogBottomLayout;

  /**
   * Each FrameLayout container has a SwitchMaterial with the same suffix. They are looked up
   * separately, so both IDs of each pair must be present in the layout.
   */
  @NonNull
  public final FrameLayout layoutFavorite;

  @NonNull
  public final FrameLayout layoutFloatwindow;

  @NonNull
  public final FrameLayout layoutWidget;

  @NonNull
  public final SwitchMaterial switchFavorite;

  @NonNull
  public final SwitchMaterial switchFloatwindow;

  @NonNull
  public final SwitchMaterial switchWidget;

  /**
   * The three FrameLayouts and the three switches each share a type, so their order here must
   * match bind's call. A swap among favorite, floatwindow and widget would compile and bind the
   * wrong views.
   */
  private DialogPriceAlertMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout dialogBottomLayout, @NonNull FrameLayout layoutFavorite,
      @NonNull FrameLayout layoutFloatwindow, @NonNull FrameLayout layoutWidget,
      @NonNull SwitchMaterial switchFavorite, @NonNull SwitchMaterial switchFloatwindow,
      @NonNull SwitchMaterial switchWidget) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogBottomLayout = dialogBottomLayout;
    this.layoutFavorite = layoutFavorite;
    this.layoutFloatwindow = layoutFloatwindow;
    this.layoutWidget = layoutWidget;
    this.switchFavorite = switchFavorite;
    this.switchFloatwindow = switchFloatwindow;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAlertMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAlertMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_price_alert_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceAlertMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing btn_cancel fails first, with id set to R.id.btn_cancel, before the root is
      // reused below.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root layout itself serves as the dialog's bottom layout.
      LinearLayout dialogBottomLayout = (LinearLayout) rootView;

      // No id is set for dialogBottomLayout, so any failure from here on names a child ID. The
      // cast above has no null case and throws ClassCastException if the root is not a
      // LinearLayout.
      id = R.id.layout_favorite;
      FrameLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_floatwindow;
      FrameLayout layoutFloatwindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatwindow == null) {
        break missingId;
      }

      id = R.id.layout_widget;
      FrameLayout layoutWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget == null) {
        break missingId;
      }

      id = R.id.switch_favorite;
      SwitchMaterial switchFavorite = ViewBindings.findChildViewById(rootView, id);
      if (switchFavorite == null) {
        break missingId;
      }

      id = R.id.switch_floatwindow;
      SwitchMaterial switchFloatwindow = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatwindow == null) {
        break missingId;
      }

      id = R.id.switch_widget;
      SwitchMaterial switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      // The root is cast twice, once above for dialogBottomLayout and once here for rootView, so
      // both fields hold the same object.
      return new DialogPriceAlertMenuBinding((LinearLayout) rootView, btnCancel, dialogBottomLayout,
          layoutFavorite, layoutFloatwindow, layoutWidget, switchFavorite, switchFloatwindow,
          switchWidget);
    }
    // id still holds the ID of the first lookup that found nothing, in the order btn_cancel, the
    // three layouts, then the three switches.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing view is named, even if several later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
