/*
 * Wraps the layout_head_pop_menu tree: a FrameLayout root holding one LinearLayout found by the
 * list_container id. inflate creates the views and passes them to bind, which checks the child and
 * builds the holder, so callers get either both references or an exception.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHeadPopMenuBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    private LayoutHeadPopMenuBinding(@NonNull final FrameLayout rootView,
    @NonNull final LinearLayout listContainer) {
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeadPopMenuBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.list_container;
            // findChildViewById searches the descendants of rootView, not rootView itself, so the
            // id must sit on a child. A root that is not a ViewGroup yields null and ends in the
            // throw below.
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            return new LayoutHeadPopMenuBinding((FrameLayout) rootView, listContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeadPopMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeadPopMenuBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView is called on it.
        View root = inflater.inflate(R.layout.layout_head_pop_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
