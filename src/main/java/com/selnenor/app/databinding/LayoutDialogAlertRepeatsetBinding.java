/*
 * Binds the alert repeat-setting dialog layout, whose LinearLayout root holds a close area and a
 * Switch. Inflation and manual binding both end in bind, which requires closeLayout and then
 * switchBtn and throws naming whichever is absent first.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutDialogAlertRepeatsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final Switch switchBtn;

  private LayoutDialogAlertRepeatsetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeLayout, @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAlertRepeatsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAlertRepeatsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand below. A true value
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_alert_repeatset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAlertRepeatsetBinding bind(@NonNull View rootView) {
    int id;
    // The order of the two lookups decides which id is reported: if both views are absent, only
    // closeLayout is named.
    missingId: {
      id = R.id.closeLayout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new LayoutDialogAlertRepeatsetBinding((LinearLayout) rootView, closeLayout, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
