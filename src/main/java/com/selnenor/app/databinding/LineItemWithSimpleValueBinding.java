/*
 * Gives typed access to three TextViews of the line_item_with_simple_value layout under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind looks up each
 * child by ID and constructs an instance whose references never change. If any child is absent,
 * bind throws NullPointerException naming it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LineItemWithSimpleValueBinding implements ViewBinding {
  /**
   * RelativeLayout root, the type bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtLineItemHint;

  @NonNull
  public final TextView txtLineItemName;

  /**
   * Held as a TextView, like the other two children; a view of another class under this ID fails
   * when used.
   */
  @NonNull
  public final TextView txtLineItemRedDot;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private LineItemWithSimpleValueBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtLineItemHint, @NonNull TextView txtLineItemName,
      @NonNull TextView txtLineItemRedDot) {
    this.rootView = rootView;
    this.txtLineItemHint = txtLineItemHint;
    this.txtLineItemName = txtLineItemName;
    this.txtLineItemRedDot = txtLineItemRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemWithSimpleValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemWithSimpleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled on its own below.
    View root = inflater.inflate(R.layout.line_item_with_simple_value, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemWithSimpleValueBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throwing code after this block; the success path returns from
    // inside it.
    missingId: {
      id = R.id.txt_line_item_hint;
      TextView txtLineItemHint = ViewBindings.findChildViewById(rootView, id);
      if (txtLineItemHint == null) {
        break missingId;
      }

      id = R.id.txt_line_item_name;
      TextView txtLineItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtLineItemName == null) {
        break missingId;
      }

      id = R.id.txt_line_item_red_dot;
      TextView txtLineItemRedDot = ViewBindings.findChildViewById(rootView, id);
      if (txtLineItemRedDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LineItemWithSimpleValueBinding((RelativeLayout) rootView, txtLineItemHint,
          txtLineItemName, txtLineItemRedDot);
    }
    // For example, if only the hint text is missing, id is R.id.txt_line_item_hint and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
