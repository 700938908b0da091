/*
 * A view binding for a layout whose root is itself a ComposeView, so getRoot and the composeView
 * field return the same object.
 */
package com.selnenor.libcompose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class EmptyComposeViewMwBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private EmptyComposeViewMwBinding(ComposeView rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static EmptyComposeViewMwBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyComposeViewMwBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_compose_view_mw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyComposeViewMwBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new EmptyComposeViewMwBinding((ComposeView) rootView, composeView);
  }
}
