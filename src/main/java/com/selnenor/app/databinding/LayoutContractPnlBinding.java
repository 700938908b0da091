/*
 * Binds a layout whose LinearLayout root holds an app bar, a tab layout, a pager, an edit text, a
 * refresh layout, two recycler views and several image, text and linear layouts, thirteen
 * references in all, to typed public fields. Both inflate overloads inflate the layout and then
 * hand the root to bind. bind resolves each id in turn and only builds the binding once all
 * thirteen are found, so no field of an instance is ever null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractPnlBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it holds the view passed to bind, after the cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountArrowIv;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout contractPNLTabLayout;

  @NonNull
  public final LinearLayout filterContentLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final View filterPopView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Private, so bind is the only way to build one, and only after every argument has passed its
   * null check.
   */
  private LayoutContractPnlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountArrowIv, @NonNull LinearLayout accountLayout,
      @NonNull TextView accountTv, @NonNull AppBarLayout appBarLayout,
      @NonNull TabLayout contractPNLTabLayout, @NonNull LinearLayout filterContentLayout,
      @NonNull LinearLayout filterLayout, @NonNull View filterPopView,
      @NonNull RecyclerView leftRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rightRecyclerView, @NonNull EditText searchEt,
      @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.accountArrowIv = accountArrowIv;
    this.accountLayout = accountLayout;
    this.accountTv = accountTv;
    this.appBarLayout = appBarLayout;
    this.contractPNLTabLayout = contractPNLTabLayout;
    this.filterContentLayout = filterContentLayout;
    this.filterLayout = filterLayout;
    this.filterPopView = filterPopView;
    this.leftRecyclerView = leftRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rightRecyclerView = rightRecyclerView;
    this.searchEt = searchEt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params and is not attached; the caller has to place
   * getRoot in a hierarchy.
   */
  @NonNull
  public static LayoutContractPnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches on its own, yet it still uses a
    // non-null parent to create the root's layout params.
    View root = inflater.inflate(R.layout.layout_contract_pnl, parent, false);
    // Attachment happens here instead; passing true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout lacking any required id fails here instead
    // of yielding a partial binding.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with each id below present among its descendants and of the
   * field's type; a type mismatch surfaces as a ClassCastException from the generic lookup.
   */
  @NonNull
  public static LayoutContractPnlBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing entry. If
    // accountArrowIv is found but accountLayout is not, id equals R.id.accountLayout and the
    // exception names that resource.
    missingId: {
      id = R.id.accountArrowIv;
      ImageView accountArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (accountArrowIv == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contractPNLTabLayout;
      TabLayout contractPNLTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPNLTabLayout == null) {
        break missingId;
      }

      id = R.id.filterContentLayout;
      LinearLayout filterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContentLayout == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterPopView;
      // Typed only as View, so any kind of view under this id satisfies the check.
      View filterPopView = ViewBindings.findChildViewById(rootView, id);
      if (filterPopView == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed, which backs the @NonNull on every field.
      return new LayoutContractPnlBinding((LinearLayout) rootView, accountArrowIv, accountLayout,
          accountTv, appBarLayout, contractPNLTabLayout, filterContentLayout, filterLayout,
          filterPopView, leftRecyclerView, refreshLayout, rightRecyclerView, searchEt, viewPager);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
