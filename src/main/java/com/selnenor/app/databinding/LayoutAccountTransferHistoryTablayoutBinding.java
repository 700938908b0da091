/*
 * Binds the layout_account_transfer_history_tablayout resource: a LinearLayout container and a
 * plain View indicator inside a FrameLayout root. The indicator is typed only as View, so only
 * View methods are available through that field without a cast.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAccountTransferHistoryTablayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View indicator;

  private LayoutAccountTransferHistoryTablayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull View indicator) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountTransferHistoryTablayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountTransferHistoryTablayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent. The addView below does the attaching and
    // needs a non-null parent when it runs.
    View root = inflater.inflate(R.layout.layout_account_transfer_history_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountTransferHistoryTablayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // container is searched before indicator, so when both are absent the error names only
    // container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a FrameLayout.
      return new LayoutAccountTransferHistoryTablayoutBinding((FrameLayout) rootView, container,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
