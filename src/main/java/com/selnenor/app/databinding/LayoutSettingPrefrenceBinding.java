/*
 * Binds a settings preference row with a LinearLayout root, exposing an arrow, a plain view, hint
 * and title text, an icon and a SwitchMaterial switch. inflate creates the row and feeds its root
 * to bind; bind can also wrap a row already inflated elsewhere. Binding is all or nothing: every
 * one of the six children must be found, or a NullPointerException names the first missing id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingPrefrenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idPrefArrow;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View idPrefDot;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final ImageView idPrefIcon;

  @NonNull
  public final SwitchMaterial idPrefSwitch;

  @NonNull
  public final TextView idPrefTitle;

  private LayoutSettingPrefrenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idPrefArrow, @NonNull View idPrefDot, @NonNull TextView idPrefHint,
      @NonNull ImageView idPrefIcon, @NonNull SwitchMaterial idPrefSwitch,
      @NonNull TextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefArrow = idPrefArrow;
    this.idPrefDot = idPrefDot;
    this.idPrefHint = idPrefHint;
    this.idPrefIcon = idPrefIcon;
    this.idPrefSwitch = idPrefSwitch;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPrefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingPrefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so the result of
    // inflate is always the row root and attaching happens separately.
    View root = inflater.inflate(R.layout.layout_setting_prefrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingPrefrenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first failure; if both id_pref_hint and
    // id_pref_switch were missing, only id_pref_hint would be reported.
    missingId: {
      id = R.id.id_pref_arrow;
      ImageView idPrefArrow = ViewBindings.findChildViewById(rootView, id);
      if (idPrefArrow == null) {
        break missingId;
      }

      id = R.id.id_pref_dot;
      View idPrefDot = ViewBindings.findChildViewById(rootView, id);
      if (idPrefDot == null) {
        break missingId;
      }

      id = R.id.id_pref_hint;
      TextView idPrefHint = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHint == null) {
        break missingId;
      }

      id = R.id.id_pref_icon;
      ImageView idPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (idPrefIcon == null) {
        break missingId;
      }

      id = R.id.id_pref_switch;
      // The found view is cast to SwitchMaterial at this assignment, so a view of another class
      // with this id throws ClassCastException instead of taking the missing-id path.
      SwitchMaterial idPrefSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idPrefSwitch == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      // The private constructor is reached only after all six lookups succeed, which is what keeps
      // every @NonNull field filled.
      return new LayoutSettingPrefrenceBinding((LinearLayout) rootView, idPrefArrow, idPrefDot,
          idPrefHint, idPrefIcon, idPrefSwitch, idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
