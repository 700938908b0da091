/*
 * Gives typed access to nine views of the position share bottom layout, rooted in a LinearLayout.
 * The inflate methods create the tree and pass its root to bind, which finds the children by id in
 * a fixed order and throws, naming the first missing one. btn_save, btn_share_now and iv_close are
 * the same id constants used by the common share bottom binding. Each lookup searches only under
 * the root passed to bind, so the two bindings stay independent.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSharePositionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, not a button type, so the view under btn_pnl must be an ImageView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnPnl;

  @NonNull
  public final ImageView btnRoe;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShareNow;

  /**
   * The pnl and roe names each cover a LinearLayout, an ImageView and a title TextView, bound as
   * separate fields.
   */
  @NonNull
  public final LinearLayout choosePnl;

  @NonNull
  public final LinearLayout chooseRoe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPnlTitle;

  @NonNull
  public final TextView tvRoeTitle;

  private LayoutSharePositionBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPnl, @NonNull ImageView btnRoe, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnShareNow, @NonNull LinearLayout choosePnl,
      @NonNull LinearLayout chooseRoe, @NonNull ImageView ivClose, @NonNull TextView tvPnlTitle,
      @NonNull TextView tvRoeTitle) {
    this.rootView = rootView;
    this.btnPnl = btnPnl;
    this.btnRoe = btnRoe;
    this.btnSave = btnSave;
    this.btnShareNow = btnShareNow;
    this.choosePnl = choosePnl;
    this.chooseRoe = chooseRoe;
    this.ivClose = ivClose;
    this.tvPnlTitle = tvPnlTitle;
    this.tvRoeTitle = tvRoeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePositionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePositionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.layout_share_position_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go btn_pnl, btn_roe, btn_save, btn_share_now, then the choose, close and title views.
   * If only choose_roe is missing, five lookups succeed, id holds choose_roe, and the message
   * names it.
   */
  @NonNull
  public static LayoutSharePositionBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.btn_pnl;
      ImageView btnPnl = ViewBindings.findChildViewById(rootView, id);
      if (btnPnl == null) {
        break missingId;
      }

      id = R.id.btn_roe;
      ImageView btnRoe = ViewBindings.findChildViewById(rootView, id);
      if (btnRoe == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_now;
      MaterialButton btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.choose_pnl;
      LinearLayout choosePnl = ViewBindings.findChildViewById(rootView, id);
      if (choosePnl == null) {
        break missingId;
      }

      id = R.id.choose_roe;
      LinearLayout chooseRoe = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoe == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_pnl_title;
      TextView tvPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTitle == null) {
        break missingId;
      }

      id = R.id.tv_roe_title;
      TextView tvRoeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutSharePositionBottomBinding((LinearLayout) rootView, btnPnl, btnRoe, btnSave,
          btnShareNow, choosePnl, chooseRoe, ivClose, tvPnlTitle, tvRoeTitle);
    }
    // getResourceName maps the id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
