/*
 * Connects the fin_home_fixed_item layout to nine views under a FrameLayout root. These are a
 * MaterialButton, four TextViews, two ImageViews, a nested RecyclerView and a FrameLayout. bind
 * looks up the IDs in a fixed order and throws a NullPointerException naming the first one
 * missing. inflate creates the item detached, adds it to a parent only when asked, then binds the
 * new root, which must be a FrameLayout or the cast in bind fails.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinHomeFixedItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btn;

  public final TextView desc;

  /**
   * A nested RecyclerView bound from the grid_view ID; this binding sets no adapter or layout
   * manager on it.
   */
  public final RecyclerView gridView;

  public final ImageView imv;

  public final ImageView imvTag;

  public final TextView txtName;

  public final TextView txtOthername;

  public final TextView txtRate;

  /**
   * Despite the txt prefix taken from its ID, this field holds a FrameLayout container, not a
   * TextView.
   */
  public final FrameLayout txtTag;

  private FinHomeFixedItemBinding(FrameLayout rootView, MaterialButton btn, TextView desc,
      RecyclerView gridView, ImageView imv, ImageView imvTag, TextView txtName,
      TextView txtOthername, TextView txtRate, FrameLayout txtTag) {
    this.rootView = rootView;
    this.btn = btn;
    this.desc = desc;
    this.gridView = gridView;
    this.imv = imv;
    this.imvTag = imvTag;
    this.txtName = txtName;
    this.txtOthername = txtOthername;
    this.txtRate = txtRate;
    this.txtTag = txtTag;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FinHomeFixedItemBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup so the failure path below can report exactly which ID
    // was not found.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, R.id.imv);
      if (imv == null) {
        break missingId;
      }

      id = R.id.imv_tag;
      ImageView imvTag = ViewBindings.findChildViewById(rootView, R.id.imv_tag);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_othername;
      TextView txtOthername = ViewBindings.findChildViewById(rootView, R.id.txt_othername);
      if (txtOthername == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, R.id.txt_rate);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      FrameLayout txtTag = ViewBindings.findChildViewById(rootView, R.id.txt_tag);
      if (txtTag == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new FinHomeFixedItemBinding((FrameLayout) rootView, btn, desc, gridView, imv, imvTag,
          txtName, txtOthername, txtRate, txtTag);
    }
    // Converts the int ID to its resource name, for example the name for R.id.imv_tag if that was
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinHomeFixedItemBinding inflate(LayoutInflater inflater) {
    // The detached form: the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  public static FinHomeFixedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the item's own FrameLayout.
    View root = inflater.inflate(R.layout.fin_home_fixed_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
