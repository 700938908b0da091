/*
 * Binds the sb_view_parent_message_info layout to typed final fields so callers reach its child
 * views without searching the tree again. The inflate methods build the tree from that layout,
 * optionally add it to a parent, and hand it to bind. bind looks up each child id in a fixed order
 * and either builds the instance or throws, naming the first id it could not find. The private
 * constructor only stores what bind passes in, so every child field of an instance is non-null and
 * belongs to the same inflated tree.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

public final class SbViewParentMessageInfoBinding implements ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot; it is the view given to bind, cast to
     * ConstraintLayout, not a looked-up child.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references and draws
     * nothing, so other views constrain to it rather than read content from it.
     */
    public final Barrier contentBarrier;

    public final View contentPanel;

    /**
     * Unlike imageGroup and senderGroup, this is a real ConstraintLayout container, not a Group
     * helper.
     */
    public final ConstraintLayout fileGroup;

    /**
     * Guidelines are invisible anchors placed by the layout; moving one shifts every view
     * constrained to it.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    /**
     * A ConstraintLayout Group applies its visibility to all views it references, so toggling the
     * group shows or hides its members together.
     */
    public final Group imageGroup;

    public final AppCompatImageView ivFileIcon;

    public final AppCompatImageView ivMoreIcon;

    public final AppCompatImageView ivProfile;

    public final RoundCornerView ivThumbnail;

    public final AppCompatImageView ivThumbnailIcon;

    public final AppCompatImageView ivThumbnailOverlay;

    public final MultipleFilesMessageView multipleFilesMessage;

    public final EmojiReactionListView rvEmojiReactionList;

    public final Barrier senderBarrier;

    public final Group senderGroup;

    /**
     * Typed as plain View, so only View APIs are available on it without a cast.
     */
    public final View threadInfoDivider;

    public final AppCompatTextView tvFileName;

    public final AppCompatTextView tvNickname;

    public final AppCompatTextView tvReplyCount;

    public final AppCompatTextView tvSentAt;

    public final AutoLinkTextView tvTextMessage;

    public final VoiceMessageView voiceMessage;

    /**
     * Private so instances come only from bind, after each argument has been checked against null;
     * many parameters share a type, so a reordering here or in bind's call would still compile and
     * silently swap views.
     */
    private SbViewParentMessageInfoBinding(ConstraintLayout rootView, Barrier contentBarrier,
            View contentPanel, ConstraintLayout fileGroup, Guideline guidelineEnd,
            Guideline guidelineStart, Guideline guidelineTop, Group imageGroup,
            AppCompatImageView ivFileIcon, AppCompatImageView ivMoreIcon,
            AppCompatImageView ivProfile, RoundCornerView ivThumbnail,
            AppCompatImageView ivThumbnailIcon, AppCompatImageView ivThumbnailOverlay,
            MultipleFilesMessageView multipleFilesMessage,
            EmojiReactionListView rvEmojiReactionList, Barrier senderBarrier, Group senderGroup,
            View threadInfoDivider, AppCompatTextView tvFileName, AppCompatTextView tvNickname,
            AppCompatTextView tvReplyCount, AppCompatTextView tvSentAt,
            AutoLinkTextView tvTextMessage, VoiceMessageView voiceMessage) {
        this.rootView = rootView;
        this.contentBarrier = contentBarrier;
        this.contentPanel = contentPanel;
        this.fileGroup = fileGroup;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.imageGroup = imageGroup;
        this.ivFileIcon = ivFileIcon;
        this.ivMoreIcon = ivMoreIcon;
        this.ivProfile = ivProfile;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailIcon = ivThumbnailIcon;
        this.ivThumbnailOverlay = ivThumbnailOverlay;
        this.multipleFilesMessage = multipleFilesMessage;
        this.rvEmojiReactionList = rvEmojiReactionList;
        this.senderBarrier = senderBarrier;
        this.senderGroup = senderGroup;
        this.threadInfoDivider = threadInfoDivider;
        this.tvFileName = tvFileName;
        this.tvNickname = tvNickname;
        this.tvReplyCount = tvReplyCount;
        this.tvSentAt = tvSentAt;
        this.tvTextMessage = tvTextMessage;
        this.voiceMessage = voiceMessage;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, the same object bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout attributes have no parent to build
     * LayoutParams from; whoever adds this root later must supply its params.
     */
    public static SbViewParentMessageInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving a parent lets the inflater build the root's LayoutParams from it even when not
     * attaching; parent must be non-null whenever attachToParent is true, since addView is called
     * on it.
     */
    public static SbViewParentMessageInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because attaching through the inflater would return
        // parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.sb_view_parent_message_info, parent, false);
        // Adding the root here gives the same placement as attaching during inflation while
        // keeping root as the returned view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout and holds all these ids, such as one
     * inflated elsewhere; a view found under an id but of a different class throws
     * ClassCastException at its assignment, since the lookup is generic.
     */
    public static SbViewParentMessageInfoBinding bind(View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        // Every lookup writes id before searching, so when a break leaves this block id names the
        // failing view; a lookup added without that write would report the previous id.
        missingId: {
            id = R.id.contentBarrier;
            // findChildViewById returns null when no descendant has the id, and that null is the
            // only failure checked at each step.
            Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            View contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.fileGroup;
            ConstraintLayout fileGroup = ViewBindings.findChildViewById(rootView, id);
            if (fileGroup == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imageGroup;
            Group imageGroup = ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = R.id.ivFileIcon;
            AppCompatImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.ivMoreIcon;
            AppCompatImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreIcon == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            RoundCornerView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.ivThumbnailIcon;
            AppCompatImageView ivThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailIcon == null) {
                break missingId;
            }

            id = R.id.ivThumbnailOverlay;
            AppCompatImageView ivThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailOverlay == null) {
                break missingId;
            }

            id = R.id.multipleFilesMessage;
            MultipleFilesMessageView multipleFilesMessage = ViewBindings.findChildViewById(rootView, id);
            if (multipleFilesMessage == null) {
                break missingId;
            }

            id = R.id.rvEmojiReactionList;
            EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
            if (rvEmojiReactionList == null) {
                break missingId;
            }

            id = R.id.senderBarrier;
            Barrier senderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (senderBarrier == null) {
                break missingId;
            }

            id = R.id.senderGroup;
            Group senderGroup = ViewBindings.findChildViewById(rootView, id);
            if (senderGroup == null) {
                break missingId;
            }

            id = R.id.threadInfoDivider;
            View threadInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (threadInfoDivider == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
                break missingId;
            }

            id = R.id.tvSentAt;
            AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
            if (tvSentAt == null) {
                break missingId;
            }

            id = R.id.tvTextMessage;
            AutoLinkTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTextMessage == null) {
                break missingId;
            }

            id = R.id.voiceMessage;
            VoiceMessageView voiceMessage = ViewBindings.findChildViewById(rootView, id);
            if (voiceMessage == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SbViewParentMessageInfoBinding((ConstraintLayout) rootView, contentBarrier,
                    contentPanel, fileGroup, guidelineEnd, guidelineStart, guidelineTop, imageGroup,
                    ivFileIcon, ivMoreIcon, ivProfile, ivThumbnail, ivThumbnailIcon,
                    ivThumbnailOverlay, multipleFilesMessage, rvEmojiReactionList, senderBarrier,
                    senderGroup, threadInfoDivider, tvFileName, tvNickname, tvReplyCount, tvSentAt,
                    tvTextMessage, voiceMessage);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a failed bind; the views already found are discarded and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
