/*
 * Holds direct references to the views of a chat notification layout: a rounded content panel,
 * profile image, label and sent-time text. inflate builds the layout and passes its root to bind,
 * or bind is called on an existing view. bind finds all four children and throws on the first
 * missing one. Unlike the message bindings, there is no public root field, so the root is
 * reachable only through getRoot.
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
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

import androidx.viewbinding.ViewBindings;

/**
 * A class definition for binding ChatNotificationComponent views.
 *
 */
public final class SbViewChatNotificationComponentBinding implements ViewBinding {
    public final RoundCornerLayout contentPanel;

    public final AppCompatImageView ivProfileView;

    /**
     * Returned by getRoot; this class has no public root field.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView tvSentAt;

    private SbViewChatNotificationComponentBinding(ConstraintLayout root,
        RoundCornerLayout contentPanel, AppCompatImageView ivProfileView,
        AppCompatTextView tvLabel, AppCompatTextView tvSentAt) {
        this.rootView = root;
        this.contentPanel = contentPanel;
        this.ivProfileView = ivProfileView;
        this.tvLabel = tvLabel;
        this.tvSentAt = tvSentAt;
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView and returns null when no
     * view has the id. A null result breaks out of the labeled block, and id keeps the last id
     * tried. For example, if tvLabel is missing, contentPanel and ivProfileView are found, and the
     * exception names R.id.tvLabel.
     */
    public static SbViewChatNotificationComponentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentPanel;
            RoundCornerLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvSentAt;
            AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
            if (tvSentAt == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after all four lookups succeed. A wrong
            // root type with all children present therefore throws ClassCastException, not the
            // missing-view error.
            return new SbViewChatNotificationComponentBinding((ConstraintLayout) rootView, contentPanel,
                ivProfileView, tvLabel, tvSentAt);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SbViewChatNotificationComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SbViewChatNotificationComponentBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root rather than the parent.
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.sb_view_chat_notification_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
