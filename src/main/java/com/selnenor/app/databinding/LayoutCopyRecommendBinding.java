/*
 * Binds layout_copy_recommend under a LinearLayout root: an included no_data section wrapped in a
 * LayoutCommonNoDataKolBinding, a SmartRefreshLayout, and the rv_recommend RecyclerView. bind
 * checks no_data first, then refreshLayout, then rv_recommend, and builds the nested binding as
 * soon as no_data is found. The first absent id is reported in a NullPointerException.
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

public final class LayoutCopyRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonNoDataKolBinding noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommend;

  private LayoutCopyRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataKolBinding noData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the method works with the
    // layout's root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_copy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The return inside ends the method on success; falling out of the block means a break left id
    // set to the missing view.
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Written fully qualified but the same type as the noData field; it runs only after the null
      // check, and any exception it throws propagates unchanged.
      com.selnenor.app.databinding.LayoutCommonNoDataKolBinding binding_noData = com.selnenor.app.databinding.LayoutCommonNoDataKolBinding.bind(noData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Example: with no_data and refreshLayout present but rv_recommend missing, the nested
      // binding built above is dropped and the message names rv_recommend.
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCopyRecommendBinding((LinearLayout) rootView, binding_noData, refreshLayout,
          rvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
