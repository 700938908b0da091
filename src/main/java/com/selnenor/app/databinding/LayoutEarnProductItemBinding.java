/*
 * Binds one earn product item: a RoundLinearLayout root holding the tv_rate and tv_title texts.
 * Either inflate overload ends in bind, which returns an instance only when both texts are
 * present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEarnProductItemBinding implements ViewBinding {
  private final RoundLinearLayout rootView;

  public final TextView tvRate;

  public final TextView tvTitle;

  private LayoutEarnProductItemBinding(RoundLinearLayout rootView, TextView tvRate,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEarnProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEarnProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout parameters here, since attach is false. It is added to
    // afterwards only if asked, and then it must not be null.
    View root = inflater.inflate(R.layout.layout_earn_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEarnProductItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, matching the declared getRoot type; otherwise this
      // cast throws ClassCastException.
      return new LayoutEarnProductItemBinding((RoundLinearLayout) rootView, tvRate, tvTitle);
    }
    // If tv_rate is missing, tv_title is never looked up and the message ends in the form
    // package:id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
