/*
 * Binds item_delisting_quiz_option, a LinearLayout row with an icon ImageView and a TextView, and
 * exposes both as public final fields. inflate creates the layout and hands the root to bind. bind
 * looks up ivOptionIcon and then tvOptionText and constructs the binding only when both exist.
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

public final class ItemDelistingQuizOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final TextView tvOptionText;

  private ItemDelistingQuizOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOptionIcon, @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.ivOptionIcon = ivOptionIcon;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelistingQuizOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the three-argument overload with a parent is needed to get layout
    // params resolved against that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelistingQuizOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the View passed to bind is the row root that
    // bind expects and not the parent.
    View root = inflater.inflate(R.layout.item_delisting_quiz_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelistingQuizOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivOptionIcon;
      // findChildViewById returns null when no child carries the id, and that null is what the
      // break below tests for.
      ImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionText;
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      return new ItemDelistingQuizOptionBinding((LinearLayout) rootView, ivOptionIcon, tvOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
