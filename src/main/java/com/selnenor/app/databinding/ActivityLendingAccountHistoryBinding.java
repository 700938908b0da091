/*
 * Binds the activity_lending_account_history layout: a back image, two RoundTextView tabs and a
 * SelnenorViewPager under a LinearLayout root. inflate creates the tree and hands its root to
 * bind. bind checks every child in a fixed order and builds the object only if all of them are
 * present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingAccountHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RoundTextView tabBorrow;

    @NonNull
    public final RoundTextView tabSupply;

    @NonNull
    public final SelnenorViewPager viewpager;

    private ActivityLendingAccountHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull RoundTextView tabBorrow,
            @NonNull RoundTextView tabSupply, @NonNull SelnenorViewPager viewpager) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.tabBorrow = tabBorrow;
        this.tabSupply = tabSupply;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the inflated layout, and parent only
        // provides LayoutParams. Attaching happens in the next step, which throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_lending_account_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingAccountHistoryBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the missing view that the
        // exception reports.
        int id;
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            // The layout IDs here use snake case (tab_borrow, tab_supply) while the fields are
            // camel case. Renaming either side only requires changing this lookup and the field,
            // not the layout.
            id = R.id.tab_borrow;
            RoundTextView tabBorrow = ViewBindings.findChildViewById(rootView, id);
            if (tabBorrow == null) {
                break missingId;
            }

            id = R.id.tab_supply;
            RoundTextView tabSupply = ViewBindings.findChildViewById(rootView, id);
            if (tabSupply == null) {
                break missingId;
            }

            id = R.id.viewpager;
            SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityLendingAccountHistoryBinding((LinearLayout) rootView, backIv,
                    tabBorrow, tabSupply, viewpager);
        }
        // Only the first missing view is reported. Any views later in the lookup order are never
        // checked once a break occurs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
