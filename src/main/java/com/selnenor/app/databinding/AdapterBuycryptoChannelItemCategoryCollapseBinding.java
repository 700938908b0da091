/*
 * Gives typed access to the views of one inflated row layout. Either inflate overload builds the
 * hierarchy from the layout resource and passes its root to bind. bind looks up the expand image
 * and the expand text by ID and hands them, with the root, to the private constructor. The fields
 * are final and set once, so a binding stays tied to the exact views it was built from.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoChannelItemCategoryCollapseBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ImageView imgExpand;
    public final TextView tvExpand;

    private AdapterBuycryptoChannelItemCategoryCollapseBinding(FrameLayout rootView,
                                                               ImageView imgExpand,
                                                               TextView tvExpand) {
        this.rootView = rootView;
        this.imgExpand = imgExpand;
        this.tvExpand = tvExpand;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoChannelItemCategoryCollapseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoChannelItemCategoryCollapseBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                             boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters; attaching is done by addView below, and that needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_buycrypto_channel_item_category_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoChannelItemCategoryCollapseBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it holding the view that was not
        // found; for example, with img_expand present and tv_expand absent, the error names
        // tv_expand.
        missingId:
        {
            id = R.id.img_expand;
            ImageView imgExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgExpand == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException instead of
            // the missing-view error.
            return new AdapterBuycryptoChannelItemCategoryCollapseBinding((FrameLayout) rootView, imgExpand, tvExpand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
