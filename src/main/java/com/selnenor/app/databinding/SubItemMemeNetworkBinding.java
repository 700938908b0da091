/*
 * Binds the sub_item_meme_network layout, whose root is a RoundLinearLayout holding an icon
 * ImageView and a RoundTextView. inflate creates the tree and bind looks up the two children in
 * order, failing on the first one that is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SubItemMemeNetworkBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so bind's cast of the incoming root to this type must succeed for
   * binding to complete.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundTextView tvName;

  private SubItemMemeNetworkBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemMemeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemMemeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; when attachToParent is
    // true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.sub_item_meme_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemMemeNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tvName, so if both are missing, the error names ivIcon.
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      RoundTextView tvName = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The two children are found by lookup, but the root is only cast; a root of another type
      // throws ClassCastException.
      return new SubItemMemeNetworkBinding((RoundLinearLayout) rootView, ivIcon, tvName);
    }
    // id holds whichever of the two lookups failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
