/*
 * Binds the layout_delisting_pop layout, whose BubbleLinearLayout root holds one required
 * TextView, countDownTv. Both inflate overloads inflate the layout detached and then call bind, so
 * a binding made either way has passed the same id check.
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
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutDelistingPopBinding implements ViewBinding {
    @NonNull
    private final BubbleLinearLayout rootView;
    @NonNull
    public final TextView countDownTv;

    private LayoutDelistingPopBinding(@NonNull BubbleLinearLayout rootView, @NonNull TextView countDownTv) {
        this.rootView = rootView;
        this.countDownTv = countDownTv;
    }

    @NonNull
    public static LayoutDelistingPopBinding bind(@NonNull View view) {
        // The id is looked up beneath the root. If countDownTv is absent, bind throws
        // NullPointerException naming the resource instead of returning a half-filled binding.
        TextView countDownTv = (TextView) ViewBindings.findChildViewById(view, R.id.countDownTv);
        if (countDownTv != null) {
            // The cast throws ClassCastException if the supplied root is not a BubbleLinearLayout.
            return new LayoutDelistingPopBinding((BubbleLinearLayout) view, countDownTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.countDownTv)));
    }

    @NonNull
    public static LayoutDelistingPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDelistingPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so bind gets the inflated root rather than the parent. A
        // non-null parent still lets the inflater build matching layout params, but attachToParent
        // true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_delisting_pop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public BubbleLinearLayout getRoot() {
        return this.rootView;
    }
}
