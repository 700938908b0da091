/*
 * Wraps an inflated countdown layout whose root is a LinearLayout holding two TextViews, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up each child by id and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first id that was not found.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutCountDown2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countM1;

  @NonNull
  public final TextView countS1;

  /**
   * Private, so instances come only from bind, which has already rejected a null for either view.
   */
  private LayoutCountDown2Binding(@NonNull LinearLayout rootView, @NonNull TextView countM1,
      @NonNull TextView countS1) {
    this.rootView = rootView;
    this.countM1 = countM1;
    this.countS1 = countS1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDown2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDown2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build parent-typed LayoutParams from
    // the root's XML, and leaves the attaching to the next step.
    View root = inflater.inflate(R.layout.layout_count_down2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDown2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.count_m1;
      TextView countM1 = ViewBindings.findChildViewById(rootView, id);
      if (countM1 == null) {
        break missingId;
      }

      id = R.id.count_s1;
      TextView countS1 = ViewBindings.findChildViewById(rootView, id);
      if (countS1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutCountDown2Binding((LinearLayout) rootView, countM1, countS1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
