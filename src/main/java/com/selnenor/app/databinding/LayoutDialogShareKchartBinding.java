/*
 * Binds the share dialog layout for the kchart image, under a FrameLayout root. It holds a close
 * button, the img_kchart image, the layout_kchart_share LinearLayout and an included
 * qrcode_layout. Both inflate overloads end in bind. bind resolves the three direct views first,
 * then finds the included subtree and stores it as a LayoutShareQrcodeLittleBinding rather than as
 * a raw View.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogShareKchartBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView btnClose;

  public final ImageView imgKchart;

  public final LinearLayout layoutKchartShare;

  public final LayoutShareQrcodeLittleBinding qrcodeLayout;

  private LayoutDialogShareKchartBinding(FrameLayout rootView, AppCompatImageView btnClose,
      ImageView imgKchart, LinearLayout layoutKchartShare,
      LayoutShareQrcodeLittleBinding qrcodeLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgKchart = imgKchart;
    this.layoutKchartShare = layoutKchartShare;
    this.qrcodeLayout = qrcodeLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogShareKchartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogShareKchartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because attach is passed as false here, the root is never added twice. The explicit addView
    // runs only for a true flag, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_share_kchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogShareKchartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_kchart;
      ImageView imgKchart = ViewBindings.findChildViewById(rootView, id);
      if (imgKchart == null) {
        break missingId;
      }

      id = R.id.layout_kchart_share;
      LinearLayout layoutKchartShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutKchartShare == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      // This is looked up as a plain View because it is the root of an included layout. Its own
      // children are resolved by the nested bind call below, which runs only after this null check
      // passes.
      View qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }
      LayoutShareQrcodeLittleBinding binding_qrcodeLayout = LayoutShareQrcodeLittleBinding.bind(qrcodeLayout);

      return new LayoutDialogShareKchartBinding((FrameLayout) rootView, btnClose, imgKchart,
          layoutKchartShare, binding_qrcodeLayout);
    }
    // When the included root itself is absent, id is R.id.qrcode_layout, and the message ends in
    // the form package:id/qrcode_layout after the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
