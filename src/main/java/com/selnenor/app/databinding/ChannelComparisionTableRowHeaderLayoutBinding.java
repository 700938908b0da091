/*
 * Binds the channel_comparision_table_row_header_layout layout, a FrameLayout root with one
 * TextView exposed as tvContent. inflate builds the tree and calls bind, which throws
 * NullPointerException naming tv_content when that child cannot be found.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ChannelComparisionTableRowHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ChannelComparisionTableRowHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelComparisionTableRowHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelComparisionTableRowHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row header's own root rather than the parent;
    // attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.channel_comparision_table_row_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelComparisionTableRowHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.tv_content;
      // findChildViewById searches only below this root, so the shared tv_content id resolves to
      // the TextView inside this row header, not one in a cell or column header.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing tv_content is reported before a wrong root
      // type would raise ClassCastException.
      return new ChannelComparisionTableRowHeaderLayoutBinding((FrameLayout) rootView, tvContent);
    }
    // Only one lookup exists, so id here is always R.id.tv_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
