/*
 * Holds typed references into the adapter_post_range_joined_group layout: two image views and two
 * text views under a RelativeLayout root. Callers inflate through either overload, which delegates
 * to bind; bind checks the four children in declaration order, and only a complete set reaches the
 * private constructor, so no field is ever null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPostRangeJoinedGroupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupAvtar;

  @NonNull
  public final ImageView ivGroupSelected;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvGroupName;

  private AdapterPostRangeJoinedGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGroupAvtar, @NonNull ImageView ivGroupSelected,
      @NonNull TextView tvGroupMembers, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupAvtar = ivGroupAvtar;
    this.ivGroupSelected = ivGroupSelected;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostRangeJoinedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostRangeJoinedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout root carrying parent-derived
    // layout params; addView below attaches it only on request and needs parent to be non-null
    // then.
    View root = inflater.inflate(R.layout.adapter_post_range_joined_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostRangeJoinedGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_group_avtar;
      // A null from findChildViewById ends the block early with id naming this view.
      ImageView ivGroupAvtar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvtar == null) {
        break missingId;
      }

      id = R.id.iv_group_selected;
      ImageView ivGroupSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSelected == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new AdapterPostRangeJoinedGroupBinding((RelativeLayout) rootView, ivGroupAvtar,
          ivGroupSelected, tvGroupMembers, tvGroupName);
    }
    // getResourceName converts the saved id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
