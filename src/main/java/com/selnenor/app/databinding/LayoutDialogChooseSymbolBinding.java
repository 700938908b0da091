/*
 * Binds the choose-symbol dialog layout: a LinearLayout root holding a FrameLayout with id
 * fragmentLayout. Only fragmentLayout is looked up; the root itself is exposed twice, through
 * getRoot() and through the public rootView field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutDialogChooseSymbolBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot() returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout rootView;

  private LayoutDialogChooseSymbolBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.fragmentLayout = fragmentLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutDialogChooseSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChooseSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_choose_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChooseSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // This local is passed as the public rootView field, and the parameter rootView becomes the
      // private rootView_. Both are the same cast object, so swapping them has no effect.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new LayoutDialogChooseSymbolBinding((LinearLayout) rootView, fragmentLayout, rootView_);
    }
    // Reached only when fragmentLayout is absent, so id always names fragmentLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
