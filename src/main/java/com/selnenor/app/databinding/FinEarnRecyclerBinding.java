/*
 * Connects the views of the fin_earn_recycler layout to typed fields: a RecyclerView plus an
 * empty-state LinearLayout holding a TextView and a MaterialButton. Unlike the other bindings
 * here, inflate adds the layout's children straight into the caller's parent and then binds that
 * parent. So rootView is the parent itself rather than a fresh layout root, and a non-null parent
 * is required.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnRecyclerBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or whatever view bind received; getRoot returns it as is,
   * with no cast to a narrower type.
   */
  private final View rootView;

  public final MaterialButton btnNoData;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final TextView txtNoData;

  private FinEarnRecyclerBinding(View rootView, MaterialButton btnNoData,
      LinearLayout emptyLayout, RecyclerView recyclerView, TextView txtNoData) {
    this.rootView = rootView;
    this.btnNoData = btnNoData;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.txtNoData = txtNoData;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FinEarnRecyclerBinding bind(View rootView) {
    // Holds the ID being looked up so the code after the labeled block can name the one that was
    // not found.
    int id;
    // Each lookup that returns null breaks out of this block; the return inside runs only when all
    // four views exist.
    missingId: {
      id = R.id.btn_no_data;
      MaterialButton btnNoData = ViewBindings.findChildViewById(rootView, R.id.btn_no_data);
      if (btnNoData == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, R.id.txt_no_data);
      if (txtNoData == null) {
        break missingId;
      }

      return new FinEarnRecyclerBinding(rootView, btnNoData, emptyLayout, recyclerView, txtNoData);
    }
    // Reached only through a break; getResourceName turns the failing int ID into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinEarnRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With no parent there would be nowhere to put the inflated children and nothing to bind, so
    // null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent, which is why bind then
    // searches parent for the four IDs.
    inflater.inflate(R.layout.fin_earn_recycler, parent);
    return bind(parent);
  }
}
