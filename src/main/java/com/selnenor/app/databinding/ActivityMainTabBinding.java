/*
 * Binds the main tab layout, a FrameLayout root containing a drawer, three FrameLayout containers,
 * a Lottie animation view, a TabButtonContainer and a divider view. bind looks up seven children
 * by id in field order and uses the root itself as an eighth reference, layoutRootContainer. A
 * missing child stops binding with an exception naming its id. Otherwise the holder is built with
 * every field non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.widget.TabButtonContainer;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flBottomQuickTrade;

    @NonNull
    public final FrameLayout idSettings;

    /**
     * Same object as the private root, obtained by a cast rather than by an id lookup.
     */
    @NonNull
    public final FrameLayout layoutRootContainer;

    @NonNull
    public final LottieAnimationView switchAnimation;

    @NonNull
    public final TabButtonContainer tabBottomContainer;

    /**
     * Kept as a plain View, so a widget of any type with this id satisfies bind.
     */
    @NonNull
    public final View tabBottomDivider;

    @NonNull
    public final FrameLayout tabFragmentContainer;

    /**
     * Callers get instances only through bind, which passes the same view as both rootView and
     * layoutRootContainer.
     */
    private ActivityMainTabBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout flBottomQuickTrade, @NonNull FrameLayout idSettings,
            @NonNull FrameLayout layoutRootContainer, @NonNull LottieAnimationView switchAnimation,
            @NonNull TabButtonContainer tabBottomContainer, @NonNull View tabBottomDivider,
            @NonNull FrameLayout tabFragmentContainer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.flBottomQuickTrade = flBottomQuickTrade;
        this.idSettings = idSettings;
        this.layoutRootContainer = layoutRootContainer;
        this.switchAnimation = switchAnimation;
        this.tabBottomContainer = tabBottomContainer;
        this.tabBottomDivider = tabBottomDivider;
        this.tabFragmentContainer = tabFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, so the return
        // value is the inflated root. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.fl_bottom_quick_trade;
            FrameLayout flBottomQuickTrade = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBottomQuickTrade == null) {
                break missingId;
            }

            id = R.id.id_settings;
            FrameLayout idSettings = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (idSettings == null) {
                break missingId;
            }

            // No lookup and no id assignment here, because the root is used as the container. If a
            // later lookup fails, id already holds that later view's id. The cast throws
            // ClassCastException for a root that is not a FrameLayout, but only after the first
            // three children have been found.
            FrameLayout layoutRootContainer = (FrameLayout) rootView;

            id = R.id.switchAnimation;
            LottieAnimationView switchAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (switchAnimation == null) {
                break missingId;
            }

            id = R.id.tab_bottom_container;
            TabButtonContainer tabBottomContainer = (TabButtonContainer) ViewBindings.findChildViewById(rootView, id);
            if (tabBottomContainer == null) {
                break missingId;
            }

            id = R.id.tab_bottom_divider;
            // No cast: findChildViewById already returns a View, so this check only tests that the
            // view is present.
            View tabBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomDivider == null) {
                break missingId;
            }

            id = R.id.tab_fragment_container;
            FrameLayout tabFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabFragmentContainer == null) {
                break missingId;
            }

            // The root is cast a second time here. The same cast already succeeded above, so it
            // cannot fail at this point.
            return new ActivityMainTabBinding((FrameLayout) rootView, drawerLayout, flBottomQuickTrade, idSettings,
                    layoutRootContainer, switchAnimation, tabBottomContainer, tabBottomDivider, tabFragmentContainer);
        }
        // If tab_bottom_container is absent, for example, the earlier lookups and the root cast
        // pass, id is R.id.tab_bottom_container, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
