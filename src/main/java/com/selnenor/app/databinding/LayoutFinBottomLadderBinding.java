/*
 * Binds the root LinearLayout of layout_fin_bottom_ladder and three child views by id. inflate
 * produces the view tree and calls bind; bind checks ladder_container, tv_ladder and
 * tv_ladder_tips in that order and only then builds the object, so all fields are non-null. If any
 * is missing it throws NullPointerException with that id's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFinBottomLadderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ladderContainer;

  @NonNull
  public final TextView tvLadder;

  @NonNull
  public final TextView tvLadderTips;

  private LayoutFinBottomLadderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ladderContainer, @NonNull TextView tvLadder,
      @NonNull TextView tvLadderTips) {
    this.rootView = rootView;
    this.ladderContainer = ladderContainer;
    this.tvLadder = tvLadder;
    this.tvLadderTips = tvLadderTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinBottomLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinBottomLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done by hand below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fin_bottom_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; another root type throws ClassCastException
   * at the final cast.
   */
  @NonNull
  public static LayoutFinBottomLadderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.ladder_container;
      LinearLayout ladderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ladderContainer == null) {
        break missingId;
      }

      id = R.id.tv_ladder;
      TextView tvLadder = ViewBindings.findChildViewById(rootView, id);
      if (tvLadder == null) {
        break missingId;
      }

      id = R.id.tv_ladder_tips;
      TextView tvLadderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLadderTips == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new LayoutFinBottomLadderBinding((LinearLayout) rootView, ladderContainer, tvLadder,
          tvLadderTips);
    }
    // The name comes in package:type/entry form, for example ending in id/ladder_container when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
