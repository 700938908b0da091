/*
 * Binds one market widget settings item layout, with a delete icon, a drag handle and a title
 * text, to typed fields. Both inflate methods end in bind, which finds the three views by id and
 * throws an error naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarketWidgetSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with all three views found.
   */
  private LayoutMarketWidgetSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgDrag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgDrag = imgDrag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketWidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; it is added to parent afterwards only if
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutMarketWidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_widget_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resource ids use underscores, such as img_delete, while fields use the matching camelCase
   * names. rootView must be a LinearLayout or the final cast throws.
   */
  @NonNull
  public static LayoutMarketWidgetSettingsItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMarketWidgetSettingsItemBinding((LinearLayout) rootView, imgDelete, imgDrag,
          tvTitle);
    }
    // For example, a missing drag handle leaves id as R.id.img_drag, and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
