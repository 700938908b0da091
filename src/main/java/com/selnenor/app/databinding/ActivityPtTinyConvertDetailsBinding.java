/*
 * Gives typed access to activity_pt_tiny_convert_details, whose LinearLayout root must contain a
 * CommonListLoaderView at list_loader_view. bind returns a binding that holds that view, or throws
 * if it is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.common.CommonListLoaderView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPtTinyConvertDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to the app's CommonListLoaderView, so the layout's view at this id must be
   * that class or a subclass.
   */
  @NonNull
  public final CommonListLoaderView listLoaderView;

  private ActivityPtTinyConvertDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListLoaderView listLoaderView) {
    this.rootView = rootView;
    this.listLoaderView = listLoaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtTinyConvertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtTinyConvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pt_tiny_convert_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtTinyConvertDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // There is a single lookup, so the only id the exception can name is list_loader_view.
    missingId: {
      id = R.id.list_loader_view;
      CommonListLoaderView listLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (listLoaderView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityPtTinyConvertDetailsBinding((LinearLayout) rootView, listLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
