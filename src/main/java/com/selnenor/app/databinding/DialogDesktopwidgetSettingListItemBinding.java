/*
 * Binds the single-row layout of the desktop widget setting list: a FrameLayout holding one title
 * text view. Each inflate overload inflates the layout and passes the root to bind. bind returns
 * an instance only when the title is found, and otherwise throws a NullPointerException that names
 * tv_title.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDesktopwidgetSettingListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private DialogDesktopwidgetSettingListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesktopwidgetSettingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; a detached row suits a caller that attaches it later
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesktopwidgetSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row is added to parent at most once, by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_desktopwidget_setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDesktopwidgetSettingListItemBinding bind(@NonNull View rootView) {
    int id;
    // With one child, any failure here reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The row root must be a FrameLayout or the cast throws ClassCastException.
      return new DialogDesktopwidgetSettingListItemBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
