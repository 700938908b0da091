/*
 * Binds R.layout.dialog_position_size to three TextView fields under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind finds each view by ID and creates the instance
 * only when all three exist.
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

public final class DialogPositionSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEntryValue;

  @NonNull
  public final TextView tvPositionSize;

  @NonNull
  public final TextView tvPositionValue;

  /**
   * All three child parameters are TextView, so swapping their order here or in bind would compile
   * yet put each view in the wrong field.
   */
  private DialogPositionSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEntryValue,
      @NonNull TextView tvPositionSize, @NonNull TextView tvPositionValue) {
    this.rootView = rootView;
    this.tvEntryValue = tvEntryValue;
    this.tvPositionSize = tvPositionSize;
    this.tvPositionValue = tvPositionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_position_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These resource IDs use underscores while the fields use camel case, so the view with ID
      // tv_entry_value is stored in tvEntryValue. Renaming an ID in the layout requires changing
      // its reference here.
      id = R.id.tv_entry_value;
      TextView tvEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryValue == null) {
        break missingId;
      }

      id = R.id.tv_position_size;
      TextView tvPositionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionSize == null) {
        break missingId;
      }

      id = R.id.tv_position_value;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      return new DialogPositionSizeBinding((LinearLayout) rootView, tvEntryValue, tvPositionSize,
          tvPositionValue);
    }
    // Reached only through a break. id holds the first of the three IDs, in lookup order, that
    // matched no view, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
