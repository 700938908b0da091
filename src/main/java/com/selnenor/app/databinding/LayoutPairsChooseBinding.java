/*
 * Binds a small layout whose root is a RoundRelativeLayout that also serves as the rlAll field.
 * bind looks up only two children, the select image and the pairs text, and throws naming the
 * first one missing. getRoot and rlAll return the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundRelativeLayout;
import com.selnenor.app.R;

public final class LayoutPairsChooseBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Refers to the same object as rootView. It is not a separate child.
   */
  @NonNull
  public final RoundRelativeLayout rlAll;

  @NonNull
  public final TextView tvPairs;

  private LayoutPairsChooseBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull RoundRelativeLayout rlAll, @NonNull TextView tvPairs) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rlAll = rlAll;
    this.tvPairs = tvPairs;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the RoundRelativeLayout root itself.
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pairs_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RoundRelativeLayout that contains the img_select and tv_pairs views.
   */
  @NonNull
  public static LayoutPairsChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // rlAll needs no lookup, because the root itself fills that role. The cast runs before
      // tv_pairs is checked, so a root of the wrong class throws ClassCastException even when
      // tv_pairs is missing.
      RoundRelativeLayout rlAll = (RoundRelativeLayout) rootView;

      id = R.id.tv_pairs;
      TextView tvPairs = ViewBindings.findChildViewById(rootView, id);
      if (tvPairs == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already assigned to rlAll.
      return new LayoutPairsChooseBinding((RoundRelativeLayout) rootView, imgSelect, rlAll,
          tvPairs);
    }
    // Only the two looked-up ids can end up here. A problem with rlAll surfaces as a
    // ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
