/*
 * Gives typed access to the three children of the line_item_with_left_select layout under a
 * LinearLayout root. inflate creates the tree and bind resolves the children by ID before building
 * the immutable instance. A missing child makes bind throw with that child's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LineItemWithLeftSelectBinding implements ViewBinding {
  /**
   * LinearLayout root, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxLeverageTv;

  @NonNull
  public final ImageView selectLineItem;

  @NonNull
  public final TextView txtLineItemName;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private LineItemWithLeftSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maxLeverageTv, @NonNull ImageView selectLineItem,
      @NonNull TextView txtLineItemName) {
    this.rootView = rootView;
    this.maxLeverageTv = maxLeverageTv;
    this.selectLineItem = selectLineItem;
    this.txtLineItemName = txtLineItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemWithLeftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemWithLeftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching is decided separately.
    View root = inflater.inflate(R.layout.line_item_with_left_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemWithLeftSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; the first null breaks here to the throwing code.
    missingId: {
      id = R.id.max_leverage_tv;
      TextView maxLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (maxLeverageTv == null) {
        break missingId;
      }

      id = R.id.select_line_item;
      ImageView selectLineItem = ViewBindings.findChildViewById(rootView, id);
      if (selectLineItem == null) {
        break missingId;
      }

      id = R.id.txt_line_item_name;
      TextView txtLineItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtLineItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LineItemWithLeftSelectBinding((LinearLayout) rootView, maxLeverageTv,
          selectLineItem, txtLineItemName);
    }
    // For example, with the image view missing, id is R.id.select_line_item and its resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
