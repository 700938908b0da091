/*
 * Binds the layout_contract_setting_list_item view tree, whose root is a FrameLayout holding one
 * ImageView and two TextViews. Inflating without a parent or bind on an existing root both end in
 * bind, which finds the three ids or throws a NullPointerException naming the first absent one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns a FrameLayout here, unlike the LinearLayout roots of the other bindings.
 */
public final class LayoutContractSettingListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelectMark;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutContractSettingListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSelectMark, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSelectMark = imgSelectMark;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only shapes the root's layout
    // params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.layout_contract_setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractSettingListItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left only by break on a missing view; success returns from inside it.
    missingId: {
      // The ids are snake_case and map to the camelCase fields; because id is set before each
      // lookup, a break leaves it at the failed one.
      id = R.id.img_select_mark;
      ImageView imgSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectMark == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; any other root class throws ClassCastException here.
      return new LayoutContractSettingListItemBinding((FrameLayout) rootView, imgSelectMark, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
