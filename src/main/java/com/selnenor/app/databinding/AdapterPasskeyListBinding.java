/*
 * Holds typed references to the eight children of the adapter_passkey_list row: delete and rename
 * buttons, three type icons and three text views. inflate builds the row from the layout and hands
 * its root to bind. bind alone does the lookups, so a binding exists only once all eight children
 * have been found and cast.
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

public final class AdapterPasskeyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnRename;

  @NonNull
  public final ImageView ivTypeFace;

  @NonNull
  public final ImageView ivTypeFinger;

  @NonNull
  public final ImageView ivTypeScan;

  @NonNull
  public final TextView tvTimeAdd;

  @NonNull
  public final TextView tvTimeUsed;

  @NonNull
  public final TextView tvTitle;

  private AdapterPasskeyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnRename, @NonNull ImageView ivTypeFace,
      @NonNull ImageView ivTypeFinger, @NonNull ImageView ivTypeScan, @NonNull TextView tvTimeAdd,
      @NonNull TextView tvTimeUsed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.ivTypeFace = ivTypeFace;
    this.ivTypeFinger = ivTypeFinger;
    this.ivTypeScan = ivTypeScan;
    this.tvTimeAdd = tvTimeAdd;
    this.tvTimeUsed = tvTimeUsed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPasskeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPasskeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it. The later addView is the only attachment, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_passkey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPasskeyListBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in a fixed order, btn_delete first and tv_title last. When two are absent,
    // only the earlier one in this order appears in the message, because the block exits at the
    // first null.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      ImageView btnRename = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      // All three type icons are required even though they are separate views. bind gives no way
      // to leave any one of them null.
      id = R.id.iv_type_face;
      ImageView ivTypeFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeFace == null) {
        break missingId;
      }

      id = R.id.iv_type_finger;
      ImageView ivTypeFinger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeFinger == null) {
        break missingId;
      }

      id = R.id.iv_type_scan;
      ImageView ivTypeScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeScan == null) {
        break missingId;
      }

      id = R.id.tv_time_add;
      TextView tvTimeAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAdd == null) {
        break missingId;
      }

      id = R.id.tv_time_used;
      TextView tvTimeUsed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUsed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterPasskeyListBinding((LinearLayout) rootView, btnDelete, btnRename, ivTypeFace,
          ivTypeFinger, ivTypeScan, tvTimeAdd, tvTimeUsed, tvTitle);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, such as
    // com.selnenor.app:id/tv_time_used, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
