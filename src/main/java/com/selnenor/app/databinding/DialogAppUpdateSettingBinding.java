/*
 * Binds the dialog_app_update_setting layout. inflate builds the view tree, then bind finds seven
 * child views under the FrameLayout root: a confirm button, a content container, close and rocket
 * images, and three texts. It builds the binding only if all seven exist. Callers then use the
 * public fields to fill the title and description and to react to the close, confirm and
 * more-options controls. getRoot returns the root for placing in a dialog.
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

public final class DialogAppUpdateSettingBinding implements ViewBinding {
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
   * The constructor is private so that only bind, after every lookup has succeeded, can create an
   * instance. The arguments are positional, so the return statement in bind must list them in this
   * same order.
   */
  private DialogAppUpdateSettingBinding(@NonNull FrameLayout rootView,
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
  public static DialogAppUpdateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view, which bind
    // needs for its cast. The parent here is used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_app_update_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids are snake_case in the layout but camelCase in the fields, and this block is where
      // each id is tied to its field. The same ids are also used by DialogAppUpdateVersionBinding.
      // Each binder searches only the root it was given, so the two never pick up each other's
      // views.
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

      // A view found under an id but of another class than the declared local type throws
      // ClassCastException on assignment. For example, if more_options_tv were not a TextView,
      // bind would fail here rather than report a missing view.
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

      // Reached only when all seven views were found. The cast fails if the root is not a
      // FrameLayout.
      return new DialogAppUpdateSettingBinding((FrameLayout) rootView, btnConfirm, contentLayout,
          ivClose, ivRocket, moreOptionsTv, tvDesc, tvTitle);
    }
    // id still holds the view that broke the search. For example, a missing iv_rocket gives
    // "Missing required view with ID: package:id/iv_rocket", and more_options_tv, tv_desc and
    // tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
