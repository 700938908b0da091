/*
 * View binding for the channel header, which holds a pinned message row with a content text, an
 * unpin button, a view button and an elevation view. inflate always inflates without attaching,
 * adds the view to the parent itself when asked, then calls bind. bind looks up each required
 * child in turn and returns the binding only when all of them exist; otherwise it throws, naming
 * the first ID it could not find.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUnpin;

  @NonNull
  public final ImageView btnView;

  @NonNull
  public final View elevationView;

  @NonNull
  public final LinearLayout pinnedView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AutoLinkTextView tvContent;

  private CustomSbViewChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUnpin, @NonNull ImageView btnView, @NonNull View elevationView,
      @NonNull LinearLayout pinnedView, @NonNull LinearLayout root,
      @NonNull AutoLinkTextView tvContent) {
    this.rootView = rootView;
    this.btnUnpin = btnUnpin;
    this.btnView = btnView;
    this.elevationView = elevationView;
    this.pinnedView = pinnedView;
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that the root field holds.
    return rootView;
  }

  @NonNull
  public static CustomSbViewChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_sb_view_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomSbViewChannelHeaderBinding.bind(root);
  }

  @NonNull
  public static CustomSbViewChannelHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order. The first missing child leaves the block with id set to that
    // child's ID, so the error names only the first gap.
    missingId: {
      id = R.id.btn_unpin;
      TextView btnUnpin = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpin == null) {
        break missingId;
      }

      id = R.id.btn_view;
      // findChildViewById searches the view tree below rootView. A view of the wrong class under
      // this ID fails the assignment cast with ClassCastException.
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.elevationView;
      View elevationView = ViewBindings.findChildViewById(rootView, id);
      if (elevationView == null) {
        break missingId;
      }

      id = R.id.pinnedView;
      LinearLayout pinnedView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedView == null) {
        break missingId;
      }

      // The root field is rootView itself, cast rather than searched for, so no ID is checked for
      // it.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_content;
      // The content view must be an AutoLinkTextView in the layout, not a plain TextView, or the
      // cast fails.
      AutoLinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, with rootView passed both as the
      // root view and again inside root.
      return new CustomSbViewChannelHeaderBinding((LinearLayout) rootView, btnUnpin, btnView,
          elevationView, pinnedView, root, tvContent);
    }
    // Reached only after a break. id is the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
