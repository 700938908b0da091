/*
 * Gives typed access to the eight child views of the setting sub-preference layout. Both inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * every child by id and either returns a binding holding all of them or throws, naming the first
 * id it could not find. All fields are final, so the references stay fixed once the binding
 * exists.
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

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingSubPrefrenceBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idPrefArrow;

  @NonNull
  public final View idPrefDot;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final ImageView idPrefHintImg;

  @NonNull
  public final ImageView idPrefIcon;

  @NonNull
  public final TextView idPrefSubtitle;

  /**
   * Assigning the generic lookup result to this type inserts a cast, so a view of another type
   * under id_pref_switch throws ClassCastException in bind.
   */
  @NonNull
  public final SelnenorSwitch idPrefSwitch;

  @NonNull
  public final TextView idPrefTitle;

  /**
   * Private, so the only way to get an instance is bind, after every child has been found.
   */
  private LayoutSettingSubPrefrenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idPrefArrow, @NonNull View idPrefDot, @NonNull TextView idPrefHint,
      @NonNull ImageView idPrefHintImg, @NonNull ImageView idPrefIcon,
      @NonNull TextView idPrefSubtitle, @NonNull SelnenorSwitch idPrefSwitch,
      @NonNull TextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefArrow = idPrefArrow;
    this.idPrefDot = idPrefDot;
    this.idPrefHint = idPrefHint;
    this.idPrefHintImg = idPrefHintImg;
    this.idPrefIcon = idPrefIcon;
    this.idPrefSubtitle = idPrefSubtitle;
    this.idPrefSwitch = idPrefSwitch;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingSubPrefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingSubPrefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams and the call returns
    // the inflated root itself, which is what bind needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.layout_setting_sub_prefrence, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from arrow to title. If only the hint view is absent, the arrow and
   * dot are found, id is left at id_pref_hint, and the exception names it.
   */
  @NonNull
  public static LayoutSettingSubPrefrenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the resource id reported in the error.
    int id;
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

      id = R.id.id_pref_hint_img;
      ImageView idPrefHintImg = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHintImg == null) {
        break missingId;
      }

      id = R.id.id_pref_icon;
      ImageView idPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (idPrefIcon == null) {
        break missingId;
      }

      id = R.id.id_pref_subtitle;
      TextView idPrefSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefSubtitle == null) {
        break missingId;
      }

      id = R.id.id_pref_switch;
      SelnenorSwitch idPrefSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idPrefSwitch == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      // The root of the inflated layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutSettingSubPrefrenceBinding((LinearLayout) rootView, idPrefArrow, idPrefDot,
          idPrefHint, idPrefHintImg, idPrefIcon, idPrefSubtitle, idPrefSwitch, idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
