/*
 * Wraps a user info settings card, binding three image views, one nested LinearLayout and two text
 * views found under a LinearLayout root. The inflate overloads inflate the card layout and hand
 * its root to bind. bind checks each child in a fixed order and either builds an immutable holder
 * or throws on the first absent id. The constructor is private, so every instance comes from bind
 * with all six fields non-null.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingCardUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCopyUid;

  @NonNull
  public final ImageView ivUserDetailArrow;

  @NonNull
  public final LinearLayout layoutCopyUid;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserUid;

  private LayoutSettingCardUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCopyUid,
      @NonNull ImageView ivUserDetailArrow, @NonNull LinearLayout layoutCopyUid,
      @NonNull TextView tvUserName, @NonNull TextView tvUserUid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCopyUid = ivCopyUid;
    this.ivUserDetailArrow = ivUserDetailArrow;
    this.layoutCopyUid = layoutCopyUid;
    this.tvUserName = tvUserName;
    this.tvUserUid = tvUserUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCardUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCardUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params while bind
    // still receives the card's own root; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.layout_setting_card_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCardUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: id always holds the id of the
    // last attempted search, so the exception below names the first missing view and none after
    // it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopyUid;
      ImageView ivCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUid == null) {
        break missingId;
      }

      id = R.id.ivUserDetailArrow;
      ImageView ivUserDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDetailArrow == null) {
        break missingId;
      }

      id = R.id.layout_copy_uid;
      // The lookup returns whatever type the assignment asks for, so a view with this id that is
      // not a LinearLayout fails here with ClassCastException rather than being reported as
      // missing.
      LinearLayout layoutCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyUid == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_uid;
      TextView tvUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUid == null) {
        break missingId;
      }

      return new LayoutSettingCardUserinfoBinding((LinearLayout) rootView, ivAvatar, ivCopyUid,
          ivUserDetailArrow, layoutCopyUid, tvUserName, tvUserUid);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name so the error
    // points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
