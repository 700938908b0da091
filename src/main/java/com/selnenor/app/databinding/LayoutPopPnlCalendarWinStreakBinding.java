/*
 * Binds the LinearLayout root of layout_pop_pnl_calendar_win_streak to its single TextView,
 * winDaysTv. Both inflate overloads inflate the layout and pass the view to bind, which either
 * builds the object through the private constructor or throws a NullPointerException carrying the
 * resource name of winDaysTv when that view cannot be found.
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

public final class LayoutPopPnlCalendarWinStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView winDaysTv;

  private LayoutPopPnlCalendarWinStreakBinding(@NonNull LinearLayout rootView,
      @NonNull TextView winDaysTv) {
    this.rootView = rootView;
    this.winDaysTv = winDaysTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopPnlCalendarWinStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPnlCalendarWinStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated view; when attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_pop_pnl_calendar_win_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPnlCalendarWinStreakBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // With one lookup, a break always leaves id set to winDaysTv, which is the name the error
    // reports.
    missingId: {
      id = R.id.winDaysTv;
      TextView winDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (winDaysTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown
      // here.
      return new LayoutPopPnlCalendarWinStreakBinding((LinearLayout) rootView, winDaysTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
