/*
 * Binds the sb_view_voice_message layout to typed fields for its play and pause images, loading
 * view, timeline text and progress view. The inflate methods build the tree and pass it to bind,
 * which looks up each child in order and either builds the instance or throws naming the first
 * missing id. The root is exposed twice, through getRoot and through the root field, and both
 * refer to the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.ProgressView;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

import androidx.viewbinding.ViewBindings;

public final class SbViewVoiceMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ibtnPause;

    public final AppCompatImageView ibtnPlay;

    public final ProgressView loading;

    /**
     * The same object as rootView, taken by cast in bind rather than looked up, so it can never be
     * reported missing.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView timelineView;

    public final VoiceProgressView voiceProgressView;

    /**
     * Private so instances come only from bind; rootView and root receive the same object.
     */
    private SbViewVoiceMessageBinding(ConstraintLayout rootView, AppCompatImageView ibtnPause,
            AppCompatImageView ibtnPlay, ProgressView loading, ConstraintLayout root,
            AppCompatTextView timelineView, VoiceProgressView voiceProgressView) {
        this.rootView = rootView;
        this.ibtnPause = ibtnPause;
        this.ibtnPlay = ibtnPlay;
        this.loading = loading;
        this.root = root;
        this.timelineView = timelineView;
        this.voiceProgressView = voiceProgressView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SbViewVoiceMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; passing
     * false to the inflater keeps the layout root as the returned view.
     */
    public static SbViewVoiceMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, and every id must resolve to a descendant of the
     * declared type, or the bind fails with ClassCastException or the NullPointerException below.
     */
    public static SbViewVoiceMessageBinding bind(View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.ibtnPause;
            AppCompatImageView ibtnPause = ViewBindings.findChildViewById(rootView, id);
            if (ibtnPause == null) {
                break missingId;
            }

            id = R.id.ibtnPlay;
            AppCompatImageView ibtnPlay = ViewBindings.findChildViewById(rootView, id);
            if (ibtnPlay == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root is cast instead of searched for because findChildViewById looks only below
            // rootView and would not match the root's own id. The cast runs before the last two
            // lookups, so a non-ConstraintLayout root throws ClassCastException here even if
            // timelineView or voiceProgressView is also missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.timelineView;
            AppCompatTextView timelineView = ViewBindings.findChildViewById(rootView, id);
            if (timelineView == null) {
                break missingId;
            }

            id = R.id.voiceProgressView;
            VoiceProgressView voiceProgressView = ViewBindings.findChildViewById(rootView, id);
            if (voiceProgressView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded.
            return new SbViewVoiceMessageBinding((ConstraintLayout) rootView, ibtnPause, ibtnPlay,
                    loading, root, timelineView, voiceProgressView);
        }
        // The message gives the full resource name of the first id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
