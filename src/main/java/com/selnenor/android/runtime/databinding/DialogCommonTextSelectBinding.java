/*
 * Holds the views of the dialog_common_text_select layout: inflate builds the layout and hands its
 * root to bind, which finds the required RecyclerView and title TextView and keeps them in final
 * fields beside the LinearLayout root. bind fails with a NullPointerException naming the first
 * missing id, so a layout change that drops or renames one of these ids shows up on first use.
 */
package com.selnenor.android.runtime.databinding;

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

import app.context.LayoutIds;
import com.selnenor.app.R;

public final class DialogCommonTextSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectCommon;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonTextSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectCommon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvSelectCommon = rvSelectCommon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent while
    // leaving insertion to the next step; with attachToParent true and a null parent,
    // parent.addView throws.
    View root = inflater.inflate(LayoutIds.dialog_common_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTextSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // error path names it; rv_select_common is checked before tv_title.
    missingId: {
      id = R.id.rv_select_common;
      RecyclerView rvSelectCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCommon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCommonTextSelectBinding((LinearLayout) rootView, rvSelectCommon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
