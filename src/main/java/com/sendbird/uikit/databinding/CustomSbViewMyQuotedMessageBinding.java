/*
 * View binding for the quoted-message preview shown on the sender's own messages, made of a
 * thumbnail and a title text. inflate always inflates without attaching, optionally adds the view
 * to the parent, then calls bind. bind looks up the two children and uses the root
 * ConstraintLayout itself as the panel, throwing with the first missing ID when a child is absent.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewMyQuotedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerView ivQuoteReplyThumbnail;

  /**
   * The whole layout root. bind assigns rootView here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout quoteReplyPanel;

  @NonNull
  public final AppCompatTextView tvQuoteReplyTitle;

  private CustomSbViewMyQuotedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView ivQuoteReplyThumbnail, @NonNull ConstraintLayout quoteReplyPanel,
      @NonNull AppCompatTextView tvQuoteReplyTitle) {
    this.rootView = rootView;
    this.ivQuoteReplyThumbnail = ivQuoteReplyThumbnail;
    this.quoteReplyPanel = quoteReplyPanel;
    this.tvQuoteReplyTitle = tvQuoteReplyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that the quoteReplyPanel field holds.
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyQuotedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyQuotedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_sb_view_my_quoted_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomSbViewMyQuotedMessageBinding.bind(root);
  }

  @NonNull
  public static CustomSbViewMyQuotedMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that child's ID, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.ivQuoteReplyThumbnail;
      RoundCornerView ivQuoteReplyThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteReplyThumbnail == null) {
        break missingId;
      }

      // The panel is the layout's root view, cast rather than searched for, so it has no ID to
      // check. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout quoteReplyPanel = (ConstraintLayout) rootView;

      id = R.id.tvQuoteReplyTitle;
      AppCompatTextView tvQuoteReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteReplyTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as quoteReplyPanel, matching the constructor's
      // parameter order.
      return new CustomSbViewMyQuotedMessageBinding((ConstraintLayout) rootView, ivQuoteReplyThumbnail,
          quoteReplyPanel, tvQuoteReplyTitle);
    }
    // Reached only through a break. getResourceName turns the missing ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
