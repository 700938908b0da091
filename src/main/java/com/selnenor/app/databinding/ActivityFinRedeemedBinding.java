/*
 * Gives typed access to the activity_fin_redeemed layout's back ImageView, included no-data
 * layout, RecyclerView, SmartRefreshLayout and title TextView. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up the five children in order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * absent ID. The no-data child is exposed as its own LayoutCommonNoDataBinding rather than as a
 * raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityFinRedeemedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityHeaderBack;

  @NonNull
  public final LayoutCommonNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private ActivityFinRedeemedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityHeaderBack, @NonNull LayoutCommonNoDataBinding noData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityHeaderBack = activityHeaderBack;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root that bind needs; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fin_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinRedeemedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup breaks out with its own ID still in id. For
    // example, a missing R.id.recyclerView skips the refreshLayout and title lookups and is the
    // one reported.
    missingId: {
      id = R.id.activity_header_back;
      ImageView activityHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderBack == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Looked up as a plain View because only its container is needed here; the typed wrapper is
      // built on the next line.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is checked, so an exception from it ends this
      // method early.
      LayoutCommonNoDataBinding binding_noData = LayoutCommonNoDataBinding.bind(noData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only accepts a layout whose top-level
      // view is one.
      return new ActivityFinRedeemedBinding((LinearLayout) rootView, activityHeaderBack,
          binding_noData, recyclerView, refreshLayout, title);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
