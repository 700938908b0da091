/*
 * Binds the card-warning item layout. inflate loads it detached and optionally adds it to a
 * parent, then bind looks up the card icon and title inside the FrameLayout root and stores them
 * with the root in final fields. bind can also wrap a view produced elsewhere, as long as that
 * view has both children and a FrameLayout root.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycLayoutCardWarnItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvTitle;

  private KycLayoutCardWarnItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCardIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycLayoutCardWarnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycLayoutCardWarnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item itself; parent only contributes
    // layout params here.
    View root = inflater.inflate(R.layout.kyc_layout_card_warn_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycLayoutCardWarnItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a FrameLayout throws a
      // ClassCastException at this cast.
      return new KycLayoutCardWarnItemBinding((FrameLayout) rootView, ivCardIcon, tvTitle);
    }
    // If ivCardIcon is found but tvTitle is not, id is R.id.tvTitle here and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
