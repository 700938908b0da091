/*
 * Binds the multiple files message layout, exposing its recycler view and the root
 * ConstraintLayout. inflate loads the layout and passes its root to bind, which needs only one
 * child lookup; the root field is the same object as the view given to bind. If the recycler view
 * is missing, an exception names its id and no binding is created.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class SbViewMultipleFilesMessageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView multipleFilesMessageRecyclerView;

  /**
   * Same instance as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private SbViewMultipleFilesMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView multipleFilesMessageRecyclerView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.multipleFilesMessageRecyclerView = multipleFilesMessageRecyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMultipleFilesMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMultipleFilesMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching happens separately so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.sb_view_multiple_files_message_component, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewMultipleFilesMessageComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id uses underscores while the field is camel case, so renaming the id in the
      // layout means changing this constant, not the field name.
      id = R.id.multiple_files_message_recycler_view;
      RecyclerView multipleFilesMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multipleFilesMessageRecyclerView == null) {
        break missingId;
      }

      // Cast of the given root; a different root type throws ClassCastException rather than
      // reaching the missing-id path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SbViewMultipleFilesMessageComponentBinding((ConstraintLayout) rootView,
          multipleFilesMessageRecyclerView, root);
    }
    // Only the recycler view can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
