/*
 * Binds the crop-photo screen's views to typed fields, following the same inflate-then-bind path.
 * bind looks up four children by id and stops at the first missing one with a NullPointerException
 * naming it. The root LinearLayout is stored twice, once as the root and once as the photobox
 * field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.crop.SelnenorCropView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which calls the private constructor after all four child lookups
 * have succeeded.
 */
public final class ActivityCropPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SelnenorCropView pcvCrop;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout ucropPhotobox;

  private ActivityCropPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull SelnenorCropView pcvCrop, @NonNull LinearLayout ucropPhotobox) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.pcvCrop = pcvCrop;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the new root rather than the parent. When
    // attachToParent is true, a non-null parent is needed for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_crop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in order, and the first null decides which id the error reports.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pcv_crop;
      SelnenorCropView pcvCrop = ViewBindings.findChildViewById(rootView, id);
      if (pcvCrop == null) {
        break missingId;
      }

      // The layout's root is the photobox itself, so no lookup is done and this step cannot fail.
      // Afterwards, getRoot() and ucropPhotobox return the same view.
      LinearLayout ucropPhotobox = (LinearLayout) rootView;

      return new ActivityCropPhotoBinding((LinearLayout) rootView, btnConfirm, ivBack, ivClose,
          pcvCrop, ucropPhotobox);
    }
    // id still holds the last id tried, and getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
