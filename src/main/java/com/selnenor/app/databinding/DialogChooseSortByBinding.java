/*
 * Inflates the dialog_choose_sort_by layout and binds its LinearLayout root to a RecyclerView and
 * a cancel TextView. The inflate overloads end in bind. bind finds the list first and the text
 * second, and it either constructs the binding or throws with the resource name of the first id
 * not found.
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

import com.selnenor.app.R;

public final class DialogChooseSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeadList;

  @NonNull
  public final TextView tvCancel;

  private DialogChooseSortByBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHeadList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvHeadList = rvHeadList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. The addView below does the attaching
    // and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSortByBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_head_list;
      RecyclerView rvHeadList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new DialogChooseSortByBinding((LinearLayout) rootView, rvHeadList, tvCancel);
    }
    // If rv_head_list is absent, tv_cancel is never looked up, so the message names rv_head_list
    // even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
