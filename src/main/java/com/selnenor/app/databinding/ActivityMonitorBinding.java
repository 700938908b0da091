/*
 * Wraps the activity_monitor layout so its button, top bar and text view are reached as typed,
 * non-null fields instead of repeated id lookups. Callers either call inflate, which inflates the
 * layout and then delegates to bind, or pass an existing view tree straight to bind. bind checks
 * each required child in turn, so the private constructor only ever receives a complete set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMonitor;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView txtMonitor;

  private ActivityMonitorBinding(@NonNull LinearLayout rootView, @NonNull Button btnMonitor,
      @NonNull CommonTopBar topbar, @NonNull TextView txtMonitor) {
    this.rootView = rootView;
    this.btnMonitor = btnMonitor;
    this.topbar = topbar;
    this.txtMonitor = txtMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from the parent's
    // layout params without adding it. The add happens just below, so a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_monitor;
      Button btnMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnMonitor == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_monitor;
      TextView txtMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtMonitor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityMonitorBinding((LinearLayout) rootView, btnMonitor, topbar, txtMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
