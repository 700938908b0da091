/*
 * Wraps the dialog_scale_order_desc layout, whose root is a LinearLayout, and exposes its one
 * required title view. inflate builds the tree and passes the root to bind. bind looks up the
 * title by id and throws an exception naming that id if the view is absent.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogScaleOrderDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBottomDialogTitle;

  private DialogScaleOrderDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBottomDialogTitle) {
    this.rootView = rootView;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleOrderDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleOrderDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scale_order_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleOrderDescBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup uses the snake_case layout id, not the field's camel-case name. Only the id has
      // to match the layout.
      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogScaleOrderDescBinding((LinearLayout) rootView, txtBottomDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
