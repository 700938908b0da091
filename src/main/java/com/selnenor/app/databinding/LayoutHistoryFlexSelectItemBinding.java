/*
 * Wraps the layout_history_flex_select_item tree, a single TextView serving both as root and as
 * tvName. bind does no id lookup, only a null check and a cast, so both fields point to the same
 * view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutHistoryFlexSelectItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private LayoutHistoryFlexSelectItemBinding(@NonNull final TextView rootView,
    @NonNull final TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHistoryFlexSelectItemBinding bind(@NonNull final View rootView) {
        // With no child lookup, nothing else would dereference rootView, and casting null succeeds
        // in Java. This check is what stops a holder with null fields from being built.
        if (rootView == null) {
            throw new NullPointerException(
                    "rootView"
                );
        }

        TextView tvName = (TextView) rootView;

        return new LayoutHistoryFlexSelectItemBinding((TextView) rootView, tvName);
    }

    @NonNull
    public static LayoutHistoryFlexSelectItemBinding inflate(@NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHistoryFlexSelectItemBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflated view is passed straight to bind whether or not it was attached.
        View root = inflater.inflate(R.layout.layout_history_flex_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
