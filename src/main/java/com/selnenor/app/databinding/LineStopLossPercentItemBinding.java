/*
 * Wraps the stop-loss row layout so callers reach its two text views as typed fields instead of
 * repeated lookups. Either inflate method builds the view tree and passes its root to bind. bind
 * finds both children, casts the root to a LinearLayout and builds the binding, or throws with the
 * resource name of the first child it could not find.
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

public final class LineStopLossPercentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtStopLossLine;

  @NonNull
  public final TextView txtStopLossPercent;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here exists.
   */
  private LineStopLossPercentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtStopLossLine, @NonNull TextView txtStopLossPercent) {
    this.rootView = rootView;
    this.txtStopLossLine = txtStopLossLine;
    this.txtStopLossPercent = txtStopLossPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopLossPercentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopLossPercentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root by
    // hand; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.line_stop_loss_percent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopLossPercentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txt_stop_loss_line;
      TextView txtStopLossLine = ViewBindings.findChildViewById(rootView, id);
      if (txtStopLossLine == null) {
        break missingId;
      }

      id = R.id.txt_stop_loss_percent;
      TextView txtStopLossPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtStopLossPercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed a view from another layout.
      return new LineStopLossPercentItemBinding((LinearLayout) rootView, txtStopLossLine,
          txtStopLossPercent);
    }
    // Example: if both text views are absent, the first check breaks out, so the message names
    // txt_stop_loss_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
