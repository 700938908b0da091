/*
 * Binds the views of the activity_web3_history layout to typed fields: a LinearLayout root plus
 * eleven required descendants, among them two RecyclerViews, a SmartRefreshLayout and a plain
 * View. The inflate overloads inflate the layout, optionally add it to a parent and pass the root
 * to bind. bind looks up each id in turn and either builds an instance or throws naming the first
 * id not found, so a returned binding never holds a null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityWeb3HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup in bind; only the
   * id is checked.
   */
  @NonNull
  public final View otherArea;

  @NonNull
  public final LinearLayout popView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final RecyclerView web3HisRecyclerView;

  @NonNull
  public final TextView web3HistoryTitle;

  /**
   * Invoked only from bind, once all eleven lookups have succeeded.
   */
  private ActivityWeb3HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull ImageView imgNoData,
      @NonNull LinearLayout noDataLayout, @NonNull View otherArea, @NonNull LinearLayout popView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout typeLayout,
      @NonNull RecyclerView typeRecyclerView, @NonNull TextView typeTv,
      @NonNull RecyclerView web3HisRecyclerView, @NonNull TextView web3HistoryTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.imgNoData = imgNoData;
    this.noDataLayout = noDataLayout;
    this.otherArea = otherArea;
    this.popView = popView;
    this.refreshLayout = refreshLayout;
    this.typeLayout = typeLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.typeTv = typeTv;
    this.web3HisRecyclerView = web3HisRecyclerView;
    this.web3HistoryTitle = web3HistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeb3HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeb3HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not the parent; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_web3_history, parent, false);
    // Callers passing true must also pass a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeb3HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the field order; with both typeTv and web3_his_recyclerView absent, the
    // message names typeTv, the earlier one.
    missingId: {
      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.other_area;
      View otherArea = ViewBindings.findChildViewById(rootView, id);
      if (otherArea == null) {
        break missingId;
      }

      id = R.id.popView;
      LinearLayout popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with this id of another type fails the implicit cast to SmartRefreshLayout with
      // ClassCastException, not with the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.web3_his_recyclerView;
      RecyclerView web3HisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (web3HisRecyclerView == null) {
        break missingId;
      }

      id = R.id.web3_history_title;
      TextView web3HistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (web3HistoryTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; the cast fails for any other root type.
      return new ActivityWeb3HistoryBinding((LinearLayout) rootView, backLayout, imgNoData,
          noDataLayout, otherArea, popView, refreshLayout, typeLayout, typeRecyclerView, typeTv,
          web3HisRecyclerView, web3HistoryTitle);
    }
    // Only reached through a break; id holds the failed lookup's id, e.g. a name ending in
    // id/img_no_data when imgNoData is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
