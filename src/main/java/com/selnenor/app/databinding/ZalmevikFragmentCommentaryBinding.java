/*
 * Binds the zalmevik_fragment_commentary layout, whose FrameLayout root holds an empty-state view,
 * a SmartRefreshLayout and a RecyclerView. The inflate overloads create the layout and hand its
 * root to bind. bind looks up the three children in order and builds the binding only if all are
 * present; otherwise it throws for the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ZalmevikFragmentCommentaryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonEmptyStateView noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlCommentary;

  /**
   * Private, so the three view fields of any instance have already passed bind's null checks.
   */
  private ZalmevikFragmentCommentaryBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyStateView noData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlCommentary) {
    this.rootView = rootView;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rlCommentary = rlCommentary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikFragmentCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikFragmentCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.zalmevik_fragment_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikFragmentCommentaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null result from any lookup jumps past the return to the error path, leaving id set to the
    // missing view's id.
    missingId: {
      id = R.id.no_data;
      CommonEmptyStateView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_commentary;
      // Found by id anywhere under rootView, not only as a direct child.
      RecyclerView rlCommentary = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentary == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ZalmevikFragmentCommentaryBinding((FrameLayout) rootView, noData, refreshLayout,
          rlCommentary);
    }
    // For example, if no_data and refreshLayout resolve but rl_commentary does not, the message
    // carries the resource name for rl_commentary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
