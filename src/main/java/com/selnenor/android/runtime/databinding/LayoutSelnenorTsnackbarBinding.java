/*
 * Binds the three child views of the tsnackbar layout to typed fields, either from an existing
 * root view through bind or by inflating the layout first. Both inflate overloads end in bind.
 * bind looks up each view by id and throws with the missing view's resource name, so a returned
 * binding never holds a null child. The root must be a LinearLayout because bind casts it.
 */
package com.selnenor.android.runtime.databinding;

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

import app.context.LayoutIds;
import com.selnenor.app.R;

/**
 * Holds the views of layout_selnenor_tsnackbar. Every child field is non-null once the binding is
 * built through bind.
 */
public final class LayoutSelnenorTsnackbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final ImageView imgIcon;
    @NonNull public final View statusHolder;
    @NonNull public final TextView tvTitle;

    private LayoutSelnenorTsnackbarBinding(LinearLayout rootView,
            ImageView imgIcon, View statusHolder, TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.statusHolder = statusHolder;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static LayoutSelnenorTsnackbarBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any lookup that returns null breaks out of this labeled block to the exception below.
        // Only a full match of all three ids reaches the return.
        missingId: {
        id = R.id.img_icon;
        ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgIcon == null) break missingId;
        id = R.id.statusHolder;
        View statusHolder = ViewBindings.findChildViewById(rootView, id);
        if (statusHolder == null) break missingId;
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) break missingId;
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new LayoutSelnenorTsnackbarBinding((LinearLayout) rootView,
                imgIcon, statusHolder, tvTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutSelnenorTsnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelnenorTsnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the parent only supplies layout params. The view is added
        // below only when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.layout_selnenor_tsnackbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
