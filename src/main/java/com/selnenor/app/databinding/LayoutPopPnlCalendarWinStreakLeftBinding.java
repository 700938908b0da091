/*
 * Binds the LinearLayout root of layout_pop_pnl_calendar_win_streak_left to a public rootLayout
 * field, which is the root itself, and to one TextView, winDaysTv. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind throws naming winDaysTv when that view is
 * missing; otherwise getRoot() and rootLayout return the same view.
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

public final class LayoutPopPnlCalendarWinStreakLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView winDaysTv;

  private LayoutPopPnlCalendarWinStreakLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView winDaysTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.winDaysTv = winDaysTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopPnlCalendarWinStreakLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPnlCalendarWinStreakLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated view; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_pnl_calendar_win_streak_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPnlCalendarWinStreakLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here without winDaysTv being searched for.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.winDaysTv;
      TextView winDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (winDaysTv == null) {
        break missingId;
      }

      // The root is passed both as the private rootView and as rootLayout.
      return new LayoutPopPnlCalendarWinStreakLeftBinding((LinearLayout) rootView, rootLayout,
          winDaysTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
