/*
 * Wraps the adapter_group_select layout, a LinearLayout with an avatar ImageView and a group name
 * TextView. inflate creates the views and hands the root to bind, which looks up both children and
 * either returns a complete binding or throws naming the missing ID.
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

import com.selnenor.app.R;

public final class AdapterGroupSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView groupNameTv;

  private AdapterGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView groupNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.groupNameTv = groupNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent; attaching
    // happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupSelectBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, keeping id on that view, so the thrown
    // message identifies avatarIv before groupNameTv if both are missing.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      // Both lookups succeeded; this cast requires the root of adapter_group_select to be a
      // LinearLayout.
      return new AdapterGroupSelectBinding((LinearLayout) rootView, avatarIv, groupNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
