/*
 * Binds the fragment_copy_list layout to typed fields: a sort row with its icon, a
 * SmartRefreshLayout around a RecyclerView, a pending label and an included no-data section. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the children in a
 * fixed order, wraps the included section in its own binding, and builds the object through the
 * private constructor. Any missing child stops bind with an exception naming its id.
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

public final class FragmentCopyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSort;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view, so the
   * included section's children are reached through noData.
   */
  @NonNull
  public final LayoutCommonNoDataKolBinding noData;

  @NonNull
  public final RecyclerView rcCopyList;

  @NonNull
  public final SmartRefreshLayout srCopyList;

  @NonNull
  public final TextView tvPending;

  private FragmentCopyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llSort, @NonNull LayoutCommonNoDataKolBinding noData,
      @NonNull RecyclerView rcCopyList, @NonNull SmartRefreshLayout srCopyList,
      @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llSort = llSort;
    this.noData = noData;
    this.rcCopyList = rcCopyList;
    this.srCopyList = srCopyList;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; when attachToParent
    // is true, the root is attached by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_copy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and goes to the throw with id still naming the
    // failed lookup. For example, if rc_copy_list is absent, id is R.id.rc_copy_list when the
    // exception is built.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.no_data;
      // The included section is looked up as a plain View, because only its root is needed to
      // build the nested binding.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it exists only if no_data
      // itself was found.
      LayoutCommonNoDataKolBinding binding_noData = LayoutCommonNoDataKolBinding.bind(noData);

      id = R.id.rc_copy_list;
      RecyclerView rcCopyList = ViewBindings.findChildViewById(rootView, id);
      if (rcCopyList == null) {
        break missingId;
      }

      id = R.id.sr_copy_list;
      SmartRefreshLayout srCopyList = ViewBindings.findChildViewById(rootView, id);
      if (srCopyList == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; binding any other view throws
      // ClassCastException here.
      return new FragmentCopyListBinding((LinearLayout) rootView, ivSort, llSort, binding_noData,
          rcCopyList, srCopyList, tvPending);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
