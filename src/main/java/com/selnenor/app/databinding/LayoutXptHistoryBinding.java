/*
 * Wraps the history list layout's view tree in typed references. inflate inflates
 * R.layout.layout_xpt_history, optionally adds it to a parent, and passes the root to bind, which
 * resolves each required id in order and builds the instance only when all are present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutXptHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgNoData;

  public final LinearLayout noDataLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under this id, unlike the typed fields,
   * which fail on a class mismatch.
   */
  public final View otherArea;

  public final LinearLayout popView;

  public final SmartRefreshLayout refreshLayout;

  public final LinearLayout typeLayout;

  public final RecyclerView typeRecyclerView;

  public final TextView typeTv;

  public final RecyclerView web3HisRecyclerView;

  private LayoutXptHistoryBinding(LinearLayout rootView, ImageView imgNoData,
      LinearLayout noDataLayout, View otherArea, LinearLayout popView,
      SmartRefreshLayout refreshLayout, LinearLayout typeLayout,
      RecyclerView typeRecyclerView, TextView typeTv,
      RecyclerView web3HisRecyclerView) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.noDataLayout = noDataLayout;
    this.otherArea = otherArea;
    this.popView = popView;
    this.refreshLayout = refreshLayout;
    this.typeLayout = typeLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.typeTv = typeTv;
    this.web3HisRecyclerView = web3HisRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutXptHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutXptHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflater returns the layout
    // root and builds its layout parameters from parent; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_xpt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutXptHistoryBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Ids mix snake case and camel case, while fields are always camel case: img_no_data,
      // other_area and web3_his_recyclerView map to imgNoData, otherArea and web3HisRecyclerView.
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

      // Reached only when all lookups succeed; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutXptHistoryBinding((LinearLayout) rootView, imgNoData, noDataLayout,
          otherArea, popView, refreshLayout, typeLayout, typeRecyclerView, typeTv,
          web3HisRecyclerView);
    }
    // id still holds the first id whose lookup returned null, for example R.id.typeTv if only that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
