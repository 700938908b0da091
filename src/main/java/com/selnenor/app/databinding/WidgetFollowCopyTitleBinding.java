/*
 * Binds the follow-copy title bar layout, whose root is a RelativeLayout. inflate builds a fresh
 * view tree, and bind resolves five required children by id into public fields. bind checks them
 * in the order iv_back, iv_copy_news, message, tv_message_count, tv_search_kol and throws on the
 * first one absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class WidgetFollowCopyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyNews;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final ImageView tvSearchKol;

  private WidgetFollowCopyTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopyNews, @NonNull RelativeLayout message,
      @NonNull TextView tvMessageCount, @NonNull ImageView tvSearchKol) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopyNews = ivCopyNews;
    this.message = message;
    this.tvMessageCount = tvMessageCount;
    this.tvSearchKol = tvSearchKol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFollowCopyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and the layout parameters on its XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFollowCopyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root, not parent, is returned and bound. Attachment
    // happens separately below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_follow_copy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFollowCopyTitleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy_news;
      ImageView ivCopyNews = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyNews == null) {
        break missingId;
      }

      id = R.id.message;
      // This is a RelativeLayout child found inside the root and is a separate view from rootView.
      RelativeLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_search_kol;
      // The id tv_search_kol is bound as an ImageView. The cast at this assignment throws
      // ClassCastException if the layout puts another widget type there, and that failure skips
      // the missing-id message.
      ImageView tvSearchKol = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKol == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws after all five children were
      // found.
      return new WidgetFollowCopyTitleBinding((RelativeLayout) rootView, ivBack, ivCopyNews,
          message, tvMessageCount, tvSearchKol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
