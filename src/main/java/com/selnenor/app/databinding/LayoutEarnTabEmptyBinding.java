/*
 * Binds the earn tab empty layout, whose only required child is the btnExplore MaterialButton
 * inside a LinearLayout root. bind returns an instance only if that button is found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEarnTabEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnExplore;

  private LayoutEarnTabEmptyBinding(LinearLayout rootView, MaterialButton btnExplore) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEarnTabEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEarnTabEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards means a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_earn_tab_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEarnTabEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnExplore;
      MaterialButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      return new LayoutEarnTabEmptyBinding((LinearLayout) rootView, btnExplore);
    }
    // With a single lookup, id here can only be R.id.btnExplore, so the message always ends in the
    // form package:id/btnExplore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
