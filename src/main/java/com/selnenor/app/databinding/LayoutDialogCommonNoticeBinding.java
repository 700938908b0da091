/*
 * Wraps the notice dialog layout so callers get its bottom button, close image, description and
 * title as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind, which also accepts a tree inflated elsewhere. bind either returns an
 * instance with every field set or throws, so a returned binding never holds a null view.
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

public final class LayoutDialogCommonNoticeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnBottom;

  public final ImageView btnClose;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private LayoutDialogCommonNoticeBinding(FrameLayout rootView, MaterialButton btnBottom,
      ImageView btnClose, TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogCommonNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only lends its layout parameters. The
   * root is added by hand only when attachToParent is true, and a true flag with a null parent
   * fails at addView with a NullPointerException.
   */
  public static LayoutDialogCommonNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_common_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogCommonNoticeBinding bind(View rootView) {
    int id;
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

      return new LayoutDialogCommonNoticeBinding((FrameLayout) rootView, btnBottom, btnClose,
          tvDesc, tvTitle);
    }
    // id still holds the lookup that failed, so only the first missing view is named. For example,
    // if btn_bottom and btn_close are found but tv_desc is not, the message ends in the form
    // package:id/tv_desc and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
