/*
 * Binds the item_day_price_up_down layout, a ConstraintLayout with two TextViews, tvDayTag and
 * tvUpDownValue. A caller either inflates through inflate, which chains into bind, or passes an
 * already inflated root straight to bind. Both routes end with the same id checks and the same
 * exception when a child is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDayPriceUpDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDayTag;

  @NonNull
  public final TextView tvUpDownValue;

  /**
   * Takes the views that bind has already found and checked; nothing here verifies them again.
   */
  private ItemDayPriceUpDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDayTag, @NonNull TextView tvUpDownValue) {
    this.rootView = rootView;
    this.tvDayTag = tvDayTag;
    this.tvUpDownValue = tvUpDownValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPriceUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from one, so the
    // caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPriceUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_price_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPriceUpDownBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvDayTag;
      TextView tvDayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTag == null) {
        break missingId;
      }

      id = R.id.tvUpDownValue;
      TextView tvUpDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemDayPriceUpDownBinding((ConstraintLayout) rootView, tvDayTag, tvUpDownValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
