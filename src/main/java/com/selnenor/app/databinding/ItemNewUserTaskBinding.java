/*
 * Binds the item_new_user_task layout, whose root is a RoundConstraintLayout holding a
 * DashLineView and TextViews for a task's amount, description and name. bind resolves the four
 * children by id in a fixed order and throws on the first missing one. Otherwise it builds a
 * binding whose fields are all set and never change.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashLineView;

import androidx.viewbinding.ViewBindings;

public final class ItemNewUserTaskBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * A DashLineView rather than a plain View, so the generic lookup in bind casts to it, and the
   * view with this id must be of that class.
   */
  @NonNull
  public final DashLineView dashLine;

  @NonNull
  public final TextView tvTaskItemAmount;

  @NonNull
  public final TextView tvTaskItemDesc;

  @NonNull
  public final TextView tvTaskItemName;

  private ItemNewUserTaskBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull DashLineView dashLine, @NonNull TextView tvTaskItemAmount,
      @NonNull TextView tvTaskItemDesc, @NonNull TextView tvTaskItemName) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.tvTaskItemAmount = tvTaskItemAmount;
    this.tvTaskItemDesc = tvTaskItemDesc;
    this.tvTaskItemName = tvTaskItemName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters. The root is added to the parent
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashLine;
      DashLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      // With tvTaskItemAmount and tvTaskItemName both missing, the error names tvTaskItemAmount,
      // since the checks run from dashLine down to tvTaskItemName.
      id = R.id.tvTaskItemAmount;
      TextView tvTaskItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskItemAmount == null) {
        break missingId;
      }

      id = R.id.tvTaskItemDesc;
      TextView tvTaskItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskItemDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskItemName;
      TextView tvTaskItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskItemName == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so the layout's top element must be of that
      // type or this throws ClassCastException.
      return new ItemNewUserTaskBinding((RoundConstraintLayout) rootView, dashLine, tvTaskItemAmount,
          tvTaskItemDesc, tvTaskItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
