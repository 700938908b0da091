/*
 * Inflates the activity_common_header layout and exposes its back icon, divider, right button and
 * title. It also exposes the RelativeLayout root a second time as activityHeaderContainer, so
 * getRoot and that field return the same object. bind looks up four children by id and throws
 * naming the first missing one. The container needs no lookup, so it can never be the id reported.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ActivityCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityHeaderBack;

  @NonNull
  public final RelativeLayout activityHeaderContainer;

  /**
   * Typed as plain View, so any view class under activity_header_divider is accepted.
   */
  @NonNull
  public final View activityHeaderDivider;

  @NonNull
  public final ImageView activityHeaderRightButton;

  @NonNull
  public final TextView activityHeaderTitle;

  private ActivityCommonHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityHeaderBack, @NonNull RelativeLayout activityHeaderContainer,
      @NonNull View activityHeaderDivider, @NonNull ImageView activityHeaderRightButton,
      @NonNull TextView activityHeaderTitle) {
    this.rootView = rootView;
    this.activityHeaderBack = activityHeaderBack;
    this.activityHeaderContainer = activityHeaderContainer;
    this.activityHeaderDivider = activityHeaderDivider;
    this.activityHeaderRightButton = activityHeaderRightButton;
    this.activityHeaderTitle = activityHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the header root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the header's own root. addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_header_back;
      ImageView activityHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderBack == null) {
        break missingId;
      }

      // The root view itself is the header container.
      RelativeLayout activityHeaderContainer = (RelativeLayout) rootView;

      id = R.id.activity_header_divider;
      View activityHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderDivider == null) {
        break missingId;
      }

      id = R.id.activity_header_right_button;
      ImageView activityHeaderRightButton = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderRightButton == null) {
        break missingId;
      }

      id = R.id.activity_header_title;
      TextView activityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once for the container and once here, and both
      // casts yield the same reference. A non-RelativeLayout root throws ClassCastException at the
      // first cast, right after the back icon lookup.
      return new ActivityCommonHeaderBinding((RelativeLayout) rootView, activityHeaderBack,
          activityHeaderContainer, activityHeaderDivider, activityHeaderRightButton,
          activityHeaderTitle);
    }
    // Example: with the back icon and divider present but no activity_header_right_button, the
    // message ends with com.selnenor.app:id/activity_header_right_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
