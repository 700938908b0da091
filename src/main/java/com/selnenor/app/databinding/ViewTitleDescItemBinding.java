/*
 * Inflates or wraps view_title_desc_item and keeps typed references to its title view, a
 * DashTextView, and its value TextView, both required. Both inflate overloads end in bind. bind
 * looks up the title first and then the value, and throws a NullPointerException naming the first
 * missing id, so a returned binding always has both fields set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewTitleDescItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashTextView idTitleDescTitle;

  @NonNull
  public final TextView idTitleDescValue;

  private ViewTitleDescItemBinding(@NonNull LinearLayout rootView,
      @NonNull DashTextView idTitleDescTitle, @NonNull TextView idTitleDescValue) {
    this.rootView = rootView;
    this.idTitleDescTitle = idTitleDescTitle;
    this.idTitleDescValue = idTitleDescValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment happens below. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_title_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleDescItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If the title is missing, id is R.id.id_title_desc_title at the break and the value view is
      // never searched. If only the value is missing, id has advanced to R.id.id_title_desc_value.
      id = R.id.id_title_desc_title;
      DashTextView idTitleDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitleDescTitle == null) {
        break missingId;
      }

      id = R.id.id_title_desc_value;
      TextView idTitleDescValue = ViewBindings.findChildViewById(rootView, id);
      if (idTitleDescValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new ViewTitleDescItemBinding((LinearLayout) rootView, idTitleDescTitle,
          idTitleDescValue);
    }
    // The failing id becomes the message in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
