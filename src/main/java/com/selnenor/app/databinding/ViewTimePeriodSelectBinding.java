/*
 * Inflates or wraps view_time_period_select, whose RoundLinearLayout root holds a single required
 * TextView, and keeps a typed reference to both. Both inflate overloads end in bind, which throws
 * a NullPointerException naming the id if that TextView is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTimePeriodSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvTimePeriod;

  private ViewTimePeriodSelectBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvTimePeriod) {
    this.rootView = rootView;
    this.tvTimePeriod = tvTimePeriod;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_time_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePeriodSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only one lookup exists here, so any failure always reports R.id.tvTimePeriod.
      id = R.id.tvTimePeriod;
      TextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundLinearLayout, or a ClassCastException is
      // thrown.
      return new ViewTimePeriodSelectBinding((RoundLinearLayout) rootView, tvTimePeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
