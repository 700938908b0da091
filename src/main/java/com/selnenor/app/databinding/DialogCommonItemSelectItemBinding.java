/*
 * Binds the row layout dialog_common_item_select_item to a FrameLayout root plus an ImageView
 * ivSelected and a TextView tvTitle. bind looks them up in that order and either returns a full
 * holder or throws a NullPointerException naming the first id that is absent.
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

public final class DialogCommonItemSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null whenever the holder exists, because bind refuses to build it without this view.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonItemSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonItemSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonItemSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent says; attaching is done just below, so that
    // bind always receives the inflated root itself and not parent.
    View root = inflater.inflate(R.layout.dialog_common_item_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonItemSelectItemBinding bind(@NonNull View rootView) {
    // Each step stores the id it looks up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // Reached only after ivSelected was found, so a failure here names tvTitle.
        break missingId;
      }

      return new DialogCommonItemSelectItemBinding((FrameLayout) rootView, ivSelected, tvTitle);
    }
    // id keeps the value of the lookup that failed, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
