/*
 * Binds layout_copy_search, a FrameLayout root holding one TextView with the id search. inflate
 * creates the tree, and bind checks that the search view exists, returning the binding or throwing
 * a NullPointerException with that id's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCopySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView search;

  private LayoutCopySearchBinding(@NonNull FrameLayout rootView, @NonNull TextView search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind gets the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_copy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopySearchBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the null check throws directly with the name
    // of R.id.search.
    int id = R.id.search;
    TextView search = ViewBindings.findChildViewById(rootView, id);
    if (search == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Requires the root to be a FrameLayout; any other class throws ClassCastException.
    return new LayoutCopySearchBinding((FrameLayout) rootView, search);
  }
}
