/*
 * Inflates the dialog_choose_upload_file layout and binds its LinearLayout root to two
 * LinearLayout rows, one for taking a photo and one for uploading one. Inflation and binding form
 * one path: both inflate overloads call bind. bind either returns an instance holding both rows or
 * throws an exception naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogChooseUploadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final LinearLayout layoutUploadPhoto;

  private DialogChooseUploadFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTakePhoto, @NonNull LinearLayout layoutUploadPhoto) {
    this.rootView = rootView;
    this.layoutTakePhoto = layoutTakePhoto;
    this.layoutUploadPhoto = layoutUploadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come only from its XML, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so attaching happens only through the explicit addView below. That call
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUploadFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_take_photo;
      LinearLayout layoutTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_upload_photo;
      LinearLayout layoutUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPhoto == null) {
        break missingId;
      }

      // Built only after both rows were found. The root must be a LinearLayout for the cast.
      return new DialogChooseUploadFileBinding((LinearLayout) rootView, layoutTakePhoto,
          layoutUploadPhoto);
    }
    // layout_take_photo is checked first, so it is the id reported when both rows are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
