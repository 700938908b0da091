/*
 * Holds the single required view of the activity_spot_margin_history layout, a
 * SpotMarginTradeOrderTabView with id tabview under a LinearLayout root. The inflate overloads
 * load the layout and call bind. bind either returns the holder or throws a NullPointerException
 * naming the missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.trade.spot.tabview.SpotMarginTradeOrderTabView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpotMarginHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id tabview with activity_spot_history but is typed as SpotMarginTradeOrderTabView.
   * If the view found under that id is of another class, the assignment from findChildViewById
   * fails with a ClassCastException.
   */
  @NonNull
  public final SpotMarginTradeOrderTabView tabview;

  private ActivitySpotMarginHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SpotMarginTradeOrderTabView tabview) {
    this.rootView = rootView;
    this.tabview = tabview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotMarginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotMarginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back directly. attachToParent true needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_spot_margin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotMarginHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path; success returns from inside the block. The cast of
    // the root to LinearLayout happens only on the success path.
    missingId: {
      id = R.id.tabview;
      SpotMarginTradeOrderTabView tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }

      return new ActivitySpotMarginHistoryBinding((LinearLayout) rootView, tabview);
    }
    // id still holds R.id.tabview here, since that is the only lookup, and it is resolved to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
