/*
 * Holds direct references to the views of the layout for a text message from another user: the
 * profile image, name row, quote panel, emoji reaction list, thread info, link-aware message text,
 * nickname, role and sent-time views. inflate builds the layout and passes its root to bind, and
 * bind can also wrap a view built elsewhere. bind resolves every required child once and throws on
 * the first missing one, so every child-view field of a returned binding is non-null. The public
 * root field and getRoot return one shared ConstraintLayout.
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
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A class definition for binding custom OtherUserMessageComponent views.
 *
 */
public final class CustomSbViewOtherUserMessageComponentBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the cast root view twice.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivProfileView;

    public final LinearLayout layoutItemName;

    public final CustomMyQuotedMessageView quoteReplyPanel;

    /**
     * Backing field for getRoot.
     */
    private final ConstraintLayout rootView;

    public final EmojiReactionListView rvEmojiReactionList;

    public final ThreadInfoView threadInfo;

    public final AutoLinkTextView tvMessage;

    public final AppCompatTextView tvNickname;

    public final AppCompatTextView tvRole;

    public final AppCompatTextView tvSentAt;

    /**
     * Only bind calls this, giving the same view for root and rootView, so the crosswise
     * assignment leaves both fields set to that one ConstraintLayout.
     */
    private CustomSbViewOtherUserMessageComponentBinding(ConstraintLayout root,
        AppCompatImageView ivProfileView, LinearLayout layoutItemName,
        CustomMyQuotedMessageView quoteReplyPanel, ConstraintLayout rootView,
        EmojiReactionListView rvEmojiReactionList, ThreadInfoView threadInfo,
        AutoLinkTextView tvMessage, AppCompatTextView tvNickname,
        AppCompatTextView tvRole, AppCompatTextView tvSentAt) {
        this.rootView = root;
        this.root = rootView;
        this.ivProfileView = ivProfileView;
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
     * Every lookup uses ViewBindings.findChildViewById, which searches below rootView and returns
     * null on no match. A null result leaves the labeled block early, and the id last assigned is
     * reported. For instance, with tvMessage missing, the first five views are found, id remains
     * R.id.tvMessage, and the thrown message carries that id's resource name.
     */
    public static CustomSbViewOtherUserMessageComponentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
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

            // The root must be a ConstraintLayout or this cast throws ClassCastException. A
            // missing profile view, name row or quote panel is reported before this cast is
            // reached.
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
            AutoLinkTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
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

            return new CustomSbViewOtherUserMessageComponentBinding(root, ivProfileView, layoutItemName,
                quoteReplyPanel, root, rvEmojiReactionList, threadInfo, tvMessage,
                tvNickname, tvRole, tvSentAt);
        }
        // getResourceName maps the int id to its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the layout_ attributes on the XML root are ignored and nothing
     * is attached.
     */
    public static CustomSbViewOtherUserMessageComponentBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSbViewOtherUserMessageComponentBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent, and
        // bind searches the right hierarchy. A non-null parent only provides layout params.
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.custom_sb_view_other_user_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout as the public root field.
        return rootView;
    }
}
