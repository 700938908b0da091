/*
 * Binds one row of the kyc_dialog_common_search_item layout: three ImageViews and two TextViews
 * under a LinearLayout root. inflate creates the row, attaching it only when asked, and hands it
 * to bind. bind finds the five children by id in order and throws an exception carrying the first
 * missing id's resource name.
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

public final class KycDialogCommonSearchItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind casts the given view to LinearLayout only after all five
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private KycDialogCommonSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDialogCommonSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogCommonSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets layout params from the parent but stays
    // detached for the caller to add; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kyc_dialog_common_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogCommonSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order ivChecked, ivIcon, ivSelected, tvTag, tvTitle decides which id is reported when
      // several are missing.
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every child
      // lookup has already succeeded.
      return new KycDialogCommonSearchItemBinding((LinearLayout) rootView, ivChecked, ivIcon,
          ivSelected, tvTag, tvTitle);
    }
    // Example: if only tvTag is missing, id is R.id.tvTag at the break, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
