/*
 * Gives typed access to the four TextViews of the adapter_tiny_convert_history_detail_item layout,
 * whose root is a LinearLayout. Inflation goes through bind, which finds the views by id and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class AdapterTinyConvertHistoryDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeesValue;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToValue;

  /**
   * Private, so instances come only from bind, after all four views were found.
   */
  private AdapterTinyConvertHistoryDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeesValue, @NonNull TextView tvFromValue, @NonNull TextView tvTime,
      @NonNull TextView tvToValue) {
    this.rootView = rootView;
    this.tvFeesValue = tvFeesValue;
    this.tvFromValue = tvFromValue;
    this.tvTime = tvTime;
    this.tvToValue = tvToValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTinyConvertHistoryDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTinyConvertHistoryDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back; attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tiny_convert_history_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTinyConvertHistoryDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order, and id keeps the last id tried. If tv_time is missing, for
    // instance, the exception names tv_time, and tv_to_value is never searched.
    missingId: {
      id = R.id.tv_fees_value;
      TextView tvFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_from_value;
      TextView tvFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_value;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeded; another root type
      // gives a ClassCastException.
      return new AdapterTinyConvertHistoryDetailItemBinding((LinearLayout) rootView, tvFeesValue,
          tvFromValue, tvTime, tvToValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
