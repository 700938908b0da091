/*
 * Gives typed access to the activity_convert_history layout: a SmartRefreshLayout, an included
 * no-data section and a RecyclerView under a LinearLayout root. inflate turns the layout into a
 * view tree and passes its root to bind. bind either returns a filled instance or throws with the
 * resource name of the first id it cannot find. The included section is exposed as its own nested
 * binding rather than as a bare view.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConvertHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout convertHistoryRefresh;

  /**
   * Holds the nested binding of the included layout; its root and its children are reached through
   * this object.
   */
  @NonNull
  public final LayoutCommonNoDataBinding layoutConvertHistoryNoData;

  @NonNull
  public final RecyclerView rvCovertHistoryList;

  private ActivityConvertHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout convertHistoryRefresh,
      @NonNull LayoutCommonNoDataBinding layoutConvertHistoryNoData,
      @NonNull RecyclerView rvCovertHistoryList) {
    this.rootView = rootView;
    this.convertHistoryRefresh = convertHistoryRefresh;
    this.layoutConvertHistoryNoData = layoutConvertHistoryNoData;
    this.rvCovertHistoryList = rvCovertHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind; parent, which
    // must be non-null when attachToParent is true, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_convert_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertHistoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.convert_history_refresh;
      SmartRefreshLayout convertHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (convertHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.layout_convert_history_no_data;
      // Found as a plain View because the id of the include names the root of the included layout,
      // which LayoutCommonNoDataBinding.bind then wraps in its own binding.
      View layoutConvertHistoryNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutConvertHistoryNoData == null) {
        break missingId;
      }
      LayoutCommonNoDataBinding binding_layoutConvertHistoryNoData = LayoutCommonNoDataBinding.bind(layoutConvertHistoryNoData);

      id = R.id.rvCovertHistoryList;
      // The id and the field are both spelled rvCovertHistoryList, not Convert; the lookup has to
      // use that exact spelling to match the layout.
      RecyclerView rvCovertHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCovertHistoryList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new ActivityConvertHistoryBinding((LinearLayout) rootView, convertHistoryRefresh,
          binding_layoutConvertHistoryNoData, rvCovertHistoryList);
    }
    // The id left by the failed lookup becomes a name of the form package:id/entry, for example
    // one ending in id/convert_history_refresh when the refresh container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
