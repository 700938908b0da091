/*
 * Holds typed references to the four text views of the comment item layout, found once when the
 * binding is created. Inflate inflates the layout and hands the root to bind. Bind resolves the
 * views in order and throws for the first one that is missing, naming its resource.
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

public final class LayoutC2cP2pCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvTime;

  private LayoutC2cP2pCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvFirstName, @NonNull TextView tvFullName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvFirstName = tvFirstName;
    this.tvFullName = tvFullName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView with
    // NullPointerException. The parent is still passed to inflate so its layout params apply.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break follows an assignment to id, so id always names the first of tv_comment,
    // tv_first_name, tv_full_name and tv_time that was not found.
    missingId: {
      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutC2cP2pCommentItemBinding((LinearLayout) rootView, tvComment, tvFirstName,
          tvFullName, tvTime);
    }
    // Resolves the missing id to its resource name for the message. A missing view is reported as
    // a NullPointerException, not as a view-specific error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
