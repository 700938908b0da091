/*
 * View binding for the sender's own file or image message row. It covers a thumbnail, a
 * quote-reply panel, a status icon, name and role labels, the message text, the sent time, emoji
 * reactions and thread info. The two inflate overloads converge on one path that inflates without
 * attaching, adds to the parent on request and hands the view to bind. bind checks each required
 * child in a fixed order and builds the binding only when every one is present; otherwise it
 * throws, naming the first missing ID.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewMyFileImageMessageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fileContent;

  @NonNull
  public final MyMessageStatusView ivStatus;

  @NonNull
  public final RoundCornerView ivThumbnail;

  @NonNull
  public final LinearLayout layoutItemName;

  /**
   * Quote preview panel, typed as the custom quoted-message view; the layout must use that exact
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Stores references only. Callers reach this only through bind, after every child has been found
   * non-null.
   */
  private CustomSbViewMyFileImageMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fileContent, @NonNull MyMessageStatusView ivStatus,
      @NonNull RoundCornerView ivThumbnail, @NonNull LinearLayout layoutItemName,
      @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull ConstraintLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.fileContent = fileContent;
    this.ivStatus = ivStatus;
    this.ivThumbnail = ivThumbnail;
    this.layoutItemName = layoutItemName;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.threadInfo = threadInfo;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and attach false, the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back rather than the parent. A
    // true attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.custom_sb_view_my_file_image_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomSbViewMyFileImageMessageComponentBinding.bind(root);
  }

  @NonNull
  public static CustomSbViewMyFileImageMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit. Every failed lookup breaks here with id naming the view
    // that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.fileContent;
      // findChildViewById searches the descendants of rootView. Each result is cast to the
      // declared type, so a layout entry of a different class throws ClassCastException instead of
      // reaching the null check.
      ConstraintLayout fileContent = ViewBindings.findChildViewById(rootView, id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      MyMessageStatusView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundCornerView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      LinearLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // The root field is the cast rootView, not a lookup, so it has no ID to report. A layout
      // whose root is not a ConstraintLayout fails at this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
        break missingId;
      }

      id = R.id.threadInfo;
      ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
      if (threadInfo == null) {
        break missingId;
      }

      // IDs such as tvMessage are shared with other message layouts in the R class; only the
      // children of this rootView are searched.
      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share the AppCompatTextView type, so swapping them would still compile but bind the wrong
      // views.
      return new CustomSbViewMyFileImageMessageComponentBinding((ConstraintLayout) rootView, fileContent,
          ivStatus, ivThumbnail, layoutItemName, quoteReplyPanel, root, rvEmojiReactionList,
          threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
    }
    // Runs only after a break. id holds the last assigned ID, which is the child that was missing,
    // and getResourceName turns it into its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
