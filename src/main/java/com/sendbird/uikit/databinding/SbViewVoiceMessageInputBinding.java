/*
 * Binds the sb_view_voice_message_input layout to typed fields for its cancel text, record, play,
 * pause, stop and send buttons, progress view, recording icon and timeline text. The inflate
 * methods build the tree and pass it to bind, which looks up each child in a fixed order and
 * either builds the instance or throws naming the first missing id. The private constructor only
 * stores what bind found, so every child field of an instance is non-null and from the same tree.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

import androidx.viewbinding.ViewBindings;

public final class SbViewVoiceMessageInputBinding implements ViewBinding {
    /**
     * The bound tree's root, the view passed to bind, cast rather than looked up.
     */
    private final ConstraintLayout rootView;

    /**
     * Declared as a text view, so only text view APIs are available on it without a cast.
     */
    public final AppCompatTextView btnCancel;

    /**
     * The same id constant is typed AppCompatImageView in SbViewVoiceMessageBinding; a tree must
     * be bound with the class for its own layout, since a lookup can find the id yet fail the
     * type.
     */
    public final AppCompatImageButton ibtnPause;

    public final AppCompatImageButton ibtnPlay;

    public final AppCompatImageButton ibtnRecord;

    public final AppCompatImageButton ibtnSend;

    public final AppCompatImageButton ibtnStop;

    /**
     * The same VoiceProgressView type appears in SbViewVoiceMessageBinding, but under the id
     * voiceProgressView, not progress.
     */
    public final VoiceProgressView progress;

    public final AppCompatImageView recordingIcon;

    public final AppCompatTextView tvTimeline;

    /**
     * Private so instances come only from bind; several parameters share AppCompatImageButton, so
     * swapping two in the call from bind would compile and wire the wrong buttons.
     */
    private SbViewVoiceMessageInputBinding(ConstraintLayout rootView, AppCompatTextView btnCancel,
            AppCompatImageButton ibtnPause, AppCompatImageButton ibtnPlay,
            AppCompatImageButton ibtnRecord, AppCompatImageButton ibtnSend,
            AppCompatImageButton ibtnStop, VoiceProgressView progress,
            AppCompatImageView recordingIcon, AppCompatTextView tvTimeline) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ibtnPause = ibtnPause;
        this.ibtnPlay = ibtnPlay;
        this.ibtnRecord = ibtnRecord;
        this.ibtnSend = ibtnSend;
        this.ibtnStop = ibtnStop;
        this.progress = progress;
        this.recordingIcon = recordingIcon;
        this.tvTimeline = tvTimeline;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, the same object bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes do not produce LayoutParams; a
     * caller adding the view later must supply them.
     */
    public static SbViewVoiceMessageInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; it is
     * passed to the inflater so the root's LayoutParams are built from it.
     */
    public static SbViewVoiceMessageInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than parent,
        // and that root is what bind needs.
        View root = inflater.inflate(R.layout.sb_view_voice_message_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout and whose descendants carry all these ids
     * with the declared types; otherwise the bind ends in ClassCastException or the
     * NullPointerException below.
     */
    public static SbViewVoiceMessageInputBinding bind(View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        // Each step sets id before searching, so after a break id holds the id of the failing
        // lookup.
        missingId: {
            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ibtnPause;
            AppCompatImageButton ibtnPause = ViewBindings.findChildViewById(rootView, id);
            if (ibtnPause == null) {
                break missingId;
            }

            id = R.id.ibtnPlay;
            AppCompatImageButton ibtnPlay = ViewBindings.findChildViewById(rootView, id);
            if (ibtnPlay == null) {
                break missingId;
            }

            id = R.id.ibtnRecord;
            AppCompatImageButton ibtnRecord = ViewBindings.findChildViewById(rootView, id);
            if (ibtnRecord == null) {
                break missingId;
            }

            id = R.id.ibtnSend;
            AppCompatImageButton ibtnSend = ViewBindings.findChildViewById(rootView, id);
            if (ibtnSend == null) {
                break missingId;
            }

            id = R.id.ibtnStop;
            AppCompatImageButton ibtnStop = ViewBindings.findChildViewById(rootView, id);
            if (ibtnStop == null) {
                break missingId;
            }

            id = R.id.progress;
            VoiceProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recordingIcon;
            AppCompatImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordingIcon == null) {
                break missingId;
            }

            id = R.id.tvTimeline;
            AppCompatTextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeline == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SbViewVoiceMessageInputBinding((ConstraintLayout) rootView, btnCancel,
                    ibtnPause, ibtnPlay, ibtnRecord, ibtnSend, ibtnStop, progress, recordingIcon,
                    tvTimeline);
        }
        // getResourceName yields the full package:type/entry name of the first missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
