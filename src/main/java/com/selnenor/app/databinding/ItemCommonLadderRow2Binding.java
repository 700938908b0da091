/*
 * Gives typed access to the second ladder row layout: a LinearLayout root with a title text view
 * and a value text view, found by tv_line_title and tv_line_value. Both inflate overloads end in
 * bind, which builds the binding only when both are present and otherwise throws naming the
 * missing id.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ItemCommonLadderRow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLineTitle;

  @NonNull
  public final TextView tvLineValue;

  private ItemCommonLadderRow2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLineTitle, @NonNull TextView tvLineValue) {
    this.rootView = rootView;
    this.tvLineTitle = tvLineTitle;
    this.tvLineValue = tvLineValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonLadderRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonLadderRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the row root rather than the parent; the
    // parent still decides which layout params the root gets.
    View root = inflater.inflate(R.layout.item_common_ladder_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonLadderRow2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_line_title is looked up before tv_line_value, so if both are missing only the title id is
    // reported.
    missingId: {
      id = R.id.tv_line_title;
      TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_value;
      TextView tvLineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineValue == null) {
        break missingId;
      }

      return new ItemCommonLadderRow2Binding((LinearLayout) rootView, tvLineTitle, tvLineValue);
    }
    // The message carries the id's package:type/entry name, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
