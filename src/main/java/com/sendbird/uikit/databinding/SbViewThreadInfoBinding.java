/*
 * Binds the sb_view_thread_info layout to typed fields for its profile panel and reply-count text.
 * The inflate methods build the tree and pass it to bind, which looks up both children in order
 * and either builds the instance or throws naming the first missing id.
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

import androidx.viewbinding.ViewBindings;

public final class SbViewThreadInfoBinding implements ViewBinding {
    /**
     * The bound tree's root, the view given to bind, cast rather than looked up.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout profileViewPanel;

    public final AppCompatTextView tvReplyCount;

    /**
     * Private so only bind, after its null checks, can create instances.
     */
    private SbViewThreadInfoBinding(ConstraintLayout rootView, LinearLayout profileViewPanel,
            AppCompatTextView tvReplyCount) {
        this.rootView = rootView;
        this.profileViewPanel = profileViewPanel;
        this.tvReplyCount = tvReplyCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SbViewThreadInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater is told not to attach so
     * it returns the layout root, which bind needs.
     */
    public static SbViewThreadInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_thread_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout and both ids must resolve to views of the declared
     * types, or a ClassCastException or the NullPointerException below ends the bind.
     */
    public static SbViewThreadInfoBinding bind(View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.profileViewPanel;
            LinearLayout profileViewPanel = ViewBindings.findChildViewById(rootView, id);
            if (profileViewPanel == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
                break missingId;
            }

            // Reached only after both lookups succeed.
            return new SbViewThreadInfoBinding((ConstraintLayout) rootView, profileViewPanel,
                    tvReplyCount);
        }
        // The message carries the full resource name of the first missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
