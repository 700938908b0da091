/*
 * Connects layout_pnl_calendar_content_item to its date text, value text and image view, under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks each child up by id and either
 * returns a complete binding or throws, naming the first child it failed to find.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutPnlCalendarContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final ImageView winIv;

  private LayoutPnlCalendarContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull TextView valueTv, @NonNull ImageView winIv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.valueTv = valueTv;
    this.winIv = winIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnlCalendarContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnlCalendarContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pnl_calendar_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnlCalendarContentItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    // dateTv, valueTv and winIv are sought in that order. A missing winIv is reported only when
    // both text views were found.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.winIv;
      ImageView winIv = ViewBindings.findChildViewById(rootView, id);
      if (winIv == null) {
        break missingId;
      }

      return new LayoutPnlCalendarContentItemBinding((LinearLayout) rootView, dateTv, valueTv,
          winIv);
    }
    // Reached only through a break, so id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
