/*
 * Holds the views of one FAQ entry from layout_trader_faq_item: a title, a description and an
 * image under the iv_addOrMinus id. Callers either inflate through one of the overloads or pass an
 * existing view to bind. In every path bind checks that all three children exist before the
 * constructor runs, and the fields stay fixed for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTraderFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddOrMinus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutTraderFaqItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddOrMinus, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddOrMinus = ivAddOrMinus;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraderFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraderFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent-specific layout params;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.layout_trader_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraderFaqItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order with id updated first; for a layout lacking tv_description,
    // iv_addOrMinus is found, id becomes tv_description, the break happens and the exception names
    // that id.
    missingId: {
      id = R.id.iv_addOrMinus;
      ImageView ivAddOrMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrMinus == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after all three children were
      // found.
      return new LayoutTraderFaqItemBinding((LinearLayout) rootView, ivAddOrMinus, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
