/*
 * Wraps the dialog_select_spot layout. inflate or bind finds the root LinearLayout and its two
 * FrameLayouts and two ImageViews, then passes them to the private constructor, so callers reach
 * each view as a final field. bind throws and names the first child it cannot find, so an instance
 * exists only when all four lookups succeed.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final ImageView imv2;

  @NonNull
  public final FrameLayout top;

  private DialogSelectSpotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottom,
      @NonNull ImageView imv, @NonNull ImageView imv2, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imv = imv;
    this.imv2 = imv2;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so LayoutInflater can still give the
    // root layout params from it. parent must be non-null whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_select_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSpotBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that failed. For
    // example, if bottom is found but imv is not, id is R.id.imv when the message is built.
    int id;
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.imv2;
      ImageView imv2 = ViewBindings.findChildViewById(rootView, id);
      if (imv2 == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new DialogSelectSpotBinding((LinearLayout) rootView, bottom, imv, imv2, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
