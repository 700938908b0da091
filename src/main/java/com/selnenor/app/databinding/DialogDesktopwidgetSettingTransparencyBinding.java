/*
 * Gives typed, non-null access to a LinearLayout-rooted dialog holding a close ImageView and a
 * PercentSeekbar. Both inflate overloads end in bind, which can also be called on a view that is
 * already inflated. bind looks up iv_close, then seek_bar, and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.PercentSeekbar;

public final class DialogDesktopwidgetSettingTransparencyBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the incoming view to LinearLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PercentSeekbar seekBar;

  private DialogDesktopwidgetSettingTransparencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull PercentSeekbar seekBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesktopwidgetSettingTransparencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the parent.addView branch can never run, so
    // this overload cannot fail on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesktopwidgetSettingTransparencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it supplies layout parameters for the root
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_desktopwidget_setting_transparency, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDesktopwidgetSettingTransparencyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      PercentSeekbar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new DialogDesktopwidgetSettingTransparencyBinding((LinearLayout) rootView, ivClose,
          seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
