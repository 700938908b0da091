/*
 * Gives typed access to the six TextViews of the adapter_tiny_convert_history_list_item layout,
 * whose root is a LinearLayout. The layout ids are snake_case, while the fields are camelCase,
 * such as tv_fees_title for tvFeesTitle. Both inflate methods end in bind, which looks the views
 * up in a fixed order and throws a NullPointerException naming the first absent id. A binding is
 * built only when all six are found.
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

public final class AdapterTinyConvertHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeesTitle;

  @NonNull
  public final TextView tvFeesValue;

  @NonNull
  public final TextView tvReceiveTitle;

  @NonNull
  public final TextView tvReceiveValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToCurrency;

  /**
   * Only bind calls this, so every field holds a view that was found under its id.
   */
  private AdapterTinyConvertHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeesTitle, @NonNull TextView tvFeesValue,
      @NonNull TextView tvReceiveTitle, @NonNull TextView tvReceiveValue, @NonNull TextView tvTime,
      @NonNull TextView tvToCurrency) {
    this.rootView = rootView;
    this.tvFeesTitle = tvFeesTitle;
    this.tvFeesValue = tvFeesValue;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvReceiveValue = tvReceiveValue;
    this.tvTime = tvTime;
    this.tvToCurrency = tvToCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTinyConvertHistoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTinyConvertHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the item's root; when attachToParent is true,
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.adapter_tiny_convert_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTinyConvertHistoryListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so a break leaves it naming the failed one. For example, a
    // layout missing only tv_to_currency passes the first five checks and fails with
    // tv_to_currency.
    missingId: {
      id = R.id.tv_fees_title;
      TextView tvFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesTitle == null) {
        break missingId;
      }

      id = R.id.tv_fees_value;
      TextView tvFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_title;
      TextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_value;
      TextView tvReceiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_currency;
      TextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups succeeded; any other root
      // type throws ClassCastException.
      return new AdapterTinyConvertHistoryListItemBinding((LinearLayout) rootView, tvFeesTitle,
          tvFeesValue, tvReceiveTitle, tvReceiveValue, tvTime, tvToCurrency);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
