/*
 * Binds a notification preference row whose root is a RoundLinearLayout, holding two image views
 * and a title text view. inflate builds the row from its layout and passes the root to bind, which
 * resolves the three children by id or throws naming the first one absent. The fields are final
 * and set only by the private constructor, so a holder never exists with a missing view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingNotificationPrefrenceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView idPrefIcon;

  @NonNull
  public final ImageView idPrefRight;

  @NonNull
  public final TextView idPrefTitle;

  private LayoutSettingNotificationPrefrenceBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView idPrefIcon, @NonNull ImageView idPrefRight,
      @NonNull TextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefIcon = idPrefIcon;
    this.idPrefRight = idPrefRight;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingNotificationPrefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingNotificationPrefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching waits for the explicit addView below,
    // so bind always sees the row's own root.
    View root = inflater.inflate(R.layout.layout_setting_notification_prefrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingNotificationPrefrenceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that was missing and
    // the message below reports exactly that one.
    missingId: {
      id = R.id.id_pref_icon;
      ImageView idPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (idPrefIcon == null) {
        break missingId;
      }

      id = R.id.id_pref_right;
      ImageView idPrefRight = ViewBindings.findChildViewById(rootView, id);
      if (idPrefRight == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is any other class than
      // RoundLinearLayout.
      return new LayoutSettingNotificationPrefrenceBinding((RoundLinearLayout) rootView, idPrefIcon,
          idPrefRight, idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
