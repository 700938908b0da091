/*
 * Gives typed access to the image variant of the notice dialog, under a FrameLayout root. It has
 * the same bottom button, close image, title and description as the plain notice, plus an icon and
 * a warning-note text. Each inflate overload ends in bind, and bind checks the six required views
 * in a fixed order before building the instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogCommonNoticeImageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnBottom;

  public final ImageView btnClose;

  public final ImageView icon;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final TextView tvWarnNote;

  private LayoutDialogCommonNoticeImageBinding(FrameLayout rootView, MaterialButton btnBottom,
      ImageView btnClose, ImageView icon, TextView tvDesc, TextView tvTitle, TextView tvWarnNote) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWarnNote = tvWarnNote;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogCommonNoticeImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogCommonNoticeImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters from it.
    // Adding happens only afterwards and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_common_notice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogCommonNoticeImageBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left at that view's ID, skipping every
    // later lookup.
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

      id = R.id.tv_warn_note;
      TextView tvWarnNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all six
      // children were found.
      return new LayoutDialogCommonNoticeImageBinding((FrameLayout) rootView, btnBottom, btnClose,
          icon, tvDesc, tvTitle, tvWarnNote);
    }
    // If only tv_warn_note is absent, all five earlier lookups succeed and the message ends with
    // its name in the form package:id/tv_warn_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
