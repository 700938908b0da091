/*
 * Inflates or wraps a layout whose root is a LinearLayout holding one CommonListLoaderView, and
 * exposes that child as a final field. Both inflate overloads end in bind, which finds the child
 * by id and builds the binding, or throws if the child is absent.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityPtTinyConvertHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListLoaderView listLoaderView;

  private ActivityPtTinyConvertHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPtTinyConvertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtTinyConvertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so a non-null parent only supplies layout
    // params; the root is added below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pt_tiny_convert_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtTinyConvertHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.list_loader_view;
      CommonListLoaderView listLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (listLoaderView == null) {
        break missingId;
      }

      return new ActivityPtTinyConvertHistoryBinding((LinearLayout) rootView, listLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
