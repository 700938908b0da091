/*
 * Binds the dialog_app_update_version layout. It uses the same seven view ids and field types as
 * DialogAppUpdateSettingBinding but inflates its own layout. inflate builds the tree and calls
 * bind, which looks up the confirm button, content container, close and rocket images, and three
 * texts in a fixed order. It stops at the first one that is absent. Only a complete set produces
 * an instance, so callers can use the public fields and getRoot without null checks.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAppUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final TextView moreOptionsTv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind once every view is present. Its
   * parameter order must match the positional argument list in bind's return statement.
   */
  private DialogAppUpdateVersionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivRocket, @NonNull TextView moreOptionsTv,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivRocket = ivRocket;
    this.moreOptionsTv = moreOptionsTv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the root of dialog_app_update_version itself,
    // which bind casts to FrameLayout. Attaching to a parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_app_update_version, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent makes this call throw NullPointerException, so
      // attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateVersionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id first, so that when a break occurs, id names the view that was absent.
      // The lookups search only under this root, so the same ids in the setting dialog's layout do
      // not interfere.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      // If more_options_tv exists but is not a TextView, assigning it here throws
      // ClassCastException rather than the missing-view error below.
      id = R.id.more_options_tv;
      TextView moreOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTv == null) {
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

      // Reached only after all seven lookups returned non-null. A root that is not a FrameLayout
      // throws ClassCastException at this cast.
      return new DialogAppUpdateVersionBinding((FrameLayout) rootView, btnConfirm, contentLayout,
          ivClose, ivRocket, moreOptionsTv, tvDesc, tvTitle);
    }
    // getResourceName converts the id into its package:type/entry name for the message. For
    // example, a missing tv_desc gives a name ending in id/tv_desc, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
