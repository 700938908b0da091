/*
 * Binds layout_pnl_columnar_calendar, a RoundLinearLayout root holding a PNLCalendarView, a
 * PNLColumnarView and three text views. inflate creates the tree, and bind looks up each required
 * child by id, throwing on the first one that is absent. When all are present, the root is cast
 * and stored both as rootView and as pnlLayout before the private constructor is called.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.pnl.PNLCalendarView;
import com.selnenor.app.ui.view.pnl.PNLColumnarView;

public final class LayoutPnlColumnarCalendarBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView calendarTv;

  @NonNull
  public final PNLCalendarView calendarView;

  @NonNull
  public final TextView columnarTv;

  @NonNull
  public final PNLColumnarView columnarView;

  @NonNull
  public final TextView monthNameTv;

  @NonNull
  public final RoundLinearLayout pnlLayout;

  private LayoutPnlColumnarCalendarBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView calendarTv, @NonNull PNLCalendarView calendarView,
      @NonNull TextView columnarTv, @NonNull PNLColumnarView columnarView,
      @NonNull TextView monthNameTv, @NonNull RoundLinearLayout pnlLayout) {
    this.rootView = rootView;
    this.calendarTv = calendarTv;
    this.calendarView = calendarView;
    this.columnarTv = columnarTv;
    this.columnarView = columnarView;
    this.monthNameTv = monthNameTv;
    this.pnlLayout = pnlLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnlColumnarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnlColumnarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself. When attachToParent is true, the root is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_pnl_columnar_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnlColumnarCalendarBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    // Five ids are checked in the order calendarTv, calendarView, columnarTv, columnarView,
    // monthNameTv. If columnarView and monthNameTv are both missing, for example, the message
    // names only columnarView.
    missingId: {
      id = R.id.calendarTv;
      TextView calendarTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarTv == null) {
        break missingId;
      }

      id = R.id.calendarView;
      PNLCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.columnarTv;
      TextView columnarTv = ViewBindings.findChildViewById(rootView, id);
      if (columnarTv == null) {
        break missingId;
      }

      id = R.id.columnarView;
      PNLColumnarView columnarView = ViewBindings.findChildViewById(rootView, id);
      if (columnarView == null) {
        break missingId;
      }

      id = R.id.monthNameTv;
      TextView monthNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monthNameTv == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      RoundLinearLayout pnlLayout = (RoundLinearLayout) rootView;

      return new LayoutPnlColumnarCalendarBinding((RoundLinearLayout) rootView, calendarTv,
          calendarView, columnarTv, columnarView, monthNameTv, pnlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
