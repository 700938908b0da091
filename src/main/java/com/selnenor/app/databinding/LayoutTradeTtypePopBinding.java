/*
 * Binds the layout_trade_ttype_pop layout, whose root is itself a TextView. The same view is
 * exposed through both getRoot and nameTv, and no child lookup takes place.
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

public final class LayoutTradeTtypePopBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, not a child: bind stores the root in both fields.
     */
    @NonNull
    public final TextView nameTv;

    private LayoutTradeTtypePopBinding(@NonNull TextView rootView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradeTtypePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeTtypePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_trade_ttype_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeTtypePopBinding bind(@NonNull View rootView) {
        // The only failure check here: a null root throws a NullPointerException with the message
        // rootView, instead of failing in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView nameTv = (TextView) rootView;

        return new LayoutTradeTtypePopBinding((TextView) rootView, nameTv);
    }
}
