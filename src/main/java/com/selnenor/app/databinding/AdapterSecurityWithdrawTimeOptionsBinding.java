/*
 * Binds one withdrawal time-option row, holding a check image and an hours label under a
 * FrameLayout root. inflate creates the row and passes it to bind. bind looks up img_checked and
 * then tv_hours and throws naming the first one missing, so a returned binding has both views set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterSecurityWithdrawTimeOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvHours;

  private AdapterSecurityWithdrawTimeOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgChecked, @NonNull TextView tvHours) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvHours = tvHours;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecurityWithdrawTimeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attaching getRoot to a list or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecurityWithdrawTimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the view only takes the parent's layout params; when attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_security_withdraw_time_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecurityWithdrawTimeOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.img_checked;
      // A view with this ID that is not an ImageView makes the typed assignment throw
      // ClassCastException instead of breaking out.
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      // Unlike the LinearLayout rows, this root is cast to FrameLayout, so the layout's top
      // element must be a FrameLayout.
      return new AdapterSecurityWithdrawTimeOptionsBinding((FrameLayout) rootView, imgChecked,
          tvHours);
    }
    // If img_checked exists but tv_hours does not, id holds tv_hours' ID and the message names it
    // as package:id/tv_hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
