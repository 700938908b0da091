/*
 * Wraps the favorites edit layout, R.layout.activity_favor_edit, and exposes a back icon, a
 * confirm text and a DragListView as required fields. inflate builds the view tree and passes its
 * root to bind, which finds the three children in order and throws with the name of the first one
 * that is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFavorEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as the project's DragListView, so bind fails if the view under dragListView is of
   * another class.
   */
  @NonNull
  public final DragListView dragListView;

  private ActivityFavorEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView confirmTv, @NonNull DragListView dragListView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.confirmTv = confirmTv;
    this.dragListView = dragListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attaching is asked for, it is done with
    // addView on the next lines.
    View root = inflater.inflate(R.layout.activity_favor_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavorEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // backIv is checked first, then confirmTv, then dragListView; only the first missing id
    // reaches the error.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dragListView;
      DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      // The three found views and the root, cast to LinearLayout, are handed to the private
      // constructor.
      return new ActivityFavorEditBinding((LinearLayout) rootView, backIv, confirmTv, dragListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
