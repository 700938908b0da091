/*
 * Binds the earn tab foot view: a RelativeLayout root with the btnExplore MaterialButton and the
 * iv_earn_crypto image. The btnExplore ID also appears in LayoutEarnTabEmptyBinding, but the two
 * roots differ in type. Each bind therefore casts to its own root class and accepts only a tree
 * from its own layout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEarnTabFootViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnExplore;

  public final ImageView ivEarnCrypto;

  private LayoutEarnTabFootViewBinding(RelativeLayout rootView, MaterialButton btnExplore,
      ImageView ivEarnCrypto) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.ivEarnCrypto = ivEarnCrypto;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutEarnTabFootViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEarnTabFootViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that parent only provides layout parameters. The root is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_earn_tab_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEarnTabFootViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnExplore;
      MaterialButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.iv_earn_crypto;
      ImageView ivEarnCrypto = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnCrypto == null) {
        break missingId;
      }

      // A tree from the empty-tab layout would pass the btnExplore lookup but stop at
      // iv_earn_crypto. A RelativeLayout root that has both children still needs this cast to
      // succeed.
      return new LayoutEarnTabFootViewBinding((RelativeLayout) rootView, btnExplore, ivEarnCrypto);
    }
    // When btnExplore is found but iv_earn_crypto is not, the message ends in the form
    // package:id/iv_earn_crypto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
