/*
 * Binds the pay_input_pic_item layout, an image with a label text view under a LinearLayout root.
 * The inflate overloads create the tree and pass it to bind. bind looks up the image and then the
 * label, and throws naming the first one that is missing. It then stores the found views with the
 * root in final fields.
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

public final class PayInputPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAdd;

  /**
   * The id tip_name is also looked up in the text-input item binding. That binding has its own
   * layout and root, so the two are separate views.
   */
  @NonNull
  public final TextView tipName;

  private PayInputPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAdd,
      @NonNull TextView tipName) {
    this.rootView = rootView;
    this.imvAdd = imvAdd;
    this.tipName = tipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInputPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInputPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment to it happens afterwards when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pay_input_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInputPicItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      // The id imv_add maps to the field imvAdd. Renaming it in the layout must be matched here
      // and in R.id. If both children are missing, the exception names imv_add, because it is
      // checked first.
      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.tip_name;
      TextView tipName = ViewBindings.findChildViewById(rootView, id);
      if (tipName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new PayInputPicItemBinding((LinearLayout) rootView, imvAdd, tipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
