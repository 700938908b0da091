/*
 * Gives typed access to the item_chain_select layout: a RoundConstraintLayout root, exposed both
 * privately as rootView and publicly as layoutItemRoot, plus chain name, extra chain name and two
 * info text views. Both inflate overloads end in bind, which casts the root and then looks up the
 * four text views by id, throwing with the name of the first missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

public final class ItemVelraLixBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final RoundConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvChainNameExtra;

  @NonNull
  public final TextView tvItemInfo1;

  @NonNull
  public final TextView tvItemInfo2;

  private ItemVelraLixBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout layoutItemRoot, @NonNull TextView tvChainName,
      @NonNull TextView tvChainNameExtra, @NonNull TextView tvItemInfo1,
      @NonNull TextView tvItemInfo2) {
    this.rootView = rootView;
    this.layoutItemRoot = layoutItemRoot;
    this.tvChainName = tvChainName;
    this.tvChainNameExtra = tvChainNameExtra;
    this.tvItemInfo1 = tvItemInfo1;
    this.tvItemInfo2 = tvItemInfo2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelraLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelraLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToRoot is false so bind receives the
    // RoundConstraintLayout root, and the add below, when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chain_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelraLixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root itself is taken by
      // cast; a root of another class throws ClassCastException here, before any lookup.
      RoundConstraintLayout layoutItemRoot = (RoundConstraintLayout) rootView;

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_chain_name_extra;
      TextView tvChainNameExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvChainNameExtra == null) {
        break missingId;
      }

      id = R.id.tv_item_info_1;
      TextView tvItemInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_item_info_2;
      TextView tvItemInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo2 == null) {
        break missingId;
      }

      // Reached only after all four text views were found; the root is passed twice, once as
      // rootView and once as layoutItemRoot.
      return new ItemVelraLixBinding((RoundConstraintLayout) rootView, layoutItemRoot,
          tvChainName, tvChainNameExtra, tvItemInfo1, tvItemInfo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
