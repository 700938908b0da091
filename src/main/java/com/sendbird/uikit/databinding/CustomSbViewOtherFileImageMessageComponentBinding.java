/*
 * Holds direct references to the views of the layout for an image or file message from another
 * user: the file content area, profile image, rounded thumbnail, name row, quote panel, emoji
 * reaction list, thread info, message text, nickname, role and sent-time views. inflate builds the
 * layout and hands its root to bind, and bind can also be called on an existing view. bind fetches
 * every required child once and throws on the first one it cannot find, so every child-view field
 * of a returned binding is non-null. The public root field and getRoot expose the same
 * ConstraintLayout.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

/**
 * A class definition for binding custom OtherFileImageMessageComponent views.
 *
 */
public final class CustomSbViewOtherFileImageMessageComponentBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind supplies the cast root view for both constructor
     * parameters.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout fileContent;

    public final AppCompatImageView ivProfileView;

    public final RoundCornerView ivThumbnail;

    public final LinearLayout layoutItemName;

    public final CustomMyQuotedMessageView quoteReplyPanel;

    /**
     * Backing field for getRoot.
     */
    private final ConstraintLayout rootView;

    public final EmojiReactionListView rvEmojiReactionList;

    public final ThreadInfoView threadInfo;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView tvNickname;

    public final AppCompatTextView tvRole;

    public final AppCompatTextView tvSentAt;

    /**
     * Called only from bind with one ConstraintLayout as both root and rootView, so swapping them
     * during assignment makes no difference: both fields end up holding that view.
     */
    private CustomSbViewOtherFileImageMessageComponentBinding(ConstraintLayout root,
        ConstraintLayout fileContent, AppCompatImageView ivProfileView,
        RoundCornerView ivThumbnail, LinearLayout layoutItemName,
        CustomMyQuotedMessageView quoteReplyPanel, ConstraintLayout rootView,
        EmojiReactionListView rvEmojiReactionList, ThreadInfoView threadInfo,
        AppCompatTextView tvMessage, AppCompatTextView tvNickname,
        AppCompatTextView tvRole, AppCompatTextView tvSentAt) {
        this.rootView = root;
        this.root = rootView;
        this.fileContent = fileContent;
        this.ivProfileView = ivProfileView;
        this.ivThumbnail = ivThumbnail;
        this.layoutItemName = layoutItemName;
        this.quoteReplyPanel = quoteReplyPanel;
        this.rvEmojiReactionList = rvEmojiReactionList;
        this.threadInfo = threadInfo;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
        this.tvRole = tvRole;
        this.tvSentAt = tvSentAt;
    }

    /**
     * Each child is found with ViewBindings.findChildViewById, which walks the descendants of
     * rootView and yields null when no view has that id. A null result breaks out of the labeled
     * block, skipping the return. id keeps the last id tried, which is the missing one. For
     * example, if ivThumbnail is absent, fileContent and ivProfileView are found, the third lookup
     * returns null, and the exception reports the resource name of R.id.ivThumbnail. The order of
     * lookups therefore decides which view is reported when several are missing.
     */
    public static CustomSbViewOtherFileImageMessageComponentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fileContent;
            ConstraintLayout fileContent = ViewBindings.findChildViewById(rootView, id);
            if (fileContent == null) {
                break missingId;
            }

            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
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

            // rootView must be a ConstraintLayout or this cast throws ClassCastException. The cast
            // runs only after the first five lookups succeed, so a missing child among those is
            // reported first.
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

            return new CustomSbViewOtherFileImageMessageComponentBinding(root, fileContent, ivProfileView,
                ivThumbnail, layoutItemName, quoteReplyPanel, root, rvEmojiReactionList,
                threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
        }
        // Converts the int id into its package:type/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent: the layout_ attributes on the XML root are dropped and the view
     * is not attached.
     */
    public static CustomSbViewOtherFileImageMessageComponentBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSbViewOtherFileImageMessageComponentBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's root instead of the
        // parent, which is the tree bind must search. The parent, if given, only supplies layout
        // params. Passing attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.custom_sb_view_other_file_image_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that the public root field holds.
        return rootView;
    }
}
