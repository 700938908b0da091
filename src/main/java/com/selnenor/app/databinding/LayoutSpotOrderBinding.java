/*
 * Binds the layout_spot_order layout to typed final fields: a LinearLayout root with a TextView,
 * an ImageView, a RecyclerView, a SmartRefreshLayout and an included layout. Inflation ends in
 * bind. bind resolves each child by id, wraps the included view in LayoutCommonNoDataBinding, and
 * throws on the first id it cannot find.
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

public final class LayoutSpotOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAllTv;

  @NonNull
  public final ImageView historyIv;

  /**
   * A nested binding for the included layout; its root view is reached through its getRoot.
   */
  @NonNull
  public final LayoutCommonNoDataBinding noRecordLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutSpotOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAllTv,
      @NonNull ImageView historyIv, @NonNull LayoutCommonNoDataBinding noRecordLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cancelAllTv = cancelAllTv;
    this.historyIv = historyIv;
    this.noRecordLayout = noRecordLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind needs;
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.layout_spot_order, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups fixes which id the error names when more than one view is
      // missing.
      id = R.id.cancelAllTv;
      TextView cancelAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTv == null) {
        break missingId;
      }

      id = R.id.historyIv;
      ImageView historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.noRecordLayout;
      // Looked up as a plain View; typed access comes from the nested binding created next.
      View noRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordLayout == null) {
        break missingId;
      }
      LayoutCommonNoDataBinding binding_noRecordLayout = LayoutCommonNoDataBinding.bind(noRecordLayout);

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

      // The root cast requires a LinearLayout root; a different root type throws
      // ClassCastException.
      return new LayoutSpotOrderBinding((LinearLayout) rootView, cancelAllTv, historyIv,
          binding_noRecordLayout, recyclerView, refreshLayout);
    }
    // Resolves the last assigned id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
