/*
 * Binds a layout inflated straight into a caller-supplied parent, with that parent serving as the
 * binding's root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSelectSingleViewPopmenuBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final TextView txt1;

  private LayoutSelectSingleViewPopmenuBinding(@NonNull View rootView, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectSingleViewPopmenuBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is mandatory: the layout is attached to it, and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent, so
    // bind(parent) finds txt_1 among them.
    inflater.inflate(R.layout.layout_select_single_view_popmenu, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectSingleViewPopmenuBinding bind(@NonNull View rootView) {
    TextView txt1 = ViewBindings.findChildViewById(rootView, R.id.txt_1);
    if (txt1 == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_1)));
    }

    // rootView here is whatever view bind was given; coming from inflate it is parent, not a view
    // of this layout.
    return new LayoutSelectSingleViewPopmenuBinding(rootView, txt1);
  }
}
