/*
 * Binds a layout whose LinearLayout root holds a SlidingScaleTabLayout, a CommonTopBar and a pager
 * view, giving callers typed access to all three. Both inflate overloads end in bind, which
 * returns a binding only when every child is present. bind only finds the views: nothing here
 * links the tab layout to the pager.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityBorrowRepayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingScaleTabLayout tabLayout;

    @NonNull
    public final CommonTopBar topbar;

    @NonNull
    public final SelnenorViewPager viewPager;

    private ActivityBorrowRepayBinding(
        @NonNull LinearLayout rootView,
        @NonNull SlidingScaleTabLayout tabLayout,
        @NonNull CommonTopBar topbar,
        @NonNull SelnenorViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.topbar = topbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBorrowRepayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBorrowRepayBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attach is false; parent, if given,
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_borrow_repay, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBorrowRepayBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // These ids are camelCase (tabLayout, topbar, viewPager), unlike the snake_case ids of
            // the sibling layouts. The lookup uses them exactly as spelled, so the layout must
            // declare the same names.
            id = R.id.tabLayout;
            SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topbar;
            CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityBorrowRepayBinding((LinearLayout) rootView, tabLayout, topbar, viewPager);
        }
        // id holds whichever of tabLayout, topbar or viewPager was checked last, which is the one
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
