/*
 * Inflates the dialog_choose_head_new layout and binds its LinearLayout root to three LinearLayout
 * option rows and a RecyclerView. The inflate overloads delegate to bind, which checks the four
 * ids in a fixed order. It constructs the binding only when all are found. Otherwise it throws an
 * exception carrying the resource name of the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogChooseHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomDefaultAvatar;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final LinearLayout layoutUploadPhoto;

  @NonNull
  public final RecyclerView rvHeadList;

  private DialogChooseHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomDefaultAvatar, @NonNull LinearLayout layoutTakePhoto,
      @NonNull LinearLayout layoutUploadPhoto, @NonNull RecyclerView rvHeadList) {
    this.rootView = rootView;
    this.layoutBottomDefaultAvatar = layoutBottomDefaultAvatar;
    this.layoutTakePhoto = layoutTakePhoto;
    this.layoutUploadPhoto = layoutUploadPhoto;
    this.rvHeadList = rvHeadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets layout params be derived from it. The
    // manual addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHeadNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_bottom_default_avatar;
      LinearLayout layoutBottomDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDefaultAvatar == null) {
        break missingId;
      }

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

      id = R.id.rv_head_list;
      RecyclerView rvHeadList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadList == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result broke out of the block before this
      // point. The root must be a LinearLayout for the cast to succeed.
      return new DialogChooseHeadNewBinding((LinearLayout) rootView, layoutBottomDefaultAvatar,
          layoutTakePhoto, layoutUploadPhoto, rvHeadList);
    }
    // The lookup order decides which id is reported. With layout_take_photo and rv_head_list both
    // absent, layout_take_photo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
