/*
 * Binds the sub_item_meme_search layout: a ConstraintLayout root with two ImageViews and one
 * TextView. inflate creates the tree and passes it to bind, which resolves ivChain, ivIcon and
 * tvName in that order. Binding fails with a message naming the first absent id, and any view of
 * the wrong type fails its cast.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SubItemMemeSearchBinding implements ViewBinding {
  /**
   * The root is exposed as ConstraintLayout, so it has to be that type when bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private SubItemMemeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChain,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemMemeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemMemeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment stays under attachToParent; true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sub_item_meme_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemMemeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of three checks; when ivChain and tvName are both missing, only ivChain is
      // reported.
      id = R.id.ivChain;
      ImageView ivChain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: ivChain, then ivIcon. Both are ImageViews, so
      // swapping them here would compile yet bind each field to the other view.
      return new SubItemMemeSearchBinding((ConstraintLayout) rootView, ivChain, ivIcon, tvName);
    }
    // The name comes from the id the failing check left in id, such as tvName when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
