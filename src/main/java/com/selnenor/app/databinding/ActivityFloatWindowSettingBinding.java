/*
 * Binds the activity_float_window_setting layout: a LinearLayout root holding a draggable list, an
 * empty-state layout, several setting rows and a tip image. inflate builds the tree from the
 * resource, and bind resolves each required child by id in a fixed order, stopping at the first
 * one that is absent and throwing with that id's resource name. The fields are final and set once
 * by the private constructor, so each instance that bind returns has a non-null value in every
 * field.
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

import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;

import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.view.common.InterceptLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityFloatWindowSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view it is given to that type; a root of
   * another type makes bind throw ClassCastException at the constructor call, after all child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragListView dragListView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView prefAddAlert;

  @NonNull
  public final SettingSubPreference prefDisplayNumber;

  @NonNull
  public final SettingSubPreference prefFloatWindowDisplay;

  @NonNull
  public final SettingSubPreference prefFont;

  @NonNull
  public final InterceptLinearLayout prefFunctionContainer;

  @NonNull
  public final TextView prefParis;

  @NonNull
  public final SettingSubPreference prefPositionAuto;

  @NonNull
  public final SettingSubPreference prefTransparency;

  @NonNull
  public final ImageView tipLayout;

  private ActivityFloatWindowSettingBinding(@NonNull LinearLayout rootView,
      @NonNull DragListView dragListView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView prefAddAlert, @NonNull SettingSubPreference prefDisplayNumber,
      @NonNull SettingSubPreference prefFloatWindowDisplay, @NonNull SettingSubPreference prefFont,
      @NonNull InterceptLinearLayout prefFunctionContainer, @NonNull TextView prefParis,
      @NonNull SettingSubPreference prefPositionAuto, @NonNull SettingSubPreference prefTransparency,
      @NonNull ImageView tipLayout) {
    this.rootView = rootView;
    this.dragListView = dragListView;
    this.emptyLayout = emptyLayout;
    this.prefAddAlert = prefAddAlert;
    this.prefDisplayNumber = prefDisplayNumber;
    this.prefFloatWindowDisplay = prefFloatWindowDisplay;
    this.prefFont = prefFont;
    this.prefFunctionContainer = prefFunctionContainer;
    this.prefParis = prefParis;
    this.prefPositionAuto = prefPositionAuto;
    this.prefTransparency = prefTransparency;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatWindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, so nothing is attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatWindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below so that
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_float_window_setting, parent, false);
    // parent may be null only when attachToParent is false; otherwise the addView call fails on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatWindowSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, and only the
    // path where every view is found reaches the return inside it.
    missingId: {
      id = R.id.dragListView;
      DragListView dragListView = (DragListView) ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pref_add_alert;
      TextView prefAddAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prefAddAlert == null) {
        break missingId;
      }

      id = R.id.pref_display_number;
      // Custom view types such as SettingSubPreference are cast directly; if the layout declares a
      // different class under this id, the cast throws ClassCastException instead of the
      // missing-view error.
      SettingSubPreference prefDisplayNumber = (SettingSubPreference) ViewBindings.findChildViewById(rootView, id);
      if (prefDisplayNumber == null) {
        break missingId;
      }

      id = R.id.pref_float_window_display;
      SettingSubPreference prefFloatWindowDisplay = (SettingSubPreference) ViewBindings.findChildViewById(rootView, id);
      if (prefFloatWindowDisplay == null) {
        break missingId;
      }

      id = R.id.pref_font;
      SettingSubPreference prefFont = (SettingSubPreference) ViewBindings.findChildViewById(rootView, id);
      if (prefFont == null) {
        break missingId;
      }

      id = R.id.pref_function_container;
      InterceptLinearLayout prefFunctionContainer = (InterceptLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prefFunctionContainer == null) {
        break missingId;
      }

      id = R.id.pref_paris;
      TextView prefParis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prefParis == null) {
        break missingId;
      }

      id = R.id.pref_position_auto;
      SettingSubPreference prefPositionAuto = (SettingSubPreference) ViewBindings.findChildViewById(rootView, id);
      if (prefPositionAuto == null) {
        break missingId;
      }

      id = R.id.pref_transparency;
      SettingSubPreference prefTransparency = (SettingSubPreference) ViewBindings.findChildViewById(rootView, id);
      if (prefTransparency == null) {
        break missingId;
      }

      // The cast follows the type the layout declares for this id, here ImageView, not whatever
      // the field name suggests.
      id = R.id.tipLayout;
      ImageView tipLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed; the argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ActivityFloatWindowSettingBinding((LinearLayout) rootView, dragListView,
          emptyLayout, prefAddAlert, prefDisplayNumber, prefFloatWindowDisplay, prefFont,
          prefFunctionContainer, prefParis, prefPositionAuto, prefTransparency, tipLayout);
    }
    // Resolves the id still held from the failed lookup to its resource name for the exception
    // message; a NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
