/*
 * Binds the bottom notice dialog with an image: a LinearLayout root holding a MaterialButton, a
 * close image, an icon, a title and a description. bind looks up these five ids in order and
 * returns a binding only when each is present; the first absent one is named in a
 * NullPointerException. The inflate overloads only create the tree, optionally attach it, and
 * defer to bind.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutDialogBottomNoticeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a MaterialButton, so the view with id btn_bottom must be that type or a subclass
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogBottomNoticeImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView btnClose, @NonNull ImageView icon,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomNoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomNoticeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching leaves attachment to this method. It adds the
    // root only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_notice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomNoticeImageBinding bind(@NonNull View rootView) {
    int id;
    // If btn_bottom and btn_close are found but icon is not, the break leaves id equal to
    // R.id.icon and the lookups for tv_desc and tv_title never run.
    missingId: {
      id = R.id.btn_bottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      return new LayoutDialogBottomNoticeImageBinding((LinearLayout) rootView, btnBottom, btnClose,
          icon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
