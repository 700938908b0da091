/*
 * Wraps one row of the head pop-up menu: a LinearLayout root with an icon ImageView and a title
 * TextView, both found by id. Either inflate overload builds the row and calls bind, which checks
 * the icon first and then the title, throwing on the first one that is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHeadPopMenuItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    private LayoutHeadPopMenuItemBinding(@NonNull final LinearLayout rootView,
    @NonNull final ImageView imgIcon, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeadPopMenuItemBinding bind(@NonNull final View rootView) {
        int id;
        // Because id is reassigned before each lookup, if both views were missing the exception
        // names img_icon, the one checked first.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after both lookups succeeded; the cast of the root fails with
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new LayoutHeadPopMenuItemBinding((LinearLayout) rootView, imgIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeadPopMenuItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeadPopMenuItemBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets the same path serve the
        // one-argument overload, which passes a null parent and never attaches.
        View root = inflater.inflate(R.layout.layout_head_pop_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
