/*
 * Wraps the layout_head_choose_new tree, whose root FrameLayout is also exposed as ivFrame, with
 * one child ImageView found by id. inflate builds the views and hands them to bind, which either
 * returns the holder or throws naming the missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHeadChooseNewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout ivFrame;

    @NonNull
    public final ImageView ivHead;

    private LayoutHeadChooseNewBinding(@NonNull final FrameLayout rootView,
    @NonNull final FrameLayout ivFrame, @NonNull final ImageView ivHead) {
        this.rootView = rootView;
        this.ivFrame = ivFrame;
        this.ivHead = ivHead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeadChooseNewBinding bind(@NonNull final View rootView) {
        // ivFrame is the root itself, so ivFrame and getRoot() return the same object. The cast
        // runs before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any id is checked.
        FrameLayout ivFrame = (FrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            return new LayoutHeadChooseNewBinding((FrameLayout) rootView, ivFrame, ivHead);
        }
        // Reached only when the iv_head lookup returned null; the message carries the resource
        // name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeadChooseNewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeadChooseNewBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.layout_head_choose_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
