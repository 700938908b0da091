/*
 * Binds a pull-to-refresh history layout: a SmartRefreshLayout root holding a RecyclerView and an
 * included empty-state view. bind looks up the list first, then the included view, which it wraps
 * in LayoutCommonNoDataKolBinding. The root is exposed both through getRoot() and as
 * srMyCopyHistory.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutMyCopyPositionHistoricalBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LayoutCommonNoDataKolBinding noData;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout srMyCopyHistory;

  private LayoutMyCopyPositionHistoricalBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView historyList, @NonNull LayoutCommonNoDataKolBinding noData,
      @NonNull SmartRefreshLayout srMyCopyHistory) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.noData = noData;
    this.srMyCopyHistory = srMyCopyHistory;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCopyPositionHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCopyPositionHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, the root is added to parent here, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.layout_my_copy_position_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCopyPositionHistoricalBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Order matters for the message: if both children are absent, id still holds historyList when
    // the first break runs, so only that name is reported.
    missingId: {
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutCommonNoDataKolBinding binding_noData = LayoutCommonNoDataKolBinding.bind(noData);

      // Taken from the root by cast rather than looked up, so a root of another type throws
      // ClassCastException.
      SmartRefreshLayout srMyCopyHistory = (SmartRefreshLayout) rootView;

      return new LayoutMyCopyPositionHistoricalBinding((SmartRefreshLayout) rootView, historyList,
          binding_noData, srMyCopyHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
