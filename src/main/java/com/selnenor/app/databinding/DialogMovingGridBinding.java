/*
 * Turns the dialog_moving_grid layout into typed references: a LinearLayout root, one ImageView
 * and four TextViews. inflate builds the view tree and hands it to bind, and bind can also be
 * called directly on a tree that already exists. The binding holds only references and adds no
 * behaviour of its own. Construction succeeds only when all five child ids resolve. Otherwise bind
 * throws, and the message names the first missing id.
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

public final class DialogMovingGridBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot gives callers the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvTitle;

  private DialogMovingGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription2,
      @NonNull TextView tvLearnMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvLearnMore = tvLearnMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is attached only after inflation, so the returned tree is the layout's own
   * root even when a parent is given. A null parent here requires attachToParent to be false.
   */
  @NonNull
  public static DialogMovingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_moving_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five children are probed in declaration order, and the first null ends the search. With
   * tvDescription missing, tvDescription2, tvLearnMore and tvTitle are never looked up, and the
   * error names tvDescription.
   */
  @NonNull
  public static DialogMovingGridBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
          break missingId;
        }

        id = R.id.tvDescription2;
        TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription2 == null) {
          break missingId;
        }

        id = R.id.tvLearnMore;
        TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnMore == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        return new DialogMovingGridBinding((LinearLayout) rootView, imageView, tvDescription,
            tvDescription2, tvLearnMore, tvTitle);
      }
      // getResourceName gives the package, type and entry name of the id, which is appended to the
      // fixed prefix to build the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
