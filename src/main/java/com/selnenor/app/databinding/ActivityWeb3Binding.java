/*
 * Binds the activity_web3 layout. inflate builds it and passes the root to bind, which looks up a
 * FrameLayout, a SlidingScaleTabLayout and a ViewPager in that order. bind returns a binding only
 * when all three are found, and otherwise throws naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWeb3Binding implements ViewBinding {
private final LinearLayout rootView;
public final FrameLayout backLayout;
public final SlidingScaleTabLayout web3TabLayout;
public final ViewPager web3Viewpager;

private ActivityWeb3Binding(LinearLayout rootView, FrameLayout backLayout, SlidingScaleTabLayout web3TabLayout,
        ViewPager web3Viewpager) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.web3TabLayout = web3TabLayout;
    this.web3Viewpager = web3Viewpager;
}

@Override
public LinearLayout getRoot() {
    return rootView;
}

public static ActivityWeb3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ActivityWeb3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web3, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ActivityWeb3Binding bind(View rootView) {
    // id keeps the last looked-up id so the message can name the view that was not found.
    int id;
    missingId:
    {
        // backLayout is checked first, so if it and web3_viewpager are both missing, only
        // backLayout is reported.
        id = R.id.backLayout;
        FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (backLayout != null) {
            id = R.id.web3_tab_layout;
            SlidingScaleTabLayout web3TabLayout = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (web3TabLayout != null) {
                id = R.id.web3_viewpager;
                ViewPager web3Viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (web3Viewpager != null) {
                    // The root is cast to LinearLayout only here, so a different root class fails
                    // with ClassCastException once all three children exist.
                    return new ActivityWeb3Binding((LinearLayout) rootView, backLayout,
                            web3TabLayout, web3Viewpager);
                }
            }
        }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
}
}
