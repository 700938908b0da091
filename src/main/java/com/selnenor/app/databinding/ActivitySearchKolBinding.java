/*
 * Gives typed access to the views of the activity_search_kol layout, where one child is an
 * included layout that gets its own binding. The inflate overloads feed the layout root to bind.
 * bind finds each required child by id, wraps the no_data view with LayoutCommonNoDataKolBinding,
 * and passes everything to the private constructor. A missing id ends bind with an exception
 * naming it.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchKolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText edtSearch;

  /**
   * This is a binding for an included layout, not a view. Its own fields reach the views inside
   * no_data.
   */
  @NonNull
  public final LayoutCommonNoDataKolBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reachable only from bind, which resolves and checks each argument first.
   */
  private ActivitySearchKolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText edtSearch,
      @NonNull LayoutCommonNoDataKolBinding noData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. parent only influences its
    // layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_search_kol, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id holding that view's
    // id, so only the earliest absent view is reported.
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Found as a plain View because its typed wrapper comes from the nested bind call below,
      // which runs before the later ids are checked.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutCommonNoDataKolBinding binding_noData = LayoutCommonNoDataKolBinding.bind(noData);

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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails this cast after every lookup has
      // passed.
      return new ActivitySearchKolBinding((LinearLayout) rootView, btnSearchClear, edtSearch,
          binding_noData, recyclerView, refreshLayout, tvCancel);
    }
    // Only reached by a break. The message carries the full package:id/entry name of the absent
    // view, such as one ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
