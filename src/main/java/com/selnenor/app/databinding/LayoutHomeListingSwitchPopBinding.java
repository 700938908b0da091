/*
 * Binds the listing switch popup, whose root is a BubbleLinearLayout holding two text options.
 * bind looks up comingSoonTv and listedTv under the root. It exposes the root twice, through
 * getRoot and as extendPopLayout, without a lookup for the latter. The inflate overloads create
 * layout_home_listing_switch_pop and pass the root to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

public final class LayoutHomeListingSwitchPopBinding implements ViewBinding {
    @NonNull
    private final BubbleLinearLayout rootView;

    @NonNull
    public final TextView comingSoonTv;

    /**
     * Refers to the same object as rootView, so both fields point at one view.
     */
    @NonNull
    public final BubbleLinearLayout extendPopLayout;

    @NonNull
    public final TextView listedTv;

    private LayoutHomeListingSwitchPopBinding(@NonNull BubbleLinearLayout rootView,
            @NonNull TextView comingSoonTv, @NonNull BubbleLinearLayout extendPopLayout,
            @NonNull TextView listedTv) {
        this.rootView = rootView;
        this.comingSoonTv = comingSoonTv;
        this.extendPopLayout = extendPopLayout;
        this.listedTv = listedTv;
    }

    @NonNull
    @Override
    public BubbleLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeListingSwitchPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.comingSoonTv;
            TextView comingSoonTv = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonTv == null) {
                break missingId;
            }

            // The root view itself is the pop layout.
            BubbleLinearLayout extendPopLayout = (BubbleLinearLayout) rootView;

            // No id is set for extendPopLayout, so a failure here still reports listedTv. The cast
            // just above already throws ClassCastException for a root of another type, before
            // listedTv is checked.
            id = R.id.listedTv;
            TextView listedTv = ViewBindings.findChildViewById(rootView, id);
            if (listedTv == null) {
                break missingId;
            }

            // The same root object is passed for both rootView and extendPopLayout.
            return new LayoutHomeListingSwitchPopBinding((BubbleLinearLayout) rootView, comingSoonTv,
                    extendPopLayout, listedTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeListingSwitchPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeListingSwitchPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true the root is
        // added manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_listing_switch_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
