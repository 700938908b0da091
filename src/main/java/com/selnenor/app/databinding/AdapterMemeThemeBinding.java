/*
 * Wraps a layout whose root is itself the only text view, so tv and getRoot return the same
 * object. inflate builds that view and always hands it to bind, which casts it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class AdapterMemeThemeBinding implements ViewBinding {

    public final TextView tv;
    private final TextView rootView;

    private AdapterMemeThemeBinding(TextView rootView, TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static AdapterMemeThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterMemeThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_meme_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterMemeThemeBinding bind(View rootView) {
        // A null root fails here with a message naming the argument, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView tv = (TextView) rootView;
        // The same cast view is passed twice, so tv and rootView are always the identical object.
        // A root that is not a TextView throws ClassCastException here.
        return new AdapterMemeThemeBinding((TextView) rootView, tv);
    }
}
