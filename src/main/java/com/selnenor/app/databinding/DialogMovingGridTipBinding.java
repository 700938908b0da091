/*
 * Wraps the dialog_moving_grid_tip layout, whose LinearLayout root holds five required children:
 * an ImageView, a nested LinearLayout and three TextViews. Callers obtain an instance only through
 * inflate or bind, and inflate always delegates to bind once the tree exists. bind resolves each
 * child by id in a set sequence, and any absent id aborts construction with a
 * NullPointerException. Instances therefore always carry five non-null child references.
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

public final class DialogMovingGridTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLearnMoreArrow;

  /**
   * Has the same type as the root but is a separate child found by its own id, so it must not be
   * confused with getRoot.
   */
  @NonNull
  public final LinearLayout llLearnMore;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvTrailingUpDesc;

  @NonNull
  public final TextView tvTrailingUpLimitDesc;

  private DialogMovingGridTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLearnMoreArrow, @NonNull LinearLayout llLearnMore,
      @NonNull TextView tvLearnMore, @NonNull TextView tvTrailingUpDesc,
      @NonNull TextView tvTrailingUpLimitDesc) {
    this.rootView = rootView;
    this.ivLearnMoreArrow = ivLearnMoreArrow;
    this.llLearnMore = llLearnMore;
    this.tvLearnMore = tvLearnMore;
    this.tvTrailingUpDesc = tvTrailingUpDesc;
    this.tvTrailingUpLimitDesc = tvTrailingUpLimitDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovingGridTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the layout root itself, which bind requires; a non-null
   * parent still shapes the layout params. Attaching then happens through addView, which needs
   * parent to be non-null.
   */
  @NonNull
  public static DialogMovingGridTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_moving_grid_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivLearnMoreArrow, llLearnMore, tvLearnMore, tvTrailingUpDesc,
   * tvTrailingUpLimitDesc. If ivLearnMoreArrow and llLearnMore are both absent, only
   * ivLearnMoreArrow is reported, because the block exits at the first failure.
   */
  @NonNull
  public static DialogMovingGridTipBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.ivLearnMoreArrow;
        ImageView ivLearnMoreArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivLearnMoreArrow == null) {
          break missingId;
        }

        id = R.id.llLearnMore;
        LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
        if (llLearnMore == null) {
          break missingId;
        }

        id = R.id.tvLearnMore;
        TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnMore == null) {
          break missingId;
        }

        id = R.id.tvTrailingUpDesc;
        TextView tvTrailingUpDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvTrailingUpDesc == null) {
          break missingId;
        }

        id = R.id.tvTrailingUpLimitDesc;
        TextView tvTrailingUpLimitDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvTrailingUpLimitDesc == null) {
          break missingId;
        }

        // The root cast needs a LinearLayout, otherwise a ClassCastException is raised instead of
        // the missing-view error.
        return new DialogMovingGridTipBinding((LinearLayout) rootView, ivLearnMoreArrow,
            llLearnMore, tvLearnMore, tvTrailingUpDesc, tvTrailingUpLimitDesc);
      }
      // Resolves the stored id to its resource name so the message identifies the view by name
      // rather than by number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
