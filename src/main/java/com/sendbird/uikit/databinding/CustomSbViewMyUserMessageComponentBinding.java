/*
 * Holds direct references to the views of the layout for a message the current user sent: the name
 * row, quote panel, emoji reaction list, thread info, message text, nickname, role and sent-time
 * views. A binding comes either from inflate, which builds the layout and passes its root to bind,
 * or from bind on a view that already exists. bind looks up every child once and throws if any is
 * absent, so every child-view field of a returned binding is non-null. The public root field and
 * getRoot both give the same ConstraintLayout.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * A class definition for binding custom MyUserMessageComponent views.
 *
 */
public final class CustomSbViewMyUserMessageComponentBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the cast root view for both
     * constructor parameters.
     */
    public final ConstraintLayout root;

    public final LinearLayout layoutItemName;

    public final CustomMyQuotedMessageView quoteReplyPanel;

    /**
     * Backing field returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final EmojiReactionListView rvEmojiReactionList;

    public final ThreadInfoView threadInfo;

    public final AutoLinkTextView tvMessage;

    public final AppCompatTextView tvNickname;

    public final AppCompatTextView tvRole;

    public final AppCompatTextView tvSentAt;

    /**
     * Only bind calls this, and it passes one ConstraintLayout as both root and rootView, so the
     * crosswise assignment still leaves both fields pointing at that single view.
     */
    private CustomSbViewMyUserMessageComponentBinding(ConstraintLayout root,
        LinearLayout layoutItemName, CustomMyQuotedMessageView quoteReplyPanel,
        ConstraintLayout rootView, EmojiReactionListView rvEmojiReactionList,
        ThreadInfoView threadInfo, AutoLinkTextView tvMessage,
        AppCompatTextView tvNickname, AppCompatTextView tvRole,
        AppCompatTextView tvSentAt) {
        this.rootView = root;
        this.root = rootView;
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
     * ViewBindings.findChildViewById searches the descendants of rootView and returns null when
     * nothing matches. Each failed lookup breaks out of the labeled block to one shared error
     * path, and id still holds the last id tried, so the exception names the first missing view.
     * For example, if the layout lacks tvRole, the earlier lookups succeed, id is left at
     * R.id.tvRole and the message ends with that id's resource name.
     */
    public static CustomSbViewMyUserMessageComponentBinding bind(View rootView) {
        int id;
        missingId: {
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

            // rootView must be a ConstraintLayout or this cast throws ClassCastException. Because
            // the cast comes after two lookups, a missing name row or quote panel is reported
            // before a wrong root type.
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

            return new CustomSbViewMyUserMessageComponentBinding(root, layoutItemName, quoteReplyPanel,
                root, rvEmojiReactionList, threadInfo, tvMessage, tvNickname,
                tvRole, tvSentAt);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the inflater ignores the layout_ attributes on the XML root and
     * the view is attached nowhere.
     */
    public static CustomSbViewMyUserMessageComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSbViewMyUserMessageComponentBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's own root rather than the
        // parent, and bind searches the right tree. A non-null parent here only supplies layout
        // params. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.custom_sb_view_my_user_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated root, the same object as the public root field.
        return rootView;
    }
}
