/*
 * Binds a preference row layout made of a title, a hint and a hint icon, inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to that parent and then binds the parent
 * itself, so getRoot returns the parent rather than a separate root view. bind checks the three
 * IDs in order (hint, hint icon, title) and throws naming the first one absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Layout binding
 */
public final class LayoutTitleHintIconPreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final ImageView idPrefHintImg;

  @NonNull
  public final TextView idPrefTitle;

  private LayoutTitleHintIconPreferenceBinding(@NonNull View rootView, @NonNull TextView idPrefHint,
      @NonNull ImageView idPrefHintImg, @NonNull TextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefHint = idPrefHint;
    this.idPrefHintImg = idPrefHintImg;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleHintIconPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before
    // inflation, since bind works on the parent and would otherwise receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_title_hint_icon_preference, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleHintIconPreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      return new LayoutTitleHintIconPreferenceBinding(rootView, idPrefHint, idPrefHintImg, idPrefTitle);
    }
    // Reached only by a break out of the block; getResourceName turns the last assigned id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
