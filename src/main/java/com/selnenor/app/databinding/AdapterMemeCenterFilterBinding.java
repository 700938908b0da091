/*
 * Binds adapter_meme_center_filter, a layout with a LinearLayout root holding a
 * MemeGradientImageView and a GradientTextView. bind looks up the two children by id and throws a
 * NullPointerException naming the first missing one. The root itself is exposed twice: privately
 * through getRoot and publicly as the field rootView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.meme.MemeGradientImageView;
import com.selnenor.app.ui.widget.GradientTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterMemeCenterFilterBinding implements ViewBinding {
  /**
   * Has a trailing underscore because the public field rootView takes the plain name. bind gives
   * both fields the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MemeGradientImageView iconIv;

  @NonNull
  public final GradientTextView nameTv;

  /**
   * Not a child view: bind sets it to the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  private AdapterMemeCenterFilterBinding(@NonNull LinearLayout rootView_,
      @NonNull MemeGradientImageView iconIv, @NonNull GradientTextView nameTv,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterMemeCenterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemeCenterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_meme_center_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemeCenterFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Only two lookups are needed; the root needs none because it is the view passed in.
    missingId: {
      id = R.id.iconIv;
      MemeGradientImageView iconIv = (MemeGradientImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      GradientTextView nameTv = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Cast once and passed for both root arguments of the constructor. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new AdapterMemeCenterFilterBinding(rootView2, iconIv, nameTv, rootView2);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
