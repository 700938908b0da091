/*
 * Binds a preference row with a copy icon, a hint text and a DashTextView title, inflated into a
 * caller-supplied parent. inflate attaches the layout's views to the parent and binds the parent,
 * so getRoot returns the parent rather than a separate root view. bind resolves the copy icon,
 * hint and title in that order; the first missing one ends the search and is reported by name.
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
import com.selnenor.app.ui.widget.DashTextView;

/**
 * Layout binding
 */
public final class LayoutTitleHintPreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView idPrefCopy;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final DashTextView idPrefTitle;

  private LayoutTitleHintPreferenceBinding(@NonNull View rootView, @NonNull ImageView idPrefCopy,
      @NonNull TextView idPrefHint, @NonNull DashTextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefCopy = idPrefCopy;
    this.idPrefHint = idPrefHint;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleHintPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, which is why bind is
    // handed parent afterwards.
    inflater.inflate(R.layout.layout_title_hint_preference, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleHintPreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.id_pref_copy;
      ImageView idPrefCopy = ViewBindings.findChildViewById(rootView, id);
      if (idPrefCopy == null) {
        break missingId;
      }

      id = R.id.id_pref_hint;
      TextView idPrefHint = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHint == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      // The generic lookup casts to DashTextView at this assignment, so a view with this ID of
      // another type throws ClassCastException instead of reaching the null check.
      DashTextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      return new LayoutTitleHintPreferenceBinding(rootView, idPrefCopy, idPrefHint, idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
