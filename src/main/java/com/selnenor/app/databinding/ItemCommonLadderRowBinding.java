/*
 * Gives typed access to the ladder row layout: a LinearLayout root with level and value text views
 * under tv_line_level and tv_line_value. Both inflate overloads end in bind, which throws naming
 * whichever of the two it cannot find first.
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

public final class ItemCommonLadderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLineLevel;

  @NonNull
  public final TextView tvLineValue;

  private ItemCommonLadderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLineLevel, @NonNull TextView tvLineValue) {
    this.rootView = rootView;
    this.tvLineLevel = tvLineLevel;
    this.tvLineValue = tvLineValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonLadderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, so the root carries no
    // parent-specific layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonLadderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the row root that bind casts; when
    // attachToParent is true the parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.item_common_ladder_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonLadderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_line_level is found and tv_line_value is not, id ends at R.id.tv_line_value and the
    // throw names it.
    missingId: {
      id = R.id.tv_line_level;
      TextView tvLineLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLineLevel == null) {
        break missingId;
      }

      id = R.id.tv_line_value;
      TextView tvLineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineValue == null) {
        break missingId;
      }

      return new ItemCommonLadderRowBinding((LinearLayout) rootView, tvLineLevel, tvLineValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
