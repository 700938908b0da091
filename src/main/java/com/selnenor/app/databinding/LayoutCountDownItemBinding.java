/*
 * Holds the four TextViews of layout_count_down_item, tvDay, tvHour, tvMinite and tvSecond, under
 * a LinearLayout root. inflate creates the view tree and delegates to bind. bind resolves the four
 * ids in that order and passes them to the private constructor, or throws once one lookup returns
 * null. A caller typically keeps the returned object and writes each time unit through its field.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCountDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinite;

  @NonNull
  public final TextView tvSecond;

  /**
   * Does no checks of its own; bind is the only caller and has already rejected nulls.
   */
  private LayoutCountDownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvHour, @NonNull TextView tvMinite, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinite = tvMinite;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller decides where it goes and with which
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below does the attaching, so a null parent
    // is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.layout_count_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // The constant is spelled tv_minite, and the layout's id must match that spelling exactly or
      // bind throws.
      id = R.id.tv_minite;
      TextView tvMinite = ViewBindings.findChildViewById(rootView, id);
      if (tvMinite == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Only the path where all four views were found returns; every break skips this line and
      // goes to the throw below.
      return new LayoutCountDownItemBinding((LinearLayout) rootView, tvDay, tvHour, tvMinite,
          tvSecond);
    }
    // Reached only through a break, so id still holds the constant of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
