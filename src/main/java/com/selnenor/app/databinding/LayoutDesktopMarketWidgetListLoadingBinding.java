/*
 * Binds the layout_desktop_market_widget_list_loading layout, exposing only its RelativeLayout
 * root and no child views. inflate inflates the layout detached, optionally attaches it, then
 * wraps it through bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutDesktopMarketWidgetListLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutDesktopMarketWidgetListLoadingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutDesktopMarketWidgetListLoadingBinding bind(@NonNull View view) {
        // No ids are looked up, so the only failure is a null root, which throws
        // NullPointerException with the message rootView. A root that is not a RelativeLayout
        // throws ClassCastException at the cast below.
        if (view != null) {
            return new LayoutDesktopMarketWidgetListLoadingBinding((RelativeLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutDesktopMarketWidgetListLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDesktopMarketWidgetListLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root. attachToParent true requires
        // a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_desktop_market_widget_list_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
