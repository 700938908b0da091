/*
 * Binds layout_pnl_calendar to typed fields: a CalendarViewPager, two FrameLayouts and a plain
 * tracker view, all required, beneath a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind resolves each child by id and fails on the first one it cannot find; only after
 * all four are found does the private constructor store them.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.pnl.CalendarViewPager;

public final class LayoutPnlCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarViewPager calViePager;

  @NonNull
  public final FrameLayout calendarVpLayout;

  @NonNull
  public final FrameLayout scrollbarLayout;

  @NonNull
  public final View trackerView;

  private LayoutPnlCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarViewPager calViePager, @NonNull FrameLayout calendarVpLayout,
      @NonNull FrameLayout scrollbarLayout, @NonNull View trackerView) {
    this.rootView = rootView;
    this.calViePager = calViePager;
    this.calendarVpLayout = calendarVpLayout;
    this.scrollbarLayout = scrollbarLayout;
    this.trackerView = trackerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnlCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnlCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater's return value as the new root, while parent only
    // supplies layout params. Attaching afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pnl_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnlCalendarBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    // Lookup order is calViePager, calendar_vp_layout, scrollbarLayout, trackerView, and the
    // exception names the first gap. With both scrollbarLayout and trackerView missing, it reports
    // scrollbarLayout alone and trackerView is never checked.
    missingId: {
      id = R.id.calViePager;
      CalendarViewPager calViePager = ViewBindings.findChildViewById(rootView, id);
      if (calViePager == null) {
        break missingId;
      }

      id = R.id.calendar_vp_layout;
      FrameLayout calendarVpLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarVpLayout == null) {
        break missingId;
      }

      id = R.id.scrollbarLayout;
      FrameLayout scrollbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarLayout == null) {
        break missingId;
      }

      id = R.id.trackerView;
      View trackerView = ViewBindings.findChildViewById(rootView, id);
      if (trackerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new LayoutPnlCalendarBinding((LinearLayout) rootView, calViePager, calendarVpLayout,
          scrollbarLayout, trackerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
