/*
 * Binds the layout_delisting_tag layout: a RoundLinearLayout root wrapping one required
 * DashTextView, delistingTv. The inflate overloads inflate the layout detached, optionally attach
 * it, then delegate to bind, so every binding, however it is created, passes the same lookup.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutDelistingTagBinding implements ViewBinding {
    @NonNull
    public final DashTextView delistingTv;
    @NonNull
    private final RoundLinearLayout rootView;

    private LayoutDelistingTagBinding(@NonNull RoundLinearLayout rootView, @NonNull DashTextView delistingTv) {
        this.rootView = rootView;
        this.delistingTv = delistingTv;
    }

    @NonNull
    public static LayoutDelistingTagBinding bind(@NonNull View view) {
        // If the descendant with R.id.delistingTv is missing, bind throws NullPointerException
        // whose message carries the resource name. The cast below fails with ClassCastException
        // when the root is not a RoundLinearLayout.
        DashTextView delistingTv = (DashTextView) ViewBindings.findChildViewById(view, R.id.delistingTv);
        if (delistingTv != null) {
            return new LayoutDelistingTagBinding((RoundLinearLayout) view, delistingTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.delistingTv)));
    }

    @NonNull
    public static LayoutDelistingTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDelistingTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout params, and attaching is done by hand
        // below. attachToParent true therefore requires a non-null viewGroup, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_delisting_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return this.rootView;
    }
}
