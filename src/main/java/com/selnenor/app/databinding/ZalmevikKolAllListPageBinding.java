/*
 * Wraps the list page's view tree and exposes its check box, two option rows with their labels,
 * list and refresh container as typed fields. Callers either inflate the layout through an inflate
 * overload or pass an existing root to bind. Both paths end in bind, which finds the seven child
 * views in a fixed order and only then calls the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the zalmevik_kol_all_list_page layout, so callers skip
 * repeated lookups. Every field is non-null once an instance exists, because bind refuses to build
 * one if any view is absent.
 */
public final class ZalmevikKolAllListPageBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorCheckBox cbHideFull;

  @NonNull
  public final LinearLayout layoutSortBy;

  @NonNull
  public final LinearLayout layoutTimePeriod;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvTimePeriod;

  private ZalmevikKolAllListPageBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorCheckBox cbHideFull, @NonNull LinearLayout layoutSortBy,
      @NonNull LinearLayout layoutTimePeriod, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSortBy,
      @NonNull TextView tvTimePeriod) {
    this.rootView = rootView;
    this.cbHideFull = cbHideFull;
    this.layoutSortBy = layoutSortBy;
    this.layoutTimePeriod = layoutTimePeriod;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSortBy = tvSortBy;
    this.tvTimePeriod = tvTimePeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikKolAllListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root takes layout params from the layout file alone and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikKolAllListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false here and attaching is done below, so the value passed to bind is always this
    // layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.zalmevik_kol_all_list_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikKolAllListPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // exception below names the first missing view in check order. For example, if cb_hide_full is
    // found but layout_sort_by is not, the message names layout_sort_by.
    missingId: {
      id = R.id.cb_hide_full;
      SelnenorCheckBox cbHideFull = ViewBindings.findChildViewById(rootView, id);
      if (cbHideFull == null) {
        break missingId;
      }

      id = R.id.layout_sort_by;
      LinearLayout layoutSortBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortBy == null) {
        break missingId;
      }

      id = R.id.layout_time_period;
      LinearLayout layoutTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimePeriod == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tv_time_period;
      TextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ZalmevikKolAllListPageBinding((LinearLayout) rootView, cbHideFull, layoutSortBy,
          layoutTimePeriod, recyclerView, refreshLayout, tvSortBy, tvTimePeriod);
    }
    // Turns the numeric id into its full resource name, so the message names the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
