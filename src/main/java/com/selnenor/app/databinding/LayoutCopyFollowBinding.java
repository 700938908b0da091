/*
 * Binds the layout_copy_follow layout under a LinearLayout root: a RecyclerView, a
 * SmartRefreshLayout, and an included section exposed as its own LayoutCommonNoDataKolBinding.
 * bind resolves follow_list, no_data and refreshLayout in that order. The included section is
 * first found as a plain View and then passed to LayoutCommonNoDataKolBinding.bind. Any missing id
 * ends in a NullPointerException naming it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutCopyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView followList;

  /**
   * Holds the nested binding built from the no_data view, not the view itself.
   */
  @NonNull
  public final LayoutCommonNoDataKolBinding noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutCopyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView followList, @NonNull LayoutCommonNoDataKolBinding noData,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.followList = followList;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the method works with the layout root; addView attaches it
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_copy_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyFollowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Success returns inside this block; the lines after it run only after a break.
    missingId: {
      id = R.id.follow_list;
      RecyclerView followList = ViewBindings.findChildViewById(rootView, id);
      if (followList == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Found as a plain View and checked for null before the nested bind, so the nested bind
      // never receives null.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Anything LayoutCommonNoDataKolBinding.bind throws leaves this method directly, bypassing
      // the missing-id message below.
      LayoutCommonNoDataKolBinding binding_noData = LayoutCommonNoDataKolBinding.bind(noData);

      // Example: with follow_list and no_data present but refreshLayout absent, the nested binding
      // is already built, yet it is discarded and the exception names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCopyFollowBinding((LinearLayout) rootView, followList, binding_noData,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
