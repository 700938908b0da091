/*
 * Holds the single required view of the activity_spot_history layout, a SpotOrderTabView with id
 * tabview under a LinearLayout root. The inflate overloads load the layout and call bind. bind
 * either finds that view and returns the holder, or throws a NullPointerException naming the
 * missing id.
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

import com.selnenor.app.ui.trade.spot.tabview.SpotOrderTabView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpotHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.tabview. The same id is looked up in activity_spot_margin_history with a
   * different view type, so each layout's binding casts to its own class.
   */
  @NonNull
  public final SpotOrderTabView tabview;

  private ActivitySpotHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SpotOrderTabView tabview) {
    this.rootView = rootView;
    this.tabview = tabview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. parent, when given, only
    // supplies layout params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.activity_spot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // There is only one lookup, so the error path can only report tabview. The root is cast to
    // LinearLayout only after the lookup succeeds.
    missingId: {
      id = R.id.tabview;
      SpotOrderTabView tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }

      return new ActivitySpotHistoryBinding((LinearLayout) rootView, tabview);
    }
    // getResourceName resolves the stored id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
