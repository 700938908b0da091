/*
 * Holds the views of the timeline layout: a FrameLayout root and the single text view it must
 * contain. inflate builds the layout and passes its root to bind, which throws if that text view
 * is missing.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

/**
 * A class definition for binding custom TimeLineMessageComponent views.
 *
 */
public final class CustomSbViewTimeLineMessageComponentBinding implements ViewBinding {
    public final FrameLayout root;

    private final FrameLayout rootView;

    public final AppCompatTextView tvTimeline;

    /**
     * Unlike the other bindings, this sets both root fields directly from the one parameter.
     */
    private CustomSbViewTimeLineMessageComponentBinding(FrameLayout root,
        AppCompatTextView tvTimeline) {
        this.rootView = root;
        this.root = root;
        this.tvTimeline = tvTimeline;
    }

    public static CustomSbViewTimeLineMessageComponentBinding bind(View rootView) {
        // The cast runs before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException before a missing tvTimeline can be reported.
        FrameLayout root = (FrameLayout) rootView;

        int id = R.id.tvTimeline;
        AppCompatTextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
        // With only one required child, there is no labeled block. A null result throws
        // immediately with the resource name of R.id.tvTimeline.
        if (tvTimeline == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CustomSbViewTimeLineMessageComponentBinding(root, tvTimeline);
    }

    public static CustomSbViewTimeLineMessageComponentBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSbViewTimeLineMessageComponentBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root, not the parent. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_sb_view_time_line_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
