/*
 * Binds the three TextViews of layout_convert_history_item, tvDate, tvFromFiat and tvToFiat, under
 * a LinearLayout root. inflate builds the view tree and passes it to bind. bind resolves the three
 * ids in that order, returning a binding when all are present and otherwise throwing with the name
 * of the first missing id.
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

public final class LayoutConvertHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromFiat;

  @NonNull
  public final TextView tvToFiat;

  private LayoutConvertHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvFromFiat, @NonNull TextView tvToFiat) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvFromFiat = tvFromFiat;
    this.tvToFiat = tvToFiat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConvertHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConvertHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, when asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_convert_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvertHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Code after this block runs only after a break, since the success path returns inside it.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFromFiat;
      TextView tvFromFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvFromFiat == null) {
        break missingId;
      }

      // Example: if only tvToFiat is absent, the break happens here with id still R.id.tvToFiat,
      // so the message names tvToFiat rather than an earlier view.
      id = R.id.tvToFiat;
      TextView tvToFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvToFiat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutConvertHistoryItemBinding((LinearLayout) rootView, tvDate, tvFromFiat,
          tvToFiat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
