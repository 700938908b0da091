/*
 * Binds the layout_more_time_pop layout, a LinearLayout root with one required GridView. inflate
 * builds the tree without attaching and adds it to a parent only on request. bind then returns a
 * binding holding the root and the grid, or throws a NullPointerException with the grid's resource
 * name when it is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutMoreTimePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView timeGv;

  private LayoutMoreTimePopBinding(@NonNull LinearLayout rootView, @NonNull GridView timeGv) {
    this.rootView = rootView;
    this.timeGv = timeGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreTimePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreTimePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root, which bind expects; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_more_time_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreTimePopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.timeGv;
      GridView timeGv = ViewBindings.findChildViewById(rootView, id);
      if (timeGv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutMoreTimePopBinding((LinearLayout) rootView, timeGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
