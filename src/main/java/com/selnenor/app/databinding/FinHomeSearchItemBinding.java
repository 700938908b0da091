/*
 * Connects the fin_home_search_item layout to an ImageView and an EditText under a FrameLayout
 * root. bind finds both by ID and throws a NullPointerException naming the first one missing.
 * inflate creates the row detached, attaches it on request, then binds it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinHomeSearchItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * An ImageView named as a close button; this binding sets no click handling on it.
   */
  public final ImageView btnClose;

  public final EditText etSearch;

  private FinHomeSearchItemBinding(FrameLayout rootView, ImageView btnClose, EditText etSearch) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FinHomeSearchItemBinding bind(View rootView) {
    int id;
    // Two lookups in order: if btn_close is missing, et_search is never looked up and btn_close is
    // the ID reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new FinHomeSearchItemBinding((FrameLayout) rootView, btnClose, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinHomeSearchItemBinding inflate(LayoutInflater inflater) {
    // Detached form with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FinHomeSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.fin_home_search_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
