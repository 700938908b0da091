/*
 * Gives typed access to the dialog_strategy_filter layout: two MaterialButtons, two RecyclerViews
 * and a title TextView under a LinearLayout root. Both inflate overloads build the tree and pass
 * it to bind. bind resolves each child by id, throws a NullPointerException naming the first one
 * that is missing, and otherwise creates the binding through the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogStrategyFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final MaterialButton resetBtn;

  /**
   * The two RecyclerView fields are found by separate ids, and bind treats both as required.
   */
  @NonNull
  public final RecyclerView roiRecyclerView;

  @NonNull
  public final RecyclerView runtimeRecyclerView;

  /**
   * The field name is the camel-case form of the layout id txt_bottom_dialog_title, so searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final TextView txtBottomDialogTitle;

  private DialogStrategyFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull MaterialButton resetBtn,
      @NonNull RecyclerView roiRecyclerView, @NonNull RecyclerView runtimeRecyclerView,
      @NonNull TextView txtBottomDialogTitle) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.resetBtn = resetBtn;
    this.roiRecyclerView = roiRecyclerView;
    this.runtimeRecyclerView = runtimeRecyclerView;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own root; the parent only
    // shapes its layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.dialog_strategy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. If resetBtn is the first absent view, id holds R.id.resetBtn
   * when the block is left, and the two RecyclerViews and the title are never searched.
   */
  @NonNull
  public static DialogStrategyFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      MaterialButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.roiRecyclerView;
      RecyclerView roiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roiRecyclerView == null) {
        break missingId;
      }

      id = R.id.runtimeRecyclerView;
      RecyclerView runtimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (runtimeRecyclerView == null) {
        break missingId;
      }

      // Uses the snake_case id, even though the local variable and the field are named
      // txtBottomDialogTitle.
      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      return new DialogStrategyFilterBinding((LinearLayout) rootView, confirmBtn, resetBtn,
          roiRecyclerView, runtimeRecyclerView, txtBottomDialogTitle);
    }
    // id still holds the failed lookup's value, because each step assigns it before searching; the
    // resulting name goes into the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
